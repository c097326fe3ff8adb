/*
 * Forwards three WebView page events to a WebViewCallBack: page start, page finish, and load
 * errors with their code and description.
 */
package com.my.fakerti.net.web;

import android.content.Context;
import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * A WebViewClient that reports page start, finish and errors to its callback.
 */
public class WebClient extends WebViewClient {

    public interface WebViewCallBack {
        void loadStart();

        void loadFinish();

        void loadError(int errorCode, String description);
    }

    /**
     * Each event is passed straight to this callback, so it must be set.
     */
    private final WebViewCallBack callBack;

    public WebClient(Context context, WebViewCallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        callBack.loadStart();
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        callBack.loadFinish();
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        callBack.loadError(errorCode, description);
    }
}
