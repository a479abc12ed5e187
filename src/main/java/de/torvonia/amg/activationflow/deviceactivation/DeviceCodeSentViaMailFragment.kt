/*
 * Shows the screen telling the user that a device code was sent by mail. Its screen uses a fixed
 * progress value and a confirm-question dialog whose confirmation calls the presenter's retry.
 * Once the view is ready, the submit button hands control to the presenter, which moves the
 * activation flow to the device activation step.
 */
package de.torvonia.amg.activationflow.deviceactivation

import dagger.hilt.android.AndroidEntryPoint
import de.torvonia.amg.activationflow.R
import app.activation.binding.DeviceCodeSentViaMailBinding
import de.torvonia.amg.base.core.extensions.setDebouncedClickListener
import de.torvonia.amg.base.core.fragment.DialogState
import de.torvonia.amg.base.core.fragment.Progress
import de.torvonia.amg.base.core.viewbinding.viewBinding
import de.torvonia.amg.base.mvp.MvpFragmentScreen
import de.torvonia.common.core.android.Message
import javax.inject.Inject

@AndroidEntryPoint
class DeviceCodeSentViaMailFragment :
    DeviceActivationRetryHiltBaseFragment(),
    DeviceCodeSentPresenter.DeviceCodeSentView {
    @Inject
    lateinit var presenter: DeviceCodeSentPresenter

    private val binding by viewBinding(DeviceCodeSentViaMailBinding::bind)

    /**
     * Rebuilt on every read; lazy defers reading the lateinit presenter until the screen uses it.
     */
    override val screen: MvpFragmentScreen
        get() = MvpFragmentScreen(
            layoutId = R.layout.fragment_activation_device_code_sent_via_mail,
            presenter = lazy { asPresenter(presenter) },
            title = Message.Id(R.string.registration_activation),
            progress = Progress(50),
            dialogState = DialogState.DialogConfirmQuestion(
                onConfirmed = { presenter.retry() }
            )
        )

    override fun onViewReady() {
        super.onViewReady()
        binding.submitButton.setDebouncedClickListener { presenter.startDeviceActivation() }
    }

    companion object {
        fun newInstance() = DeviceCodeSentViaMailFragment()
    }
}
