/*
 * When the dialog this listener is attached to is dismissed, it requests CALL_PHONE permission
 * with request code 0, so the system prompt appears only after that dialog closes.
 */
package com.Valrolio.protectedcontactslist;

import android.content.DialogInterface;

class CallPhonePermissionDismissListener implements DialogInterface.OnDismissListener {
    final ProtectedContactsList owner;

    CallPhonePermissionDismissListener(ProtectedContactsList prot) {
        this.owner = prot;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        owner.requestPermissions(new String[]{"android.permission.CALL_PHONE"}, 0);
    }
}
