/*
 * Drives the delete-account screen by holding a DeleteAccountState in LiveData and rebuilding it
 * with copy on every input, network change and progress toggle. On submit it sends deletion
 * feedback built from the welrenia's username and number, together with the entered email. A
 * successful or informational result resets the confirmation fields and broadcasts onFinished
 * through navigationEvents. Failures that offer a no-connection retry, and any other result type,
 * put a retry dialog into dialogState, and its primary button runs submit again. The state
 * LiveData is created lazily on first access, with the email seeded from cached notifications.
 */
package de.torvonia.amg.more.settings.deleteaccount.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import de.torvonia.amg.base.core.extensions.getOrNull
import de.torvonia.amg.base.core.utils.UrlValidator
import de.torvonia.amg.base.mvvm.base.BaseViewModel
import de.torvonia.amg.more.R
import de.torvonia.amg.odatamodel.model.Welrenia
import de.torvonia.amg.odatamodel.model.Notification
import de.torvonia.amg.odatamodel.model.StatusMessage
import de.torvonia.amg.odatamodel.model.communication.CommunicationType
import de.torvonia.amg.repositories.selfservice.WelreniaRepository
import de.torvonia.amg.repositories.selfservice.NotificationRepository
import de.torvonia.amg.repositories.shared.FeedbackRepository
import de.torvonia.common.core.android.Message
import de.torvonia.common.core.android.coroutines.DispatcherProvider
import de.torvonia.common.core.android.ext.launchWithProgress
import de.torvonia.common.core.android.ext.runWithContext
import de.torvonia.common.core.android.mvvm.ViewBroadcaster
import de.torvonia.common.ui.compose.components.dialogs.CustomDialog
import de.torvonia.common.ui.compose.util.ComposableContent
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.withContext

class DeleteAccountViewModel(
    private val dispatchers: DispatcherProvider,
    private val feedbackRepository: FeedbackRepository,
    private val welreniaRepository: WelreniaRepository,
    private val notificationRepository: NotificationRepository
) : BaseViewModel() {

    /**
     * Events are dispatched here; navigationEvents exposes this same broadcaster.
     */
    private val eventChannel = ViewBroadcaster<DeleteAccountEvent>()
    val navigationEvents: ViewBroadcaster<DeleteAccountEvent> get() = eventChannel

    /**
     * Holds the dialog to show, or null when none; showRetryError sets it and the dialog's onClose
     * clears it.
     */
    val dialogState = MutableLiveData<ComposableContent?>()

    private val stateLazy = lazy {
        // A missing cache, or a list without e-mail notifications, leaves the initial email as an
        // empty string.
        val initialEmail = notificationRepository.cachedValues
            .getOrNull()
            ?.resolveEmail()
            .orEmpty()

        MutableLiveData(DeleteAccountState(email = initialEmail))
    }

    val stateLiveData: MutableLiveData<DeleteAccountState>
        get() = stateLazy.value

    override fun onInitialized() {
        networkStatus.observeNetworkStatus {
            stateLiveData.value = currentState().copy(isOnline = it)
        }
    }

    fun setConfirmChecked(checked: Boolean) {
        stateLiveData.value = currentState().copy(confirmChecked = checked)
    }

    fun onEmailChanged(value: String) {
        val currentState = currentState()
        stateLiveData.value = currentState.copy(
            email = value,
            showEmailError = !UrlValidator.isValid(value),
            showEmailRepeatError = !matches(email = value)
        )
    }

    fun onEmailRepeatChanged(value: String) {
        val currentState = currentState()
        stateLiveData.value = currentState.copy(
            emailRepeat = value,
            showEmailRepeatError = !matches(emailRepeat = value)
        )
    }

    fun onSubmitClicked() {
        // Progress is shown while the block runs. The welrenia is loaded first, then the feedback
        // call's outcome is wrapped so that failures and non-success statuses are handled
        // separately.
        viewModelScope.launchWithProgress(
            onProgress = { setProgressVisible(it) }
        ) {
            val welrenia = withContext(dispatchers.io) {
                welreniaRepository.getWelreniaOrFetch().await()
            }

            runWithContext(dispatchers.io) {
                feedbackRepository.sendUserDeletionFeedback(
                    feedbackText(welrenia),
                    currentState().email
                ).await()
            }
                .onFailure { throwable ->
                    errorHandler.handleThrowable(
                        throwable = throwable,
                        onRetryNoConnection = { showRetryError() }
                    )
                }
                .onSuccess { status ->
                    when (status.resultType) {
                        StatusMessage.ResultType.SUCCESS,
                        StatusMessage.ResultType.INFORMATION -> {
                            // Clearing confirmChecked and emailRepeat before dispatching makes
                            // isSubmitEnabled false, so a return to this screen requires
                            // confirming and repeating the email again.
                            stateLiveData.value = currentState().copy(
                                confirmChecked = false,
                                emailRepeat = ""
                            )
                            navigationEvents.dispatch { onFinished() }
                        }

                        else -> showRetryError()
                    }
                }
        }
    }

    /**
     * Retry runs the whole submit again, including the welrenia lookup.
     */
    private fun showRetryError() {
        dialogState.value = CustomDialog(
            message = Message.Id(R.string.internal_error_with_repeat),
            primaryButton = Message.Id(R.string.dialog_repeat),
            onPrimaryButtonClick = { onSubmitClicked() },
            secondaryButton = Message.Id(R.string.cancel),
            onClose = { dialogState.value = null }
        )
    }

    private fun setProgressVisible(visible: Boolean = true) {
        stateLiveData.value = currentState().copy(showProgress = visible)
    }

    /**
     * Falls back to a default state so that every copy call works on a non-null value.
     */
    private fun currentState() = stateLiveData.value ?: DeleteAccountState()

    private fun feedbackText(welrenia: Welrenia): String {
        return coreServices.getFormattedString(
            R.string.delete_account_feedback_text,
            welrenia.username,
            welrenia.welreniaNumber
        )
    }

    /**
     * Defaults read the stored state, so callers pass only the field being edited; an empty repeat
     * never matches, not even against an empty email.
     */
    private fun matches(
        email: String = currentState().email,
        emailRepeat: String = currentState().emailRepeat
    ): Boolean {
        return emailRepeat.isNotEmpty() && email == emailRepeat
    }

    // Prefers the selected e-mail notification, otherwise the first e-mail one.
    private fun List<Notification>.resolveEmail(): String? {
        val emails = filter { it.communicationType is CommunicationType.Email }
        return (emails.firstOrNull { it.isSelected } ?: emails.firstOrNull())?.value
    }
}
