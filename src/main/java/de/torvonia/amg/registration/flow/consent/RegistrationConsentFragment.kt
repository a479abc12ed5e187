/*
 * Shows the email or phone consent text, picked by the argument passed to newInstance, and turns
 * the privacy-policy phrase into a link. Clicking the link calls the view model's
 * onPrivacyPolicyLinkClicked. The view model's consentEvents then call back into openUrl, because
 * this fragment registers itself as the ConsentNavigator observer in onViewReady. openUrl pushes a
 * WebViewFragment onto the activity's back stack.
 */
package de.torvonia.amg.registration.flow.consent

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.AndroidEntryPoint
import de.torvonia.amg.base.core.extensions.setClickableLinks
import de.torvonia.amg.base.core.extensions.withSlideAnimation
import de.torvonia.amg.base.core.fragment.FragmentScreen
import de.torvonia.amg.base.core.fragment.ToolbarState
import de.torvonia.amg.base.core.viewbinding.viewBinding
import de.torvonia.amg.registration.R
import de.torvonia.amg.registration.WebViewFragment
import de.torvonia.amg.registration.databinding.FragmentRegistrationConsentBinding
import de.torvonia.common.core.android.Message
import app.ui.model.TextLink

/**
 * Shows the information regarding the user consenting to receive messages by email
 * or phone, with a link to the privacy policy.
 */
@AndroidEntryPoint
class RegistrationConsentFragment : HiltRegistrationConsentFragment(), ConsentNavigator {

    companion object {
        const val ARG_CONSENT_TYPE: String = "CONSENT_TYPE"
        /**
         * The sealed object is stored as a Parcelable under ARG_CONSENT_TYPE, and onViewCreated
         * reads it back by the same key.
         */
        fun newInstance(consentType: RegistrationConsentType) = RegistrationConsentFragment().apply {
            arguments = bundleOf(ARG_CONSENT_TYPE to consentType)
        }
    }

    private val binding by viewBinding(FragmentRegistrationConsentBinding::bind)

    /**
     * Created on first access, which is the viewModel::onPrivacyPolicyLinkClicked reference in
     * setupConsentLink, so bindViewModel runs only once.
     */
    private val viewModel by lazy {
        ViewModelProvider(
            viewModelStore,
            defaultViewModelProviderFactory,
            defaultViewModelCreationExtras,
        )[RegistrationConsentViewModel::class.java].apply {
            bindViewModel(this)
        }
    }

    override fun getUiState(): FragmentScreen =
        FragmentScreen(
            layoutId = R.layout.fragment_registration_consent,
            title = Message.Id(R.string.registration_consent_title),
            toolbarState = ToolbarState.ToolbarSimple(),
        )

    /*
     * Makes the privacy policy link in the consent text clickable.
     */
    private fun setupConsentLink() {
        binding.consentText.setClickableLinks(
            TextLink(linkText = getString(R.string.registration_consent_link_text), action = viewModel::onPrivacyPolicyLinkClicked),
        )
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // This is null when there are no arguments or the key is absent.
        val consentType = arguments?.get(ARG_CONSENT_TYPE)
        when (consentType) {
            is RegistrationConsentType.Email -> {
                // Updates the consent text for email
                binding.consentText.apply {
                    text = getString(
                        R.string.registration_consent_info_for_email,
                        getString(R.string.use_communication_law_article),
                    )
                    // This uses the same format string as the text, but with the accessibility
                    // wording of the law article, so screen readers announce a different phrase
                    // than the one displayed.
                    contentDescription = getString(
                        R.string.registration_consent_info_for_email,
                        getString(R.string.use_communication_law_article_accessibility_text),
                    )
                }
            }
            is RegistrationConsentType.Phone -> {
                // Updates the consent text for phone
                binding.consentText.apply {
                    text = getString(
                        R.string.registration_consent_info_for_phone,
                        getString(R.string.use_communication_law_article),
                    )
                    contentDescription = getString(
                        R.string.registration_consent_info_for_phone,
                        getString(R.string.use_communication_law_article_accessibility_text),
                    )
                }
            }
            // No consent type means the text is left as the layout defines it, though the link is
            // still set up below.
            null -> {}
        }

        // Called after the branches so the link is attached to whichever consent text was just
        // assigned.
        setupConsentLink()
    }

    override fun onViewReady() {
        // The fragment observes as its own ConsentNavigator, so each dispatched openUrl runs on
        // this instance.
        viewModel.consentEvents.observe(this, this)
    }

    override fun openUrl(url: String) {
        // Using add rather than replace keeps this fragment beneath the web view, and the
        // back-stack entry lets Back close the web view.
        requireActivity()
            .supportFragmentManager
            .beginTransaction()
            .withSlideAnimation()
            .add(
                R.id.fragment_container,
                WebViewFragment.newInstance(
                    url,
                    getString(R.string.registration_consent_privacy_policy_title),
                ),
            ).addToBackStack(WebViewFragment::class.java.name)
            .commit()
    }
}
