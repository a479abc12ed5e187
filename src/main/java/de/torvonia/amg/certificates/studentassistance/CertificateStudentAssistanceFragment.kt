/*
 * Lets the user pick a semester date and submit it, acting as the View for
 * StudentAssistancePresenter, which gets the user's events and calls back into the View methods
 * here. Date input comes from a picker dialog or the text field, goes to the presenter through
 * updateSubmitState and submitSemesterDate, and returns as calls that toggle loading, the submit
 * button, the info card and snackbars. The current snackbar is kept in an inherited field, so
 * editing, submitting and view teardown can each dismiss it. The active certificate is requested
 * again on each onStart.
 */
package de.torvonia.amg.certificates.studentassistance

import android.app.DatePickerDialog
import android.os.Bundle
import android.view.View
import android.widget.DatePicker
import androidx.compose.runtime.internal.StabilityInferred
import com.google.android.material.snackbar.Snackbar
import dagger.hilt.android.AndroidEntryPoint
import de.torvonia.amg.base.core.dialogs.InformationDialogFragment
import de.torvonia.amg.base.core.dialogs.ThemedDatePickerDialog
import de.torvonia.amg.base.core.extensions.hideKeyboard
import de.torvonia.amg.base.core.extensions.makeErrorSnackbar
import de.torvonia.amg.base.core.extensions.removeFragment
import de.torvonia.amg.base.core.extensions.setDebouncedClickListener
import de.torvonia.amg.base.core.extensions.setTextChangedListener
import de.torvonia.amg.base.core.extensions.setTouchAction
import de.torvonia.amg.base.core.extensions.setVisible
import de.torvonia.amg.base.core.fragment.DialogState
import de.torvonia.amg.base.core.fragment.Progress
import de.torvonia.amg.base.core.utils.AccessibilityUtils
import de.torvonia.amg.base.core.utils.DateTimeUtils
import de.torvonia.amg.base.core.viewbinding.viewBinding
import de.torvonia.amg.base.core.widget.ProgressButton
import de.torvonia.amg.base.mvp.MvpFragmentScreen
import de.torvonia.amg.certificates.R
import de.torvonia.amg.certificates.databinding.FragmentCertificateStudentAssistanceBinding
import de.torvonia.common.core.android.Message
import ui.message.ErrorNotice
import java.time.LocalDate
import java.util.Locale
import javax.inject.Inject

