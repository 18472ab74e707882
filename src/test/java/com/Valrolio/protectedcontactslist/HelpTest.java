/*
 * Robolectric test of the help screen's controls. The touch helper presses a layout, checks the
 * pressed background resource, releases it, checks the normal one, and returns the intent the
 * release started. The single test covers the version text, the visible ad view, each link, the
 * mail and share choosers and the close control.
 */
package com.Valrolio.protectedcontactslist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HelpTest {

    static Intent touch(Help help, RelativeLayout control, int pressed, int normal) {
        Touch.down(control);
        // getCreatedFromResId reports which drawable resource the background was made from, so the
        // pressed and normal images can be told apart.
        assertEquals(pressed, shadowOf(control.getBackground()).getCreatedFromResId());
        Touch.up(control);
        assertEquals(normal, shadowOf(control.getBackground()).getCreatedFromResId());
        // Null when the release started nothing, as for the close control.
        return shadowOf(help).getNextStartedActivity();
    }

    @Test
    public void showsTheVersionOpensEachLinkSharesAndGoesBack() {
        Help help = Robolectric.buildActivity(Help.class).setup().get();
        assertEquals(" v 1.0", ((TextView) help.findViewById(R.id.txtvers)).getText().toString());
        assertEquals(View.VISIBLE, help.findViewById(R.id.adView).getVisibility());

        // The tube and paint links take their URLs from string resources, while the next two come
        // from fields on the help screen.
        assertEquals(help.getString(R.string.strtube), touch(help, help.tubeLayout, R.drawable.tubek, R.drawable.tube).getDataString());
        assertEquals(help.getString(R.string.spaint), touch(help, help.paintLayout, R.drawable.paintk, R.drawable.paint).getDataString());
        assertEquals(help.siteUrl, touch(help, help.facebookLayout, R.drawable.facek, R.drawable.face).getDataString());
        assertEquals(help.twitterUrl, touch(help, help.twitterLayout, R.drawable.twitk, R.drawable.twit).getDataString());

        // Mail and share open through choosers, so the real intent is read from EXTRA_INTENT.
        Intent mail = touch(help, help.mailLayout, R.drawable.mailk, R.drawable.mail).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getScheme());
        assertEquals("support@example.com", mail.getData().getSchemeSpecificPart());
        assertEquals("ProtectedContactsList", mail.getStringExtra(Intent.EXTRA_SUBJECT));

        Intent share = touch(help, help.shareAppLayout, R.drawable.tubeik, R.drawable.tubei).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        // The share text must end with the app's package name.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("com.Valrolio.protectedcontactslist"));

        touch(help, help.backLayout, R.drawable.closek, R.drawable.close);
        // Releasing close finishes the screen instead of starting anything.
        assertTrue(help.isFinishing());
    }
}
