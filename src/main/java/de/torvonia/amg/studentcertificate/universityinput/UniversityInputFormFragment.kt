/*
 * Shows the university address form with six fields keyed by FormFieldId: five are bound as text
 * inputs, and the country is a dropdown filled from a selection dialog. Edits go to
 * UniversitySelectionViewModel through onValuesChanged. Each UniversityInputState it publishes is
 * drawn by render, which sets address error marks, the loading and offline views, and the submit
 * button's enabled state and spoken description, and locks the country field in German-only mode.
 * onViewReady binds the fields before restoring saved values and before observing state. The
 * submit button stays disabled until the first state arrives.
 */
package de.torvonia.amg.studentcertificate.universityinput

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import de.torvonia.amg.base.core.dialogs.DialogIds
import de.torvonia.amg.base.core.dialogs.RepeatDialogFragment
import de.torvonia.amg.base.core.dialogs.SingleSelectionDialog
import de.torvonia.amg.base.core.extensions.concat
import de.torvonia.amg.base.core.extensions.setDebouncedClickListener
import de.torvonia.amg.base.core.extensions.setVisible
import de.torvonia.amg.base.core.form.FieldMode
import de.torvonia.amg.base.core.form.FieldValue
import de.torvonia.amg.base.core.form.Form
import de.torvonia.amg.base.core.form.FormField
import de.torvonia.amg.base.core.form.allFieldsBlank
import de.torvonia.amg.base.core.form.bindFields
import de.torvonia.amg.base.core.form.findNameById
import de.torvonia.amg.base.core.form.setFieldValues
import de.torvonia.amg.base.core.fragment.DialogState
import de.torvonia.amg.base.core.fragment.FragmentScreen
import de.torvonia.amg.base.core.fragment.ToolbarState
import de.torvonia.amg.base.core.utils.AccessibilityUtils
import de.torvonia.amg.base.core.viewbinding.viewBinding
import de.torvonia.amg.base.mvvm.MvvmFragment
import de.torvonia.amg.base.mvvm.extensions.observeNonNull
import de.torvonia.amg.odatamodel.model.Country
import de.torvonia.amg.odatamodel.model.adresscheck.AddressCheck
import de.torvonia.amg.odatamodel.model.findGermanCountry
import de.torvonia.amg.studentcertificate.R
import app.ui.binding3.UniversityInputBinding
import de.torvonia.amg.studentcertificate.viewmodel.UniversitySelectionViewModel
import de.torvonia.common.core.android.Message
import kotlin.properties.Delegates

