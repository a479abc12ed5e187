/*
 * Runs the registration step where the user enters a mobile number and picks a country calling
 * code, passing input events to PhoneNumberPresenter and drawing whatever the presenter sends back
 * through the View callbacks. The presenter gets the RegistrationPasswordData argument in
 * onViewCreated, before anything else reaches it. Input changes run hideKeyboard, which validates
 * the number and enables or disables the request-code button. A successful request opens the
 * activation code screen. Leaving by toolbar or hardware back stores the typed number in
 * RegistrationActivity.pendingValues, and onViewCreated reads it back and removes it when the
 * screen is built again.
 */
package de.torvonia.amg.registration.flow.phone

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.annotation.StringRes
import androidx.core.view.isGone
import androidx.core.view.isVisible
import dagger.hilt.android.AndroidEntryPoint
import de.torvonia.amg.base.core.dialogs.DialogConstants
import de.torvonia.amg.base.core.dialogs.SingleSelectionDialog
import de.torvonia.amg.base.core.extensions.concat
import de.torvonia.amg.base.core.extensions.applyTextWatchers
import de.torvonia.amg.base.core.extensions.popBackStack
import de.torvonia.amg.base.core.extensions.setDebouncedClickListener
import de.torvonia.amg.base.core.fragment.DialogState
import de.torvonia.amg.base.core.fragment.FragmentArgumentDelegate
import de.torvonia.amg.base.core.fragment.HardwareBackAction
import de.torvonia.amg.base.core.fragment.ToolbarState
import de.torvonia.amg.base.core.fragment.createRange
import de.torvonia.amg.base.core.utils.AccessibilityUtils
import de.torvonia.amg.base.core.viewbinding.viewBinding
import de.torvonia.amg.base.core.widget.InputBoxEditText
import de.torvonia.amg.base.mvp.MvpFragmentScreen
import de.torvonia.amg.odatamodel.model.Country
import de.torvonia.amg.registration.R
import de.torvonia.amg.registration.RegistrationActivity
import de.torvonia.amg.registration.databinding.FragmentRegistrationPhoneInputBinding
import de.torvonia.amg.registration.flow.consent.RegistrationConsentFragment
import de.torvonia.amg.registration.flow.consent.RegistrationConsentType
import de.torvonia.amg.registration.flow.phonecode.PhoneActivationCodeInputFragment
import de.torvonia.amg.registration.model.RegistrationData
import de.torvonia.amg.registration.model.RegistrationPasswordData
import de.torvonia.common.core.android.Message
import javax.inject.Inject
import ui.message.ErrorNotice
import timber.log.Timber

/**
 * Acts as the presenter's View and as the receiver of SingleSelectionDialog results, so country
 * selection and phone validation both come back into this fragment.
 */
@AndroidEntryPoint
class PhoneInputFragment : RegistrationPhoneInputFragmentBase(), PhoneNumberPresenter.View, SingleSelectionDialog.SelectionCallback {

    @Inject
    lateinit var presenter: PhoneNumberPresenter

    private val binding by viewBinding(FragmentRegistrationPhoneInputBinding::bind)

    /**
     * Set by newInstance before the fragment is attached and read in onViewCreated to initialise
     * the presenter.
     */
    private var data by FragmentArgumentDelegate<RegistrationPasswordData>()

    /**
     * Each read of this getter builds a new MvpFragmentScreen; the lambdas capture the injected
     * presenter, which must be set before any of them runs.
     */
    override val screen: MvpFragmentScreen
        get() = MvpFragmentScreen(
            layoutId = R.layout.fragment_registration_phone_input,
            presenter = lazy { asPresenter(presenter) },
            title = Message.Id(R.string.registration_header),
            progress = 5.createRange(7),
            dialogState = DialogState.DialogConfirmQuestion(onConfirmed = { presenter.cancelRegistration() }),
            toolbarState = ToolbarState.ToolbarWithClick {
                // The number is stored before popping so it can be restored if the user comes back
                // to this screen.
                persistMobileNumber()
                popBackStack()
            },
            onHardwareBackPressed = HardwareBackAction.CustomBackAction {
                // Hardware back stores the number the same way as the toolbar action, then returns
                // false to the base class.
                persistMobileNumber()
                false
            }
        )

