package org.lanrabex.myapplication;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

public class MainActivity extends AppCompatActivity {


    private static String host = "webapp.example";

    @Override
    protected void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);
        // This must run before findViewById, which returns null until the layout is set.
        setContentView(R.layout.activity_main);

        // Initialize WebView
        WebView webView = findViewById(R.id.webview);

        // Enable JavaScript
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);

        // Set WebViewClient
        webView.setWebViewClient(new MyWebViewClient());

        // Load the URL
        webView.loadUrl("https://" + host);
    }

    // WebViewClient to handle external URLs
    private class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Only an exact host match stays here, so subdomains and links without a host (null
            // host) open outside the WebView.
            if (host.equals(Uri.parse(url).getHost())) {
                // Open the URL in the WebView
                return false;
            }

            // Hand URLs of other hosts to an external app
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                // No app opens this link
            }
            return true;
        }
    }

}
