/*
 * Backs the feedback prompt dialog by keeping a state LiveData for its labels and sending
 * navigator events through a ViewBroadcaster. onInitialized records when the prompt was shown and
 * picks the label for the later button. Each action handler updates the counters and flags in
 * progressState, then dispatches events, with close always last.
 */
package de.torvonia.amg.feedback.dialog

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import de.torvonia.amg.base.core.utils.DateTimeUtils
import de.torvonia.amg.base.mvvm.base.BaseViewModel
import de.torvonia.amg.base.mvvm.extensions.consumePostValue
import de.torvonia.amg.feedback.R
import de.torvonia.common.core.android.mvvm.ViewBroadcaster

class FeedbackDialogViewModel: BaseViewModel() {

    private val state: MutableLiveData<FeedbackDialogState> = MutableLiveData(FeedbackDialogState())
    private val events: ViewBroadcaster<FeedbackDialogNavigator> = ViewBroadcaster()

    /**
     * Returns the same MutableLiveData instance that getState exposes read-only, so callers can
     * write to it.
     */
    fun getMutableState() = state
    fun getState(): LiveData<FeedbackDialogState> = state
    fun getEvents() = events

    /**
     * A later counter of 4 makes onInitialized pick the do-not-show label and makes onShown's
     * check switch the prompt off.
     */
    @VisibleForTesting
    fun suppressPrompt() {
        progressState.apply {
            feedbackLaterCounter = 4
            isFeedbackEnabled = false
        }
    }

    fun onShown() {
        progressState.apply {
            // The prompt is turned off once it has been postponed more than three times
            if (feedbackLaterCounter > 3)
                isFeedbackEnabled = false
            feedbackSuccessCounter = 0
            feedbackLaterCounter = feedbackLaterCounter + 1
        }

        events.dispatch { notifyFeedbackDismissed() }
        events.dispatch { close() }
    }

    fun onPositiveAction() {
        events.dispatch { notifyFeedbackDismissed() }
        events.dispatch { openFeedbackScreen() }
        events.dispatch { close() }
    }

    fun onNegativeAction() {
        progressState.apply {
            isFeedbackEnabled = false
        }

        events.dispatch { notifyFeedbackDismissed() }
        // Runs between the dismissal event and close.
        domainService.onFeedbackDeclined()
        events.dispatch { close() }
    }

    override fun onInitialized() {
        val prefs = progressState

        prefs.feedbackLastShowDate = DateTimeUtils.nowMillis()

        // Example: a later counter of 3 gives "do not show anymore". A counter of 2 gives the
        // plain later label.
        state.consumePostValue {
            laterButtonText = getString(
                if (prefs.feedbackLaterCounter >= 3)
                    R.string.feedback_do_not_show_anymore
                else
                    R.string.dialog_later
            )
        }
    }

}
