/*
 * When the dialog this listener is attached to is dismissed, it requests WRITE_EXTERNAL_STORAGE
 * permission with request code 2, so the system prompt appears only after that dialog closes.
 */
package com.Valrolio.protectedcontactslist;

import android.content.DialogInterface;

class StoragePermissionDismissListener implements DialogInterface.OnDismissListener {
    final ProtectedContactsList owner;

    StoragePermissionDismissListener(ProtectedContactsList prot) {
        this.owner = prot;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        owner.requestPermissions(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 2);
    }
}
