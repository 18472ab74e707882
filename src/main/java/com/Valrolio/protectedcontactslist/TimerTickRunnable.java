/*
 * Runs on the handler that TimerTickTask posts to; it increments owner.tickCount only while
 * owner.active is set, and does nothing when it is clear.
 */
package com.Valrolio.protectedcontactslist;

class TimerTickRunnable implements Runnable {
    final TimerTickTask task;

    TimerTickRunnable(TimerTickTask tickTask) {
        this.task = tickTask;
    }

    @Override
    public void run() {
        if (task.owner.active) {
            task.owner.tickCount++;
            // after 1000 ticks the timer is stopped and the counter reset
            switch (task.owner.tickCount) {
                // The count is checked right after each increment, so the exact value 1000 cannot
                // be passed over.
                case 1000:
                    task.owner.cancelTimer();
                    task.owner.tickCount = 0;
                    task.owner.active = false;
                    // active is already false here, so any ticks still queued on the handler do
                    // nothing.
                    task.owner.crashIfNoPath();
                    return;
                default:
                    return;
            }
        }
    }
}
