package com.elrovio.beautyplusair.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * A web view that opens links inside itself rather than in a browser.
 */
public class InteriorWebView extends WebView {

    public InteriorWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Without a WebViewClient, the WebView hands link navigation to another app. With the
        // default client, links load here.
        setWebViewClient(new WebViewClient());
    }
}
