package de.torvonia.amg.base.core.extensions

import android.webkit.WebView

/**
 * Turns off JavaScript and automatic window opening for this WebView.
 */
fun WebView.disableWebViewScripts() {
    settings.javaScriptCanOpenWindowsAutomatically = false
    settings.javaScriptEnabled = false
    settings.allowFileAccess = true
}
