/*
 * OK button handler for the password screen, with two paths chosen by firstRun. On first run, a
 * non-empty password with contactCount 0 is stored as a PasswordRecord and contacts are imported,
 * or permission is requested first. firstRun is then saved as false and the list is shown. On
 * later runs, the stored record is read by the same key and its encrypted value is compared with
 * the one just computed. Both paths rely on PasswordTextWatcher having already set encryptionKey
 * and encryptedPassword.
 */
package com.Valrolio.protectedcontactslist;

import android.content.Context;
import android.content.pm.PackageManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class OkButtonListener implements View.OnTouchListener {
    final ProtectedContactsList owner;

    OkButtonListener(ProtectedContactsList contactsList) {
        this.owner = contactsList;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            owner.enterLayout.setBackgroundResource(R.drawable.btnokk);
            // Returning true on ACTION_DOWN is what lets the ACTION_UP of the same gesture reach
            // this listener.
            return true;
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            owner.enterLayout.setBackgroundResource(R.drawable.btnok);
            owner.contactDb.open();
            if (owner.firstRun) {
                // If the field is empty or contacts already exist, nothing is stored and the
                // screen stays as it is.
                if (owner.passwordEdit.getText().length() != 0 && owner.contactCount == 0) {
                    owner.pendingRecord = new PasswordRecord();
                    // getPassword is later called with the same encryptionKey, which
                    // PasswordTextWatcher derives from the typed text, so only the same password
                    // finds this row.
                    owner.pendingRecord.setName(ProtectedContactsList.encryptionKey);
                    owner.pendingRecord.setPhone(owner.encryptedPassword);
                    owner.contactDb.addPassword(owner.pendingRecord);
                    owner.homeLayout.setVisibility(View.VISIBLE);
                    owner.passwordEdit.setText("");
                    // The shared fields are cleared once the record is stored, so the typed text
                    // and its encrypted form do not remain in them.
                    owner.pendingValue = "";
                    owner.encryptedPassword = "";
                    if (owner.checkSelfPermission("android.permission.READ_CONTACTS") != PackageManager.PERMISSION_GRANTED) {
                        owner.requestContactsPermission();
                    } else {
                        owner.importContacts();
                        owner.populateList(owner.contactList);
                    }
                    owner.firstRun = false;
                    owner.saveFirstRun(owner.firstRun);
                    InputMethodManager inputMgr = (InputMethodManager) owner.getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputMgr.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
                    owner.populateList(owner.contactList);
                    return true;
                }
            } else {
                owner.contactDb.open();
                try {
                    // Any exception thrown in this block is caught and ignored below, leaving the
                    // password screen unchanged.
                    owner.pendingValue = owner.contactDb.getPassword(ProtectedContactsList.encryptionKey).getPhone().toString();
                    // The match relies on encrypt returning the same string for the same key and
                    // text, so typing the first-run password again reproduces the stored value.
                    if (owner.pendingValue.equals(owner.encryptedPassword)) {
                        owner.homeLayout.setVisibility(View.VISIBLE);
                        owner.passwordEdit.setText("");
                        owner.pendingValue = "";
                        owner.encryptedPassword = "";
                        owner.populateList(owner.contactList);
                        InputMethodManager inputManager = (InputMethodManager) owner.getSystemService(Context.INPUT_METHOD_SERVICE);
                        inputManager.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
                    } else {
                        // A mismatch closes the activity instead of allowing another attempt.
                        owner.finish();
                    }
                } catch (Exception e) {
                }
            }
        }
        return true;
    }
}
