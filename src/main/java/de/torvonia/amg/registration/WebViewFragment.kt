/*
 * Shows a URL in a web view inside the registration flow, with an optional toolbar title.
 * newInstance stores both values in the arguments bundle. getUiState reads the title, while
 * onViewCreated reads the URL, disables scripts on the web view and then loads the page.
 */
package de.torvonia.amg.registration

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import dagger.hilt.android.AndroidEntryPoint
import de.torvonia.amg.base.core.extensions.disableWebViewScripts
import de.torvonia.amg.base.core.fragment.FragmentScreen
import de.torvonia.amg.base.core.fragment.ToolbarState
import de.torvonia.amg.base.core.viewbinding.viewBinding
import de.torvonia.amg.registration.databinding.FragmentRegistrationWebviewBinding
import de.torvonia.common.core.android.Message

@AndroidEntryPoint
class WebViewFragment : RegistrationFragmentBase() {

    private val binding by viewBinding(FragmentRegistrationWebviewBinding::bind)

    /**
     * A missing or null title gives a null title. For example, newInstance(url) stores TITLE as
     * null.
     */
    override fun getUiState() = FragmentScreen(
        layoutId = R.layout.fragment_registration_webview,
        toolbarState = ToolbarState.ToolbarSimple(),
        title = arguments?.getString(TITLE_KEY)?.let { Message.Text(it) }
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a URL argument, nothing is configured or loaded.
        val url = arguments?.getString(WEBVIEW_URL_KEY) ?: return
        with(binding) {
            // This runs before loadUrl so the page loads with the changed settings.
            webView.disableWebViewScripts()
            webView.loadUrl(url)
        }
    }

    companion object {
        private const val WEBVIEW_URL_KEY = "WEBVIEW_URL"
        private const val TITLE_KEY = "TITLE"
        fun newInstance(url: String, title: String? = null) = WebViewFragment().apply {
            arguments = bundleOf(WEBVIEW_URL_KEY to url, TITLE_KEY to title)
        }
    }
}
