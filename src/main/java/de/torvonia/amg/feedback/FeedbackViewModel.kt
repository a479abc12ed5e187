/*
 * Drives a feedback form screen. Form state lives in a LiveData, feedback is sent through the
 * repository on the IO scheduler, and outcomes reach the view as FeedbackCallbacks events.
 * onInitialized resets the state and tracks connectivity, and each text edit recomputes the
 * remaining-character count. sendFeedback shows progress, picks a category and routes the result
 * to handleSendResult or onSendError. Cancel, close and back paths either dismiss through events
 * or go to the dashboard, depending on navigateToDashboard. Some paths also write feedback
 * counters and dates on progressState.
 */
package de.torvonia.amg.feedback

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import de.torvonia.amg.base.core.domain.LoadingNavigator
import de.torvonia.amg.base.mvvm.base.BaseViewModel
import de.torvonia.amg.base.mvvm.extensions.update
import de.torvonia.amg.odatamodel.model.StatusMessage
import de.torvonia.amg.repositories.shared.FeedbackRepository
import de.torvonia.common.core.ModuleDescriptor
import de.torvonia.common.core.android.Message
import de.torvonia.common.core.android.mvvm.ViewBroadcaster
import de.torvonia.common.ui.compose.components.dialogs.CustomDialog
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

@SuppressWarnings(
    // FeedbackViewModel contains response handling and feedback type mapping which increases complexity.
    "TooManyFunctions"
)
/**
 * navigateToDashboard decides whether cancel confirmation and back presses open the dashboard.
 * selectedInsuranceProvider supplies the regionId sent with each feedback.
 */
class FeedbackViewModel(
    private val repository: FeedbackRepository,
    private val securityHandler: LoadingNavigator,
    private val navigateToDashboard: Boolean,
    private val selectedInsuranceProvider: ModuleDescriptor
) : BaseViewModel() {

    /**
     * state is mutable for tests, while views observe uiState, which returns the same object typed
     * as read-only LiveData.
     */
    @VisibleForTesting
    val state = MutableLiveData(FeedbackState())

    val uiState: LiveData<FeedbackState>
        get() = state

    val events = ViewBroadcaster<FeedbackCallbacks>()

    private fun showCancelConfirmation() {
        // The dialog is shown by assigning it to loadingState, and onClose clears it back to null.
        // On confirm, the dashboard navigation (if enabled) runs before the dismiss event.
        loadingState.value = CustomDialog(
            message = Message.Id(R.string.feedback_cancel_text),
            primaryButton = Message.Id(R.string.yes),
            onPrimaryButtonClick = {
                if (navigateToDashboard) {
                    domainService.navigateToDashboard(true)
                }
                events.dispatch { onDismiss() }
            },
            secondaryButton = Message.Id(R.string.no),
            onClose = { loadingState.value = null }
        )
    }

    fun getRemainingCharacters(feedbackTextLength: Int): Int {
        // Clamped at zero, so a text 10 characters over the limit yields 0 rather than -10.
        val remaining = FeedbackFragment.MAX_FEEDBACK_LENGTH - feedbackTextLength
        return if (remaining < 0) 0 else remaining
    }

    // region forTesting
    @VisibleForTesting
    fun resetForm() {
        // Runs after successful default feedback, setting the later counter to 4 and disabling
        // feedback.
        progressState.feedbackLaterCounter = 4
        progressState.isFeedbackEnabled = false
    }

    //endregion

    //region Command
    fun onCancel() {
        events.dispatch { onDismiss() }
        // The dismiss event is dispatched before securityHandler is reset.
        securityHandler.reset()
    }

    fun onCloseRequested() {
        // The rating prompt's success counter is set back to 0 and its last-shown date to -1
        // before the confirmation dialog appears.
        progressState.feedbackSuccessCounter = 0
        progressState.feedbackLastShowDate = -1L
        showCancelConfirmation()
    }

    fun setEmail(email: String?) {
        state.update {
            this.email = email
        }
    }

    /**
     * Called when the feedback text changes.
     */
    fun onFeedbackTextChanged(feedbackText: String) {
        state.update {
            remainingCharacters = getRemainingCharacters(feedbackText.length)
        }
        // Every text change also counts as a user interaction for securityHandler.
        securityHandler.onUserInteraction()
    }

    @VisibleForTesting
    internal fun onSendError(throwable: Throwable) {
        // Progress is hidden here as well as in doFinally in sendFeedback.
        state.update {
            showProgress = false
        }

        // Two events are dispatched in order: a fixed correct-input message through
        // showSuccessMessage, then the handler's message through showErrorMessage.
        errorHandler.handleThrowable(throwable, onErrorMessage = { message, _ ->
            events.dispatch {
                showSuccessMessage(
                    Message.Id(R.string.please_correct_input)
                )
            }
            events.dispatch { showErrorMessage(message) }
        })
    }

    @VisibleForTesting
    fun handleSendResult(result: StatusMessage, isAxFeedback: Boolean) {
        // SUCCESS and INFORMATION both count as sent. Any other result type shows the result's own
        // text through showSuccessMessage instead of onSent.
        when (result.resultType) {
            StatusMessage.ResultType.SUCCESS,
            StatusMessage.ResultType.INFORMATION -> {
                // Accessibility feedback skips resetForm, so only default feedback turns the
                // rating prompt off.
                if (!isAxFeedback) {
                    resetForm()
                }
                events.dispatch { onSent() }
            }
            else -> events.dispatch { showSuccessMessage(Message.Text(result.message)) }
        }
    }

    fun sendFeedback(email: String, feedback: String, isAxFeedback: Boolean) {
        // onCancelled is dispatched before the progress indicator turns on.
        events.dispatch { onCancelled() }
        state.update { showProgress = true }
        // An empty email is sent as a null mailAddress. isAxFeedback picks between the two
        // category constants.
        repository
            .sendFeedback(
                feedback,
                mailAddress = email.ifEmpty { null },
                regionId = selectedInsuranceProvider.identifier,
                category = (if (isAxFeedback)
                    FEEDBACK_TYPE_ACCESSIBILITY
                else
                    FEEDBACK_TYPE_DEFAULT)
            )
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.main())
            .doFinally {
                // doFinally runs after both success and error, so the progress indicator is hidden
                // either way.
                state.update {
                    showProgress = false
                }
            }
            .subscribeBy(
                onError = ::onSendError,
                onSuccess = { handleSendResult(it, isAxFeedback) }
            )
            .addTo(disposables)
    }

    /**
     * Unlike onBackPressed, this always opens the dashboard, whatever navigateToDashboard says.
     */
    public override fun navigateBack() {
        domainService.navigateToDashboard(true)
    }

    fun onBackPressed() {
        if (navigateToDashboard) {
            domainService.navigateToDashboard(true)
        } else {
            events.dispatch { onDismiss() }
        }
    }

    //endregion

    //region initialization
    override fun onInitialized() {
        // Replaces any earlier state with defaults. Each connectivity change updates isOnline and
        // shows the snackbar only while offline.
        state.value = FeedbackState()
        networkStatus.observeNetworkStatus(onChanged = { online ->
            state.update {
                this.isOnline = online
            }
            setSnackbarVisible(!online)
        })
    }

//endregion

    companion object {
        /**
         * These strings are passed verbatim as the repository's category argument.
         */
        @VisibleForTesting
        const val FEEDBACK_TYPE_DEFAULT = "Feedback"

        @VisibleForTesting
        const val FEEDBACK_TYPE_ACCESSIBILITY = "Feedback Barrierefreiheit"
    }
}
