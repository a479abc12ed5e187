/*
 * Serves as a device-activation screen that hands user actions to an injected BundleInfoPresenter
 * and lets it reshape the buttons through the overridden BundleInfoView methods. Layout, title,
 * progress and a confirm dialog come from the MvpFragmentScreen descriptor. Once the view exists,
 * it asks the presenter to check terms availability, and the activation button is wired only in
 * onViewReady.
 */
package de.torvonia.amg.activationflow.deviceactivation

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import dagger.hilt.android.AndroidEntryPoint
import de.torvonia.amg.activationflow.R
import app.activation.binding.DeviceCodeSentToOgsBinding
import de.torvonia.amg.base.core.extensions.setDebouncedClickListener
import de.torvonia.amg.base.core.fragment.DialogState
import de.torvonia.amg.base.core.fragment.FragmentView
import de.torvonia.amg.base.core.fragment.Progress
import de.torvonia.amg.base.core.viewbinding.viewBinding
import de.torvonia.amg.base.mvp.MvpFragmentScreen
import de.torvonia.common.core.android.Message
import javax.inject.Inject

@AndroidEntryPoint
class DeviceCodeSentToOgsFragment :
    DeviceActivationStatusHiltBaseFragment(),
    BundleInfoPresenter.BundleInfoView {
    private val bindingDelegate = viewBinding<DeviceCodeSentToOgsFragment, DeviceCodeSentToOgsBinding>(DeviceCodeSentToOgsBinding::bind)
    private val binding by bindingDelegate

    @Inject
    lateinit var presenter: BundleInfoPresenter

    override fun getUiState(): FragmentView = screen

    /**
     * This is a getter, so each read, including each getUiState call, builds a new descriptor; the
     * presenter is wrapped in lazy so the lateinit field is read only when first needed.
     */
    override val screen get() =
        MvpFragmentScreen(
            layoutId = R.layout.fragment_activation_device_code_sent_to_ogs,
            presenter = lazy { asPresenter(presenter) },
            title = Message.Id(R.string.registration_activation),
            progress = Progress(value = 50),
            dialogState = DialogState.DialogConfirmQuestion(onConfirmed = { this.presenter.startLoading() }),
        )

    override fun showTermsAndConditions(url: String) =
        requireActivity().startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))

    override fun setNetworkAvailable(networkAvailable: Boolean) {
        // This only toggles the enabled state; whether the portal button is shown at all is
        // decided in setTermsUrlMissing.
        binding.navigateOnlineportal.isEnabled = networkAvailable
    }

    override fun setTermsUrlMissing(onlineActivation: Boolean) {
        // True restyles activationNow as an interactive button, while false reveals
        // navigateOnlineportal and routes its clicks to opening the terms.
        if (onlineActivation) {
            binding.activationNow.setBackgroundResource(R.drawable.bg_button_interactive)
            binding.activationNow.setTextAppearance(
                requireContext(),
                R.style.Widget_MAC_Material_Button_Interactive,
            )
        } else {
            binding.navigateOnlineportal.visibility = View.VISIBLE
            binding.navigateOnlineportal.setDebouncedClickListener { this.presenter.openTermsAndConditions() }
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // This runs after super so that the view exists before the presenter answers through the
        // view methods.
        presenter.checkTermsAvailability()
    }

    override fun onViewReady() {
        super.onViewReady()
        binding.activationNow.setDebouncedClickListener { presenter.startDeviceActivation() }
    }

    companion object {
        fun createInstance() = DeviceCodeSentToOgsFragment()
    }
}
