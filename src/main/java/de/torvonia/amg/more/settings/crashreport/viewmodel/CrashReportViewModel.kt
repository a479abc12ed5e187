/*
 * Drives the crash report settings screen by keeping a CrashReportData in LiveData that the UI
 * observes. onInitialized seeds it from the analytics manager's recording flag and the sink's last
 * event, then follows network status. A submit click only opens a confirmation dialog. Its primary
 * button calls submitReport, which sends a ReportEvent, disables the submit button and shows a
 * success snackbar. toggleErrorTracking flips recording and resets the crash opt-in dialog
 * progress.
 */
package de.torvonia.amg.more.settings.crashreport.viewmodel

import analytics.AnalyticsEventSink
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import analytics.core.AnalyticsManager
import de.torvonia.amg.base.core.utils.DateTimeUtils
import de.torvonia.amg.base.mvvm.base.BaseViewModel
import de.torvonia.amg.base.mvvm.extensions.update
import de.torvonia.amg.more.R
import de.torvonia.common.analytics.base.model.ReportEvent
import de.torvonia.common.core.android.Message
import de.torvonia.common.ui.compose.components.dialogs.CustomDialog

class CrashReportViewModel(
    private val analyticsManager: AnalyticsManager,
    private var useCase: AnalyticsEventSink,
) :
    BaseViewModel() {

    /**
     * Exposed mutably only for tests; the UI reads the same object through uiState.
     */
    @VisibleForTesting
    val mutableUiState = MutableLiveData(CrashReportData())
    val uiState: LiveData<CrashReportData> get() = mutableUiState

    private fun showConfirmationDialog() {
        loadingState.setValue(
            CustomDialog(
                title = Message.Id(R.string.more_error_analysis_dialog_title),
                message = Message.Id(R.string.more_error_analysis_dialog_description),
                primaryButton = Message.Id(R.string.more_error_analysis_sending),
                onPrimaryButtonClick = { submitReport() },
                secondaryButton = Message.Id(R.string.cancel),
                onClose = {
                    loadingState.value = null
                }
            )
        )
    }

    fun submitReport() {
        // The event carries the analytics token as support id and the current time in
        // milliseconds.
        useCase.report(ReportEvent(supportId = getReportDetails(), sentTimeMS = DateTimeUtils.nowMillis()))
        mutableUiState.update {
            // The event is read back from the sink after reporting instead of reusing the one
            // built above.
            reportEvent = useCase.lastEvent
            submitButtonEnabled = false
        }
        showSnackbarMessage(Message.Id(R.string.more_error_analysis_success_message))
    }

    fun onSubmitClicked() {
        showConfirmationDialog()
    }

    fun toggleErrorTracking() {
        // The current flag is read once so the manager and the UI state both get the same inverted
        // value.
        val oldValue = analyticsManager.isRecording
        // Toggling either way resets the opt-in dialog counter and clears its do-not-show-again
        // choice.
        progressState.crashOptInDialogShown = 0
        progressState.isCrashOptInDialogDoNotShowAgain = false
        analyticsManager.setRecording(!oldValue)
        mutableUiState.update {
            isErrorTrackingActive = !oldValue
        }
    }

    @VisibleForTesting
    fun getReportDetails(): String {
        // Falls back to an empty id when execute yields null, so report always gets a non-null
        // string.
        return analyticsManager.execute { it.token } ?: ""
    }

    override fun onInitialized() {
        mutableUiState.update {
            isErrorTrackingActive = analyticsManager.isRecording
            reportEvent = useCase.lastEvent
        }

        // Each status change stores isOnline and shows the snackbar while offline, hiding it again
        // once back online.
        networkStatus.observeNetworkStatus { isOnline ->
            mutableUiState.update { this.isOnline = isOnline }
            setSnackbarVisible(!isOnline)
        }
    }

}
