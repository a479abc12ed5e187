/*
 * Collects the personal data a forgotten-password flow asks for and hands it to
 * PersonalDataValidationPresenter. The fragment reads an AdditionalValidationFields config and an
 * activation code from its arguments and passes both to the presenter in onViewCreated. The
 * presenter then calls back to show only the fields the config asks for, cap their lengths and set
 * their accessibility labels. On every text change the fragment reports which fields are empty,
 * and the presenter answers by enabling or disabling submit. Submitting packs the field texts into
 * AdditionalValidationData, which the presenter forwards with the activation code.
 */
package de.torvonia.amg.feature.passwordforgotten.redefine

import android.app.DatePickerDialog
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.DatePicker
import android.widget.EditText
import com.google.android.material.textfield.TextInputLayout
import dagger.hilt.android.AndroidEntryPoint
import de.torvonia.amg.base.core.dialogs.AlertDialogFragment
import de.torvonia.amg.base.core.dialogs.ThemedDatePickerDialog
import de.torvonia.amg.base.core.extensions.hideKeyboard
import de.torvonia.amg.base.core.extensions.applyTextWatchers
import de.torvonia.amg.base.core.extensions.setDebouncedClickListener
import de.torvonia.amg.base.core.fragment.DialogState
import de.torvonia.amg.base.core.fragment.Progress
import de.torvonia.amg.base.core.utils.AccessibilityUtils
import de.torvonia.amg.base.core.utils.DateTimeUtils
import de.torvonia.amg.base.core.viewbinding.viewBinding
import de.torvonia.amg.base.mvp.MvpFragmentScreen
import de.torvonia.amg.feature.passwordforgotten.AdditionalValidationData
import de.torvonia.amg.feature.passwordforgotten.R
import de.torvonia.amg.odatamodel.model.AdditionalValidationFields
import de.torvonia.amg.base.core.fragment.ToolbarState.ToolbarSimple
import de.torvonia.common.core.android.Message
import java.time.LocalDate
import java.time.ZonedDateTime
import java.util.Locale
import ui.message.ErrorNotice
import app.passwordforgotten.binding.PersonalDataValidationBinding
import javax.inject.Inject