@AndroidEntryPoint
@StabilityInferred(parameters = 0)
class CertificateStudentAssistanceFragment :
    StudentAssistanceCertificateFragmentBase(),
    StudentAssistancePresenter.View,
    DatePickerDialog.OnDateSetListener {
    /**
     * Hilt injects this field; the screen descriptor reads it only through a lazy so that reading
     * is put off until the presenter is first used.
     */
    @Inject
    lateinit var presenter: StudentAssistancePresenter
    /**
     * A getter, so every access builds a new descriptor; confirming the question dialog removes
     * this fragment first and then asks the presenter to navigate back.
     */
    override val screen: MvpFragmentScreen
        get() =
            MvpFragmentScreen(
                R.layout.fragment_certificate_student_assistance,
                presenter = lazy { asPresenter(presenter) },
                title = Message.Id(R.string.certificates_student_assistance),
                progress = Progress(50),
                dialogState =
                    DialogState.DialogConfirmQuestion(
                        onConfirmed = {
                            removeFragment()
                            presenter.navigateBack()
                        },
                    ),
                showBottomNavigation = true,
            )

    /**
     * The binding is tied to the fragment's view and is only usable between view creation and view
     * destruction.
     */
    private val binding: FragmentCertificateStudentAssistanceBinding by viewBinding(
        FragmentCertificateStudentAssistanceBinding::bind,
    )

    private fun setupInfoCard() {
        binding.infoCard.run {
            // Screen readers announce the card description followed by the learn-more label,
            // joined by one space, as a single element.
            container.contentDescription =
                "${
                    getString(
                        R.string.certificates_student_assistance_info_card_description,
                    )
                } ${
                    getString(
                        R.string.learn_more,
                    )
                }"
            with(AccessibilityUtils) {
                container.setRoleDescription(R.string.button)
            }
            // With accessibility services on, a tap on the card acts as the learn-more button
            container.setDebouncedClickListener {
                // Without a screen reader this click does nothing, and only the inner button
                // reacts to touch.
                if (AccessibilityUtils.isScreenReaderActive(requireContext())) {
                    learnMoreButton.performClick()
                }
            }
            learnMoreDescription.text =
                getString(R.string.certificates_student_assistance_info_card_description)
            // The presenter answers by calling showSemesterText with the text to show.
            learnMoreButton.setDebouncedClickListener { presenter.showSemesterDate() }
        }
    }

    /**
     * Opens an information dialog with the text the presenter supplies for the learn-more button.
     */
    override fun showSemesterText(description: String) {
        InformationDialogFragment.show(requireActivity(), text = description)
    }

    override fun showMessage(
        message: Message,
        duration: Int,
    ) {
        // If the view is gone, no snackbar is built and the snackbar becomes null, so show() is
        // skipped.
        val snackbar =
            view?.run {
                makeErrorSnackbar(
                    message,
                    Snackbar.LENGTH_INDEFINITE,
                    duration,
                )
            }

        // Storing the snackbar in the shared field lets dismissSnackbar close it later; if no view
        // existed, the field is set to null.
        this.snackbar = snackbar?.setAction(R.string.confirm, ::onConfirmDismissed)
        this.snackbar?.show()
    }

    private fun onConfirmDismissed(view: View) {
    }

    override fun showErrorMessage(message: Message) {
        // An error snackbar stays visible until it is dismissed, and its confirm action navigates
        // back through the presenter.
        snackbar =
            view?.run {
                makeErrorSnackbar(
                    message,
                    Snackbar.LENGTH_INDEFINITE,
                )
            }?.setAction(R.string.confirm, ::onSnackbarRetry)
        snackbar?.show()
    }

    private fun onSnackbarRetry(view: View) {
        presenter.navigateBack()
    }

    /**
     * Because screen is a getter, this returns a new confirm-question state on every call.
     */
    override fun getDialogState(): DialogState = screen.dialogState

    /**
     * Returns the raw field text unparsed, so an empty field gives an empty string.
     */
    override fun getSemesterInput(): String {
        return binding.semesterDate.editText.text.toString()
    }

    /**
     * The info card, and with it the learn-more entry, is shown only when the presenter reports a
     * semester.
     */
    override fun setHasSemester(hasSemester: Boolean) {
        binding.infoCard.container.setVisible(hasSemester)
    }

    /**
     * Besides enabling the button, the reason is passed to the accessibility helper so the button
     * description can include it.
     */
    override fun setSubmitEnabled(
        enabled: Boolean,
        reason: ErrorNotice,
    ) {
        binding.certificateRequestButton.run {
            isEnabled = enabled
            with(AccessibilityUtils) {
                setButtonDescription(reason)
            }
        }
    }

    override fun onDateSet(
        picker: DatePicker?,
        year: Int,
        month: Int,
        day: Int,
    ) {
        // Android date pickers count months from zero, so month 0 becomes month 1 for LocalDate.
        val semester = LocalDate.of(year, month + 1, day)
        // The chosen date is always written with the German locale format, whatever the device
        // locale is.
        val semesterFormatted = DateTimeUtils.createFormatter(locale = Locale.GERMANY).format(semester)
        binding.semesterDate.setText(semesterFormatted)
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, including a return from the background, so the active certificate
        // is fetched again each time.
        presenter.loadActiveCertificate()
    }

    override fun setLoading(isLoading: Boolean) {
        binding.certificateRequestButton.setLoading(isLoading, ProgressButton.ButtonType.SENDING)
        // Locking the date field while a request is sending keeps the input from changing under
        // the submit.
        binding.semesterDate.isEnabled = !isLoading
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        setupInfoCard()
    }

    override fun onViewReady() {
        binding.run {
            semesterDate.requestFocus()
            // Every edit recomputes the submit state and clears any old snackbar, so a stale error
            // does not stay after the input changes.
            semesterDate.editText.setTextChangedListener {
                presenter.updateSubmitState()
                dismissSnackbar()
            }
            // Submits the text as it stands at click time; the debounced listener guards against
            // double submits from repeated taps.
            certificateRequestButton.setDebouncedClickListener {
                dismissSnackbar()
                presenter.submitSemesterDate(semesterDate.editText.text.toString())
            }
            // The field opens the picker instead of relying on typing, and the keyboard is hidden
            // once the dialog is shown; nothing happens while the fragment has no activity.
            semesterDate.editText.setDebouncedClickListener {
                activity?.let { activity ->
                    ThemedDatePickerDialog(activity, dateSetListener = this@CertificateStudentAssistanceFragment).show()
                    activity.hideKeyboard()
                }
            }
            // The end icon opens the same picker but leaves the keyboard as it is.
            semesterDate.setOnEndIconClickListener {
                activity?.let { activity ->
                    ThemedDatePickerDialog(activity, dateSetListener = this@CertificateStudentAssistanceFragment).show()
                }
            }
        }
        // When the touch action on the date field fires, it shows the tap_jacking_detected message
        // using showMessage with its default duration.
        binding.semesterDate.editText.setTouchAction {
            showMessage(Message.Id(R.string.tap_jacking_detected))
        }
    }

    /**
     * The snackbar is dismissed before the view is torn down, so it does not outlive the binding.
     */
    override fun onDestroyView() {
        dismissSnackbar()
        super.onDestroyView()
    }

    companion object {
        /**
         * Creates the fragment without arguments; all of its state comes from the injected
         * presenter.
         */
        fun createFragment(): CertificateStudentAssistanceFragment = CertificateStudentAssistanceFragment()
    }
}
