/*
 * A Hilt-injected fragment for the code-request step, which sends user actions to
 * DeviceActivationPresenter and implements its view callbacks. The screen configuration gives the
 * layout, title, a progress value of 25 and a confirm dialog that calls onStartActivation. The
 * request button gets its click handler in onViewReady and calls fetchActivationStatus; presenter
 * callbacks switch the button's enabled, loading and accessibility state.
 */
package de.torvonia.amg.activationflow.deviceactivation

import android.os.Bundle
import android.view.View
import dagger.hilt.android.AndroidEntryPoint
import de.torvonia.amg.activationflow.R
import app.activation.binding.DeviceActivationCodeRequestBinding
import de.torvonia.amg.base.core.extensions.setDebouncedClickListener
import de.torvonia.amg.base.core.fragment.DialogState
import de.torvonia.amg.base.core.fragment.Progress
import de.torvonia.amg.base.core.viewbinding.viewBinding
import de.torvonia.amg.base.core.widget.ProgressButton
import de.torvonia.amg.base.mvp.MvpFragmentScreen
import de.torvonia.common.core.android.Message
import javax.inject.Inject

@AndroidEntryPoint
class DeviceActivationCodeRequestFragment : DeviceActivationRequestHiltBaseFragment(),
    DeviceActivationPresenter.DeviceActivationView {

    companion object {
        fun newInstance(): DeviceActivationCodeRequestFragment {
            return DeviceActivationCodeRequestFragment()
        }
    }

    @Inject
    lateinit var presenter: DeviceActivationPresenter

    private val binding: DeviceActivationCodeRequestBinding by viewBinding(
        DeviceActivationCodeRequestBinding::bind
    )

    /**
     * A custom getter builds a new MvpFragmentScreen on each access; the presenter is wrapped
     * lazily so it is read only when needed.
     */
    override val screen: MvpFragmentScreen get() = MvpFragmentScreen(
        layoutId = R.layout.fragment_device_activation_code_request,
        presenter = lazy { asPresenter(presenter) },
        title = Message.Id(R.string.registration_activation),
        progress = Progress(25),
        dialogState = DialogState.DialogConfirmQuestion {
            presenter.onStartActivation()
        }
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Called on each view creation, including after recreation, once super has run.
        presenter.onCancel()
    }

    override fun showLoading(enabled: Boolean) {
        binding.requestActivationCodeButton.let {
            // isEnabled takes the parameter directly, so the branches below choose the description
            // by that same value.
            it.isEnabled = enabled
            it.contentDescription = when {
                it.isEnabled -> getString(R.string.registration_activation_code_request)
                // When the button is disabled, the no-connection text is added to its description
                // for accessibility.
                !enabled -> getString(R.string.registration_activation_code_request) + ". " + getString(R.string.network_no_connection_error)
                else -> getString(R.string.registration_activation_code_request)
            }
        }
    }

    override fun setActionEnabled(enabled: Boolean) {
        // The parameter becomes the loading flag, shown with the SENDING button style.
        binding.requestActivationCodeButton.setLoading(
            loading = enabled,
            buttonType = ProgressButton.ButtonType.SENDING
        )
    }

    override fun onViewReady() {
        super.onViewReady()
        // Installed after super.onViewReady; each accepted click asks the presenter to fetch the
        // activation status.
        binding.requestActivationCodeButton.setDebouncedClickListener {
            presenter.fetchActivationStatus()
        }
    }

}
