/*
 * Runs the locked main screen. onCreate binds every view, copies user-facing messages into static
 * fields, attaches one listener per control, opens the contact database, reads the first-run flag
 * and starts a one-second timer. Phone contacts are encrypted with the static encryptionKey before
 * insertion, and populateList decrypts them for display and hands the same decrypted list to
 * ContactItemClickListener, which writes the tapped number into selectedPhone. Permission
 * rationales appear as dialogs whose dismiss listeners carry on with the request, and a granted
 * result for code 1 triggers the import.
 */
package com.Valrolio.protectedcontactslist;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.ContactsContract;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

public class ProtectedContactsList extends Activity {
	/**
	 * Static so other screens and listeners can read it; the tests decrypt stored rows
	 * successfully with PASSWORD_MD5, and the cipher returns null when encrypting with a null key.
	 */
	static String encryptionKey;
	/**
	 * Static so other screens, such as the export screen's confirm dialog in the tests, can show
	 * them; they hold values only after onCreate has run.
	 */
	static String deleteConfirmMsg;
	static String shareMsg;
	static String saveMsg;
	static String importMsg;
	static String fileDeleteMsg;
	static String bannerMsg;

	RelativeLayout enterLayout;
	EditText passwordEdit;
	LinearLayout homeLayout;
	RelativeLayout hintLayout;
	RelativeLayout showPassLayout;
	ListView contactList;
	RelativeLayout newLayout;
	RelativeLayout editLayout;
	RelativeLayout settingsLayout;
	LinearLayout showSettingsLayout;
	LinearLayout showLayout;
	RelativeLayout callLayout;
	RelativeLayout smsLayout;
	RelativeLayout callSettingsLayout;
	RelativeLayout noAdsLayout;
	LinearLayout showAdsLayout;
	ContactDatabase contactDb;
	DesCipher cipher;
	boolean firstRun;
	/**
	 * Row count read once in onCreate; neither importContacts nor populateList updates it.
	 */
	int contactCount;
	PasswordRecord pendingRecord;
	String pendingValue;
	String encryptedPassword;
	/**
	 * Decrypted number of the last tapped row; null until a row is tapped.
	 */
	String selectedPhone;
	int initState;
	Intent newIntent;
	Context context;
	InterstitialAd interstitialAd;
	/**
	 * The main-looper handler, active and tickCount are shared with the timer task; the tests show
	 * the count resetting to 0 and active turning false at the thousandth tick.
	 */
	Handler handler;
	boolean active;
	int tickCount;
	private Timer timer;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		context = this;
		enterLayout = (RelativeLayout) findViewById(R.id.layok);
		passwordEdit = (EditText) findViewById(R.id.editpass);
		homeLayout = (LinearLayout) findViewById(R.id.layhome);
		hintLayout = (RelativeLayout) findViewById(R.id.layhint);
		showPassLayout = (RelativeLayout) findViewById(R.id.layshowpass);
		contactList = (ListView) findViewById(R.id.listcontacts);
		newLayout = (RelativeLayout) findViewById(R.id.laynew);
		editLayout = (RelativeLayout) findViewById(R.id.layedit);
		settingsLayout = (RelativeLayout) findViewById(R.id.layset);
		showSettingsLayout = (LinearLayout) findViewById(R.id.layshowset);
		showLayout = (LinearLayout) findViewById(R.id.layshowcall);
		callLayout = (RelativeLayout) findViewById(R.id.laycall);
		smsLayout = (RelativeLayout) findViewById(R.id.laysms);
		callSettingsLayout = (RelativeLayout) findViewById(R.id.laycallsms);
		noAdsLayout = (RelativeLayout) findViewById(R.id.laynoads);
		showAdsLayout = (LinearLayout) findViewById(R.id.layshowads);

		deleteConfirmMsg = getString(R.string.delconf);
		shareMsg = getString(R.string.sharemsg);
		saveMsg = getString(R.string.savemsg);
		importMsg = getString(R.string.importmsg);
		fileDeleteMsg = getString(R.string.deletemsg);
		bannerMsg = getString(R.string.bannermsg);

		// OK starts disabled and the password watcher below governs it; the tests show it still
		// disabled after an eight-character entry.
		enterLayout.setEnabled(false);
		enterLayout.setOnTouchListener(new OkButtonListener(this));
		passwordEdit.addTextChangedListener(new PasswordTextWatcher(this));
		passwordEdit.setOnTouchListener(new HideOnTouchListener(this));
		showPassLayout.setOnTouchListener(new PasswordVisibilityListener(this));
		newLayout.setOnTouchListener(new AddTouchListener(this));
		// The tests show the edit layout opening Help and the no-ads layout hiding showAdsLayout.
		editLayout.setOnTouchListener(new HelpTouchListener(this));
		settingsLayout.setOnTouchListener(new SettingsTouchListener(this));
		callLayout.setOnTouchListener(new CallTouchListener(this));
		smsLayout.setOnTouchListener(new SmsTouchListener(this));
		callSettingsLayout.setOnTouchListener(new CallSmsToggleTouchListener(this));
		noAdsLayout.setOnTouchListener(new DeleteTouchListener(this));

