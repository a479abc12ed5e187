/*
 * Creates a WebView whose navigation is filtered by a WhitelistWebViewClient built from the given
 * protocol patterns, and offers loading, reloading, cache clearing and reconnecting to a new
 * context. forwardEvent passes a blocked URL and its reason to the ConfigStore listener, and the
 * PageCallback is handed to the client.
 */
package app.activation;

import android.app.Activity;
import android.content.Context;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.selrira.midapp.ast.api.enums.UrlBlockReason;

import listener.ConfigStore;
import astsdk.PageCallback;

import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class WebViewController {
    private final String tag = SdkLogger.getObjectClassName(this);
    WebView webView;
    // we need this reference in order to be able to load the splash-screen after reconnect
    WhitelistWebViewClient client;
    private ConfigStore listener;
    /**
     * Return code of loadUrlWithLocale when no exception occurred; a failure returns the code of
     * ErrorCode.LOAD_URL_EXCEPTION instead.
     */
    private static final int SUCCESS = 0;

    public WebViewController(Activity context, Set<String> protocols, ConfigStore listener, PageCallback callback)
            throws UnrecoverableKeyException, KeyManagementException, KeyStoreException, NoSuchAlgorithmException,
            ClassNotFoundException, IllegalAccessException {
        this.listener = listener;

        // This regex will match things like: data:image/png;base64
        protocols.add("data:.*");
        // The caller's protocols set is changed in place, so it must be mutable; these entries are
        // added before the client is built from it.
        protocols.add("file:///android_asset/webkit/android-weberror.png");
        protocols.add("about:blank");
        webView = new WebView(context);
        client = new WhitelistWebViewClient(this, protocols);
        client.setListener(callback);
        WebSettings settings = webView.getSettings();

        // File access and password saving are switched off before the client and the proxy are
        // attached.
        settings.setAllowFileAccess(false);
        settings.setSavePassword(false);

        // A fixed product token is appended to the WebView's default user agent rather than
        // replacing it.
        settings.setUserAgentString(settings.getUserAgentString() + " EXAMPLEAPP/2");

        webView.setWebViewClient(client);
        ProxyManager.initProxy(webView);
    }

    public int loadUrl(String url) {
        return loadUrlWithLocale(url, null);
    }

    /**
     * A null url reloads the current page, and a non-null language is sent as the Accept-Language
     * header. After loading, focus is requested in the way the view's touch mode allows. Any
     * exception is logged and returned as a code, never thrown.
     */
    public int loadUrlWithLocale(String url, String language) {
        int returncode = SUCCESS;
        try {
            SdkLogger.LOG.beginEntry(tag).append("loadUrl ").appendEncoded(url).append(" locale ").appendString(language).endLine();

            if (url != null) {
                if (language != null) {
                    Map<String, String> items = new HashMap<String, String>();
                    items.put("Accept-Language", language);
                    webView.loadUrl(url, items);
                } else {
                    webView.loadUrl(url);
                }
            } else {
                // here should be a reload 
                webView.reload();
            }

            boolean gotFocus;
            if (webView.isFocusableInTouchMode()) {
                gotFocus = webView.requestFocus();
            } else {
                gotFocus = webView.requestFocusFromTouch();
            }

            SdkLogger.LOG.beginEntry(tag).append("gotFocus: ").appendBoolean(gotFocus).endLine();
        } catch (Exception e) {
            ErrorCode errorCode = ErrorCode.LOAD_URL_EXCEPTION;

            SdkLogger.LOG.beginEntry(tag).appendString(errorCode.toString()).appendThrowable(e).endLine();
            returncode = errorCode.code;
        }

        return returncode;
    }

    public void clearCache() {
        if (webView != null) {
            // The proxy setup is attached to the view before clearCache(true), which also deletes
            // cached disk files.
            ProxyManager.attachView(webView);
            webView.clearCache(true);
        }
    }


    public void attachContext(Context context) {
        // Uses the client kept from the constructor and hands the new context to its reconnect
        // method.
        client.reconnect(context);
    }

    public void forwardEvent(String url, UrlBlockReason reason) {
        listener.onUrlBlocked(url, reason);
    }

    public WebView getWebView() {
        return webView;
    }

    public void runJavaScript(String javascript) {
        // The string is handed to the client as its custom error HTML; nothing is executed in the
        // WebView here.
        client.setCustomErrorHtml(javascript);
    }
}
