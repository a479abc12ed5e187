/*
 * Runs the screen where the user types and repeats a new password after the forgotten-password
 * flow, acting as the passive view of PasswordRedefinePresenter. User actions (submit button,
 * keyboard action, info button, text changes) go to the presenter, and the presenter calls back
 * here to reset the form, set errors, toggle the submit button or report an invalid activation
 * code. The instance must be built with newInstance, because onViewCreated and onViewReady both
 * read the activation code from the arguments and throw without it.
 */
package de.torvonia.amg.feature.passwordforgotten.redefine

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import de.torvonia.amg.base.core.dialogs.InformationDialogFragment
import de.torvonia.amg.base.core.extensions.makePassword
import de.torvonia.amg.base.core.extensions.popBackStack
import de.torvonia.amg.base.core.extensions.setDebouncedClickListener
import de.torvonia.amg.base.core.extensions.setEditorActionListener
import de.torvonia.amg.base.core.extensions.setMaxLength
import de.torvonia.amg.base.core.extensions.applyTextWatchers
import de.torvonia.amg.base.core.fragment.DialogState
import de.torvonia.amg.base.core.fragment.FragmentView
import de.torvonia.amg.base.core.fragment.Progress
import de.torvonia.amg.base.core.fragment.ToolbarState
import de.torvonia.amg.base.core.utils.AccessibilityUtils
import de.torvonia.amg.base.core.viewbinding.viewBinding
import de.torvonia.amg.base.mvp.MvpFragmentScreen
import de.torvonia.amg.feature.passwordforgotten.AdditionalValidationData
import de.torvonia.amg.feature.passwordforgotten.R
import app.passwordforgotten.binding.NewPasswordBinding
import de.torvonia.amg.libraries.jalsaria.RootConfig
import de.torvonia.common.core.android.Message
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ui.message.ErrorNotice

