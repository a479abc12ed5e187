/*
 * Screen where the user types or scans an activation code and hands it to the injected presenter.
 * Hilt injects the presenter, and the screen description passes it on lazily. onViewReady wires
 * the button, field and scanner callbacks to presenter calls, and the presenter drives the view
 * back through the error, button-state, loading and keyboard methods. One length limit is shared
 * by the field and the QR scanner.
 */
package de.torvonia.amg.activationflow.useractivation

import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import de.torvonia.amg.activationflow.R
import app.activation.binding.UserActivationCodeInputBinding
import de.torvonia.amg.base.core.extensions.setDebouncedClickListener
import de.torvonia.amg.base.core.fragment.DialogState
import de.torvonia.amg.base.core.fragment.createRange
import de.torvonia.amg.base.core.utils.AccessibilityUtils
import de.torvonia.amg.base.core.viewbinding.viewBinding
import de.torvonia.amg.base.core.widget.ProgressButton
import de.torvonia.amg.base.mvp.MvpFragmentScreen
import de.torvonia.common.core.android.Message
import de.torvonia.qrcode.QrCodeScannerFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import ui.message.ErrorNotice

@AndroidEntryPoint
class ActivationCodeInputFragment: HiltUserActivationCodeFragment(), UserActivationCodeInputPresenter.View2 {

    private val binding by viewBinding(UserActivationCodeInputBinding::bind)

    @Inject
    lateinit var presenter: UserActivationCodeInputPresenter

    override fun getUiState() = screen

    /**
     * Only an id equal to SUBMIT_REQUEST_CODE is routed to the presenter's cancel handling; any
     * other menu id is ignored here.
     */
    override fun onUnhandledItem(menuId: Int) {
        if (menuId == SUBMIT_REQUEST_CODE) {
            presenter.onCancelClicked()
        }
    }

    override val activationCode: String
        get() {
            return binding.codeInputView.code
        }

    /**
     * Being a getter, every read builds a new MvpFragmentScreen. The presenter is wrapped in lazy,
     * so it is resolved only when the screen first asks for it. The confirmation dialog's callback
     * also goes to onCancelClicked.
     */
    override val screen: MvpFragmentScreen
        get() = MvpFragmentScreen(
            layoutId = R.layout.fragment_registration_user_activation_code_input,
            presenter = lazy { asPresenter(presenter) },
            title = Message.Id(R.string.registration_identify_user),
            progress = 2.createRange(4),
            dialogState = DialogState.DialogConfirmQuestion { presenter.onCancelClicked() }
        )

    override fun clearCodeError() {
        binding.codeInputView.clearError()
    }

    /**
     * The message is shown inline on the code field and also announced for accessibility users,
     * who may not see the field's error text.
     */
    override fun showMessage(message: Message) {
        binding.codeInputView.setError(message.get(requireContext()))

        AccessibilityUtils.announceMessage(requireContext(), message)
    }

    /**
     * Whatever featureId arrives, the base class always receives SUBMIT_REQUEST_CODE.
     */
    override fun onPositive(featureId: Int) {
        super.onPositive(SUBMIT_REQUEST_CODE)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        toolbar?.let { with(AccessibilityUtils) { it.refocus() } }
        presenter.onBackClicked()

    }

    override fun setSubmitButtonState(isEnabled: Boolean, hintError: ErrorNotice) {
        binding.submitButton.apply {
            this.isEnabled = isEnabled

            with(AccessibilityUtils) { setButtonDescription(hintError) }
        }
    }

    override fun hideKeyboard() {
        requireContext().getSystemService(InputMethodManager::class.java)
            ?.hideSoftInputFromWindow(binding.codeInputView.windowToken, 0)
    }

    /**
     * Input is disabled by putting the submit button into its SENDING loading state; passing true
     * clears that state.
     */
    override fun setInputEnabled(enabled: Boolean) {
        binding.submitButton.setLoading(!enabled, ProgressButton.ButtonType.SENDING)
    }

    override fun onViewReady() {
        val submitButton = binding.submitButton
        // The spoken label joins the continue text with the hint that no code has been entered
        // yet, separated by ". ".
        submitButton.contentDescription = getString(R.string.do_continue) + ". " + getString(R.string.registration_activation_code_input_not_enter)
        submitButton.setDebouncedClickListener {
            presenter.submitCode()
        }
        binding.codeInputView
            .setOnCodeChanged {
                presenter.onCodeChanged()
            }
            .setOnScanClick {
                // The scanner is given the same MAX_CODE_LENGTH as the field, and a scanned result
                // is written straight into the field.
                QrCodeScannerFragment.launch(requireActivity(),
                    MAX_CODE_LENGTH,
                    onError = { showMessage(Message.Id(R.string.error_scan_code)) },
                    onResult = { binding.codeInputView.setCode(it) })
            }
            .setScanButtonVisible(presenter.isBundleFeatureEnabled())
            .setCodeWithDescription(getString(R.string.registration_activation_code))
            .setMaxLength(MAX_CODE_LENGTH)
            .setValidator(
                extraCondition = { submitButton.isEnabled },
                imeAction = EditorInfo.IME_ACTION_SEND,
                executionStub = { presenter.submitCode() }
            )


        binding.supportButton.setDebouncedClickListener {
            presenter.openHelpPage()
        }
    }

    companion object {
        /**
         * Eight characters, used both as the field's maximum length and as the scanner's limit.
         */
        private const val MAX_CODE_LENGTH = 8
        private const val SUBMIT_REQUEST_CODE = 100

        fun newInstance(): ActivationCodeInputFragment {
            return ActivationCodeInputFragment()
        }
    }
}
