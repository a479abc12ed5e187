/*
 * Shows a terms or privacy document, chosen by a type string in the arguments, in a WebView with
 * scripts disabled. The accept button is driven by the view model's state, which is enabled once
 * the page has been read to the end. The type goes into the view model through a custom factory
 * and also decides whether the toolbar has a back action. The companion's savedScrollY is shared
 * by every instance. It is captured when a link opens externally, restored once on the next page
 * finish, and zeroed before back, toolbar navigation or acceptance. Dialog callbacks re-enable the
 * button, trigger the update action or move to the next flow.
 */
package de.torvonia.amg.launchflow.termsandconditions

import android.content.Intent
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.AndroidEntryPoint
import de.torvonia.amg.base.core.dialogs.DialogConstants
import de.torvonia.amg.base.core.dialogs.RepeatDialogFragment
import de.torvonia.amg.base.core.extensions.disableWebViewScripts
import de.torvonia.amg.base.core.extensions.onPageEnd
import de.torvonia.amg.base.core.extensions.setDebouncedClickListener
import de.torvonia.amg.base.core.fragment.DialogState
import de.torvonia.amg.base.core.fragment.FragmentScreen
import de.torvonia.amg.base.core.fragment.HardwareBackAction
import de.torvonia.amg.base.core.viewbinding.viewBinding
import de.torvonia.amg.base.core.widget.ProgressButton
import de.torvonia.amg.base.mvvm.extensions.observeNonNull
import de.torvonia.amg.launchflow.R
import de.torvonia.amg.launchflow.databinding.FragmentTermsAndConditionsBinding
import de.torvonia.common.core.android.Message
import javax.inject.Inject

@AndroidEntryPoint
class TermsAndConditionsFragment : TermsAndConditionsFragmentBase(), RepeatDialogFragment.Listener {

    private val binding by viewBinding(FragmentTermsAndConditionsBinding::bind)

    @Inject
    lateinit var daggerFactory: TermsAndConditionsViewModel.TermsAndConditionsViewModelFactory

    /**
     * Without arguments the type is an empty string, which matches none of the constants, so the
     * toolbar falls back to DialogClosed.
     */
    private val argType by lazy {
        arguments?.getString(ARG_TYPE) ?: ""
    }

    /**
     * The custom factory makes argType reach the view model; daggerFactory is lateinit, so first
     * access before injection would throw.
     */
    private val viewModel by lazy {
        ViewModelProvider(
            viewModelStore,
            ViewModelFactory(daggerFactory),
            defaultViewModelCreationExtras
        )[TermsAndConditionsViewModel::class.java].also {
            bindViewModel(it)
        }
    }

    private fun createToolbarConfig(): DialogState {
        // Only the two insurance types get a toolbar action; the root types and any other value
        // get a closed dialog state.
        return if (argType == INSURANCE_TERMS_AND_CONDITIONS || argType == INSURANCE_PRIVACY_POLICY) {
            DialogState.DialogAction(
                onClick = {
                    // Reset scroll position before navigating back
                    savedScrollY = 0
                    viewModel.navigateBack()
                }
            )
        } else {
            DialogState.DialogClosed
        }
    }

    /**
     * Back is always handled here: scroll is reset so the next document opens at the top, and the
     * view model decides where to navigate.
     */
    override fun getUiState(): FragmentScreen = FragmentScreen(
        layoutId = R.layout.fragment_terms_and_conditions,
        onHardwareBackPressed = HardwareBackAction.CustomBackAction {
            // Reset scroll position before navigating back
            savedScrollY = 0
            viewModel.navigateBack()
            true
        },
        title = Message.Id(R.string.terms_and_conditions_title),
        dialogState = createToolbarConfig(),
        transparentStatusBar = true
    )