@AndroidEntryPoint
class PasswordForgottenNewPasswordFragment :
    PasswordForgottenNewPasswordFragmentBase(),
    PasswordRedefinePresenter.PasswordRedefineView {
    companion object {
        private const val noTanMessage: String = "No tan has been passed, as expected."
        private const val additionalFieldsDataKey = "ADDITIONAL_FIELDS_DATA"
        private const val activationCodeKey = "ACTIVATION_CODE"

        /**
         * Both values go into the arguments bundle. The validation data may be null, and whether
         * it is present decides if onAttach insists on finding a MessageListener.
         */
        fun newInstance(
            additionalValidationData: AdditionalValidationData?,
            activationCode: String,
        ) = PasswordForgottenNewPasswordFragment().apply {
            arguments = Bundle().apply {
                putParcelable(additionalFieldsDataKey, additionalValidationData)
                putString(activationCodeKey, activationCode)
            }
        }
    }

    private val binding by viewBinding(NewPasswordBinding::bind)

    @Inject
    lateinit var presenter: PasswordRedefinePresenter

    private var listener: MessageListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // A listener is resolved only when validation data was passed. Otherwise listener stays
        // null and showTanInvalid just pops the back stack.
        val additionalValidationData = arguments?.getParcelable<AdditionalValidationData>(additionalFieldsDataKey)

        if (additionalValidationData != null) {
            // Fallback candidate: the first fragment in the activity's fragment manager that
            // implements MessageListener and is not this fragment.
            val siblingListener = activity
                ?.supportFragmentManager
                ?.fragments
                ?.firstOrNull { it is MessageListener && it != this@PasswordForgottenNewPasswordFragment }

            // Host fragments, the activity and the context take precedence over sibling fragments
            val listener = when {
                parentFragment != null && parentFragment is MessageListener -> parentFragment
                targetFragment != null && targetFragment is MessageListener -> targetFragment
                activity != null && activity is MessageListener -> activity
                this.context != null && this.context is MessageListener -> this.context
                else -> siblingListener
            }

            // If none of the candidates implements MessageListener, the safe cast yields null and
            // attaching fails with an exception.
            this.listener = listener as? MessageListener
                ?: throw IllegalStateException("Listener not found.")
        }
    }

    override fun getUiState(): FragmentView = screen

    /**
     * Only checks that both fields are non-empty. Whether the two entries match is reported
     * separately through showPasswordMismatch.
     */
    override fun isFormValid(): Boolean =
        binding.newPassword.hasText() && binding.newPasswordRepeat.hasText()

    override fun setSubmitEnabled(enabled: Boolean) {
        binding.submitButton.isEnabled = enabled
    }

    /**
     * A getter, so every access builds a new MvpFragmentScreen. The presenter is wrapped in lazy
     * so the injected field is read only when the value is first requested. Confirming the dialog
     * asks the presenter to finish the screen.
     */
    override val screen: MvpFragmentScreen get() = MvpFragmentScreen(
        layoutId = R.layout.fragment_new_password,
        presenter = lazy { asPresenter(presenter) },
        title = Message.Id(R.string.password_forgotten_redefine_new_password),
        progress = Progress(75),
        toolbarState = ToolbarState.ToolbarSimple(),
        dialogState = DialogState.DialogConfirmQuestion(
            onConfirmed = { presenter.finishScreen() },
        ),
    )

    /**
     * Empties both fields and puts focus back on the first so the user starts over.
     */
    override fun showInputForm() {
        binding.newPassword.setText("")
        binding.newPasswordRepeat.setText("")
        binding.newPassword.requestFocus()
    }

    override fun setPasswordMinLength(minLength: Int) {
        binding.newPassword.editText.setMaxLength(minLength)
        binding.newPasswordRepeat.editText.setMaxLength(minLength)
    }

    override fun clearErrors() {
        binding.newPassword.clearError()
        binding.newPasswordRepeat.clearError()
    }

    /**
     * Builds the submit button's accessibility description from the given reason and the change
     * string.
     */
    override fun showValidationState(reason: ErrorNotice) {
        with(AccessibilityUtils) { binding.submitButton.setButtonDescription(reason, R.string.change) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.newPassword.editText.makePassword()
        binding.newPasswordRepeat.editText.makePassword()

        presenter.loadConfig()

        // Checked after loadConfig has been requested. A missing activation code stops the screen
        // with an IllegalArgumentException.
        if (arguments?.containsKey(activationCodeKey) != true) {
            throw IllegalArgumentException("No tan has been passed but was expected.")
        }
    }

    /**
     * Each description reads as hint, then " - ", then the required-field text, e.g. "<new
     * password hint> - <required field>".
     */
    override fun onConfigLoaded() {
        binding.newPassword.editText.contentDescription =
            getString(R.string.password_enter_new_hint) +
            " - " +
            getString(R.string.required_field)
        binding.newPasswordRepeat.editText.contentDescription =
            getString(R.string.password_enter_new_repeat_hint) +
                " - " +
                getString(R.string.required_field)
    }

    /**
     * The error appears 500 ms later, on the lifecycle scope. With blankFirst, the field first
     * gets a single-space error and then the real message, both within the same coroutine.
     */
    override fun showErrorInline(errorMessage: Message, blankFirst: Boolean) {
        lifecycleScope.launch {
            delay(500)
            if (blankFirst) {
                binding.newPassword.setError(Message.Text(" "))
            }
            binding.newPassword.setError(errorMessage)
        }
    }

    override fun showRecommendation(passwordRecommendation: RootConfig.PasswordRecommendation) {
        InformationDialogFragment.show(
            activity = requireActivity(),
            text = passwordRecommendation.text,
            axText = passwordRecommendation.axText,
        )
    }

    /**
     * The fragment removes itself first, then passes the message to the listener found in
     * onAttach. With no listener, only the pop happens.
     */
    override fun showTanInvalid(message: Message) {
        popBackStack()
        listener?.onMessageReceived(message)
    }

    /**
     * onViewCreated has already ensured the key exists, so this throw covers only a code that is
     * present but null.
     */
    override fun onViewReady() {
        val activationCode = arguments?.getString(activationCodeKey)
            ?: throw IllegalStateException(noTanMessage)

        val additionalValidationData = arguments?.getParcelable<AdditionalValidationData>(additionalFieldsDataKey)

        with(binding) {
            // The keyboard action submits only while the submit button is enabled, so it follows
            // the same gate as a tap, and it sends the same arguments as the button.
            newPassword.editText.setEditorActionListener(
                extraCondition = { submitButton.isEnabled },
                imeActionId = EditorInfo.IME_FLAG_NAVIGATE_NEXT
            ) {
                presenter.changePassword(
                    activationCode = activationCode,
                    newPassword = newPassword.password,
                    newPasswordRepeat = newPasswordRepeat.password,
                    additionalValidationData = additionalValidationData,
                )
            }

            submitButton.setDebouncedClickListener {
                presenter.changePassword(
                    activationCode = activationCode,
                    newPassword = newPassword.password,
                    newPasswordRepeat = newPasswordRepeat.password,
                    additionalValidationData = additionalValidationData,
                )
            }

            infoButton.setDebouncedClickListener {
                presenter.loadRecommendation()
            }

            // Every edit in either field asks the presenter to re-validate the form.
            listOf(newPassword, newPasswordRepeat).applyTextWatchers(
                onTextChanged = { presenter.validateForm() },
            )
        }
    }

    /**
     * Shown on the first field after the same 500 ms delay as other inline errors.
     */
    override fun showPasswordMismatch() {
        lifecycleScope.launch {
            delay(500)
            binding.newPassword.setError(Message.Id(R.string.passwords_not_identical))
        }
    }

    /**
     * Implemented by a host or sibling (see onAttach) to receive the message when the activation
     * code is rejected.
     */
    interface MessageListener {
        fun onMessageReceived(message: Message)
    }
}