    companion object {
        // Key into the activity's pendingValues map, shared by persistMobileNumber and
        // onViewCreated.
        private const val STORE_MOBILE_NUMBER_KEY = "STORE_MOBILE_NUMBER"

        fun newInstance(data: RegistrationPasswordData) = PhoneInputFragment().apply {
            this.data = data
        }
    }

    override fun onViewReady() {
        super.onViewReady()
        with(binding) {
            // Only the phone number text goes to requestCode; the country is already held by the
            // presenter through setSelectedCountry.
            requestCodeButton.setDebouncedClickListener {
                presenter.requestCode(phoneNumberInput.string)
            }
            // Tapping the field and tapping its end icon both open the country picker, so the code
            // cannot be typed in directly.
            countryCodeInput.setOnEditClickListener {
                presenter.onCountryCodeClicked()
            }
            countryCodeInput.setOnEndIconClickListener {
                presenter.onCountryCodeClicked()
            }
            countryCodeInput.setRequiredLevel(InputBoxEditText.RequiredLevel.IMPLICIT)

            with(AccessibilityUtils) {
                countryCodeInput.editText.setDescriptionWithState(R.string.dropdown)
            }

            phoneNumberInput.setOnEndIconClickListener {
                // The id passed here must stay equal to the RESULT_CODE_PHONE_INFO branch in onUnhandledItem.
                // Otherwise closing this info message would clear the entered number.
                showMessage(
                    Message.Id(
                        R.string.reg_phone_info,
                    ),
                    DialogConstants.RESULT_CODE_PHONE_INFO,
                )
            }
            phoneNumberInput.setRequiredLevel(InputBoxEditText.RequiredLevel.IMPLICIT)

            // The callback calls hideKeyboard, which this class overrides to validate, so a change
            // in either field re-checks the number.
            listOf(
                phoneNumberInput,
                countryCodeInput,
            ).applyTextWatchers { hideKeyboard() }

            // Each change of the checkbox is forwarded to the presenter at once; nothing is read
            // back from the checkbox later.
            communicationCheckboxPhone.setOnCheckedChangeListener { _, isChecked ->
                presenter.updateCommunicationViaPhone(isChecked)
            }

            // The visible text uses the plain law-article string, while the accessibility
            // description below uses its own variant.
            communicationCheckboxPhone.text = getString(
                R.string.use_communication_consent_text,
                getString(R.string.use_communication_mobile_phone),
                getString(R.string.use_communication_law_article),
            )

            with(AccessibilityUtils) {
                communicationCheckboxPhone.setDescription(
                    getString(
                        R.string.use_communication_consent_text,
                        getString(R.string.use_communication_mobile_phone),
                        getString(R.string.use_communication_law_article_accessibility_text),
                    ),
                )
            }

            consentLink.setDebouncedClickListener { presenter.onHelpClicked() }
            with(AccessibilityUtils) {
                consentLink.setDescriptionWithState(R.string.button)
            }
            consentLink.paint.isUnderlineText = true
        }
    }

    /**
     * Stores only when the host is a RegistrationActivity and the field has text. An empty field
     * stores nothing, and because onViewCreated removes the key after restoring, nothing is
     * restored on the next visit.
     */
    private fun persistMobileNumber() {
        if (activity is RegistrationActivity) {
            (activity as RegistrationActivity)?.let { registrationActivity ->
                if (binding.phoneNumberInput.hasText()) {
                    registrationActivity.pendingValues.put(
                        STORE_MOBILE_NUMBER_KEY,
                        binding.phoneNumberInput.string
                    )
                }
            }
        }
    }

    override fun showHelpDialog() {
        replaceFragment(
            RegistrationConsentFragment.newInstance(
                consentType = RegistrationConsentType.Phone
            )
        )
    }

    override fun openVerification(registration: RegistrationData) {
        replaceFragment(PhoneActivationCodeInputFragment.newInstance(registration))
    }

    /**
     * Sets both the shown code and a spoken description built as hint, a dash, then the code.
     */
    override fun showCountryCallingLabel(countryCode: String) {
        with(binding.countryCodeInput) {
            setText(countryCode)
            with(AccessibilityUtils) {
                editText.setDescription(
                    getString(R.string.registration_country_code_hint)
                        .concat("-")
                        .concat(countryCode)
                )
            }
        }
    }

