/*
 * When the dialog this listener is attached to is dismissed, it requests READ_CONTACTS permission
 * with request code 1, so the system prompt appears only after that dialog closes.
 */
package com.Valrolio.protectedcontactslist;

import android.content.DialogInterface;

class ReadContactsPermissionDismissListener implements DialogInterface.OnDismissListener {
    final ProtectedContactsList owner;

    ReadContactsPermissionDismissListener(ProtectedContactsList prot) {
        this.owner = prot;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        owner.requestPermissions(new String[]{"android.permission.READ_CONTACTS"}, 1);
    }
}
