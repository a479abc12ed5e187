/*
 * Screen for picking a start date and requesting a membership certificate, driven by
 * CertificateMembershipViewModel. The view model's state flows into renderState, which calls
 * showPeriodInfo to fill the texts and to store the period start date. updateDatePicker later
 * reads that stored date to bound the date picker. A picked date comes back through onDateSet, is
 * written into the field and sent to the view model, and the request button submits the field text
 * with the chosen period. MembershipCallbacks methods react to submission and cancellation by
 * resetting the radio group or the date field.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package de.torvonia.amg.certificates.membership

import android.app.DatePickerDialog
import android.view.View
import android.widget.DatePicker
import com.google.android.material.snackbar.Snackbar
import de.torvonia.amg.base.core.dialogs.ThemedDatePickerDialog
import de.torvonia.amg.base.core.extensions.hideKeyboard
import de.torvonia.amg.base.core.extensions.makeErrorSnackbar
import de.torvonia.amg.base.core.extensions.setDebouncedClickListener
import de.torvonia.amg.base.core.extensions.setTextChangedListener
import de.torvonia.amg.base.core.extensions.setTouchAction
import de.torvonia.amg.base.core.extensions.showMessageText
import de.torvonia.amg.base.core.fragment.DialogState
import de.torvonia.amg.base.core.fragment.FragmentScreen
import de.torvonia.amg.base.core.fragment.Progress
import de.torvonia.amg.base.core.fragment.ToolbarState
import de.torvonia.amg.base.core.utils.AccessibilityUtils
import de.torvonia.amg.base.core.utils.DateTimeUtils
import de.torvonia.amg.base.core.viewbinding.viewBinding
import de.torvonia.amg.base.core.widget.ProgressButton
import de.torvonia.amg.base.mvvm.extensions.observeNonNull
import de.torvonia.amg.certificates.R
import de.torvonia.amg.certificates.SnackbarMvvmBase
import de.torvonia.amg.certificates.databinding.FragmentCertificateMembershipPastPeriodBinding
import de.torvonia.amg.certificates.membership.viewmodel.CertificateMembershipViewModel
import de.torvonia.amg.certificates.membership.viewmodel.MembershipCallbacks
import de.torvonia.amg.certificates.membership.viewmodel.MembershipPastPeriodState
import de.torvonia.common.core.android.Message
import java.time.LocalDate
import java.util.Locale
import java.util.concurrent.TimeUnit
import ui.message.ErrorNotice
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel

class PastPeriodFragment : SnackbarMvvmBase(), MembershipCallbacks,
    DatePickerDialog.OnDateSetListener {

    // resolved through Koin on first access, then attached to this screen
    private val viewModel: CertificateMembershipViewModel by lazy {
        // The lazy block runs once, on the first access to viewModel (in practice the observe call
        // in onViewReady). So binding and initialize happen exactly once per fragment instance,
        // scoped to this fragment's viewModelStore.
        val createdViewModel = resolveViewModel(
            CertificateMembershipViewModel::class,
            viewModelStore,
            null,
            defaultViewModelCreationExtras,
            null,
            getKoinScope(),
            null
        )
        bindViewModel(createdViewModel)
        createdViewModel.initialize()
        createdViewModel
    }

    private val binding by viewBinding(FragmentCertificateMembershipPastPeriodBinding::bind)

    /**
     * This holds the state's migrationDateText as last shown, and updateDatePicker parses it with
     * the pattern "dd.MM.yyyy" to set the picker limits.
     */
    private var periodStartDate = ""

    /**
     * Confirming the dialog cancels the flow through the view model.
     */
    override fun getUiState() = FragmentScreen(
        layoutId = R.layout.fragment_certificate_membership_past_period,
        title = Message.Id(R.string.certificates_membership),
        toolbarState = ToolbarState.ToolbarSimple(),
        progress = Progress(66),
        dialogState = DialogState.DialogConfirmQuestion(onConfirmed = {
            viewModel.onCancel()
        }),
        showBottomNavigation = false
    )

    override fun onViewReady() {
        binding.run {
            // event handling
            viewModel.state.observeNonNull(this@PastPeriodFragment, this@PastPeriodFragment::renderState)
            // The fragment itself is passed as the observer for view model events.
            viewModel.events.observe(this@PastPeriodFragment, this@PastPeriodFragment)
            membershipDate.requestFocus()
            // Any edit to the date text, including programmatic setText calls, clears an open
            // snackbar.
            membershipDate.editText.setTextChangedListener { dismissSnackbar() }

            periods.setOnCheckedChangeListener { _, checkedId ->
                dismissSnackbar()
                // checkedId is the view id of the checked radio button, passed on unchanged.
                viewModel.selectOption(checkedId)
            }
            certificateRequestButton.setDebouncedClickListener {
                dismissSnackbar()
                val fromDate = membershipDate.editText.text.toString()
                // The raw field text is submitted, together with whether the past-period option is
                // checked.
                viewModel.submitFromDate(fromDate, pastPeriod.isChecked)
            }
            composeMail.setDebouncedClickListener {
                viewModel.onComposeMail()
            }
            // Tapping the field and tapping its end icon open the same picker with the same
            // limits.
            membershipDate.editText.setDebouncedClickListener {
                updateDatePicker(pastPeriod.isChecked, currentPeriod.isChecked)
            }

            membershipDate.setOnEndIconClickListener {
                updateDatePicker(pastPeriod.isChecked, currentPeriod.isChecked)
            }
            with(AccessibilityUtils) {
                datePickerHeadline.setDescriptionWithState(textResId = R.string.headline)
            }
            membershipDate.editText.setTouchAction {
                showSnackbarMessage(Message.Id(R.string.tap_jacking_detected))
            }
        }
    }

    /**
     * DatePicker months are zero-based and LocalDate months are one-based, so month 0 becomes
     * January. The text is read back after setText so that the view model receives exactly the
     * string the field shows.
     */
    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        val locale = Locale.GERMANY
        val formatter = DateTimeUtils.createFormatter(locale = locale)
        binding.membershipDate.editText.setText(formatter.format(LocalDate.of(year, month + 1, dayOfMonth)))
        viewModel.updateFromDate(binding.membershipDate.editText.text.toString())
    }

    private fun updateDatePicker(isAfterDateEnabled: Boolean, isBeforeDateEnabled: Boolean) {
        getActivity()?.let { context ->
            val datePickerDialog = ThemedDatePickerDialog(context, dateSetListener = this)

            // Branch order matters: past period wins if checked. For example, a start of
            // 01.07.2023 makes 30.06.2023 the latest pickable day, with no lower limit. Current
            // period limits the picker to the start date through today, and with neither option
            // checked only future dates are blocked.
            when {
                isAfterDateEnabled -> datePickerDialog.datePicker.maxDate =
                    DateTimeUtils.parseToMillis(periodStartDate, "dd.MM.yyyy").minus(TimeUnit.DAYS.toMillis(1))

                isBeforeDateEnabled -> {
                    datePickerDialog.datePicker.minDate = DateTimeUtils.parseToMillis(periodStartDate, "dd.MM.yyyy")
                    datePickerDialog.datePicker.maxDate = DateTimeUtils.nowMillis()
                }

                else -> datePickerDialog.datePicker.maxDate = DateTimeUtils.nowMillis()
            }
            datePickerDialog.show()
            // The keyboard is hidden after the dialog opens, since the date comes from the picker.
            context.hideKeyboard()
        }
    }

    private fun showPeriodInfo(isInsuranceActive: Boolean, formattedDate: String) {
        periodStartDate = formattedDate

        // When the insurance is active, the user must choose a period through the radio group and
        // the mail button is hidden. Otherwise the date field is shown directly, along with the
        // mail option.
        if (isInsuranceActive) {
            binding.periods.visibility = View.VISIBLE
            binding.currentPeriod.text =
                getString(R.string.certificate_membership_past_select_date_radio_after, formattedDate)
            binding.pastPeriod.text =
                getString(R.string.certificate_membership_past_select_date_radio_before, formattedDate)
            binding.certificateMembershipPastPeriodInfo.text =
                getString(R.string.certificate_membership_past_info_archive_is_aktive, formattedDate)
            binding.composeMail.visibility = View.GONE
        } else {
            binding.datePickerLayout.visibility = View.VISIBLE
            binding.certificateMembershipPastPeriodInfo.text = getString(R.string.certificate_membership_past_info, formattedDate)
            binding.composeMail.visibility = View.VISIBLE
        }
    }

    private fun renderState(state: MembershipPastPeriodState) {
        showPeriodInfo(state.insuranceActive, state.migrationDateText)
        val isDateValid = DateTimeUtils.isValidDate(binding.membershipDate.editText.text.toString())
        // The button needs a valid date, and a period must be chosen exactly when the insurance is
        // active. Active with no radio checked gives false, inactive with none checked gives true,
        // and inactive with one checked gives false.
        val isRequestButtonEnabled = isDateValid && state.insuranceActive == isPeriodSelected()
        var disabledReason: ErrorNotice = ErrorNotice.UnknownError
        // Offline takes precedence over the period reason. When the button is enabled,
        // UnknownError remains but is only used for the accessibility description.
        when {
            !state.isOnline -> disabledReason = ErrorNotice.OfflineError
            !isRequestButtonEnabled -> disabledReason = ErrorNotice.Custom(R.string.membership_period_disabled_reason)
        }

        showMessageText(title = state.title.get(requireContext()).toString())
        setLoading(state.showProgress)
        // The button is enabled only when online and the date/period rule above holds.
        setRequestButtonEnabled(isEnabled = state.isOnline && isRequestButtonEnabled, reason = disabledReason)
    }

    fun setLoading(isLoading: Boolean) {
        binding.certificateRequestButton.setLoading(isLoading, ProgressButton.ButtonType.SENDING)
        // The date field is locked while a request is in progress.
        binding.membershipDate.editText.isEnabled = !isLoading
    }

    fun isPeriodSelected() = binding.pastPeriod.isChecked || binding.currentPeriod.isChecked

    fun setRequestButtonEnabled(
        isEnabled: Boolean,
        reason: ErrorNotice
    ) {
        binding.certificateRequestButton.isEnabled = isEnabled
        with(AccessibilityUtils) {
            // The reason is applied as the accessibility description whether or not the button is
            // enabled.
            binding.certificateRequestButton.setButtonDescription(reason)
        }
    }

    override fun showMessage(message: Message) {
        // This snackbar stays until acted on, and its confirm action cancels the flow through the
        // view model.
        snackbar = view?.makeErrorSnackbar(message, duration = Snackbar.LENGTH_INDEFINITE)
            ?.setAction(R.string.confirm) {
            viewModel.onCancel()
        }
        snackbar?.show()
    }

    override fun showMessage(message: Message, duration: Int) {
        // The extra duration argument is passed through, and the empty action only closes the
        // snackbar.
        snackbar = view?.makeErrorSnackbar(message, Snackbar.LENGTH_INDEFINITE, duration)
            ?.setAction(R.string.confirm) {}
        snackbar?.show()
    }

    // an open snackbar is dismissed before the framework callback runs
    override fun onDestroyView() {
        dismissSnackbar()
        super.onDestroyView()
    }

    override fun onRequestSubmitted() {
        // check() fires the radio group listener, so this also sends the current period id to
        // viewModel.selectOption.
        binding.periods.check(R.id.current_period)
    }

    override fun onRequestCancelled() {
        // Clearing the text also triggers the text listener, dismissing any snackbar, and the date
        // field becomes visible again.
        binding.datePickerLayout.visibility = View.VISIBLE
        binding.membershipDate.editText.setText("")
    }

    companion object Factory {
        /**
         * A plain no-argument instance is created; all data comes from the view model.
         */
        fun create(): PastPeriodFragment {
            return PastPeriodFragment()
        }
    }
}
