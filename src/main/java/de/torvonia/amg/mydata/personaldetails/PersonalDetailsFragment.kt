/*
 * Shows a person's details either read-only or as an editable change form, choosing the mode from
 * a boolean fragment argument. The injected presenter drives the screen: it binds the fields on
 * each start and sets the mode in onViewCreated. Clicks, dropdown picks, scanner results and
 * dialog answers are forwarded to it, and it calls back into view methods that show the proof
 * document, open dialogs or the scanner, and push the submit screen. In edit mode the typed text
 * of every field and the scanned proof are saved to instance state and put back when the view is
 * recreated, before the presenter is told to start.
 */
package de.torvonia.amg.mydata.personaldetails

import android.app.Activity
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import de.torvonia.amg.base.core.dialogs.RepeatDialogFragment
import de.torvonia.amg.base.core.dialogs.SingleSelectionDialog
import de.torvonia.amg.base.core.extensions.commitTransaction
import de.torvonia.amg.base.core.extensions.getTintedDrawable
import de.torvonia.amg.base.core.extensions.hide
import de.torvonia.amg.base.core.extensions.setDebouncedClickListener
import de.torvonia.amg.base.core.extensions.setNestedScrolling
import de.torvonia.amg.base.core.extensions.withSlideAnimation
import de.torvonia.amg.base.core.fragment.DialogState
import de.torvonia.amg.base.core.fragment.FragmentView
import de.torvonia.amg.base.core.fragment.MenuState
import de.torvonia.amg.base.core.fragment.Progress
import de.torvonia.amg.base.core.fragment.ToolbarState
import de.torvonia.amg.base.core.utils.AccessibilityUtils
import de.torvonia.amg.base.core.viewbinding.viewBinding
import de.torvonia.amg.base.mvp.MvpFragmentScreen
import de.torvonia.amg.documentscanner.ScannerActivity
import de.torvonia.amg.filepreview.FilePreviewActivity
import de.torvonia.amg.mydata.R
import de.torvonia.amg.mydata.changeable.ControlUpdate
import de.torvonia.amg.mydata.changeable.DataChangeActivity
import de.torvonia.amg.mydata.changeable.START_FOR_EDIT_MODE_EXTRA
import de.torvonia.amg.mydata.changeable.FieldType
import de.torvonia.amg.mydata.changeable.FieldUi
import de.torvonia.amg.mydata.changeable.FieldValue
import de.torvonia.amg.mydata.changeable.UseCase
import de.torvonia.amg.mydata.changeable.ViewMode
import de.torvonia.amg.mydata.databinding.FragmentMyDataPersonalDetailsBinding
import de.torvonia.common.core.android.Message
import de.torvonia.common.features.scannercore.viewmodel.ScannerParameter
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope

@AndroidEntryPoint
class PersonalDetailsFragment :
    PersonalDetailsHiltFragment<PersonalDetailsField>(),
    MyDataPersonalDetailsPresenter.MyDataPersonalDetailsView,
    SingleSelectionDialog.SelectionCallback,
    RepeatDialogFragment.Listener {

    @Inject
    lateinit var presenter: MyDataPersonalDetailsPresenter

    private val viewBinding by viewBinding(FragmentMyDataPersonalDetailsBinding::bind)

    override val requiredFieldsLabel: TextView by lazy {
        viewBinding.requiredFieldsLabel
    }

    override val submitButton: Button by lazy {
        viewBinding.submitButton
    }

    override val statusMessageList: RecyclerView by lazy {
        viewBinding.statusMessageList
    }

    /**
     * Pairs each field id with its input view; the list order is the order the base class walks
     * them, for example when setValues grays them out. FirstName and LastName keep the default
     * field type, and only ChangeReason is multiline.
     */
    override val fields: List<FieldUi<out PersonalDetailsField>> by lazy {
        listOf(
            FieldUi(PersonalDetailsField.Salutation, viewBinding.salutation, fieldType = FieldType.OptionalFieldType),
            FieldUi(PersonalDetailsField.Title, viewBinding.title, fieldType = FieldType.MandatoryFieldType),
            FieldUi(PersonalDetailsField.FirstName, viewBinding.firstName),
            FieldUi(PersonalDetailsField.LastName, viewBinding.lastName),
            FieldUi(PersonalDetailsField.Prefix, viewBinding.prefix, fieldType = FieldType.MandatoryFieldType),
            FieldUi(PersonalDetailsField.Affix, viewBinding.affix, fieldType = FieldType.MandatoryFieldType),
            FieldUi(PersonalDetailsField.Nationality, viewBinding.nationality, fieldType = FieldType.OptionalFieldType),
            FieldUi(PersonalDetailsField.Birthday, viewBinding.birthday, fieldType = FieldType.OptionalFieldType),
            FieldUi(
                PersonalDetailsField.ChangeReason,
                viewBinding.changeReason,
                fieldType = FieldType.MandatoryFieldType,
                isMultiline = true
            )
        )
    }

    /**
     * Registered in a property initializer because the Activity Result API requires registration
     * before the fragment is created. Only RESULT_OK makes the presenter show the scanned proof;
     * cancelled or other results are ignored.
     */
    private val scannerLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onScannerResult(result)
        }

    /**
     * In read mode this is the edit action, which opens the form; in the form (before a dropdown
     * or the submit) it clears the field errors.
     */
    override fun clearErrors() {
        // The mode comes from the arguments alone, so a given instance always takes the same
        // branch; read mode launches a separate DataChangeActivity for the personal details use
        // case instead of editing in place.
        if (isEditMode()) {
            super.clearErrors()
        } else {
            DataChangeActivity.LAUNCHER.launchFromContext(requireContext(), UseCase.PersonalDetailsChange)
        }
    }

    override fun onStart() {
        super.onStart()

        presenter.bindFields()
    }

    override fun onFieldChanged(fieldId: PersonalDetailsField) {
        presenter.openDropdown(fieldId)
    }

    override fun onInputChanged() {
        presenter.notifyStateChanged()
    }

    private fun onScannerResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            presenter.showProofDocument()
        }
    }

    override fun getCoroutineScope(): CoroutineScope = lifecycleScope

    /**
     * Missing arguments or a missing flag both count as read mode, which is also what
     * newInstance() gives by default.
     */
    private fun isEditMode(): Boolean = arguments?.getBoolean(START_FOR_EDIT_MODE_EXTRA, false) ?: false

    override fun clearScannedFileView() {
        viewBinding.proofDocument.hide()
    }

    override fun showScannedFile(name: String, sizeText: String) {
        viewBinding.proofDocument.visibility = View.VISIBLE
        viewBinding.proofDocumentName.text = name
        viewBinding.proofDocumentSize.text = sizeText
    }

    /**
     * A VisibilityUpdate shows or fully removes the select-document button. An AvailabilityUpdate
     * keeps it visible but enables or disables it, and picks one color resource for both the text
     * and the tinted upload icon so they always match. Other ControlUpdate kinds change nothing
     * here.
     */
    override fun setNameChangeVisible(property: ControlUpdate) {
        if (property is ControlUpdate.VisibilityUpdate) {
            viewBinding.selectDocumentButton.visibility = if (property.show) View.VISIBLE else View.GONE
        } else if (property is ControlUpdate.AvailabilityUpdate) {
            val resolvedColorInt =
                if (property.enable) R.color.element_color_interactive_elements else R.color.disabled_color_interactive_elements

            val uploadIcon: Drawable? = requireContext().getTintedDrawable(
                drawableId = R.drawable.ic_outlined_upload,
                tintColorId = resolvedColorInt
            )

            viewBinding.selectDocumentButton.run {
                isEnabled = property.enable
                setTextColor(ContextCompat.getColor(requireContext(), resolvedColorInt))
                setCompoundDrawablesWithIntrinsicBounds(uploadIcon, null, null, null)
            }
        }
    }

    override fun setSaveEnabled(enabled: Boolean) {
        // Only the "document required" label is toggled here; the submit button's state is not
        // touched.
        viewBinding.documentRequiredLabel.visibility = if (enabled) View.VISIBLE else View.GONE
    }

    /**
     * Clears the change reason and restores the button to its default required-field label, so
     * onViewCreated has to re-apply any saved change reason after calling this.
     */
    private fun resetProofDocumentSection() {
        viewBinding.changeReason.text = null

        val defaultText =
            getString(R.string.select_document) + getString(R.string.required_field_suffix)
        viewBinding.selectDocumentButton.text = defaultText

        with(AccessibilityUtils) {
            // Makes the screen reader announce the view with the button role description; the
            // description below is set after it, so it is the one read out.
            viewBinding.selectDocumentButton.setDescriptionWithState(R.string.button)
            viewBinding.selectDocumentButton.setDescription(
                getString(R.string.select_document) + " - " + getString(R.string.required_field)
            )
        }
    }

    /**
     * The callbackId is passed back through onValueSelected, which lets the presenter tell which
     * dropdown the chosen value belongs to.
     */
    override fun <VALUE : Parcelable> showSelectionDialog(
        title: Message,
        values: List<VALUE>,
        callbackId: Int
    ) {
        SingleSelectionDialog.Launcher.launch(
            activity = requireActivity(),
            title = title,
            values = values,
            callbackId = callbackId
        )
    }

    override fun onValueSelected(selectedValue: Parcelable, callbackId: Int) {
        presenter.onValueSelected(selectedValue, callbackId)
    }

    override fun getUiState(): FragmentView = screen

    override fun showScanner(scannerParameter: ScannerParameter) {
        val startScannerIntent =
            ScannerActivity.createIntent(
                context = requireContext(),
                scannerParameter = scannerParameter,
                navigatedBack = false
            )
        scannerLauncher.launch(startScannerIntent)
    }

    /**
     * Built anew on every access, so it always reflects the current arguments. In edit mode it
     * shows a progress value of 33, an empty back button and no edit menu, and the close button
     * asks for confirmation before the presenter closes the view. In read mode it has a plain back
     * button, an edit menu item that calls the presenter, and no close dialog.
     */
    override val screen: MvpFragmentScreen get() {
        return MvpFragmentScreen(
            layoutId = R.layout.fragment_my_data_personal_details,
            presenter = lazy { asPresenter(presenter) },
            title = Message.Id(R.string.my_data_personal_details_section_header),
            progress = if (isEditMode()) Progress(33) else null,
            backButton = if (isEditMode()) ToolbarState.ToolbarEmpty else ToolbarState.ToolbarSimple(),
            editButton = if (isEditMode()) MenuState.MenuHidden else MenuState.MenuItem2 {
                presenter.clearFieldErrors()
            },
            closeButton = if (isEditMode()) DialogState.DialogConfirmQuestion(onConfirmed = { presenter.closeView() }) else DialogState.DialogClosed
        )
    }

    /**
     * The callbackId is not used; the repeat and cancel answers each run whatever action the
     * presenter hands back at that moment.
     */
    override fun onRepeat(callbackId: Int) {
        presenter.getResetScannerAction().invoke()
    }

    override fun onCancel(callbackId: Int) {
        presenter.getCloseAction().invoke()
    }

    override fun showProof(name: String, content: ByteArray, mimeType: String) {
        FilePreviewActivity.open(
            context = requireContext(),
            fileName = name,
            fileContent = content,
            mimeType = mimeType
        )
    }

    /**
     * Adds the submit screen on top of this one instead of replacing it, and puts the transaction
     * on the back stack, so pressing back returns to this form with its state intact.
     */
    override fun submitRequest(requestData: ChangePersonalDetailsRequest) {
        requireActivity().supportFragmentManager.commitTransaction {
            withSlideAnimation()
            add(
                R.id.fragment_container,
                SubmitChangePersonalDetailsFragment.newInstance(requestData)
            )
            addToBackStack(null)
        }
    }

    override fun close() {
        // Does nothing if the fragment is no longer attached to an activity.
        activity?.finish()
    }

    /**
     * Every button goes through a debounced listener, so quick repeated taps should not trigger a
     * second submit, scan or delete.
     */
    override fun onViewReady() {
        viewBinding.scrollView.setNestedScrolling()

        submitButton.setDebouncedClickListener {
            presenter.submitChanges()
        }
        viewBinding.selectDocumentButton.setDebouncedClickListener {
            presenter.openScanner()
        }
        viewBinding.proofDocumentDelete.setDebouncedClickListener {
            presenter.confirmDeleteProof()
        }

        viewBinding.proofDocument.setDebouncedClickListener {
            presenter.onPreviewProofDocumentAction()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Values are restored only when edit mode coincides with a recreated view; each key is
        // checked first, so a field whose text was never saved keeps whatever the layout gives it.
        if (isEditMode() && savedInstanceState != null) {
            if (savedInstanceState.containsKey(FIRST_NAME_KEY)) viewBinding.firstName.setText(
                savedInstanceState.getString(FIRST_NAME_KEY)
            )
            if (savedInstanceState.containsKey(LAST_NAME_KEY)) viewBinding.lastName.setText(
                savedInstanceState.getString(LAST_NAME_KEY)
            )
            if (savedInstanceState.containsKey(SALUTATION_KEY)) viewBinding.salutation.setText(
                savedInstanceState.getString(SALUTATION_KEY)
            )
            if (savedInstanceState.containsKey(TITLE_KEY)) viewBinding.title.setText(
                savedInstanceState.getString(TITLE_KEY)
            )
            if (savedInstanceState.containsKey(PREFIX_KEY)) viewBinding.prefix.setText(
                savedInstanceState.getString(PREFIX_KEY)
            )
            if (savedInstanceState.containsKey(AFFIX_KEY)) viewBinding.affix.setText(
                savedInstanceState.getString(AFFIX_KEY)
            )
            if (savedInstanceState.containsKey(NATIONALITY_KEY)) viewBinding.nationality.setText(
                savedInstanceState.getString(NATIONALITY_KEY)
            )
            if (savedInstanceState.containsKey(BIRTHDAY_KEY)) viewBinding.birthday.setText(
                savedInstanceState.getString(BIRTHDAY_KEY)
            )
            if (savedInstanceState.containsKey(CHANGE_REASON_KEY)) viewBinding.changeReason.setText(
                savedInstanceState.getString(CHANGE_REASON_KEY)
            )
            // The proof document goes to the presenter rather than to a view, so it is in place
            // before startEditing runs below.
            if (savedInstanceState.containsKey(PROOF_DOCUMENT_KEY)) presenter.setScannedPdf(
                savedInstanceState.getParcelable(PROOF_DOCUMENT_KEY)
            )
        }

        val viewMode = if (isEditMode()) ViewMode.EditMode else ViewMode.ReadMode
        // True only for a recreation in edit mode. A first opening of the form passes false even
        // though viewMode is EditMode.
        val isEnteringEditMode = isEditMode() && savedInstanceState != null
        presenter.startEditing(
            viewMode,
            isEnteringEditMode,
            AccessibilityUtils.isScreenReaderActive(requireContext())
        )

        // Runs after startEditing. It wipes the change reason, so the saved text is written again
        // just below; without that step a rotation would lose the typed reason.
        resetProofDocumentSection()
        if (isEditMode() && savedInstanceState != null && savedInstanceState.containsKey(CHANGE_REASON_KEY)) {
            viewBinding.changeReason.setText(savedInstanceState.getString(CHANGE_REASON_KEY))
        }
    }

    override fun setValues(fieldValues: List<FieldValue<out PersonalDetailsField>>) {
        // The base class fills in the values first; read mode then paints every field input with
        // the gray text color to mark it as not editable.
        super.setValues(fieldValues)

        if (!isEditMode()) {
            fields.forEach { field ->
                field.inputBox.setTextColor(R.color.text_color_gray_text)
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Saving happens only in edit mode and only once injection has set the presenter, because
        // getScannedPdf needs it. In read mode nothing is written here, since read mode restores
        // nothing either.
        if (isEditMode() && ::presenter.isInitialized) {
            outState.putString(FIRST_NAME_KEY, viewBinding.firstName.string)
            outState.putString(LAST_NAME_KEY, viewBinding.lastName.string)
            outState.putString(SALUTATION_KEY, viewBinding.salutation.string)
            outState.putString(TITLE_KEY, viewBinding.title.string)
            outState.putString(PREFIX_KEY, viewBinding.prefix.string)
            outState.putString(AFFIX_KEY, viewBinding.affix.string)
            outState.putString(NATIONALITY_KEY, viewBinding.nationality.string)
            outState.putString(BIRTHDAY_KEY, viewBinding.birthday.string)
            outState.putString(CHANGE_REASON_KEY, viewBinding.changeReason.string)

            // Written only when a proof exists, so onViewCreated finds no PROOF_DOCUMENT key when
            // no proof was scanned.
            presenter.getScannedPdf()?.let {
                outState.putParcelable(PROOF_DOCUMENT_KEY, it)
            }

            super.onSaveInstanceState(outState)
        }
    }

    /**
     * Loading is shown as a status message rather than as a separate spinner; hideMessage removes
     * whichever message is showing at that point.
     */
    override fun setLoadingProgressVisible(loading: Boolean) {
        if (loading) {
            showMessageRes(R.string.my_data_loading_welrenia_progress)
        } else {
            hideMessage()
        }
    }

    companion object {
        /**
         * Bundle keys for the saved form state. Each one must match between onSaveInstanceState
         * and onViewCreated, and they only need to be unique within this bundle.
         */
        private const val FIRST_NAME_KEY = "FIRSTNAME"
        private const val LAST_NAME_KEY = "LASTNAME"
        private const val SALUTATION_KEY = "SALUTATION"
        private const val TITLE_KEY = "TITLE"
        private const val PREFIX_KEY = "PREFIX"
        private const val AFFIX_KEY = "AFFIX"
        private const val NATIONALITY_KEY = "NATIONALITY"
        private const val BIRTHDAY_KEY = "BIRTHDAY"
        private const val CHANGE_REASON_KEY = "CHANGEREASON"
        private const val PROOF_DOCUMENT_KEY = "PROOF_DOCUMENT"

        /**
         * Read mode is the default, and edit mode is requested by passing true. The flag is stored
         * in the arguments so that it is still there when the fragment is recreated.
         */
        fun newInstance(startForEditMode: Boolean = false): PersonalDetailsFragment {
            return PersonalDetailsFragment().apply {
                arguments = bundleOf(START_FOR_EDIT_MODE_EXTRA to startForEditMode)
            }
        }
    }
}