    override fun onViewReady() {
        // The click is debounced, so repeated taps within the debounce window do not send the
        // acceptance twice.
        binding.acceptButton.setDebouncedClickListener {
            // Reset scroll position when accepting terms
            savedScrollY = 0
            viewModel.saveTerms()
        }
        with(binding) {
            webView.disableWebViewScripts()
            // The terms are accepted only after they were read to the end.
            webView.onPageEnd {
                viewModel.enableSubmitButton()
            }
            webView.webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    if (view != null) {
                        // Example: the user is at scrollY 1200, opens a link, and the page
                        // finishes loading again; it returns to 1200, then the value is zeroed so
                        // later loads start at the top.
                        view.scrollY = savedScrollY
                        // Reset scroll position after restoring it once
                        savedScrollY = 0
                    }
                }
                override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                    // Every link is handed to an external ACTION_VIEW activity, and returning true
                    // stops the WebView from navigating itself.
                    return if (view != null) {
                        savedScrollY = view.scrollY
                        val intent = Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse(request?.url?.toString())
                        )
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        // This extra carries the app's package name as the browser application id,
                        // so a browser can reuse one window for links from this app.
                        intent.putExtra("com.android.browser.application_id", context?.packageName)
                        startActivity(intent)
                        true
                    } else {
                        super.shouldOverrideUrlLoading(view, request)
                    }
                }
            }

        }
        viewModel.getLiveState().observeNonNull(this@TermsAndConditionsFragment) { state ->
            renderState(state)
        }
    }

    /**
     * Runs for every state, so the WebView URL check in loadUrl is what prevents reloads on each
     * button or loading change.
     */
    private fun renderState(state: TermsAndConditionsState) {
        binding.acceptButton.isEnabled = state.submitButtonEnabled
        binding.acceptButton.setLoading(state.isLoading, ProgressButton.ButtonType.SENDING)
        loadUrl(state.filePath)
    }

    private fun loadUrl(url: String?) {
        // A null file path leaves the WebView as it is.
        url ?: return
        with(binding.webView) {
            // Loading only when the path differs keeps the current page and its scroll position
            // when the same path arrives again.
            if (this.url != url) loadUrl(url)
        }
    }

    override fun onRepeat(code: Int) {
        viewModel.enableSubmitButton()
    }

    /**
     * Only the unavailable-terms code triggers the update action; every other unhandled code moves
     * on to the next flow, as cancel does.
     */
    override fun onUnhandledError(code: Int) {
        // This error code is handled separately from all other codes
        if (code == DialogConstants.REQUEST_CODE_INSURANCE_TERMS_UNAVAILABLE) {
            viewModel.onUpdateAction()
        } else {
            viewModel.proceedToNextFlow()
        }
    }

    override fun onCancel(code: Int) {
        viewModel.proceedToNextFlow()
    }

    /**
     * This is an inner class so it can read argType. It ignores modelClass and always returns the
     * Dagger-built view model, so the cast holds only for TermsAndConditionsViewModel.
     */
    inner class ViewModelFactory(
        private val daggerFactory: TermsAndConditionsViewModel.TermsAndConditionsViewModelFactory
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            daggerFactory.create(argType) as T
    }

    companion object {
        private const val ARG_TYPE = "ARG_TYPE"

        const val INSURANCE_TERMS_AND_CONDITIONS = "INSURANCE_TERMS_AND_CONDITIONS"
        const val ROOT_TERMS_AND_CONDITIONS = "ROOT_TERMS_AND_CONDITIONS"
        const val INSURANCE_PRIVACY_POLICY = "INSURANCE_PRIVACY_POLICY"
        const val ROOT_PRIVACY_POLICY = "ROOT_PRIVACY_POLICY"

        /**
         * This is a static that all fragment instances share, so one instance's saved position is
         * restored by whichever page finishes next.
         */
        var savedScrollY = 0

        fun newInstance(type: String): TermsAndConditionsFragment =
            TermsAndConditionsFragment().apply {
                arguments = bundleOf(ARG_TYPE to type)
            }
    }
}
