/*
 * Uses the names of WebViewClient's page events for a web view opened with a callback. Each method
 * receives the WebView it concerns, except shouldOverrideUrlLoading, which gets only the URL and
 * returns a boolean for it.
 */
package astsdk;

import android.graphics.Bitmap;
import android.os.Message;
import android.view.KeyEvent;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

/**
 * Receives the page events of a web view that the SDK opened.
 */
public interface PageCallback {
    void onFormResubmission(WebView view, Message dontResend, Message resend);

    void onLoadResource(WebView view, String url);

    void onPageFinished(WebView view, String url);

    void onPageStarted(WebView view, String url, Bitmap favicon);

    /**
     * Takes an int error code, a description and the failing URL. onReceivedHttpError instead gets
     * the request and response objects.
     */
    void onReceivedError(WebView view, int errorCode, String description, String failingUrl);

    void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse);

    void onScaleChanged(WebView view, float oldScale, float newScale);

    void onUnhandledKeyEvent(WebView view, KeyEvent event);

    boolean shouldOverrideUrlLoading(String url);
}
