/*
 * Collects extra identity details during user activation and acts as the view for
 * UserAdditionalInputPresenter. The validation fields and activation code travel in the fragment
 * arguments; onViewCreated reads them, passes them to presenter.setUp, and then sets the keyboard
 * action on the last visible input. After that, the presenter drives the screen by toggling input
 * visibility, setting length limits, enabling the send button and showing messages. Every text
 * change sends all five values back through updateValues, while the send button and keyboard
 * actions call submitActivation. The birthday input opens a date picker that writes the chosen
 * date back as text.
 */
package de.torvonia.amg.activationflow.useractivation

import android.app.DatePickerDialog
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.DatePicker
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import com.google.android.material.textfield.TextInputLayout
import dagger.hilt.android.AndroidEntryPoint
import de.torvonia.amg.activationflow.R
import app.activation.binding.UserAdditionalInputBinding
import de.torvonia.amg.base.core.dialogs.ThemedDatePickerDialog
import de.torvonia.amg.base.core.extensions.setDebouncedClickListener
import de.torvonia.amg.base.core.extensions.removeFragment
import de.torvonia.amg.base.core.extensions.applyEditorActionListeners
import de.torvonia.amg.base.core.extensions.applyTextWatchers
import de.torvonia.amg.base.core.fragment.DialogState
import de.torvonia.amg.base.core.fragment.createRange
import de.torvonia.amg.base.core.utils.AccessibilityUtils
import de.torvonia.amg.base.core.utils.DateTimeUtils
import de.torvonia.amg.base.core.viewbinding.viewBinding
import de.torvonia.amg.base.mvp.MvpFragmentScreen
import de.torvonia.amg.odatamodel.model.AdditionalValidationFields
import de.torvonia.common.core.android.Message
import java.time.LocalDate
import java.time.ZonedDateTime
import java.util.Locale
import javax.inject.Inject
import ui.message.ErrorNotice

