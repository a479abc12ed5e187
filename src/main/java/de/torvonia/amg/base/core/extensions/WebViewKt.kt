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

/**
 * Calls [block] when the page has been scrolled to its end, or when it has content that fits
 * without scrolling.
 */
fun WebView.onPageEnd(block: () -> Unit) {
    setOnScrollChangeListener { _, _, _, _, _ ->
        if (!canScrollVertically(1)) block()
    }
    viewTreeObserver.addOnGlobalLayoutListener {
        if (contentHeight > 0 && !canScrollVertically(1)) block()
    }
}