@AndroidEntryPoint
class PersonalDataValidationFragment :
        PasswordForgottenPersonalDataValidationFragmentBase(),
        PersonalDataValidationPresenter.PersonalDataValidationView,
        DatePickerDialog.OnDateSetListener,
        AlertDialogFragment.Listener,
        PasswordForgottenNewPasswordFragment.MessageListener {

    private val binding by viewBinding(PersonalDataValidationBinding::bind)

    @Inject
    lateinit var presenter: PersonalDataValidationPresenter

    /**
     * Holds which fields the user must fill. It is null when the argument is missing or holds
     * another Parcelable type, and then the presenter shows no field.
     */
    private var additionalValidationFields: AdditionalValidationFields? = null

    /**
     * Once readArguments has run, this is an empty string rather than null when no code was
     * stored.
     */
    private var activationCode: String? = null

    /**
     * The getter builds a new screen description on every read. Confirming the dialog ends the
     * screen through the presenter.
     */
    override val screen: MvpFragmentScreen
        get() = MvpFragmentScreen(
                layoutId = R.layout.fragment_personal_data_validation,
                presenter = lazy { asPresenter(presenter) },
                title = Message.Id(R.string.password_forgotten_redefine),
                progress = Progress(50),
                toolbarState = ToolbarSimple(),
                dialogState = DialogState.DialogConfirmQuestion { presenter.finishScreen() }
        )

    /**
     * Must run before presenter.bindData in onViewCreated, which takes both values read here.
     */
    private fun readArguments() {
        arguments?.run {
            additionalValidationFields = getParcelable<Parcelable>(ADDITIONAL_FIELDS_KEY) as? AdditionalValidationFields
            activationCode = getString(ACTIVATION_CODE_KEY) ?: ""
        }
    }

    /**
     * Falls back to the current time when the field is empty or its text does not parse as
     * dd.MM.yyyy, so a hidden birthday field still yields a value.
     */
    private fun parseBirthday(): ZonedDateTime {
        return if (binding.birthday.hasText()) {
            DateTimeUtils.parseToZonedDateTime(binding.birthday.string, "dd.MM.yyyy") ?: ZonedDateTime.now()
        } else {
            ZonedDateTime.now()
        }
    }

    /**
     * Reads every field, shown or hidden. The arguments are positional: username, welrenia number,
     * rv number, birthday, email.
     */
    private fun buildValidationData(): AdditionalValidationData {
        return AdditionalValidationData(
                binding.username.string,
                binding.welreniaNumber.string,
                binding.rvNumber.string,
                parseBirthday(),
                binding.email.string
        )
    }

    // the last visible input field gets the "done" IME action
    private fun configureImeOptions() {
        // This is overwritten for each qualifying child, so after the loop it holds the edit text
        // of the last TextInputLayout whose layout and edit text are both VISIBLE. It stays null,
        // and no IME option changes, when no field is shown.
        var targetEditText: EditText? = null
        for (i in 0 until binding.dataValidationLayout.childCount) {
            if (binding.dataValidationLayout.getChildAt(i) is TextInputLayout) {
                val layout = binding.dataValidationLayout.getChildAt(i) as TextInputLayout?
                if (layout != null && layout.visibility == View.VISIBLE && layout.editText?.visibility == View.VISIBLE) {
                    targetEditText = layout.editText
                }
            }
        }
        targetEditText?.imeOptions = EditorInfo.IME_ACTION_DONE
    }

    private fun showBirthdayPicker() {
        // Opens on the date already in the field, or on today when the field is empty or
        // unparsable. The chosen date arrives in onDateSet.
        val dialog = ThemedDatePickerDialog(
                requireActivity(),
                dateSetListener = this,
                startDate = parseBirthday())
        // Caps the picker at the current moment, so no future birthday can be chosen.
        dialog.datePicker.maxDate = ZonedDateTime.now().toInstant().toEpochMilli()
        dialog.show()
        // hide the keyboard
        requireActivity().hideKeyboard()
    }

    override fun setBirthdayVisible(isVisible: Boolean) {
        binding.birthday.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    override fun setUsernameVisible(isVisible: Boolean) {
        binding.username.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    override fun setEmailVisible(isVisible: Boolean) {
        binding.email.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    override fun setWelreniaNumberVisible(isVisible: Boolean) {
        binding.welreniaNumber.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    override fun setRvNumberVisible(isVisible: Boolean) {
        binding.rvNumber.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    /**
     * numberOfInsuranceMaxLength goes to the welrenia number field. The caps arrive in the order
     * the presenter passes them.
     */
    override fun setMaxLengths(emailMaxLength: Int, usernameMaxLength: Int, numberOfInsuranceMaxLength: Int, rvMaxLength: Int) {
        with(binding) {
            email.setMaxLength(emailMaxLength)
            username.setMaxLength(usernameMaxLength)
            welreniaNumber.setMaxLength(numberOfInsuranceMaxLength)
            rvNumber.setMaxLength(rvMaxLength)
        }
    }

    /**
     * The reason only feeds the submit button's accessibility description, built on the
     * do_continue text.
     */
    override fun showValidationState(reason: ErrorNotice) {
        with(AccessibilityUtils) { binding.submitButton.setButtonDescription(reason, R.string.do_continue) }
    }

    /**
     * Marks all five fields as required whatever the config says. Hidden fields are GONE, so
     * accessibility services do not reach them.
     */
    override fun onConfigLoaded() {
        with(binding) {
            val required = getString(R.string.required_field)
            email.editText?.contentDescription = "${getString(R.string.email)} - $required"
            username.editText?.contentDescription = "${getString(R.string.username)} - $required"
            welreniaNumber.editText?.contentDescription = "${getString(R.string.welrenia_number)} - $required"
            rvNumber.editText?.contentDescription = "${getString(R.string.rv_number)} - $required"
            birthday.editText?.contentDescription = "${getString(R.string.birthday)} - $required"
        }
    }

    override fun onMessageReceived(errorMessage: Message) {
        // The alert targets this fragment, which implements AlertDialogFragment.Listener.
        AlertDialogFragment.show(requireActivity(), message = errorMessage, targetFragment = this)
    }

    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        val formatter = DateTimeUtils.createFormatter(locale = Locale.GERMANY)
        // DatePicker months count from 0 while LocalDate counts from 1. Picking March gives month
        // 2, which becomes 3 here.
        val localDate = LocalDate.of(year, month + 1, dayOfMonth)
        binding.birthday.setText(formatter.format(localDate))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        readArguments()

        // The presenter sets field visibility from the config here. configureImeOptions must come
        // after this call to see which fields are shown.
        presenter.bindData(additionalValidationFields, activationCode)

        configureImeOptions()
    }

    override fun onViewReady() {
        with(binding) {
            submitButton.setDebouncedClickListener {
                presenter.submit(buildValidationData(), activationCode ?: "")
            }
            // The username field triggers the same submit path as the button, with
            // submitButton.isEnabled passed as its condition.
            username.setDebouncedTextListener({ submitButton.isEnabled }) {
                presenter.submit(buildValidationData(), activationCode ?: "")
            }
            // Any text change in the five fields makes the presenter re-evaluate whether submit is
            // enabled.
            listOf(birthday, email, welreniaNumber, rvNumber, username).applyTextWatchers {
                refreshSubmitState()
            }
            birthday.setOnEndIconClickListener {
                showBirthdayPicker()
            }
            birthday.editText?.also {
                it.setDebouncedClickListener {
                    showBirthdayPicker()
                }
                // With no focus and no cursor, the keyboard never opens for this field. The
                // birthday can only be set through the picker, by tapping the field or its end
                // icon.
                it.isFocusable = false
                it.isCursorVisible = false
            }
        }
    }

    /**
     * Reports only which fields are empty; the presenter decides which of them count. The flags
     * are positional: birthday, email, welrenia number, rv number, username.
     */
    override fun refreshSubmitState() {
        with(binding) {
            presenter.updateSubmitState(
                birthday.text.isNullOrEmpty(),
                email.text.isNullOrEmpty(),
                welreniaNumber.text.isNullOrEmpty(),
                rvNumber.text.isNullOrEmpty(),
                username.text.isNullOrEmpty()
            )
        }
    }

    companion object {
        private const val ADDITIONAL_FIELDS_KEY = "ADDITIONAL_FIELDS"
        private const val ACTIVATION_CODE_KEY = "ACTIVATION_CODE"
        /**
         * The keys written here are the ones readArguments reads back.
         */
        fun newInstance(
            additionalValidationFields: AdditionalValidationFields,
            activationCode: String
        ): PersonalDataValidationFragment {
            val fragment = PersonalDataValidationFragment()
            val args = Bundle()
            args.putParcelable(ADDITIONAL_FIELDS_KEY, additionalValidationFields)
            args.putString(ACTIVATION_CODE_KEY, activationCode)
            fragment.arguments = args
            return fragment
        }
    }
}
