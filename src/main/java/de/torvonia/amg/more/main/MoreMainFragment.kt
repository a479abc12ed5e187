/*
 * Drives the "more" screen: it wires its buttons to navigator calls or presenter actions, and it
 * implements the presenter's view callbacks that set button texts, show or hide rows, fill the
 * version block and show a rooted-device warning. The presenter is created with the fragment and
 * handed to the MVP base through screen. It starts a rooting check once the view exists and
 * refreshes on each onStart. The error snackbar is built in onViewCreated, and
 * showNoConnectionMessage can only display it after that point.
 */
package de.torvonia.amg.more.main

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import de.torvonia.amg.base.core.domain.TouchInterceptor
import de.torvonia.amg.base.core.extensions.makeErrorSnackbar
import de.torvonia.amg.base.core.extensions.setDebouncedClickListener
import de.torvonia.amg.base.core.fragment.HardwareBackAction
import de.torvonia.amg.base.core.utils.AccessibilityUtils
import de.torvonia.amg.base.core.utils.AccessibilityUtils.refocus
import de.torvonia.amg.base.core.viewbinding.viewBinding
import de.torvonia.amg.base.mvp.MvpFragment2
import de.torvonia.amg.base.mvp.MvpFragmentScreen
import de.torvonia.amg.base.mvp.MvpScreen
import de.torvonia.amg.more.MoreNavigator
import de.torvonia.amg.more.R
import more.MoreMainBinding
import de.torvonia.common.core.android.Message
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.android.ext.android.get
import org.koin.java.KoinJavaComponent.getKoin

class MoreMainFragment : MvpFragment2(), MorePresenter.MoreView {

    /**
     * Built once per fragment instance from Koin; getScreen() only hands this same instance to
     * asPresenter.
     */
    private val presenter = MorePresenter(
        get(),
        get(),
        get(),
    )

    /**
     * Lazy because requireActivity() throws until the fragment is attached; it uses the activity's
     * fragment manager, not this fragment's child manager.
     */
    private val navigator by lazy { MoreNavigator(requireActivity().supportFragmentManager) }
    /**
     * Resolved lazily from the global Koin instance on first use, which is in onViewReady.
     */
    private val debugHelper: TouchInterceptor by getKoin().inject()

    private val binding by viewBinding(MoreMainBinding::bind)

    /**
     * Each read builds a new MvpFragmentScreen, but every one wraps the same presenter field.
     */
    override val screen: MvpScreen
        get() = getScreen()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Built before the presenter starts work, so a later showNoConnectionMessage finds a
        // non-null snackbar.
        showNetworkError(view)

