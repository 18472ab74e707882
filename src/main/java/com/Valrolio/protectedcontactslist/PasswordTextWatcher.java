/*
 * Reacts to each edit of the password field. More than 8 characters enables OK and recomputes
 * encryptionKey as md5Hex of the text, and encryptedPassword as that text encrypted under the key.
 * 8 or fewer characters disable OK, and an empty field shows the hint again.
 */
package com.Valrolio.protectedcontactslist;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class PasswordTextWatcher implements TextWatcher {
    final ProtectedContactsList owner;

    PasswordTextWatcher(ProtectedContactsList prot) {
        this.owner = prot;
    }

    @Override
    public void afterTextChanged(Editable arg0) {
    }

    @Override
    public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
    }

    @Override
    public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
        owner.hintLayout.setVisibility(View.INVISIBLE);
        // The check is strictly greater than 8, so 9 characters is the minimum, e.g. "abcdefgh"
        // (8) keeps OK disabled.
        if (owner.passwordEdit.getText().length() > 8) {
            owner.enterLayout.setBackgroundResource(R.drawable.btnok);
            owner.enterLayout.setEnabled(true);
            owner.contactDb.open();
            // encryptionKey is static, so SaveTouchListener on the Addnew screen encrypts new
            // contacts with the key derived here.
            ProtectedContactsList.encryptionKey = owner.md5Hex(owner.passwordEdit.getText().toString());
            owner.encryptedPassword = owner.cipher.encrypt(ProtectedContactsList.encryptionKey, owner.passwordEdit.getText().toString());
            return;
        }
        owner.enterLayout.setBackgroundResource(R.drawable.btnokkno);
        owner.enterLayout.setEnabled(false);
        if (owner.passwordEdit.getText().length() == 0) {
            owner.hintLayout.setVisibility(View.VISIBLE);
        }
    }
}
