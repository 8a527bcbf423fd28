/*
 * Starts WebWindowActivity with a page address and a title in its intent. It then checks the title
 * shown, the page loaded and the toolbar buttons, reading Robolectric's ShadowWebView for the
 * loaded URL and for counts of back, forward and reload calls.
 */
package com.evvezo.Business.goldenCity.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.evvezo.Business.goldenCity.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class WebWindowActivityTest {
    private WebWindowActivity start(String title) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebWindowActivity.class)
                .putExtra("web_url", "https://example.com/a").putExtra("title", title);
        // setup() takes the activity through create, start and resume, so the load and the title
        // are in place before a test reads them.
        return Robolectric.buildActivity(WebWindowActivity.class, intent).setup().get();
    }

    @Test
    public void loadsThePageAndTheToolbarActsOnIt() {
        WebWindowActivity activity = start("活动");
        assertEquals("活动", ((TextView) activity.findViewById(R.id.title)).getText().toString());
        WebView webView = activity.findViewById(R.id.web_content);
        ShadowWebView shadow = shadowOf(webView);
        assertEquals("https://example.com/a", shadow.getLastLoadedUrl());
        // Two history entries are pushed first, and each of the three buttons is then expected to
        // call its WebView method exactly once.
        shadow.pushEntryToHistory("https://example.com/a");
        shadow.pushEntryToHistory("https://example.com/b");
        activity.findViewById(R.id.web_goback).performClick();
        activity.findViewById(R.id.web_goforward).performClick();
        activity.findViewById(R.id.web_refash).performClick();
        assertEquals(1, shadow.getGoBackInvocations());
        assertEquals(1, shadow.getGoForwardInvocations());
        assertEquals(1, shadow.getReloadInvocations());
        activity.findViewById(R.id.bt_finish).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void blankTitleKeepsTheLayoutText() {
        // A title of one space counts as blank, so the title view keeps the layout's own text.
        assertEquals("网页", ((TextView) start(" ").findViewById(R.id.title)).getText().toString());
    }
}