        presenter.startRootingCheck()
    }

    /**
     * The presenter is wrapped in lazy, so asPresenter runs only when the base first reads it. The
     * back action closes the activity and returns true.
     */
    private fun getScreen() = MvpFragmentScreen(
        R.layout.fragment_more_main,
        presenter = lazy { asPresenter(presenter) },
        title = Message.Id(R.string.more_screen_title),
        onHardwareBackPressed = HardwareBackAction.CustomBackAction(
            action = {
                this.close()
                return@CustomBackAction true
            },
        ),
    )

    override fun onViewReady() {
        with(binding) {
            settingsButton.setDebouncedClickListener { navigator.openSettings() }
            accessibilityFeedback.setDebouncedClickListener { navigator.openFeedback() }
            // Only this button is routed to the presenter; the others call the navigator directly.
            legalButton.setDebouncedClickListener(action = presenter::showHelpUrl)
            privacyPolicyButton.setDebouncedClickListener {
                navigator.openInsurancePrivacyPolicy()
            }
            logoutButton.setDebouncedClickListener { presenter.showLogoutConfirmation() }
            rootTermsAndConditions.setDebouncedClickListener {
                navigator.openRootTermsAndConditions()
            }
            insuranceTermsAndConditions.setDebouncedClickListener {
                navigator.openInsuranceTermsAndConditions()
            }
            rootPrivacyPolicy.setDebouncedClickListener {
                navigator.openRootPrivacyPolicy()
            }
            helpAndFaq.setDebouncedClickListener { navigator.openHelpAndFaq() }

            // The debug view is handed over again each time the view becomes ready.
            debugHelper.onViewAttached(debug)
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so texts and visibility are reloaded when the user returns from
        // screens opened here.
        presenter.refresh()
        setupAccessibility()
    }

    /**
     * Blank counts as absent: null, "" or "  " hide the view, while "dev" shows it with that text.
     */
    private fun setTextOrHide(view: TextView, text: String?) {
        if (text.isNullOrBlank()) {
            view.visibility = View.GONE
        } else {
            view.visibility = View.VISIBLE
            view.text = text
        }
    }

    private fun setupAccessibility() {
        if (AccessibilityUtils.isScreenReaderActive(requireContext())) {
            lifecycleScope.launch {
                // The focus move waits briefly and is skipped when toolbar is null; being in
                // lifecycleScope, it is cancelled if the fragment is destroyed before the delay
                // ends.
                delay(100L)
                toolbar?.let { with(AccessibilityUtils) { it.refocus() } }
            }
        }
    }

    private fun showNetworkError(view: View) {
        // The snackbar is only built and stored here; showNoConnectionMessage() later acts on
        // it and does nothing while it is null.
        snackbar = view.makeErrorSnackbar(
            Message.Id(R.string.network_no_connection_error),
            0
        )
    }

    override fun setTermsTitle(name: String) {
        binding.rootTermsAndConditions.text = name
    }

    override fun setTermsVisible(visible: Boolean) {
        binding.rootTermsAndConditions.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * The imprint title and visibility both act on the rootPrivacyPolicy button.
     */
    override fun setImprintTitle(buttonText: String) {
        binding.rootPrivacyPolicy.text = buttonText
    }

    /**
     * The privacy title and visibility both act on the insuranceTermsAndConditions button.
     */
    override fun setPrivacyTitle(buttonText: String) {
        binding.insuranceTermsAndConditions.text = buttonText
    }

    override fun showPrivacyPolicy(title: String?) {
        // A null title leaves the button visible but with empty text.
        binding.privacyPolicyButton.text = title
    }

    override fun setImprintVisible(visible: Boolean) {
        binding.rootPrivacyPolicy.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun setPrivacyVisible(visible: Boolean) {
        binding.insuranceTermsAndConditions.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun showRootedWarning() {
        // The warning is only ever made visible here; nothing in this class hides it again.
        binding.rootingWarning.visibility = View.VISIBLE
    }

    override fun close() {
        // When the fragment is detached, activity is null and nothing is finished.
        activity?.finish()
    }

    override fun showNoConnectionMessage() {
        snackbar?.show()
    }

    override fun setAppVersion(
        version: String,
        environmentInfoOgs: String?,
        environmentInfoCustomizing: String?,
        branchName: String?
    ) {
        with(binding) {
            // The version is formatted into the more_version string, whereas the three optional
            // lines are shown or hidden by setTextOrHide.
            appVersion.text = getString(R.string.more_version, version)
            setTextOrHide(this.environmentInfoOgs, environmentInfoOgs)
            setTextOrHide(this.environmentInfoCustomizing, environmentInfoCustomizing)
            setTextOrHide(this.branchName, branchName)
        }
    }

    override fun showHelpUrl(imprintUrl: String) {
        // Reached when the presenter reports the URL; the navigator opens it as the imprint.
        navigator.openImprint(imprintUrl)
    }

    override fun onUnhandledItem(requestCode: Int) {
        when (requestCode) {
            // Only this screen's own request code is acted on, so the view closes after that
            // confirmation; any other id is ignored.
            MORE_REQUEST_CODE -> presenter.closeView()
        }
    }

    companion object {
        /**
         * This screen's request code, the one onUnhandledItem() closes the view for.
         */
        private const val MORE_REQUEST_CODE = 144981456
        /**
         * The fragment takes no arguments, so the presenter depends only on what Koin supplies.
         */
        fun newInstance() = MoreMainFragment()
    }
}