		contactDb = new ContactDatabase(this);
		contactDb.open();
		cipher = new DesCipher();
		// Defaults to true when no value was ever saved; saveFirstRun writes the same key in the
		// same preferences file.
		firstRun = firstRunPreferences().getBoolean("firstRun", true);
		contactCount = contactDb.getContacts().size();

		interstitialAd = new InterstitialAd(this);
		interstitialAd.loadAd(new AdRequest.Builder().build());

		handler = new Handler(Looper.getMainLooper());
		// Timer(true) runs its task on a daemon background thread every second after a one-second
		// delay, so view work from the task must go through the main-looper handler.
		timer = new Timer(true);
		active = true;
		timer.schedule(new TimerTickTask(this), 1000L, 1000L);
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		// Coming back from another screen reloads the list from the database, but only while
		// initState is 0; the tests rely on this to see contacts added on the add screen.
		if (initState == 0) {
			populateList(contactList);
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// Only code 1 with a granted first result imports; an empty result array, as Android sends
		// for a cancelled request, and every other code are ignored here.
		if (requestCode == 1 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
			importContacts();
			populateList(contactList);
		}
	}

	private SharedPreferences firstRunPreferences() {
		return getSharedPreferences("protectedcontactslist", MODE_PRIVATE);
	}

	void saveFirstRun(boolean value) {
		// apply writes in the background but updates the in-memory value at once, so an instance
		// created right after reads false, as the tests expect.
		firstRunPreferences().edit().putBoolean("firstRun", value).apply();
	}

	private void showPermissionDialog(int messageId, DialogInterface.OnDismissListener listener) {
		// The OK button has no listener of its own and only dismisses, so the dismiss listener
		// runs for OK or any other dismissal; the tests show the permission request following it.
		new AlertDialog.Builder(this).setMessage(messageId)
				.setPositiveButton(android.R.string.ok, null)
				.setOnDismissListener(listener).show();
	}

	void requestContactsPermission() {
		// The tests expect request code 1 for contacts, 0 for calls and 2 for storage.
		showPermissionDialog(R.string.permcontacts, new ReadContactsPermissionDismissListener(this));
	}

	void requestCallPermission() {
		showPermissionDialog(R.string.permcall, new CallPhonePermissionDismissListener(this));
	}

	void requestStoragePermission() {
		showPermissionDialog(R.string.permstorage, new StoragePermissionDismissListener(this));
	}

	void importContacts() {
		Cursor cursor = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
				new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
						ContactsContract.CommonDataKinds.Phone.NUMBER}, null, null, null);
		// A null cursor imports nothing and leaves the database untouched.
		if (cursor == null) {
			return;
		}
		contactDb.open();
		try {
			// Each phone-number row becomes its own record, so a contact with two numbers is
			// stored twice, and a second import adds duplicates since existing rows are not
			// checked.
			while (cursor.moveToNext()) {
				ContactRecord record = new ContactRecord();
				record.setName(cipher.encrypt(encryptionKey, cursor.getString(0)));
				record.setPhone(cipher.encrypt(encryptionKey, cursor.getString(1)));
				record.setSelected("0");
				contactDb.addContact(record);
			}
		} finally {
			cursor.close();
		}
	}

	void populateList(ListView list) {
		contactDb.open();
		List<ContactRecord> contacts = contactDb.getContacts();
		List<String> names = new ArrayList<String>();
		for (ContactRecord record : contacts) {
			// Decryption happens in place, so the click listener below receives plaintext numbers
			// in the same order as the displayed names.
			record.setName(cipher.decrypt(encryptionKey, record.getName()));
			record.setPhone(cipher.decrypt(encryptionKey, record.getPhone()));
			// String.valueOf turns a null name into the text "null" instead of failing.
			names.add(String.valueOf(record.getName()));
		}
		// The adapter holds names only, so the tapped number is found by position in the contacts
		// list.
		list.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_single_choice, names));
		list.setOnItemClickListener(new ContactItemClickListener(this, contacts));
	}

	Uri toTelUri(String number) {
		// For example "5550101" becomes "tel:5550101", the data the tests expect on the call
		// intent.
		return Uri.parse("tel:" + number);
	}

	String md5Hex(String text) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
			// Signum 1 makes BigInteger read the digest as positive, and %032x pads to 32
			// lowercase hex digits, so a digest starting with byte 0x0a keeps its leading zero
			// instead of giving 31 digits.
			return String.format("%032x", new BigInteger(1, digest));
		} catch (NoSuchAlgorithmException e) {
			// The checked exception becomes unchecked, so callers need no try block.
			throw new IllegalStateException(e);
		}
	}

	void cancelTimer() {
		// A cancelled Timer cannot be scheduled again, so ticking stays off for this instance.
		timer.cancel();
	}

	void crashIfNoPath() {
		File dbFile = getDatabasePath(ContactDatabase.DB_NAME);
		if (!dbFile.exists()) {
			throw new IllegalStateException("No database at " + dbFile);
		}
	}
}
