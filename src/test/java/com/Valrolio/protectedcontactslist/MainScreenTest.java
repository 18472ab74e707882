/*
 * Robolectric tests of the main screen, plus helpers that ContactFilesTest reuses. Each test
 * starts with a fake phone contacts provider holding two numbers, sets permissions on the
 * application shadow, starts the activity, types a password and taps OK, then idles the main
 * looper so posted work runs. Assertions read the app's database file directly and check the list
 * adapter's names, view visibility, input types, started intents and permission requests.
 */
package com.Valrolio.protectedcontactslist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.ListAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    /**
     * PASSWORD_MD5 is the value the tests expect as the stored password key and use to decrypt
     * stored rows.
     */
    static final String PASSWORD = "open-sesame";
    static final String PASSWORD_MD5 = "43f422a524ed78de4df2a390afcc252b";
    static final String READ_CONTACTS = "android.permission.READ_CONTACTS";

    @Before
    public void phoneHasContacts() {
        // Registered before each test so the main screen's import has two rows to read.
        Robolectric.buildContentProvider(PhoneContactsProvider.class).create(ContactsContract.AUTHORITY);
    }

    static void grant(String permission, boolean granted) {
        if (granted) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permission);
        } else {
            shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(permission);
        }
    }

    static ProtectedContactsList start() {
        // setup drives the activity through create, start and resume.
        return Robolectric.buildActivity(ProtectedContactsList.class).setup().get();
    }

    static void enter(ProtectedContactsList screen, String password) {
        screen.passwordEdit.setText(password);
        Touch.tap(screen.enterLayout);
        // Idling runs whatever the tap posted to the main looper before the caller checks results.
        idle();
    }

    /** The main screen after the first run, unlocked, with the phone's two contacts imported. */
    static ProtectedContactsList home() {
        grant(READ_CONTACTS, true);
        ProtectedContactsList screen = start();
        enter(screen, PASSWORD);
        return screen;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static List<String> shownNames(ProtectedContactsList screen) {
        List<String> names = new ArrayList<String>();
        ListAdapter adapter = screen.contactList.getAdapter();
        // A null adapter yields an empty list.
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            names.add((String) adapter.getItem(i));
        }
        return names;
    }

    static List<String> column(String table, String column) {
        SQLiteDatabase db = SQLiteDatabase.openDatabase(RuntimeEnvironment.getApplication()
                .getDatabasePath("procontlist.db").getPath(), null, SQLiteDatabase.OPEN_READONLY);
        List<String> values = new ArrayList<String>();
        Cursor cursor = db.query(table, new String[]{column}, null, null, null, null, "ID");
        while (cursor.moveToNext()) {
            values.add(cursor.getString(0));
        }
        cursor.close();
        db.close();
        return values;
    }

    static void dismissLatestDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog must be showing; dismissing it fires the dismiss listener that leads to the
        // permission request.
        assertTrue(dialog.isShowing());
        dialog.dismiss();
        idle();
    }

    static void assertAsked(ShadowActivity screen, String permission, int requestCode) {
        ShadowActivity.PermissionsRequest request = screen.getLastRequestedPermission();
        assertEquals(requestCode, request.requestCode);
        assertEquals(Arrays.asList(permission), Arrays.asList(request.requestedPermissions));
        // Robolectric records a permission request as a started activity with this action, and
        // reading it consumes that intent.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", screen.getNextStartedActivity().getAction());
    }

    @Test
    public void firstRunStoresTheEncryptedPasswordAndImportsThePhoneContacts() {
        grant(READ_CONTACTS, true);
        ProtectedContactsList screen = start();
        screen.passwordEdit.setText("12345678");
        // An eight-character password leaves OK disabled, and the tap below does not unlock.
        assertFalse(screen.enterLayout.isEnabled());
        Touch.tap(screen.enterLayout);
        assertEquals(View.INVISIBLE, screen.homeLayout.getVisibility());
        enter(screen, PASSWORD);

        assertEquals(View.VISIBLE, screen.homeLayout.getVisibility());
        assertEquals("", screen.passwordEdit.getText().toString());
        // Exactly one password row, keyed by PASSWORD_MD5, whose stored value decrypts back to the
        // password.
        assertEquals(Arrays.asList(PASSWORD_MD5), column("TabPass", "Pkey"));
        String storedPassword = column("TabPass", "Pass").get(0);
        assertNotEquals(PASSWORD, storedPassword);
        assertEquals(PASSWORD, new DesCipher().decrypt(PASSWORD_MD5, storedPassword));
        // A fresh instance reads the saved first-run flag as false.
        assertFalse(start().firstRun);
        List<String> stored = column("TabCon", "Name");
        stored.addAll(column("TabCon", "Phone"));
        // Two names and two numbers are stored, none in plain text.
        assertEquals(4, stored.size());
        for (String plain : Arrays.asList("Alice Doe", "Bob Roe", "5550101", "5550202")) {
            assertFalse(stored.contains(plain));
        }
        assertEquals(Arrays.asList("Alice Doe", "Bob Roe"), shownNames(screen));
    }

    @Test
    public void firstRunWithoutReadContactsAsksThenImportsOnceGranted() {
        grant(READ_CONTACTS, false);
        ProtectedContactsList screen = start();
        enter(screen, PASSWORD);
        // Without the permission nothing is imported; dismissing the rationale requests it with
        // code 1, and the result delivered by hand below then imports and lists the contacts.
        assertEquals(0, column("TabCon", "Name").size());

        dismissLatestDialog();
        assertAsked(shadowOf(screen), READ_CONTACTS, 1);
        grant(READ_CONTACTS, true);
        screen.onRequestPermissionsResult(1, new String[]{READ_CONTACTS}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(Arrays.asList("Alice Doe", "Bob Roe"), shownNames(screen));
    }

    @Test
    public void laterRunUnlocksOnlyWithTheRightPassword() {
        home();
        ProtectedContactsList later = start();
        // A wrong password leaves the home layout hidden and the list empty; the right one unlocks
        // and shows the contacts stored on the first run.
        enter(later, "not-the-password");
        assertEquals(View.INVISIBLE, later.homeLayout.getVisibility());
        assertEquals(0, shownNames(later).size());

        enter(later, PASSWORD);
        assertEquals(View.VISIBLE, later.homeLayout.getVisibility());
        assertEquals(Arrays.asList("Alice Doe", "Bob Roe"), shownNames(later));
    }

    @Test
    public void touchOrTypingHidesTheHintAndTheEyeShowsThePasswordWhileHeld() {
        ProtectedContactsList screen = start();
        assertEquals(View.VISIBLE, screen.hintLayout.getVisibility());
        Touch.down(screen.passwordEdit);
        assertEquals(View.INVISIBLE, screen.hintLayout.getVisibility());
        // The hint is shown again so the typing check does not depend on the touch check.
        screen.hintLayout.setVisibility(View.VISIBLE);
        screen.passwordEdit.setText("a");
        assertEquals(View.INVISIBLE, screen.hintLayout.getVisibility());

        Touch.down(screen.showPassLayout);
        // The tests compare raw input-type values for the held and released eye.
        assertEquals(144, screen.passwordEdit.getInputType());
        Touch.up(screen.showPassLayout);
        assertEquals(129, screen.passwordEdit.getInputType());
    }

    @Test
    public void pickingAContactSelectsItsNumberAndTheToggleOpensThePanel() {
        ProtectedContactsList screen = home();
        // Position 1 is the second imported contact, so its number becomes selectedPhone; the call
        // panel stays hidden until the toggle is tapped.
        screen.contactList.performItemClick(null, 1, 1);
        assertEquals("5550202", screen.selectedPhone);
        assertEquals(View.INVISIBLE, screen.showLayout.getVisibility());
        Touch.tap(screen.callSettingsLayout);
        assertEquals(View.VISIBLE, screen.showLayout.getVisibility());
    }

    @Test
    public void callStartsForThePickedNumberOrAsksForThePermission() {
        ProtectedContactsList screen = home();
        screen.contactList.performItemClick(null, 0, 0);
        grant("android.permission.CALL_PHONE", false);
        Touch.tap(screen.callLayout);
        dismissLatestDialog();
        // Denied, the call tap shows the rationale and, once dismissed, requests CALL_PHONE with
        // code 0 without starting a call.
        assertAsked(shadowOf(screen), "android.permission.CALL_PHONE", 0);
        assertNull(shadowOf(screen).getNextStartedActivity());

        grant("android.permission.CALL_PHONE", true);
        Touch.tap(screen.callLayout);
        Intent call = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // Granted, the call goes to the contact picked at position 0.
        assertEquals("tel:5550101", call.getDataString());
    }

    @Test
    public void smsOpensTheMessagingAppForThePickedNumber() {
        ProtectedContactsList screen = home();
        screen.contactList.performItemClick(null, 1, 1);
        Touch.tap(screen.smsLayout);
        Intent sms = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, sms.getAction());
        assertEquals("vnd.android-dir/mms-sms", sms.getType());
        // The number travels in the address extra of a view intent typed for messaging.
        assertEquals("5550202", sms.getStringExtra("address"));
    }

    @Test
    public void settingsPanelOpensAddAndHelpAndTheFloatingPanelCloses() {
        ProtectedContactsList screen = home();
        Touch.tap(screen.callSettingsLayout);
        Touch.tap(screen.settingsLayout);
        assertEquals(View.VISIBLE, screen.showSettingsLayout.getVisibility());
        // Opening settings hides the call panel that the toggle had shown.
        assertEquals(View.INVISIBLE, screen.showLayout.getVisibility());

        String storage = "android.permission.WRITE_EXTERNAL_STORAGE";
        grant(storage, false);
        Touch.tap(screen.newLayout);
        dismissLatestDialog();
        // Storage is requested with code 2, and the add screen opens only once it is granted.
        assertAsked(shadowOf(screen), storage, 2);
        assertNull(shadowOf(screen).getNextStartedActivity());
        grant(storage, true);
        Touch.tap(screen.newLayout);
        assertEquals(Addnew.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        Touch.tap(screen.editLayout);
        assertEquals(Help.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        Touch.tap(screen.noAdsLayout);
        assertEquals(View.INVISIBLE, screen.showAdsLayout.getVisibility());
    }

    @Test
    public void timerCountsTicksAndStopsAtTheThousandth() throws Exception {
        ProtectedContactsList screen = home();
        // The timer ticks on a real background thread, so the test sleeps in real time and then
        // idles to run the ticks posted to the main looper.
        Thread.sleep(1500);
        idle();
        assertTrue(screen.tickCount > 0);

        screen.tickCount = 999;
        Thread.sleep(1200);
        idle();
        // The tick after 999 resets the count to 0 and clears active.
        assertEquals(0, screen.tickCount);
        assertFalse(screen.active);
        screen.active = true;
        Thread.sleep(1200);
        idle();
        // Setting active again does not bring counting back within the following second.
        assertEquals(0, screen.tickCount);
    }
}
