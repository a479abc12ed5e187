/*
 * Drives the address screen of the personal data area, where the user views an address or edits it
 * together with a date from which the change applies. It acts as the view of AddressPresenter:
 * lifecycle callbacks and widget listeners forward user actions to the presenter, and the
 * presenter calls back through the view methods below to fill fields, flag errors, open dialogs or
 * move to the next screen. Edit mode, read from the fragment arguments, decides the toolbar,
 * progress, hint and text colours. Field text and the change date are kept in the saved instance
 * state, and onViewCreated writes them back after recreation.
 */
package de.torvonia.amg.mydata.address

import android.app.DatePickerDialog
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.Button
import android.widget.DatePicker
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import de.torvonia.amg.base.core.dialogs.DialogConstants
import de.torvonia.amg.base.core.dialogs.InformationDialogFragment
import de.torvonia.amg.base.core.dialogs.RepeatDialogFragment
import de.torvonia.amg.base.core.dialogs.SingleSelectionDialog
import de.torvonia.amg.base.core.dialogs.ThemedDatePickerDialog
import de.torvonia.amg.base.core.extensions.commitTransaction
import de.torvonia.amg.base.core.extensions.hideKeyboard
import de.torvonia.amg.base.core.extensions.scrollToTop
import de.torvonia.amg.base.core.extensions.setDebouncedClickListener
import de.torvonia.amg.base.core.extensions.setTextChangedListener
import de.torvonia.amg.base.core.extensions.withSlideAnimation
import de.torvonia.amg.base.core.fragment.DialogState
import de.torvonia.amg.base.core.fragment.FragmentView
import de.torvonia.amg.base.core.fragment.MenuState
import de.torvonia.amg.base.core.fragment.Progress
import de.torvonia.amg.base.core.fragment.ToolbarState
import de.torvonia.amg.base.core.utils.AccessibilityUtils
import de.torvonia.amg.base.core.utils.DateTimeUtils
import de.torvonia.amg.base.core.viewbinding.viewBinding
import de.torvonia.amg.base.core.widget.InputBoxEditText
import de.torvonia.amg.base.mvp.MvpFragmentScreen
import de.torvonia.amg.mydata.R
import de.torvonia.amg.mydata.changeable.DataChangeActivity
import de.torvonia.amg.mydata.changeable.START_FOR_EDIT_MODE_EXTRA
import de.torvonia.amg.mydata.changeable.FieldType
import de.torvonia.amg.mydata.changeable.FieldUi
import de.torvonia.amg.mydata.changeable.FieldValue
import de.torvonia.amg.mydata.changeable.UseCase
import de.torvonia.amg.mydata.changeable.ViewMode
import app.mydata.binding.FragmentMyDataAddressBinding
import de.torvonia.amg.odatamodel.model.Country
import de.torvonia.amg.odatamodel.model.adresscheck.AddressCheck
import de.torvonia.common.core.android.Message
import dagger.hilt.android.AndroidEntryPoint
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale
import javax.inject.Inject
import timber.log.Timber

