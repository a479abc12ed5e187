/*
 * Shows the error screen for device activation code input. Its screen declares the layout, the
 * title, the progress and a confirm-question dialog whose confirmation calls the injected
 * presenter's retry. Once the view is ready, it wires a button that opens the contact dialog from
 * the hosting activity.
 */
package de.torvonia.amg.activationflow.deviceactivation

import dagger.hilt.android.AndroidEntryPoint
import de.torvonia.amg.activationflow.R
import app.activation.binding.DeviceActivationCodeInputErrorBinding
import de.torvonia.amg.base.core.extensions.setDebouncedClickListener
import de.torvonia.amg.base.core.fragment.DialogState
import de.torvonia.amg.base.core.fragment.defaultProgress
import de.torvonia.amg.base.core.viewbinding.viewBinding
import de.torvonia.amg.base.mvp.MvpFragmentScreen
import de.torvonia.amg.contact.ContactDialog
import de.torvonia.common.core.android.Message
import javax.inject.Inject

@AndroidEntryPoint
class DeviceActivationCodeInputErrorFragment :
    HiltDeviceActivationErrorFragment(),
    DeviceActivationCodeInputErrorPresenter.DeviceActivationCodeInputErrorView {
    @Inject
    lateinit var presenter: DeviceActivationCodeInputErrorPresenter

    private val binding by viewBinding(DeviceActivationCodeInputErrorBinding::bind)

    /**
     * The getter builds a new screen description on each read. The presenter is wrapped in lazy,
     * so the lateinit field is read only when the screen needs it, not before Hilt has injected
     * it.
     */
    override val screen: MvpFragmentScreen
        get() = MvpFragmentScreen(
            layoutId = R.layout.fragment_device_activation_code_input_error,
            presenter = lazy { asPresenter(presenter) },
            title = Message.Id(R.string.registration_activation),
            progress = defaultProgress,
            dialogState = DialogState.DialogConfirmQuestion(
                onConfirmed = { presenter.retry() }
            )
        )

    override fun onViewReady() {
        super.onViewReady()

        binding.contactAokButton.setDebouncedClickListener {
            ContactDialog.show(requireActivity())
        }
    }

    companion object {
        fun newInstance() = DeviceActivationCodeInputErrorFragment()
    }
}
