/*
 * Help button handler. A release restores the background, hides the settings panel and sets
 * initState to 1. It then shows the interstitial ad only if one has loaded, otherwise it just
 * logs. The Help activity opens for a result with request code 0 whether or not the ad was shown.
 */
package com.Valrolio.protectedcontactslist;

import android.content.Intent;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

class HelpTouchListener implements View.OnTouchListener {
    final ProtectedContactsList owner;

    HelpTouchListener(ProtectedContactsList contactsList) {
        this.owner = contactsList;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            owner.editLayout.setBackgroundResource(R.drawable.abbk);
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            owner.editLayout.setBackgroundResource(R.drawable.abb);
            owner.showSettingsLayout.setVisibility(View.INVISIBLE);
            owner.initState = 1;
            if (owner.interstitialAd.isLoaded()) {
                owner.interstitialAd.show();
            } else {
                Log.d("TAG", "The interstitial wasn't loaded yet.");
            }
            owner.newIntent = new Intent(owner.context, Help.class);
            owner.startActivityForResult(owner.newIntent, 0);
        }
        // Consuming every event keeps the ACTION_UP of the gesture coming here.
        return true;
    }
}
