/*
 * Robolectric tests that start MainActivity the way the launcher would, then check that its
 * WebView loads the site with JavaScript on. They also check that the view's client keeps
 * same-host links inside and sends every other link out as a view intent.
 */
package org.lanrabex.myapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity activity;
    private WebView webView;
    private WebViewClient client;

    @Before
    public void startFromLauncher() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(BuildConfig.APPLICATION_ID);
        // Fails early if the launcher intent resolves to some other activity, so the remaining
        // tests really exercise MainActivity.
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        webView = activity.findViewById(R.id.webview);
        client = shadowOf(webView).getWebViewClient();
    }

    @Test
    public void loadsTheSiteWithJavaScript() {
        assertEquals("https://webapp.example", shadowOf(webView).getLastLoadedUrl());
        assertTrue(webView.getSettings().getJavaScriptEnabled());
    }

    @Test
    public void keepsLinksToTheSameHostInside() {
        // An http link with a query still stays inside, so only the host decides, not the scheme
        // or query.
        assertFalse(client.shouldOverrideUrlLoading(webView, "http://webapp.example/a?b=1"));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void handsOtherHostsAndSubdomainsToAnOutsideApp() {
        // The subdomain case shows the host must match exactly; a suffix match is not enough.
        for (String link : new String[] {"https://other.example/x", "https://m.webapp.example/"}) {
            assertTrue(client.shouldOverrideUrlLoading(webView, link));
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, started.getAction());
            assertEquals(link, started.getDataString());
        }
        // Starting an activity now fails when no app can take the intent, yet the test still
        // expects mailto to be handled.
        shadowOf(activity.getApplication()).checkActivities(true);
        assertTrue(client.shouldOverrideUrlLoading(webView, "mailto:a@b"));
    }
}
