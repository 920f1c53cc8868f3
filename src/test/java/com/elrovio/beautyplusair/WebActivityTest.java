/*
 * Checks that the web screen loads the URL from its extra and that the back key steps back through
 * the web view's history before it finishes the screen.
 */
package com.elrovio.beautyplusair;

import static com.elrovio.beautyplusair.Phone.pressBack;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.elrovio.beautyplusair.widget.InteriorWebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WebActivityTest {

    @Test
    public void loadsTheUrlAndBackWalksTheHistoryBeforeClosing() {
        String ad = "http://localhost/ad/index.html";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class)
                .putExtra(WebActivity.URL_KEY, ad);
        WebActivity screen = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        InteriorWebView web = screen.findViewById(R.id.advert_web);
        assertEquals(ad, shadowOf(web).getLastLoadedUrl());
        // No web engine runs here, so the history of a link followed inside the page is written in.
        shadowOf(web).pushEntryToHistory(ad);
        // Two entries, so one step back leaves the ad page current.
        shadowOf(web).pushEntryToHistory("http://localhost/official/index.html");

        pressBack(screen);
        assertFalse(screen.isFinishing());
        // The first back goes back a page instead of finishing.
        assertEquals(ad, web.getOriginalUrl());
        pressBack(screen);
        // At the start of the history, the second back finishes the screen.
        assertTrue(screen.isFinishing());
    }
}
