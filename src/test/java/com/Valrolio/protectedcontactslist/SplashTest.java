/*
 * Checks that the splash screen, once set up, fills its progress bar to 100 and then starts the
 * main contacts activity.
 */
package com.Valrolio.protectedcontactslist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    @Test
    public void fillsItsProgressBarThenOpensTheMainScreen() throws Exception {
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        Intent next = null;
        // Sleeping lets real time pass and idling the main looper runs what was posted to it; the
        // loop tries up to 100 times, about ten seconds, and stops at the first started activity.
        for (int i = 0; i < 100 && next == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(splash).getNextStartedActivity();
        }
        assertNotNull(next);
        assertEquals(ProtectedContactsList.class.getName(), next.getComponent().getClassName());
        assertEquals(100, splash.progressBar.getProgress());
    }
}
