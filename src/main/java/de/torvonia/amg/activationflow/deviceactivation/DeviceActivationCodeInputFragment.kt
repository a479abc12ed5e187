/*
 * Runs the screen where the user types or scans an activation code of up to CODE_LENGTH
 * characters. All decisions go to the injected presenter, which calls back through the view
 * methods here to toggle progress, the submit button, input enabling and inline errors. Each view
 * creation first asks the presenter to retry, and onViewReady then wires the listeners. Dialog
 * outcomes are routed back as well: the device-not-activated dialog resets the flow, other
 * unhandled items advance it, and a too-many-tries result clears the input error.
 */
package de.torvonia.amg.activationflow.deviceactivation

import android.os.Bundle
import android.view.View
import dagger.hilt.android.AndroidEntryPoint
import de.torvonia.amg.activationflow.R
import app.activation.binding.DeviceActivationCodeInputBinding
import de.torvonia.amg.base.core.dialogs.DialogConstants
import de.torvonia.amg.base.core.extensions.removeFragment
import de.torvonia.amg.base.core.extensions.setDebouncedClickListener
import de.torvonia.amg.base.core.fragment.DialogState
import de.torvonia.amg.base.core.fragment.FragmentView
import de.torvonia.amg.base.core.fragment.Progress
import de.torvonia.amg.base.core.utils.AccessibilityUtils
import de.torvonia.amg.base.core.viewbinding.viewBinding
import de.torvonia.amg.base.core.widget.ProgressButton
import de.torvonia.amg.base.mvp.MvpFragmentScreen
import de.torvonia.qrcode.QrCodeScannerFragment
import javax.inject.Inject
import ui.message.ErrorNotice
import de.torvonia.common.core.android.Message

@AndroidEntryPoint
class DeviceActivationCodeInputFragment : DeviceActivationHiltBaseFragment(),
    DeviceActivationCodePresenter.DeviceActivationView, TooManyTriesDialog.ResultListener {

    private val binding: DeviceActivationCodeInputBinding by viewBinding(DeviceActivationCodeInputBinding::bind)

    @Inject
    lateinit var presenter: DeviceActivationCodePresenter

    override fun getUiState(): FragmentView =
        screen

    /**
     * A new MvpFragmentScreen is built on every access, and getUiState returns the same kind of
     * value. The lazy wrapper delays asPresenter until the screen first needs the presenter.
     * Confirming the dialog calls onRetryClicked, which forwards to presenter.onNextClicked.
     */
    override val screen get() = MvpFragmentScreen(
        layoutId = R.layout.fragment_device_activation_code_input,
        presenter = lazy { asPresenter(presenter) },
        title = Message.Id(R.string.registration_activation),
        progress = Progress(75),
        dialogState = DialogState.DialogConfirmQuestion(onConfirmed = ::onRetryClicked)
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after super, so it fires on every view creation, including after recreation.
        presenter.onRetry()
    }

    private fun onRetryClicked() = presenter.onNextClicked()

    /**
     * The too-many-tries result value is ignored, and any result only clears the input's error.
     */
    override fun onResult(result: Int) = clearInput()

    override fun onViewReady() {
        with(binding) {
            with(activateDeviceButton) {
                setDebouncedClickListener {
                    presenter.submitActivationCode(codeInputView.code)
                }
                // Joins the action label and the hint with ". " so screen readers announce them as
                // two sentences.
                contentDescription = getString(R.string.activation_now) + ". " + getString(R.string.registration_activation_code_input_not_enter)
            }

            val activationCodeInputDescription = getString(R.string.code_input_activation_code)
            codeInputView
                .setOnCodeChanged {
                    // Any edit drops a stale submit error from the presenter.
                    presenter.clearSubmitError()
                }
                .setOnScanClick {
                    // CODE_LENGTH is passed to the scanner. The first callback shows a scan error
                    // on the input, and the second writes the scanned code into it.
                    QrCodeScannerFragment.launch(
                        requireActivity(),
                        CODE_LENGTH,
                        {
                            showMessage(Message.Id(R.string.error_scan_code))
                        },
                        {
                            binding.codeInputView.setCode(it)
                        }
                    )
                }
                .setScanButtonVisible(presenter.isActivationRequired())
                .setCodeWithDescription(activationCodeInputDescription)
                .setMaxLength(CODE_LENGTH)
                .setValidator({ activateDeviceButton.isEnabled }) {
                    presenter.submitActivationCode(codeInputView.code)
                }

            requestCodeButton.setDebouncedClickListener { presenter.requestActivationCode() }
        }
    }

    override fun setProgressVisible(visible: Boolean) {
        binding.activateDeviceButton.setLoading(visible, ProgressButton.ButtonType.SENDING)
    }

    override fun setSubmitButtonState(enabled: Boolean, reason: ErrorNotice) {
        with(binding.activateDeviceButton) {
            isEnabled = enabled
            with(AccessibilityUtils) {
                // The reason goes to the extension on the button as its accessibility description,
                // alongside the enabled flag.
                setButtonDescription(reason)
            }
        }
    }

    override fun clearInput() {
        // Only the error is cleared, so the typed code stays in place.
        binding.codeInputView.clearError()
    }

    override fun setInputEnabled(enabled: Boolean) {
        binding.codeInputView.setCodeEnabled(enabled)
    }

    override fun showMessage(message: Message) {
        binding.codeInputView.setError(message.get(requireContext()))
    }

    override fun getActivationCode() = binding.codeInputView.code

    override fun showDeviceNotActivated() {
        // RESULT_CODE_DEVICE_NOT_ACTIVATED is the request code answered in onUnhandledItem
        showMessageDialog(
            Message.Id(R.string.app_registered_dialog_text),
            DialogConstants.RESULT_CODE_DEVICE_NOT_ACTIVATED,
            R.string.confirm,
            null
        )
    }

    /**
     * Dialog results other than device-not-activated advance the flow through onNextClicked.
     */
    override fun onUnhandledItem(requestCode: Int) = when(requestCode) {
        DialogConstants.RESULT_CODE_DEVICE_NOT_ACTIVATED -> presenter.resetActivationFlow()
        else -> presenter.onNextClicked()
    }

    /**
     * Returning to the initial state removes this fragment instead of resetting its fields.
     */
    override fun showInitialState() = removeFragment()

    companion object {
        private const val CODE_LENGTH = 8

        fun newInstance() = DeviceActivationCodeInputFragment()
    }
}
