/*
 * Fragment for the crash report settings that renders CrashReportData from the view model and
 * forwards submit and switch taps back to it. Every new state rebinds all views in setup,
 * including accessibility descriptions for the switch row and submit button. Layout, title and
 * toolbar come from getUiState.
 */
package de.torvonia.amg.more.settings.crashreport

import android.widget.Button
import androidx.core.view.isVisible
import de.torvonia.amg.base.core.extensions.setDebouncedClickListener
import de.torvonia.amg.base.core.fragment.FragmentScreen
import de.torvonia.amg.base.core.fragment.ToolbarState
import de.torvonia.amg.base.core.utils.AccessibilityUtils
import de.torvonia.amg.base.core.utils.DateTimeUtils
import de.torvonia.amg.base.core.viewbinding.viewBinding
import de.torvonia.amg.base.mvvm.MvvmFragment
import de.torvonia.amg.base.mvvm.extensions.observeNonNull
import de.torvonia.amg.more.R
import more.CrashReportBinding
import de.torvonia.amg.more.settings.crashreport.viewmodel.CrashReportData
import de.torvonia.amg.more.settings.crashreport.viewmodel.CrashReportViewModel
import de.torvonia.common.core.android.Message
import ui.message.ErrorNotice

class CrashReportFragment : MvvmFragment() {
    // Resolved through Koin, then registered with the base fragment and initialized
    private val viewModel: CrashReportViewModel by provideKoinViewModel()
    private val binding by viewBinding(CrashReportBinding::bind)

    /**
     * Takes no arguments; all state comes from the view model.
     */
    companion object Factory {
        fun newInstance(): CrashReportFragment {
            return CrashReportFragment()
        }
    }

    /**
     * Hides the bottom navigation and uses a simple toolbar.
     */
    override fun getUiState() = FragmentScreen(
        layoutId = R.layout.fragment_more_crash_report,
        title = Message.Id(R.string.more_error_analysis_title),
        toolbarState = ToolbarState.ToolbarSimple(),
        showBottomNavigation = false
    )

    /**
     * Null states are skipped by observeNonNull, and debounced listeners stop rapid repeated taps
     * from reaching the view model.
     */
    override fun onViewReady() {
        viewModel.uiState.observeNonNull(this) {
            setup(it)
        }

        binding.submitButton.setDebouncedClickListener { viewModel.onSubmitClicked() }
        // The whole row toggles tracking; the switch itself only reflects isErrorTrackingActive
        // from the state.
        binding.switchLayout.setDebouncedClickListener { viewModel.toggleErrorTracking() }
    }

    private fun setup(uiState: CrashReportData) {
        with(binding) {
            // Visible only when a report exists with a non-empty support ID.
            errorId.isVisible = uiState.reportEvent?.supportId?.isNotEmpty() == true
            crashReportSwitch.isChecked = uiState.isErrorTrackingActive
            with(AccessibilityUtils) {
                switchLayout.setRoleDescription(R.string.switchbutton)
                switchLayout.setDescription(getString(if(uiState.isErrorTrackingActive)
                        R.string.more_error_analysis_enabled
                    else R.string.more_error_analysis_disabled))
            }
            // Requires both flags, so an offline device cannot submit even when submitting is
            // otherwise allowed.
            submitButton.isEnabled = uiState.submitButtonEnabled && uiState.isOnline

            submitButton.updateSubmitButton(uiState)

            // The sent time in milliseconds is formatted as "dd.MM.yyyy HH:mm" next to the support
            // ID.
            uiState.reportEvent?.let { report ->
                errorId.text = getString(
                    R.string.more_error_analysis_support_id,
                    report.supportId, DateTimeUtils.formatMillis(report.sentTimeMS, "dd.MM.yyyy HH:mm")
                )
            }
        }
    }

    /**
     * Offline takes precedence over already sending; for example offline with submitting disabled
     * gives OfflineError, and online with submitting enabled keeps UnknownError.
     */
    private fun Button.updateSubmitButton(uiState: CrashReportData) {
        var errorNotice: ErrorNotice = ErrorNotice.UnknownError
        when {
            !uiState.isOnline -> {
                errorNotice = ErrorNotice.OfflineError
            }
            !uiState.submitButtonEnabled -> {
                errorNotice = ErrorNotice.CustomError(Message.Id(R.string.more_error_analysis_ax_already_sending))
            }
        }

        with(AccessibilityUtils) { setButtonDescription(errorNotice, R.string.more_error_analysis_send_manually) }
    }
}
