/*
 * A WebView subclass that turns on JavaScript and DOM storage in both constructors. It offers
 * typed setters for the two client classes below and a teardown in onDestroy.
 */
package com.galroza.tuitui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * WebView with JavaScript and DOM storage on, and a destroy that also detaches it.
 */
public final class BrowserView extends WebView {

    public BrowserView(Context context) {
        // Passing null attributes sends the one-argument form through the same settings.
        this(context, null);
    }

    @SuppressLint("SetJavaScriptEnabled")
    public BrowserView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
    }

    public void setBrowserViewClient(BrowserViewClient client) {
        setWebViewClient(client);
    }

    public void setBrowserChromeClient(BrowserChromeClient client) {
        setWebChromeClient(client);
    }

    public void onDestroy() {
        // Order matters: loading stops, the view leaves its parent, and destroy runs last, since a
        // WebView should be detached before it is destroyed.
        stopLoading();
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        destroy();
    }

    public static class BrowserViewClient extends WebViewClient {
    }

    public static class BrowserChromeClient extends WebChromeClient {

        /**
         * Lets subclasses reach the view this client was made for.
         */
        protected final BrowserView webView;

        public BrowserChromeClient(BrowserView view) {
            webView = view;
        }
    }
}