@AndroidEntryPoint
internal class AddressFragment :
    HiltMyDataAddressFragment<AddressState>(),
    AddressPresenter.AddressView,
    SingleSelectionDialog.SelectionCallback,
    RepeatDialogFragment.Listener,
    DatePickerDialog.OnDateSetListener {

    @Inject
    lateinit var presenter: AddressPresenter

    private val binding by viewBinding(FragmentMyDataAddressBinding::bind)

    /**
     * It uses the same locale as the default date in onViewReady, so picked and preset dates share
     * one text format.
     */
    private val dateFormatter: DateTimeFormatter by lazy {
        DateTimeUtils.createFormatter(locale = Locale.GERMANY)
    }

    // Convenient view accessors
    override val requiredFieldsLabel: TextView by lazy { binding.requiredFieldsLabel }
    override val submitButton: Button by lazy { binding.submitButton }
    override val statusMessageList: RecyclerView by lazy { binding.statusMessageList }

    /**
     * Without arguments, or without the flag, the screen opens in read mode.
     */
    private val isEditMode: Boolean
        get() = arguments?.getBoolean(START_FOR_EDIT_MODE_EXTRA, false) ?: false

    companion object {
        private const val SAVED_STATE_KEY = "SAVED_INSTANCE_STATE"

        /**
         * The default of false opens the screen read-only; only callers that pass true get the
         * editable flow.
         */
        fun newInstance(startForEditMode: Boolean = false) = AddressFragment().apply {
            arguments = Bundle().apply {
                putBoolean(START_FOR_EDIT_MODE_EXTRA, startForEditMode)
            }
        }
    }

    // Interface communication
    override val fields: List<FieldUi<out AddressState>> by lazy {
        // Country is the one entry given MandatoryFieldType, and district and its fallback are the
        // only optional ones. The ids listed here are matched against
        // presenter.getAddressFieldIds() in onViewReady to pick which boxes report typing.
        listOf(
            FieldUi(AddressState.Street, binding.street),
            FieldUi(AddressState.HouseNumber, binding.houseNumber),
            FieldUi(AddressState.PostCode, binding.postCode),
            FieldUi(AddressState.City, binding.city),
            FieldUi(AddressState.Country, binding.country, fieldType = FieldType.MandatoryFieldType),
            FieldUi(AddressState.DistrictFallback, binding.additionalData, isOptional = true),
            FieldUi(AddressState.District, binding.district, isOptional = true),
        )
    }

    fun getMessageRecyclerView(): RecyclerView = statusMessageList

    fun getInfoTextView(): TextView = requiredFieldsLabel

    fun getActionButton(): Button = submitButton

    override fun getUiState(): FragmentView = screen

    override fun getSelectedDate(): String = binding.dateOfChange.string

    // Lifecycle
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            // Configure date of change widget
            dateOfChange.setEndIcon(
                iconResId = R.drawable.ic_outlined_calendar,
                iconDescriptionResId = R.string.date,
                iconTintId = R.color.element_color_interactive_elements,
                isIconFocusable = false
            )
            // Show hint only in edit mode
            checkYourDataHint.visibility = if (isEditMode) View.VISIBLE else View.GONE
        }

        val viewMode = if (isEditMode) ViewMode.EditMode else ViewMode.ReadMode
        // Counts as restored only when onSaveInstanceState actually wrote the entry, so a bundle
        // that exists without it still means a fresh start.
        val isRestored = savedInstanceState?.containsKey(SAVED_STATE_KEY) == true
        val isTalkbackEnabled = AccessibilityUtils.isScreenReaderActive(requireContext())
        presenter.setViewMode(viewMode, isRestored, isTalkbackEnabled)

        // Restore previous fragment state
        savedInstanceState?.getParcelable<AddressSavedInstanceState>(SAVED_STATE_KEY)?.let {
            binding.street.setText(it.street)
            binding.houseNumber.setText(it.houseNumber)
            binding.postCode.setText(it.postCode)
            binding.city.setText(it.city)
            binding.country.setText(it.country)
            binding.additionalData.setText(it.additionalData)
            binding.district.setText(it.district)
            binding.dateOfChange.setText(it.dateOfChange)
        }
    }

    override fun onStart() {
        super.onStart()
        presenter.bindFields()
    }

    override fun onViewReady() {
        with(binding) {
            scrollView.scrollToTop()
            dateOfChange.editText.setDebouncedClickListener { showDatePicker() }
            dateOfChange.setOnEndIconClickListener { showDatePicker() }
            // Each time the view becomes ready, the change date starts again at the presenter's
            // current date. Only after that is the watcher below attached, so this preset text is
            // not reported as a date the user chose.
            dateOfChange.setText(
                DateTimeUtils.createFormatter(locale = Locale.GERMANY).format(presenter.getCurrentDateTime())
            )
            dateOfChange.editText.setTextChangedListener { presenter.onDateSelected(dateOfChange.string) }
            additionalDataInfo.setDebouncedClickListener { presenter.refreshView() }
        }
        getActionButton().setDebouncedClickListener { presenter.submitAddressCheck() }
        // Forward text changes only for the fields the presenter watches
        fields.forEach { field ->
            if (presenter.getAddressFieldIds().contains(field.fieldId)) {
                field.inputBox.editText.setTextChangedListener {
                    presenter.validateInput(it.toString(), field.inputBox)
                }
            }
        }
    }

    // Event handlers
    override val screen: MvpFragmentScreen get() {
        // The getter builds a new screen description on every access, so it always follows the
        // current edit mode. In edit mode it shows progress 33, an empty back button, no edit menu
        // and a close button that asks for confirmation. In read mode it has a simple back button,
        // an edit item that calls clearFieldErrors, and no close dialog.
        return MvpFragmentScreen(
            layoutId = R.layout.fragment_my_data_address,
            presenter = lazy { asPresenter(presenter) },
            title = Message.Id(R.string.my_data_address_section_header),
            progress = if (isEditMode) Progress(33) else null,
            backButton = if (isEditMode) ToolbarState.ToolbarEmpty else ToolbarState.ToolbarSimple(),
            editButton = if (isEditMode) {
                MenuState.MenuHidden
            } else {
                MenuState.MenuItem2 { presenter.clearFieldErrors() }
            },
            closeButton = if (isEditMode) {
                DialogState.DialogConfirmQuestion { presenter.closeView() }
            } else {
                DialogState.DialogClosed
            },
        )
    }

    private fun showDatePicker() {
        // The same current date is both the start date and the lower limit of the picker, so no
        // earlier date can be chosen.
        val currentDate = presenter.getCurrentDateTime()
        activity?.let { fragmentActivity ->
            ThemedDatePickerDialog(
                activity = fragmentActivity,
                dateSetListener = this,
                startDate = currentDate
            ).apply {
                datePicker.setMinDate(currentDate.toInstant().toEpochMilli())
            }.show()
            // The keyboard is hidden after the dialog is shown, so an open input box does not
            // cover the picker. With no activity attached, nothing happens.
            fragmentActivity.hideKeyboard()
        }
    }

    override fun onNetworkStateChanged(connected: Boolean, messageRes: Int, retryMode: Boolean) {
        // Base handling is skipped only when the network is connected and the submit button is
        // hidden. For example, connected = true with a gone button returns at once, while
        // connected = false always reaches super.
        if (!(connected && submitButton.visibility == View.GONE)) {
            super.onNetworkStateChanged(connected, messageRes, retryMode)
        }
    }

    override fun onFieldChanged(fieldId: AddressState) {
        presenter.onDropdownClicked(fieldId)
    }

    override fun onValueSelected(selectedValue: Parcelable, requestCode: Int) {
        // Only 'Country' is supported
        if (selectedValue is Country) {
            presenter.onCountrySelected(selectedValue)
        } else {
            Timber.e("Unsupported selected value type: $selectedValue")
        }
    }

    override fun onRepeat(requestCode: Int) {
        presenter.onReload()
    }

    override fun onCancel(requestCode: Int) {
        // A cancel for any other request code is ignored.
        if (requestCode == DialogConstants.RESULT_CODE_ADDRESS_NOT_DETERMINED) {
            presenter.onCancel()
        }
    }

    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        // DatePicker months start at zero, so month + 1 is used. For example, (2024, 0, 15) gives
        // 15 January 2024, which is then formatted with the German-locale formatter.
        binding.dateOfChange.setText(
            dateFormatter.format(
                LocalDate.of(year, month + 1, dayOfMonth)
            )
        )
    }

    // View logic
    override fun clearErrors() {
        // Starts the data change activity for the address use case rather than touching the error
        // state of any field.
        DataChangeActivity.LAUNCHER.launchFromContext(requireContext(), UseCase.AddressChange)
    }

    /**
     * Opens an information dialog with the additional data text; this is wired to the info icon in
     * onViewReady.
     */
    override fun refreshView() {
        activity?.let {
            InformationDialogFragment.Launcher.show(
                activity = it,
                text = getString(R.string.my_data_address_additional_data_Info)
            )
        }
    }

    override fun setProgressVisible(visible: Boolean) {
        // Loading is shown as a text message through the base class, not as a progress widget.
        if (visible) {
            showMessageRes(R.string.my_data_loading_welrenia_progress)
        } else {
            hideMessage()
        }
    }

    override fun setEditable(editable: Boolean) {
        // The date field and its hint are shown or hidden together, so the date can be picked only
        // while the form is editable.
        binding.dateOfChange.visibility = if (editable) View.VISIBLE else View.GONE
        binding.dateOfChangeHint.visibility = if (editable) View.VISIBLE else View.GONE
    }

    override fun hideInputError(inputBox: InputBoxEditText) {
        inputBox.inputLayout.isErrorEnabled = false
    }

    override fun showCountries(countries: List<Country>) {
        SingleSelectionDialog.Launcher.launch(
            activity = requireActivity(),
            title = Message.Id(R.string.country_selection_text),
            values = countries
        )
    }

    override fun setValues(fieldValues: List<FieldValue<out AddressState>>) {
        // The base class fills the values first; the grey colour is then applied to every field in
        // read mode only.
        super.setValues(fieldValues)
        if (!isEditMode) {
            this.fields.forEach {
                it.inputBox.setTextColor(R.color.text_color_gray_text)
            }
        }
    }

    override fun showSuggestion(result: AddressCheck) {
        // For each flag that is true, the field gets an error of one blank character. This marks
        // the field but gives no wording. Null or false flags leave the field as it is.
        result.isCityWrong?.let { if (it) binding.city.inputLayout.error = " " }
        result.isPostCodeWrong?.let { if (it) binding.postCode.inputLayout.error = " " }
        result.isStreetWrong?.let { if (it) binding.street.inputLayout.error = " " }
    }

    override fun showChangeConfirmation(
        originalRequestData: ChangeAddressRequest,
        suggestionData: ChangeAddressRequest
    ) {
        activity?.let {
            // The suggestion screen takes the place of this form in fragment_container and is
            // added to the back stack, so going back returns to the filled form. With no activity
            // attached, nothing happens.
            it.supportFragmentManager?.commitTransaction {
                withSlideAnimation()
                replace(
                    R.id.fragment_container,
                    SuggestionAddressFragment.newInstance(
                        originalRequestData,
                        suggestionData
                    )
                )
                addToBackStack(null)
            }
        }
    }

    override fun showRequestConfirmation(requestData: ChangeAddressRequest) {
        activity?.let {
            // Same navigation as the suggestion path, but with the single request to be submitted.
            it.supportFragmentManager?.commitTransaction {
                withSlideAnimation()
                replace(
                    R.id.fragment_container,
                    SubmitChangeAddressFragment.newInstance(requestData)
                )
                addToBackStack(null)
            }
        }
    }

    override fun clearErrors2() {
        with(binding) {
            // Clears exactly the three fields that showSuggestion can flag.
            city.inputLayout.isErrorEnabled = false
            postCode.inputLayout.isErrorEnabled = false
            street.inputLayout.isErrorEnabled = false
        }
    }

    override fun onUnhandledItem(item: Int) {
        // Only the address-not-determined result goes back; any other item is ignored.
        when (item) {
            DialogConstants.RESULT_CODE_ADDRESS_NOT_DETERMINED -> presenter.onNavigateBack()
        }
    }

    override fun onInputChanged() {
        presenter.notifyStateChanged()
    }

    override fun showEmptyInput(inputBox: InputBoxEditText) {
        // Sets a shared error text, so every empty box shows the same message.
        inputBox.inputLayout.error = getString(R.string.error_check_multiple_inputs)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // State is saved only once injection has happened and while the view exists. Otherwise no
        // entry is written and the next onViewCreated restores nothing.
        if (::presenter.isInitialized && view != null) {
            outState.putParcelable(
                SAVED_STATE_KEY,
                AddressSavedInstanceState(
                    street = binding.street.string,
                    houseNumber = binding.houseNumber.string,
                    postCode = binding.postCode.string,
                    city = binding.city.string,
                    country = binding.country.string,
                    additionalData = binding.additionalData.string,
                    district = binding.district.string,
                    dateOfChange = binding.dateOfChange.string
                )
            )
        }
        super.onSaveInstanceState(outState)
    }

    override fun close() {
        activity?.finish()
    }

    override fun setSaveEnabled(saveEnabled: Boolean) {
        if (saveEnabled) {
            binding.dateOfChange.inputLayout.error =
                resources.getString(R.string.choose_date_for_change_invalid)
        } else {
            binding.dateOfChange.inputLayout.isErrorEnabled = false
        }
    }
}
