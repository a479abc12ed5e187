/*
 * Runs the phone activation code step: it reads RegistrationData from its arguments and hands it
 * to the injected PhoneActivationCodePresenter. It forwards clicks and text changes to the
 * presenter and implements View2, so the presenter can toggle the confirm button, set
 * accessibility text, navigate or close. onViewCreated passes the data and validates once, and
 * onViewReady then attaches the listeners.
 */
package de.torvonia.amg.registration.flow.phonecode

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import dagger.hilt.android.AndroidEntryPoint
import de.torvonia.amg.base.core.domain.AppLogger
import de.torvonia.amg.base.core.extensions.concat
import de.torvonia.amg.base.core.extensions.makeErrorSnackbar
import de.torvonia.amg.base.core.extensions.setDebouncedClickListener
import de.torvonia.amg.base.core.extensions.popBackStack
import de.torvonia.amg.base.core.extensions.setTouchAction
import de.torvonia.amg.base.core.fragment.DialogState
import de.torvonia.amg.base.core.fragment.FragmentView
import de.torvonia.amg.base.core.fragment.createRange
import de.torvonia.amg.base.core.utils.AccessibilityUtils
import de.torvonia.amg.base.core.viewbinding.viewBinding
import de.torvonia.amg.base.mvp.MvpFragmentScreen
import de.torvonia.amg.registration.R
import de.torvonia.amg.registration.databinding.FragmentRegistrationPhoneActivationCodeInputBinding
import de.torvonia.amg.registration.flow.success.RegistrationMailConfirmFragment
import de.torvonia.amg.registration.model.RegistrationData
import de.torvonia.common.core.android.Message
import javax.inject.Inject
import ui.message.ErrorNotice

@AndroidEntryPoint
class PhoneActivationCodeInputFragment : PhoneCodeBaseFragment(),
    PhoneActivationCodePresenter.View2 {

    @Inject
    lateinit var presenter: PhoneActivationCodePresenter

    private val binding by viewBinding(FragmentRegistrationPhoneActivationCodeInputBinding::bind)

    override fun getUiState(): FragmentView =
        screen

    /**
     * A new screen is built on each read. The presenter is wrapped in lazy, so the injected field
     * is read only when needed. Confirming the cancel dialog calls presenter.onCancel, which logs
     * out and finishes the activity.
     */
    override val screen: MvpFragmentScreen
        get() = MvpFragmentScreen(
            layoutId = R.layout.fragment_registration_phone_activation_code_input,
            presenter = lazy { asPresenter(presenter) },
            title = Message.Id(R.string.registration_header),
            progress = 6.createRange(7),
            dialogState = DialogState.DialogConfirmQuestion(
                onConfirmed = {
                    presenter.onCancel()
                }
            )
        )

    /**
     * Screen readers get the header and info joined by ". " for the description area, and the
     * field label followed by the required-field hint for the code field.
     */
    private fun bindDescriptionTexts() {
        with(binding) {
            with(AccessibilityUtils) { descriptionLayout.setSpokenDescription(getString(R.string.reg_phone_code_input_header).concat(". ")
                    .concat(getString(R.string.reg_phone_code_input_info))) }

            with(AccessibilityUtils) { codeInputField.editText.setSpokenDescription(getString(R.string.reg_phone_activation_code) + " - " +
                        getString(R.string.required_field)) }
        }
    }

    override fun limitCodeInput() {
        // The literal 6 matches PhoneActivationCodePresenter.CODE_LENGTH, and the presenter calls
        // this on every validation.
        with(AccessibilityUtils) { binding.codeInputField.editText.setMaxLength(6) }
    }

    override fun showValidationState(reason: ErrorNotice) {
        // The notice is used only as the confirm button's accessibility description.
        with(AccessibilityUtils) { binding.confirmCodeButton.setButtonDescription(reason) }
    }

    override fun navigateToSuccess() {
        replaceFragment(RegistrationMailConfirmFragment.create())
    }

    override fun validateCodeInput() {
        presenter.validateCodeInput(binding.codeInputField.editText.text.toString())
    }

    override fun setConfirmEnabled(enabled: Boolean) {
        binding.confirmCodeButton.isEnabled = enabled
    }

    override fun close() {
        activity?.finish()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // newInstance sets these arguments. If they are missing, the error is only logged and
        // shown in a snackbar, and the presenter gets no registration data.
        val registrationData = arguments?.getParcelable<RegistrationData>(REGISTRATION_DATA_KEY)
        if (registrationData != null) {
            presenter.setRegistrationData(registrationData)
        } else {
            val errorMessageResId = R.string.internal_error
            AppLogger.e("REGISTRATION_DATA is null")
            view?.makeErrorSnackbar(Message.Id(errorMessageResId))?.show()
        }
        // Runs before any listener exists, so the confirm button's state matches the initial text;
        // an empty field gives a disabled button.
        validateCodeInput()
        bindDescriptionTexts()
    }

    override fun onViewReady() {
        super.onViewReady()
        with(binding) {
            confirmCodeButton.setDebouncedClickListener {
                presenter.confirmCode(codeInputField.editText.text.toString())
            }

            changePhoneNumberButton.setDebouncedClickListener {
                presenter.onChangePhoneNumberClicked()
            }

            codeInputField.setTextChangeListener {
                validateCodeInput()
            }

            // A second way to confirm: it takes a check that the field is enabled and the code
            // length, and its callback submits the current text just as the confirm button does.
            codeInputField.setDebouncedTextListener(
                { codeInputField.editText.isEnabled }, PhoneActivationCodePresenter.CODE_LENGTH
            ) { presenter.confirmCode(codeInputField.editText.text.toString()) }

            // Shows a tap-jacking warning when setTouchAction reports a touch on the field.
            codeInputField.setTouchAction { showMessage(Message.Id(R.string.tap_jacking_detected)) }
        }
    }

    override fun navigateBack() {
        popBackStack()
        activity?.supportFragmentManager?.beginTransaction()?.commit()
    }

    companion object {
        private const val REGISTRATION_DATA_KEY = "REGISTRATION_DATA"
        /**
         * Stores the data under REGISTRATION_DATA_KEY, the same key that onViewCreated reads back
         * with getParcelable.
         */
        fun newInstance(registration: RegistrationData) =
            PhoneActivationCodeInputFragment().apply {
                arguments = bundleOf(
                    REGISTRATION_DATA_KEY to registration
                )
            }
    }
}
