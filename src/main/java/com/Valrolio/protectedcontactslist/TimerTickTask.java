/*
 * Timer callback running on the Timer's own thread; it posts a TimerTickRunnable to owner.handler
 * so the counting happens on that handler's thread.
 */
package com.Valrolio.protectedcontactslist;

import java.util.TimerTask;

class TimerTickTask extends TimerTask {
    final ProtectedContactsList owner;

    TimerTickTask(ProtectedContactsList contactsList) {
        this.owner = contactsList;
    }

    @Override
    public void run() {
        owner.handler.post(new TimerTickRunnable(this));
    }
}
