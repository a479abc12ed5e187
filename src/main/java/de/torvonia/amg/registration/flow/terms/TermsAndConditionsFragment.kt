/*
 * Hosts the first of seven registration steps, where the user must accept the terms before going
 * on to the insurance step. The fragment starts the presenter once its view exists and wires the
 * send button and the acceptance checkbox to it. It then renders what the presenter pushes back:
 * the send button's enabled state with an accessibility reason, and two legal texts whose links
 * open in an in-app web view.
 */
package de.torvonia.amg.registration.flow.terms

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Html
import android.view.View
import dagger.hilt.android.AndroidEntryPoint
import de.torvonia.amg.base.core.extensions.appendText
import de.torvonia.amg.base.core.extensions.bold
import de.torvonia.amg.base.core.extensions.setDebouncedClickListener
import de.torvonia.amg.base.core.extensions.withSlideAnimation
import de.torvonia.amg.base.core.fragment.DialogState
import de.torvonia.amg.base.core.fragment.createRange
import de.torvonia.amg.base.core.utils.AccessibilityUtils
import de.torvonia.amg.base.core.viewbinding.viewBinding
import de.torvonia.amg.base.mvp.MvpFragmentScreen
import de.torvonia.amg.registration.R
import de.torvonia.amg.registration.WebViewFragment
import de.torvonia.amg.registration.databinding.FragmentRegistrationTermsAndConditionsBinding
import de.torvonia.amg.registration.flow.insurance.InsuranceFragment
import de.torvonia.common.core.android.Message
import javax.inject.Inject
import app2.LinkClickMovementMethod
import ui.message.ErrorNotice

@AndroidEntryPoint
class TermsAndConditionsFragment : TermsBaseFragment(), TermsAndConditionsPresenter.TermsAndConditionsView {

    @Inject
    lateinit var presenter: TermsAndConditionsPresenter

    /**
     * Rebuilt on each read. Confirming the dialog calls onBackClicked, which goes to login and
     * finishes the activity.
     */
    override val screen: MvpFragmentScreen
        get() = MvpFragmentScreen(
            R.layout.fragment_registration_terms_and_conditions,
            presenter = lazy { asPresenter(presenter) },
            title = Message.Id(R.string.registration_header),
            progress = 1.createRange(7),
            dialogState = DialogState.DialogConfirmQuestion(onConfirmed = { presenter.onBackClicked() })
        )

    private val binding by viewBinding(FragmentRegistrationTermsAndConditionsBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Called after super so the base setup runs first. start loads the URLs, pushes the
        // initial send state and begins watching the network.
        presenter.start()
    }

    override fun onViewReady() {
        super.onViewReady()
        binding.sendButton.setDebouncedClickListener {
            presenter.onSendClicked()
        }

        setupCheckbox()
    }

    @SuppressLint("SetTextI18n")
    private fun setupCheckbox() {
        val requiredText = getString(R.string.registration_confirmation_required)
        binding.checkbox.text = requiredText.bold().appendText("\n").appendText(getString(R.string.registration_confirm_checkbox_text))
        binding.checkbox.setOnCheckedChangeListener { _, isChecked -> presenter.onTermsCheckedChanged(checked = isChecked) }
    }

    override fun close() {
        activity?.finish()
    }

    override fun setSendButtonEnabled(enabled: Boolean, reason: ErrorNotice) {
        with(binding.sendButton) {
            // The reason is applied even when the button is enabled, so the accessibility
            // description always follows the latest presenter state.
            isEnabled = enabled
            with(AccessibilityUtils) { setButtonDescription(reason, R.string.do_continue) }
        }
    }

    override fun showTermsLinks(privacyProtection: String, termsAndConditions: String) {
        // Each string resource takes its URL as a format argument and is parsed as legacy-mode
        // HTML into styled text.
        val formattedGeneralText = getString(R.string.registration_terms_and_conditions_general_text_link, privacyProtection)
        binding.generalTextLink.text = Html.fromHtml(formattedGeneralText, Html.FROM_HTML_MODE_LEGACY)

        val formattedTermsText = getString(R.string.registration_terms_and_conditions_text, termsAndConditions)
        binding.termsText.text = Html.fromHtml(formattedTermsText, Html.FROM_HTML_MODE_LEGACY)

        // Shows the given URL in a WebViewFragment that replaces fragment_container. Adding it to
        // the back stack lets back return to this screen. Both text views share this lambda
        // through their movement methods.
        val openInWebView: (String) -> Unit = { url ->
            requireActivity().supportFragmentManager
                .beginTransaction()
                .withSlideAnimation()
                .replace(R.id.fragment_container, WebViewFragment.newInstance(url))
                .addToBackStack(WebViewFragment::class.java.name)
                .commit()
        }

        binding.termsText.movementMethod = LinkClickMovementMethod(openInWebView)

        binding.generalTextLink.movementMethod = LinkClickMovementMethod(openInWebView)
    }

    override fun openInsuranceScreen() {
        replaceFragment(InsuranceFragment.newInstance())
    }

    companion object {
        fun create() = TermsAndConditionsFragment()
    }
}
