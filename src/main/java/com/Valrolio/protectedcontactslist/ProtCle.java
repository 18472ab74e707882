/*
 * Application subclass that records the most recently started activity and, on a lifecycle
 * ON_START event, either shows the ad held by adManager in that activity or asks the manager to
 * load one. onCreate registers this object for activity callbacks and creates the manager.
 * onActivityStarted fills currentActivity, which onMoveToForeground reads.
 */
package com.Valrolio.protectedcontactslist;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;

import androidx.lifecycle.i_2;
import androidx.lifecycle.n_2;
import androidx.lifecycle.v_2;
import androidx.lifecycle.z_2;

import g.f_2;

import i2.a;

import l2.c_2;
import l2.d3_2;
import l2.g_2;

import n1.b_2;
import n1.m_2;

public class ProtCle extends Application implements Application.ActivityLifecycleCallbacks, n_2 {

    public Activity currentActivity;
    public n1.n_2 adManager;

    @Override
    public final void onCreate() {
        super.onCreate();
        // Without this registration onActivityStarted never runs and currentActivity stays null
        // when the foreground handler passes it on.
        registerActivityLifecycleCallbacks(this);
        a.M(this, new b_2(1));
        z_2.l.i.d(this);
        adManager = new n1.n_2();
    }

    @v_2(i_2.ON_START)
    public void onMoveToForeground() {
        // Show the app open ad when the app returns to the foreground, or load one if none is ready.
        n1.n_2 manager = this.adManager;
        Activity activity = this.currentActivity;
        f_2 callback = new f_2(12, manager);
        // Three cases: with manager.c set, it only logs; if a() is false, it passes the activity
        // to b; otherwise it attaches a listener and shows the ad.
        if (manager.c) {
            Log.d("ADOnStartManage", "The app open ad is already showing.");
        } else if (!manager.a()) {
            Log.d("ADOnStartManage", "The app open ad is not ready yet.");
            manager.b(activity);
        } else {
            Log.d("ADOnStartManage", "Will show ad.");
            l2.f_2 appOpenAd = manager.a_2;
            m_2 listener = new m_2(manager, callback, activity);
            appOpenAd.b.a = listener;
            // The flag is set before the remote call, so another ON_START during the call takes
            // the first branch.
            manager.c = true;
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                l2.a binder = appOpenAd.a;
                j2.b_2 activityWrapper = new j2.b_2(activity);
                g_2 contentCallback = appOpenAd.b;
                // The activity wrapper goes into the parcel first, then the content callback, and
                // the parcel goes to Y with the value 4.
                Parcel parcel = binder.W();
                c_2.e(parcel, activityWrapper);
                c_2.e(parcel, contentCallback);
                binder.Y(parcel, 4);
            } catch (RemoteException remoteException) {
                d3_2.g(remoteException);
            }
        }
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        // While manager.c is set, a newly started activity does not replace the one recorded
        // before the ad was shown.
        if (!adManager.c) {
            currentActivity = activity;
        }
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {}
    @Override
    public final void onActivityResumed(Activity activity) {}
    @Override
    public final void onActivityPaused(Activity activity) {}
    @Override
    public final void onActivityStopped(Activity activity) {}
    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {}
    @Override
    public final void onActivityDestroyed(Activity activity) {}
}