@AndroidEntryPoint
class AdditionalInputFragment : HiltUserActivationCodeInputFragment(),
    UserAdditionalInputPresenter.UserActivationView,
    DatePickerDialog.OnDateSetListener {

    private val binding by viewBinding(UserAdditionalInputBinding::bind)

    @Inject
    lateinit var presenter: UserAdditionalInputPresenter

    companion object {
        /**
         * Keys shared by newInstance and readArguments, so they must stay identical in both
         * places.
         */
        private const val ADDITIONAL_FIELDS_KEY = "ADDITIONAL_FIELDS"
        private const val ACTIVATION_CODE_KEY = "ACTIVATION_CODE"
        /**
         * Item ids checked in onUnhandledItem; ACTION_3 and ACTION_4 also set the bounds of the
         * progress range on the screen.
         */
        private const val ACTION_1 = 1
        private const val ACTION_2 = 2
        private const val ACTION_3 = 3
        private const val ACTION_4 = 4
        private const val ACTION_5 = 5

        fun newInstance(fields: AdditionalValidationFields, activationCode: String) =
            AdditionalInputFragment().apply {
                // bundleOf stores the fields object, and readArguments later reads it back as a
                // Parcelable under the same key.
                arguments = bundleOf(ADDITIONAL_FIELDS_KEY to fields, ACTIVATION_CODE_KEY to activationCode)
            }
    }

    /**
     * Limits are applied to all four inputs, even ones the presenter has hidden.
     */
    override fun setFieldLimits(lenEmail: Int, lenUsername: Int, lenWelreniaNo: Int, lenRvNo: Int) {
        binding.emailInput.maxLength = lenEmail
        binding.usernameInput.maxLength = lenUsername
        binding.welreniaNumberInput.maxLength = lenWelreniaNo
        binding.rvNumberInput.maxLength = lenRvNo
    }

    override fun showState(state: ErrorNotice) {
        with(AccessibilityUtils) {
            // AccessibilityUtils supplies the extension that derives the send button's description
            // from the notice.
            binding.sendButton.setButtonDescription(state)
        }
    }

    /**
     * A new MvpFragmentScreen is built on each read; the presenter is wrapped lazily, so it is not
     * accessed while the screen is being built.
     */
    override val screen
        get() = MvpFragmentScreen(
            layoutId = R.layout.fragment_registration_user_additional_input,
            presenter = lazy { asPresenter(presenter) },
            title = Message.Id(R.string.registration_unlock_user),
            progress = ACTION_3.createRange(ACTION_4),
            dialogState = DialogState.DialogConfirmQuestion { presenter.onUnlockRequested() },
        )

    override fun onUnhandledItem(itemId: Int) {
        // For example, id 1 continues, id 3 skips the extra fields, ids 2, 4 and 5 do nothing, and
        // any other id, such as 0 or 6, requests an unlock.
        when (itemId) {
            ACTION_1 -> presenter.onContinueClicked()
            ACTION_2 -> {
                // nothing to do
            }
            ACTION_3 -> presenter.onSkipExtraFields()
            ACTION_4, ACTION_5 -> {
                // nothing to do
            }
            else -> presenter.onUnlockRequested()
        }
    }

    override fun setEmailVisible(visible: Boolean) {
        binding.emailInput.isVisible = visible
    }

    override fun setUsernameVisible(visible: Boolean) {
        binding.usernameInput.isVisible = visible
    }

    override fun setWelreniaNumberVisible(visible: Boolean) {
        binding.welreniaNumberInput.isVisible = visible
    }

    override fun setRvNumberVisible(visible: Boolean) {
        binding.rvNumberInput.isVisible = visible
    }

    override fun setBirthdayVisible(visible: Boolean) {
        binding.birthdayInput.isVisible = visible
    }

    override fun setSubmitEnabled(enabled: Boolean) {
        binding.sendButton.isEnabled = enabled
    }

    override fun close() {
        removeFragment()
    }

    /**
     * Both message variants go through the two-argument base showMessage and differ only in the
     * second argument.
     */
    override fun showMessage(errorMessage: Message) {
        showMessage(errorMessage, 4)
    }

    override fun showErrorMessage(errorMessage: Message) {
        showMessage(errorMessage, 1)
    }

    override fun showMessageRes(@StringRes messageRes: Int) {
        // Clears any current message before the base class shows the resource message.
        hideMessage()
        super.showMessageRes(messageRes)
    }

    override fun onActivationSuccess() {
        hideMessage()
        // Success hands control back to the presenter's security question step, with no message
        // left on screen.
        presenter.onSecurityQuestionRequested()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        readArguments()
        presenter.setUp(additionalFields, activationCode)
        configureImeOptions()
    }

    /**
     * Stays null until readArguments runs, and also stays null if the fragment has no arguments.
     */
    private var additionalFields: AdditionalValidationFields? = null
    private var activationCode: String? = null

    @Suppress("DEPRECATION")
    private fun readArguments() {
        arguments?.let {
            // The safe cast yields null when the key is missing or holds a different type, instead
            // of throwing.
            additionalFields = it.getParcelable<Parcelable>(ADDITIONAL_FIELDS_KEY) as? AdditionalValidationFields
            // A missing code becomes an empty string, but only when an arguments bundle exists.
            activationCode = it.getString(ACTIVATION_CODE_KEY) ?: ""
        }
    }

    // The last visible input closes the keyboard instead of moving on.
    private fun configureImeOptions() {
        var lastVisibleInput: TextView? = null
        // Only direct children that are TextInputLayouts count, so inputs nested deeper are
        // ignored. For example, with visible email, hidden username and visible birthday, the
        // birthday's edit text wins. Runs after setUp so visibility changes made there are already
        // in place.
        for (i in 0 until binding.confirmDataLayout.childCount) {
            when (val view = binding.confirmDataLayout.getChildAt(i)) {
                is TextInputLayout -> {
                    if (view.visibility == View.VISIBLE && view.editText?.visibility == View.VISIBLE) {
                        lastVisibleInput = view.editText
                    }
                }
            }
        }
        lastVisibleInput?.imeOptions = EditorInfo.IME_ACTION_DONE
    }

    override fun onViewReady() {
        super.onViewReady()

        binding.sendButton.setDebouncedClickListener {
            this.presenter.submitActivation()
        }

        // The send button's enabled state guards the editor actions.
        listOf(
            binding.birthdayInput,
            binding.emailInput,
            binding.welreniaNumberInput,
            binding.rvNumberInput,
            binding.usernameInput,
        ).applyEditorActionListeners(
            { binding.sendButton.isEnabled },
            5
        ) { this.presenter.submitActivation() }
            .applyTextWatchers { submitForm() }
        // Focusing the birthday field clears the message and opens the picker.
        binding.birthdayInput.editText.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                hideMessage()
                showDatePicker()
            }
        }
        binding.birthdayInput.setOnEndIconClickListener {
            showDatePicker()
        }
    }

    private fun showDatePicker() {
        val activity = requireActivity()
        // An empty field starts the picker at today, and so does text that does not parse as
        // dd.MM.yyyy. For example, "31.12.1990" starts it on that day.
        val date =
            if (binding.birthdayInput.isTextEmpty()) ZonedDateTime.now()
            else DateTimeUtils.parseToZonedDateTime(binding.birthdayInput.string, "dd.MM.yyyy") ?: ZonedDateTime.now()
        val dialog = ThemedDatePickerDialog(activity, dateSetListener = this, startDate = date)
        // Capping the picker at the current moment rules out future birthdays.
        dialog.datePicker.maxDate = ZonedDateTime.now().toInstant().toEpochMilli()
        dialog.show()
    }

    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        // The DatePicker month is zero-based, so 0 (January) becomes 1.
        val dateTime = LocalDate.of(year, month+1, dayOfMonth)
        val dateFormatter = DateTimeUtils.createFormatter(locale = Locale.GERMANY)
        binding.birthdayInput.setText(dateFormatter.format(dateTime))
    }

    /**
     * Only sends the current values to the presenter; the actual submission goes through
     * submitActivation.
     */
    private fun submitForm() {
        // The argument order (birthday, email, welrenia number, RV number, username) must match
        // updateValues.
        presenter.updateValues(
            binding.birthdayInput.string,
            binding.emailInput.string,
            binding.welreniaNumberInput.string,
            binding.rvNumberInput.string,
            binding.usernameInput.string
        )
    }
}