    /**
     * The button's enabled state follows the presenter's verdict, and its accessibility
     * description carries the error notice.
     */
    override fun showPhoneNumberValidation(isEntryValid: Boolean, errorNotice: ErrorNotice) {
        with(binding.requestCodeButton) {
            isEnabled = isEntryValid
            with(AccessibilityUtils) { setButtonDescription(errorNotice, R.string.reg_phone_request_code) }
        }
    }

    override fun clearErrors() {
        binding.phoneNumberInput.inputLayout.isErrorEnabled = false
    }

    override fun showErrorMessage(@StringRes messageRes: Int) {
        binding.phoneNumberInput.inputLayout.error = getString(messageRes)
    }

    override fun showCountryCodes(countries: List<Country>) {
        SingleSelectionDialog.launch(
            requireActivity(),
            Message.Id(R.string.registration_country_code_hint),
            countries
        )
    }

    /**
     * Despite its name, this validates the number and refreshes the description; it passes whether
     * the country code field has text, so an empty country code counts in the result.
     */
    override fun hideKeyboard() {
        presenter.validatePhoneNumber(
            binding.phoneNumberInput.string,
            binding.countryCodeInput.hasText()
        )
        // The description reads the label followed by the digits run through spaceOutCodes.
        binding.phoneNumberInput.apply {
            contentDescription =
                getString(R.string.reg_phone_number).concat(" ").concat(AccessibilityUtils.spaceOutCodes(
                    string
                ))
        }
    }

    /**
     * Only Country values reach the presenter; any other Parcelable is just logged and the
     * selection is dropped.
     */
    override fun onValueSelected(selectedValue: Parcelable, selectedIndex: Int) {
        with(selectedValue) {
            when (this) {
                is Country -> {
                    presenter.setSelectedCountry(country = this)
                }

                else -> Timber.e("Unsupported selected value type: $this")
            }
        }
    }

    /**
     * Ids here must match those used when showing messages and dialogs. RESULT_CODE_PHONE_INFO is the info
     * message id and is ignored. RESULT_CODE_CANCEL_PROCESS comes from showCancelDialog. Any other id clears the
     * phone number field.
     */
    override fun onUnhandledItem(featureId: Int) {
        when (featureId) {
            // code of the phone number info message
            DialogConstants.RESULT_CODE_PHONE_INFO -> Unit

            // code passed on in showCancelDialog
            DialogConstants.RESULT_CODE_CANCEL_PROCESS -> {
                activity?.finish()
            }

            else -> {
                binding.phoneNumberInput.setText("")
            }
        }
    }

    fun showCancelDialog(featureId: Int) {
        // The incoming featureId is ignored. The fixed id RESULT_CODE_CANCEL_PROCESS is always passed so that
        // onUnhandledItem can recognise this dialog and finish the activity.
        showMessage(Message.Id(R.string.cancel_process), DialogConstants.RESULT_CODE_CANCEL_PROCESS)
    }

    override fun close() {
        activity?.finish()
    }

    /**
     * The presenter gets its data before the stored number is put back into the field.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.initWithData(data)

        if (activity is RegistrationActivity) {
            (activity as RegistrationActivity)?.let { registrationActivity ->
                if (registrationActivity.pendingValues.containsKey(STORE_MOBILE_NUMBER_KEY)) {
                    // The stored value is put back into the field, then removed, so it is restored
                    // only once per back navigation.
                    binding.phoneNumberInput.setText(
                        registrationActivity.pendingValues.get(STORE_MOBILE_NUMBER_KEY) as CharSequence?
                    )

                    // remove the pending value
                    registrationActivity.pendingValues.remove(STORE_MOBILE_NUMBER_KEY)
                }
            }
        }
    }

    /**
     * Both views follow the same flag: showEmail true shows the phone checkbox and the consent
     * link, false hides both.
     */
    override fun showMailOrPhoneOption(showEmail: Boolean) {
        binding.communicationCheckboxPhone.isVisible = showEmail
        binding.consentLink.isGone = !showEmail
    }
}
