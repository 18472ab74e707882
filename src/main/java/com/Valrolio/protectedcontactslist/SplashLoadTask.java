/*
 * Splash timer. doInBackground hands off to runProgress on a background thread, and onPostExecute
 * hands off to launchMain on the main thread once the loop ends. runProgress adds 30 to
 * owner.progress each second until it reaches 100 or more. launchMain starts ProtectedContactsList
 * and shows the interstitial only if it has loaded.
 */
package com.Valrolio.protectedcontactslist;

import android.content.Intent;
import android.os.AsyncTask;
import android.util.Log;

public class SplashLoadTask extends AsyncTask<Void, Integer, Void> {
    final Splash owner;

    public SplashLoadTask(Splash owner) {
        this.owner = owner;
    }

    @Override
    protected void onPreExecute() {
    }

    protected Void runProgress(Void... params) {
        // Starting from 0 the values go 30, 60, 90 and 120, so the loop ends after four sleeps,
        // about four seconds.
        while (owner.progress < 100) {
            try {
                Thread.sleep(1000L);
                owner.progress += 30;
                owner.progressBar.setProgress(owner.progress);
            } catch (InterruptedException e) {
                // An interrupted sleep skips that step's increment and the loop simply tries
                // again.
                e.printStackTrace();
            }
        }
        return null;
    }

    protected void launchMain(Void result) {
        owner.startActivity(new Intent(owner, ProtectedContactsList.class));
        if (owner.interstitialAd.isLoaded()) {
            owner.interstitialAd.show();
        } else {
            Log.d("TAG", "The interstitial wasn't loaded yet.");
        }
    }

    @Override
    protected Void doInBackground(Void... params) {
        return runProgress(params);
    }

    @Override
    protected void onPostExecute(Void result) {
        launchMain(result);
    }
}