class UniversityInputFormFragment : MvvmFragment(),
    Form<FormFieldId>,
    SingleSelectionDialog.SelectionCallback,
    RepeatDialogFragment.Listener {

    companion object {
        fun newInstance() = UniversityInputFormFragment()

    }


    private val viewModel by activityViewModel<UniversitySelectionViewModel>()

    private val binding by viewBinding(UniversityInputBinding::bind)

    override fun getUiState(): FragmentScreen = FragmentScreen(
        layoutId = R.layout.fragment_university_input,
        toolbarState = ToolbarState.ToolbarSimple(),
        title = Message.Id(R.string.university_input_title),
        dialogState = DialogState.DialogQuestion()
    )

    /**
     * Only true gives a non-breaking space, which puts the layout into its error state with no
     * visible message text. False and null both clear the error.
     */
    private fun errorFor (hasError: Boolean?): CharSequence? {
        return if (hasError == true) {
            "\u00a0"
        } else {
            null
        }
    }

    /**
     * Marks fields in two passes. The first uses the AddressCheck: the house number shares the
     * street flag, and the country is marked when its name is null or blank. The second goes over
     * each text field, and the order of the when branches decides which rule wins.
     */
    private fun showAddressErrors (addressError: AddressCheck?, isNumberFieldChanged: Boolean) {
        with(binding) {
            cityInput.inputLayout.error = errorFor(addressError?.isCityWrong)
            streetInput.inputLayout.error = errorFor(addressError?.isStreetWrong)
            numberInput.inputLayout.error = errorFor(addressError?.isStreetWrong)
            postcodeInput.inputLayout.error = errorFor(addressError?.isPostCodeWrong)
            countryInput.inputLayout.error = errorFor(addressError?.country.isNullOrBlank())

            // The country dropdown is skipped here, so it keeps the mark set in the first pass.
            fields.filter { field -> field.type != FieldMode.Dropdown }
                .forEach {
                    it.inputBox?.inputLayout?.error = when {
                        // An empty field is marked whenever allFieldsWereEdited is true, and this
                        // is checked before the house-number exception.
                        it.inputBox?.editText?.text?.isEmpty() == true && allFieldsWereEdited -> {
                            errorFor(true)
                        }
                        else -> if (it.id == FormFieldId.NumberField && isNumberFieldChanged) {
                            // a modified house number is not marked as faulty
                            errorFor(false)
                        } else {
                            // A filled field keeps the mark it already has. For example, a street
                            // with isStreetWrong true was set to the space above and so stays
                            // marked, while a filled name field keeps whatever state it had
                            // before.
                            if (it.inputBox?.editText?.text?.isNotEmpty() == true) {
                                errorFor(it.inputBox?.inputLayout?.error != null)
                            } else {
                                // An empty field reaches this branch only when allFieldsWereEdited
                                // is false, and its mark is cleared.
                                errorFor(false)
                            }
                        }
                    }
                }
        }

    }

    /**
     * Screen reader users get no required-fields label. This is checked only when the view is
     * created, not on later state changes.
     */
    private fun updateVisibility () {
        binding.requiredFieldsLabel.visibility = if (AccessibilityUtils.isScreenReaderActive(requireContext())) {
            View.GONE
        } else {
            View.VISIBLE
        }
    }

    /**
     * Applies one state snapshot to the whole screen and runs on every emission of
     * universityInputState.
     */
    private fun render (uiState: UniversityInputState) {

        // Set first because showAddressErrors reads it in the same render pass.
        allFieldsWereEdited = uiState.fieldValues.allFieldsBlank()

        // Without an address error the existing marks are left as they are. The number counts as
        // changed when its value differs between oldFieldValues and fieldValues, for example 12
        // edited to 12a.
        uiState.addressError?.let {
            showAddressErrors(
                it,
                uiState.oldFieldValues.findNameById(FormFieldId.NumberField) != uiState.fieldValues.findNameById(FormFieldId.NumberField)
            )
        }

        if (uiState.isSending) {
            showMessageRes(R.string.validating)
        } else {
            onResume()
        }

        with(binding) {

            submitButton.apply {
                isEnabled = uiState.isSubmittable()

                contentDescription = getString(R.string.do_continue).concat(uiState.getValidationMessage()?.get(context)?.toString())
            }

            loadingIndicator.root.setVisible(uiState.isLoading)
            formLayout.setVisible(!uiState.isLoading)

            // The snackbar is shown exactly when the state reports the device as offline.
            setSnackbarVisible(!uiState.isOnline)

            submitButton.apply {
                // Checked in order. An enabled button gets the plain label. Otherwise offline
                // takes precedence, so an offline form that has values gets only the connection
                // suffix.
                contentDescription = when {
                    isEnabled -> getString(R.string.do_continue)

                    !uiState.isOnline -> {
                        val s = StringBuilder( getString(R.string.do_continue))
                        s.append(" ")
                        s.append(getString(R.string.university_accessibility_no_connection_suffix))

                        s.toString()
                    }

                    // The required-fields suffix is added only when the button is disabled, the
                    // device is online and allFieldsBlank() is false.
                    !uiState.fieldValues.allFieldsBlank() -> {
                        val s = StringBuilder( getString(R.string.do_continue))
                        s.append(" ")
                        s.append( getString(R.string.university_accessibility_required_fields_empty))

                        s.toString()
                    }

                    else -> getString(R.string.do_continue)
                }
            }

        }

        // In German-only mode the country cannot be changed: the dropdown icon is removed, and
        // both the field and its layout are disabled.
        if (uiState.onlyGermanUniversities) {
            // remove the end icon from ui
            fields.filter { it.id is FormFieldId.CountryField }
                .forEach {
                    it.inputBox?.setEndIcon(null)
                }

            // show it as disabled field
            with(binding.countryInput) {
                setTextColor(R.color.element_color_inputfields)
                isEnabled = false

                inputLayout.isEnabled = false
            }
        }
    }

    /**
     * Holds the last allFieldsBlank() result written by render. The veto lambda returns the new
     * value, so every assignment is accepted.
     */
    private var allFieldsWereEdited by Delegates.vetoable(false) {
            _, _, newValue -> newValue
    }

    /**
     * Built on first use, and each id is paired with its layout view. Only the country is a
     * Dropdown, so it is left out of the text binding in onViewReady and out of the empty-field
     * checks in showAddressErrors.
     */
    override val fields: List<FormField<FormFieldId>> by lazy {
        listOf(
            FormField(
                FormFieldId.NameField,
                R.id.university_input_name
            ),
            FormField(
                FormFieldId.StreetField,
                R.id.university_input_street
            ),
            FormField(
                FormFieldId.NumberField,
                R.id.university_input_number
            ),
            FormField(
                FormFieldId.PostCodeField,
                R.id.university_input_postcode
            ),
            FormField(
                FormFieldId.CityField,
                R.id.university_input_city
            ),
            FormField(
                FormFieldId.CountryField,
                R.id.university_input_country,
                type = FieldMode.Dropdown
            )
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        updateVisibility()
    }

    /**
     * The five text fields are bound before setFieldValues, so the saved viewModel.formValues are
     * written into inputs that are already bound.
     */
    override fun onViewReady() {
        bindFields(
            requireView(), listOf(
                FormFieldId.NameField,
                FormFieldId.StreetField,
                FormFieldId.NumberField,
                FormFieldId.PostCodeField,
                FormFieldId.CityField
            )
        )

        setFieldValues(viewModel.formValues)

        // Preselects the German entry from the country list. If no state has arrived yet, the text
        // becomes null.
        binding.countryInput.text = viewModel.universityInputState.value?.countryList?.findGermanCountry()?.countryName

        binding.submitButton.apply {
            // Stays disabled until the first render sets it from isSubmittable(). Each click only
            // asks the view model to submit, and the result comes back as new state.
            isEnabled = false
            setDebouncedClickListener {
                viewModel.submitAddress()
            }
        }

        viewModel.universityInputState.observeNonNull(viewLifecycleOwner) {
            render(it)
        }
    }


    /**
     * Opens the country picker only when a state is available, using that state's countryList. The
     * choice arrives in onValueSelected.
     */
    override fun onFieldClick(id: FormFieldId) {
        // launch dialog to select country
        viewModel.universityInputState.value?.let {
            SingleSelectionDialog.launch(
                requireActivity(),
                title = Message.Id(R.string.country_selection_text),
                values = it.countryList
            )
        }
    }

    override fun onValuesChanged(values: List<FieldValue<out FormFieldId>>) {
        viewModel.onFormValuesChanged(values)
    }

    /**
     * Only Country selections are handled. The country name is written into the field, and any
     * error mark left from the address check is cleared.
     */
    override fun onValueSelected(selectedValue: Parcelable, index: Int) {
        when (selectedValue) {
            is Country -> with(binding.countryInput) {
                text = selectedValue.countryName
                clearError()
            }
        }
    }

    override fun onRepeat(requestCode: Int) {
        when (requestCode) {
            // Only request code CODE_UNIVERSITY_COUNTRIES_RETRY is handled here and in onCancel. Other codes do nothing.
            DialogIds.CODE_UNIVERSITY_COUNTRIES_RETRY -> viewModel.loadCountriesForForm()
        }
    }

    /**
     * Cancelling the country retry dialog calls clearSearch instead of reloading. Other request
     * codes are ignored.
     */
    override fun onCancel(requestCode: Int) {
        when (requestCode) {
            DialogIds.CODE_UNIVERSITY_COUNTRIES_RETRY -> viewModel.clearSearch()
        }
    }
}
