/*
 * Sends touch events straight to a view's dispatchTouchEvent, so tests can press, release or tap a
 * control.
 */
package com.Valrolio.protectedcontactslist;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

/** A finger on a control: down, then up. */
final class Touch {
    static void down(View view) {
        send(view, MotionEvent.ACTION_DOWN);
    }

    static void up(View view) {
        send(view, MotionEvent.ACTION_UP);
    }

    static void tap(View view) {
        down(view);
        up(view);
    }

    private static void send(View view, int action) {
        long now = SystemClock.uptimeMillis();
        // Each event hits point (1, 1) in the view's own coordinates, with the current uptime as
        // both times.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 1f, 1f, 0));
    }
}
