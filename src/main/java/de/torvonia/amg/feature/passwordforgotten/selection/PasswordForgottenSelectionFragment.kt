/*
 * Drives a password-forgotten screen where the user either opens help or enters an 8-character
 * unlock code, by typing or by QR scan. The view model is created lazily and bound to the fragment
 * on first access. onViewReady subscribes render to its state LiveData and wires the inputs, each
 * of which forwards to the view model. Each state emission sets scan button visibility, loading,
 * the continue button's accessibility description and enabled flags, then shows or clears the
 * error.
 */
package de.torvonia.amg.feature.passwordforgotten.selection

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.AndroidEntryPoint
import de.torvonia.amg.base.core.extensions.concat
import de.torvonia.amg.base.core.extensions.setDebouncedClickListener
import de.torvonia.amg.base.core.fragment.DialogState
import de.torvonia.amg.base.core.fragment.FragmentEvent
import de.torvonia.amg.base.core.fragment.FragmentScreen
import de.torvonia.amg.base.core.fragment.ToolbarState
import de.torvonia.amg.base.core.utils.AccessibilityUtils
import de.torvonia.amg.base.core.viewbinding.viewBinding
import de.torvonia.amg.base.core.widget.ProgressButton
import de.torvonia.amg.base.mvvm.extensions.observeNonNull
import de.torvonia.amg.feature.passwordforgotten.R
import de.torvonia.amg.feature.passwordforgotten.databinding.FragmentSelectionBinding
import de.torvonia.amg.feature.passwordforgotten.selection.PasswordForgottenSelectionViewModel.PasswordForgottenSelectionState
import de.torvonia.common.core.android.Message
import de.torvonia.qrcode.QrCodeScannerFragment
import ui.message.ErrorNotice

@AndroidEntryPoint
class PasswordForgottenSelectionFragment : PasswordForgottenSelectionFragmentBase() {

    companion object {
        fun create() = PasswordForgottenSelectionFragment()
    }

    private val binding by viewBinding(FragmentSelectionBinding::bind)


    /**
     * bindViewModel runs inside apply, so binding happens once, on the first access of viewModel,
     * not when the fragment is constructed.
     */
    private val viewModel by lazy {
        ViewModelProvider(
            viewModelStore,
            defaultViewModelProviderFactory,
            defaultViewModelCreationExtras
        ).get(PasswordForgottenSelectionViewModel::class.java).apply {
            bindViewModel(this)
        }
    }



    /**
     * The confirm lambda reads viewModel only when the dialog is confirmed, so building this
     * screen state does not create the view model.
     */
    override fun getUiState() = FragmentScreen(
        layoutId = R.layout.fragment_selection,
        toolbarState = ToolbarState.ToolbarEmpty,
        title = Message.Id(R.string.password_forgotten_selection),
        dialogState = DialogState.DialogConfirmQuestion(
            onConfirmed = { viewModel.navigateBack() }),
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHeaderDescriptions()
    }

    /**
     * Each header's description is its own text, then " - ", then the headline string, so screen
     * readers hear both the text and that it is a heading.
     */
    private fun setHeaderDescriptions() {
        with(binding) {
            resetHeader.contentDescription =
                getString(R.string.password_forgotten_selection_tb_reset_header).concat(" - ").concat(
                    getString(R.string.headline)
                )

            codeInputHeader.contentDescription =
                getString(R.string.password_forgotten_selection_tb_code_input_header).concat(" - ").concat(
                    getString(R.string.headline)
                )

        }
    }

    override fun onViewReady() {
        viewModel.stateLiveData.observeNonNull(
            this,
            ::render
        )

        with(binding) {
            resetPasswordButton.setDebouncedClickListener {
                viewModel.navigateToHelp()
            }

            // A completed 8-character code is submitted automatically by the validator, and the
            // continue button submits the same code again on tap.
            codeInput.setOnCodeChanged { viewModel.onUnlockCodeChanged(codeInput.code) }
                .setOnScanClick {
                    // Scanner length 8 matches setMaxLength(8) and the validator; a successful
                    // scan writes the code into the input, and a scan error shows a message instead.
                    QrCodeScannerFragment.launch(
                        requireActivity(),
                        codeLength = 8,
                        onError = {
                            showMessage(Message.Id(R.string.error_scan_code))
                        },
                        onResult = { code -> binding.codeInput.setCode(code) }
                    )
                }
                .setCodeWithDescription(getString(R.string.password_forgotten_selection_code_input_hint))
                .setMaxLength(8)
                .setValidator(
                    // the code is complete once all 8 characters are entered
                    extraCondition = { codeInput.code.length == 8 }
                ) {
                    viewModel.submitUnlockCode(codeInput.code)
                }

            continueButton.setDebouncedClickListener {
                viewModel.submitUnlockCode(codeInput.code)
            }
        }
    }

    private fun render(state: PasswordForgottenSelectionState) {

        with(binding) {
            codeInput.setScanButtonVisible(state.isQRCodeEnabled)
            continueButton.setLoading(state.showProgress, ProgressButton.ButtonType.SENDING)

            // Checks run in priority order: invalid input wins over offline, and UnknownError is
            // used only when input is valid and the device is online. This notice only feeds the
            // button's accessibility description, not the visible error.
            val buttonErrorNotice: ErrorNotice = when {
                !state.isInputValid ->
                    ErrorNotice.CustomError(
                        Message.Text(
                            "${getString(R.string.password_forgotten_selection_code_input_not_enter)}${
                                getString(
                                    R.string.code_input_8_characters_hint
                                )
                            }"
                        )
                    )

                !state.isOnline -> ErrorNotice.OfflineError
                else -> ErrorNotice.UnknownError
            }

            val buttonText =
                R.string.password_forgotten_selection_change_password_button

            with(AccessibilityUtils) { continueButton.setButtonDescription(buttonErrorNotice, buttonText) }

            // updateButtons must run before showError: a non-null errorMessage disables the
            // continue button after updateButtons may have enabled it, and swapping the calls
            // would leave it enabled.
            updateButtons(state)
            showError(state.errorMessage)

        }
    }

    /**
     * apply returns the message itself, and render ignores that result; a null message only clears
     * the input error.
     */
    private fun FragmentSelectionBinding.showError(message: Message?) = message.apply {
        if (this == null) {
            codeInput.clearError()
        } else {
            showMessage(this)
            continueButton.isEnabled = false

        }
    }

    private fun FragmentSelectionBinding.updateButtons(
        state: PasswordForgottenSelectionState
    ) {
        // Uses the non-short-circuit infix and. For example, online and valid input while
        // showProgress is true still gives a disabled button.
        continueButton.isEnabled = state.isOnline and state.isInputValid and !state.showProgress
        resetPasswordButton.isEnabled = !state.showProgress

        // One of the two events is sent on every render, BackEvent while progress is shown and
        // CancelEvent otherwise.
        if (state.showProgress) onEvent(FragmentEvent.BackEvent)
        else onEvent(FragmentEvent.CancelEvent)

    }

    /**
     * The message is resolved against the context once, and the same text is shown on the code
     * input and announced for accessibility.
     */
    private fun showMessage(message: Message) {
        val text = message.get(requireContext())
        binding.codeInput.setError(text)
        AccessibilityUtils.announceText(requireContext(), text.toString())
    }



}
