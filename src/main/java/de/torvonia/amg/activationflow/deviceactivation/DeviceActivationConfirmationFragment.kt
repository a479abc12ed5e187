/*
 * Hilt-injected fragment for the screen shown after device activation. Its screen descriptor ties
 * the layout, title, full progress bar and a custom back action to
 * DeviceActivationConfirmationPresenter. Both the back action and the "use app now" button lead to
 * the presenter, which moves the flow to CHECK_STATUS and then calls close, and close removes this
 * fragment.
 */
package de.torvonia.amg.activationflow.deviceactivation

import dagger.hilt.android.AndroidEntryPoint
import de.torvonia.amg.activationflow.R
import app.activation.binding.DeviceActivationConfirmationBinding
import de.torvonia.amg.base.core.extensions.removeFragment
import de.torvonia.amg.base.core.extensions.setDebouncedClickListener
import de.torvonia.amg.base.core.fragment.FragmentView
import de.torvonia.amg.base.core.fragment.HardwareBackAction
import de.torvonia.amg.base.core.fragment.Progress
import de.torvonia.amg.base.core.viewbinding.viewBinding
import de.torvonia.amg.base.mvp.MvpFragmentScreen
import de.torvonia.common.core.android.Message
import javax.inject.Inject

@AndroidEntryPoint
class DeviceActivationConfirmationFragment :
    HiltDeviceActivationConfirmationFragment(),
    DeviceActivationConfirmationPresenter.ConfirmationView {

    companion object {
        fun newInstance() = DeviceActivationConfirmationFragment()
    }

    @Inject
    lateinit var presenter: DeviceActivationConfirmationPresenter

    override fun getUiState(): FragmentView = screen

    /**
     * The getter builds a new MvpFragmentScreen on every access. The presenter is wrapped in lazy
     * so the injected field is read only when the screen needs it.
     */
    override val screen get() = MvpFragmentScreen(
        layoutId = R.layout.fragment_device_activation_confirmation,
        presenter = lazy { asPresenter(presenter) },
        title = Message.Id(R.string.registration_activation),
        progress = Progress(100),
        onHardwareBackPressed = HardwareBackAction.CustomBackAction {
            // Back is routed to the same path as the button.
            presenter.onBackPressed()
            true
        }
    )

    /**
     * The binding is created from the fragment's view when it is first accessed.
     */
    private val binding: DeviceActivationConfirmationBinding by viewBinding(
        DeviceActivationConfirmationBinding::bind
    )

    override fun onViewReady() {
        super.onViewReady()

        // The debounced listener guards against repeated taps.
        binding.useAppNowButton.setDebouncedClickListener {
            presenter.onUseAppNowClicked()
        }
    }

    /**
     * The presenter calls this after switching to CHECK_STATUS.
     */
    override fun close() = removeFragment()
}
