/*
 * Save button handler on the Addnew screen. On release it focuses the first empty field, checking
 * name before number. When both are filled, it stores a new ContactRecord whose name and number
 * are encrypted under the shared static encryptionKey. It then clears both fields for the next
 * entry.
 */
package com.Valrolio.protectedcontactslist;

import android.view.MotionEvent;
import android.view.View;

class SaveTouchListener implements View.OnTouchListener {
    final Addnew owner;

    SaveTouchListener(Addnew addnew) {
        this.owner = addnew;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            owner.addLayout.setBackgroundResource(R.drawable.addk);
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            owner.addLayout.setBackgroundResource(R.drawable.add);
            if (owner.nameEdit.getText().length() == 0) {
                owner.nameEdit.requestFocus();
            } else if (owner.numberEdit.getText().length() == 0) {
                owner.numberEdit.requestFocus();
            } else {
                owner.newContact = new ContactRecord();
                // Both values are encrypted with the key set on the password screen; whatever
                // encrypt returns, including null, goes into the record unchanged.
                String encryptedName = owner.cipher.encrypt(ProtectedContactsList.encryptionKey, owner.nameEdit.getText().toString());
                String encryptedNumber = owner.cipher.encrypt(ProtectedContactsList.encryptionKey, owner.numberEdit.getText().toString());
                owner.newContact.setName(encryptedName);
                owner.newContact.setPhone(encryptedNumber);
                // String.valueOf(0) gives the text "0", which is stored as the Sel value of every
                // new contact.
                owner.newContact.setSelected(String.valueOf(0));
                owner.contactDb.open();
                owner.contactDb.addContact(owner.newContact);
                owner.nameEdit.setText("");
                // Only the fields are cleared and the activity stays open, so several contacts can
                // be added in a row.
                owner.numberEdit.setText("");
            }
        }
        return true;
    }
}
