/*
 * Decides which welcome dialogs the dashboard shows at start and presents them one at a time
 * through uiState. On initialization it runs three checks together (new-features HTML, the Android
 * deprecation gate and the push reminder), queues every non-null result and shows the first one.
 * Each dialog's confirm or close handler calls showNextDialog to pull the next dialog, and an
 * empty queue clears the dialog. The push activate button either asks the view, via events, for
 * the notification permission or activates the channel directly, with a loading state and a retry
 * dialog if that fails.
 */
package de.torvonia.amg.dashboard.viewmodel

import ui.message.ErrorNotice
import android.annotation.SuppressLint
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import de.torvonia.amg.base.core.extensions.trueOrNull
import de.torvonia.amg.base.mvvm.base.BaseViewModel
import de.torvonia.amg.dashboard.R
import de.torvonia.amg.dashboard.dialogs.EnablePushInSettingsDialog
import de.torvonia.amg.dashboard.dialogs.NewFeaturesDialog
import de.torvonia.amg.dashboard.usecases.CheckForNewFeatures
import de.torvonia.amg.dashboard.usecases.NewFeaturesGate
import de.torvonia.amg.dashboard.usecases.SaveLastLaunchedVersion
import de.torvonia.amg.dashboard.usecases.SetNewFeaturesShownForVersionUseCase
import de.torvonia.amg.feature.environment.osVersionRange
import de.torvonia.amg.notification.pushreminder.usecases.ActivatePushChannel
import de.torvonia.amg.notification.pushreminder.usecases.CheckForPushReminder
import de.torvonia.amg.notification.pushreminder.usecases.GetPushChannelEnabled
import de.torvonia.amg.notification.pushreminder.usecases.SetPushReminderEnabled
import de.torvonia.amg.notification.pushreminder.usecases.ShouldRequestPermission
import de.torvonia.amg.repositories.selfservice.activefeature.ActiveFeaturesRepository
import de.torvonia.common.core.android.Message
import de.torvonia.common.core.android.coroutines.DispatcherProvider
import de.torvonia.common.core.android.ext.withProgress
import de.torvonia.common.core.android.mvvm.ViewBroadcaster
import de.torvonia.common.ui.compose.components.buttons.Buttons
import de.torvonia.common.ui.compose.components.dialogs.CustomDialog
import de.torvonia.common.ui.compose.util.ComposableContent
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.withContext
import push.permission.PushPermissionRejectedUseCase
import timber.log.Timber
import java.util.LinkedList
import java.util.Queue

/**
 * Only the active-features lookup is moved to dispatchers.io; every other collaborator is called
 * from viewModelScope or from UI callbacks.
 */
internal class WelcomeDialogViewModel(
    private val dispatchers: DispatcherProvider,
    private val checkForNewFeatures: CheckForNewFeatures,
    private val activatePushChannel: ActivatePushChannel,
    private val disablePushReminders: SetPushReminderEnabled,
    private val checkForPushReminder: CheckForPushReminder,
    private val getPushChannelEnabled: GetPushChannelEnabled,
    private val checkAndroidDeprecated: NewFeaturesGate,
    private val shouldRequestPermission: ShouldRequestPermission,
    private val setPushPermissionRejected: PushPermissionRejectedUseCase,
    private val setNewFeaturesShownForVersion: SetNewFeaturesShownForVersionUseCase,
    private val setAndroidDeprecatedShownForVersion: SaveLastLaunchedVersion,
    private val activeFeaturesRepository: ActiveFeaturesRepository
) : BaseViewModel() {

    /**
     * Dialogs still to be shown, in the order onInitialized added them; poll removes the head.
     * Dialogs swapped in later (onStart, onPushPermissionDismissed) go straight to uiState and
     * never enter the queue.
     */
    private val dialogQueue: Queue<ComposableContent> = LinkedList()
    /**
     * Every writer updates this with ?.copy, so fields not named in a copy keep their current
     * values; it starts non-null.
     */
    val uiState = MutableLiveData(WelcomeDialogState())
    /**
     * One-shot commands to the view; dispatching requestPermission asks it to start the system
     * notification permission request.
     */
    val events = ViewBroadcaster<NotificationPermissionRequester>()

    private fun showDialogLoading(isLoading: Boolean) {
        uiState.value = uiState.value?.copy(isLoading = isLoading)
    }

    /**
     * Non-cancelable; its primary button runs errorAction. Any other way of closing it clears the
     * dialog and moves on to the next queued one. After the primary button it only clears, because
     * errorAction decides what is shown next.
     */
    private fun showErrorDialog(errorAction: () -> Unit) {
        uiState.value = uiState.value?.copy(
            errorDialog = CustomDialog(
                message = Message.Id(R.string.internal_error_with_repeat),
                primaryButton = Message.Id(R.string.dialog_repeat),
                onPrimaryButtonClick = errorAction,
                cancelable = false,
                onClose = { reason ->
                    uiState.value = uiState.value?.copy(errorDialog = null)
                    if (reason != CustomDialog.DialogAction.PrimaryButton) {
                        showNextDialog()
                    }
                }
            )
        )
    }

    /**
     * Shows the head of the queue, or clears the dialog when the queue is empty; either way
     * showDialog also ends the loading state.
     */
    private fun showNextDialog() {
        dialogQueue.poll()?.let { showDialog(it) } ?: run {
            showDialog(null)
        }
    }

    private fun showDialog(dialog: ComposableContent?) {
        uiState.value = uiState.value?.copy(
            dialog = dialog,
            isLoading = false
        )
    }

    private fun getAndroidDeprecatedDialogIfNeeded(): ComposableContent? {
        return if (checkAndroidDeprecated.shouldShowNewFeatures()) {
            getAndroidDeprecatedDialog()
        } else {
            null
        }
    }

    /**
     * Found yields the HTML dialog and None yields nothing. An Error is only logged, so a failed
     * check does not stop the other welcome dialogs from being queued.
     */
    private suspend fun checkForNewFeaturesDialog(): ComposableContent? {
        return when (val result = checkForNewFeatures()) {
            is CheckForNewFeatures.CheckResult.Found -> getHtmlDialog(result.htmlContent)
            is CheckForNewFeatures.CheckResult.CheckResultNone -> null
            is CheckForNewFeatures.CheckResult.Error -> {
                Timber.e(result.throwable, result.throwable.message ?: "")
                null
            }
        }
    }

    /**
     * Suppresses the API-level lint error raised by calling the TIRAMISU-only
     * getPushPermissionReminderDialog from here.
     */
    @SuppressLint("NewApi")
    private suspend fun checkForPushReminderDialog(): ComposableContent? {
        return when (val result = checkForPushReminder.invoke()) {
            is CheckForPushReminder.Result.PermissionReminder -> {
                getPushPermissionReminderDialog()
            }
            is CheckForPushReminder.Result.ChannelReminder -> {
                getPushChannelReminderDialog()
            }
            is CheckForPushReminder.Result.NoReminder -> {
                // Both NoReminder and Error enable the reminders again and add no dialog.
                disablePushReminders(true)
                null
            }
            is CheckForPushReminder.Result.Error -> {
                Timber.e(result.throwable, result.throwable.message ?: "")
                disablePushReminders(true)
                null
            }
        }
    }

    /**
     * Non-cancelable with an empty onClose, so the primary button is the way out; it records the
     * version and advances the queue. Title and message insert osVersionRange values into format
     * strings.
     */
    private fun getAndroidDeprecatedDialog(): ComposableContent {
        return CustomDialog(
            title = Message.Text(
                getFormattedString(
                    R.string.dashboard_android_deprecated_header,
                    osVersionRange.deprecatedVersion
                )
            ),
            icon = R.drawable.img_maintenance,
            message = Message.Text(
                getFormattedString(
                    R.string.dashboard_android_deprecated_description,
                    osVersionRange.minSupportedVersion
                )
            ),
            primaryButton = Message.Id(R.string.understood),
            cancelable = false,
            onPrimaryButtonClick = { onAndroidDeprecatedDismissed() },
            onClose = {}
        )
    }

    /**
     * Its button navigates away; when the screen starts again, onStart checks whether this dialog
     * is still shown to decide how to continue.
     */
    private fun getPushRegistrationDialog(): ComposableContent {
        return EnablePushInSettingsDialog(
            onPrimaryButtonClick = {
                domainService.navigateToContacts()
            },
            onClose = { showNextDialog() }
        )
    }

    /**
     * The button and closing both call onNewFeaturesDismissed, so the shown-for-version record is
     * saved whichever way the dialog is left.
     */
    private fun getHtmlDialog(htmlContent: String): ComposableContent {
        return NewFeaturesDialog(
            htmlContent = htmlContent,
            onPrimaryButtonClick = { onNewFeaturesDismissed() },
            onClose = { onNewFeaturesDismissed() }
        )
    }

    /**
     * The button is rendered from live uiState, so it reflects loading and connectivity changes
     * while the dialog stays open.
     */
    private fun getPushChannelReminderDialog(isCr19666Active: Boolean): ComposableContent {
        val alertContentId = if (isCr19666Active) {
            R.string.dashboard_push_dialog_activate_content
        } else {
            R.string.dashboard_push_dialog_activate_content_v27
        }
        return CustomDialog(
            title = Message.Id(R.string.dashboard_push_dialog_title),
            icon = R.drawable.img_push_dialog,
            message = Message.Id(alertContentId),
            showCloseBtn = true,
            onClose = { showNextDialog() },
            belowButtons = object : ComposableContent {
                @Composable
                override fun render() {
                    // Observed inside the composable so the button recomposes when isLoading or
                    // isOnline change; a default state covers the time before the first value.
                    val uiState = uiState.observeAsState().value ?: WelcomeDialogState()
                    // Disabled while offline or loading, which stops a second activation from
                    // starting while one is running.
                    Buttons.primary.Button(
                        text = stringResource(R.string.dashboard_push_dialog_activate),
                        isLoading = uiState.isLoading,
                        errorNotice = uiState.activatePushButtonAxReason,
                        enabled = uiState.isOnline && !uiState.isLoading,
                        onClick = ::onActivateButtonClick
                    )
                }
            }
        )
    }

    /**
     * Uses the first variant only if some active feature has crNumber "19666"; for example,
     * crNumbers ["100", "19666"] select it and ["100"] select the other.
     */
    private suspend fun getPushChannelReminderDialog(): ComposableContent {
        val activeFeatures = withContext(dispatchers.io) {
            activeFeaturesRepository.getActiveFeatures().await()
        }
        // The content text depends on whether feature CR 19666 is active
        return activeFeatures.map { it.crNumber }.contains("19666").trueOrNull()
            ?.let { getPushChannelReminderDialog(isCr19666Active = true) }
            ?: getPushChannelReminderDialog(isCr19666Active = false)
    }

    /**
     * Its only button leads to onUnderstoodButtonClick, which asks the view to start the system
     * permission request.
     */
    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    private fun getPushPermissionReminderDialog(): ComposableContent {
        return CustomDialog(
            title = Message.Id(R.string.dashboard_push_dialog_title),
            icon = R.drawable.img_push_dialog,
            message = Message.Id(R.string.dashboard_push_dialog_missing_permission_content),
            showCloseBtn = true,
            onClose = { showNextDialog() },
            belowButtons = object : ComposableContent {
                @Composable
                override fun render() {
                    Buttons.primary.Button(
                        text = stringResource(R.string.dashboard_push_dialog_understood),
                        onClick = ::onUnderstoodButtonClick
                    )
                }
            }
        )
    }

    /**
     * Keeps isOnline and the activate button's error notice in step with connectivity while
     * viewModelScope lives: online maps to UnknownError and offline to OfflineError.
     */
    private fun observeNetworkStatus() {
        viewModelScope.launch {
            networkStatus.observeNetworkState().collect {
                uiState.value = uiState.value?.copy(
                    isOnline = it,
                    activatePushButtonAxReason = if (it) ErrorNotice.UnknownError else ErrorNotice.OfflineError
                )
            }
        }
    }

    private fun onAndroidDeprecatedDismissed() {
        setAndroidDeprecatedShownForVersion.execute()
        showNextDialog()
    }

    private fun onNewFeaturesDismissed() {
        setNewFeaturesShownForVersion.execute()
        showNextDialog()
    }

    /**
     * Acts only while the settings-redirect dialog is shown. If the permission is now granted, an
     * enabled channel moves on to the next dialog and a disabled channel swaps in the channel
     * reminder. Without the permission the dialog stays, and failures are only logged.
     */
    fun onStart() {
        val currentDialog = uiState.value?.dialog
        if (currentDialog is EnablePushInSettingsDialog) {
            viewModelScope.launch {
                runCatching {
                    val isPermissionGranted = !shouldRequestPermission.shouldRequest()
                    val isPushEnabled = getPushChannelEnabled()
                    if (isPermissionGranted) {
                        if (isPushEnabled) {
                            showNextDialog()
                        } else {
                            showDialog(getPushChannelReminderDialog())
                        }
                    }
                }.onFailure {
                    Timber.e(it, it.message ?: "")
                }
            }
        }
    }

    /**
     * Calls disablePushReminders with its default argument, then dispatches the permission request
     * to the view.
     */
    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    fun onUnderstoodButtonClick() = viewModelScope.launch {
        disablePushReminders()
        events.dispatch { requestPermission() }
    }

    /**
     * Network observation runs separately from the checks. awaitAll keeps argument order, so the
     * queue holds new features, then deprecation, then push reminder, and nulls are skipped.
     * Example: if only the deprecation and push checks find something, those two are queued and
     * the deprecation dialog shows first.
     */
    override fun onInitialized() {
        observeNetworkStatus()
        viewModelScope.launch {
            awaitAll(
                async { checkForNewFeaturesDialog() },
                async { getAndroidDeprecatedDialogIfNeeded() },
                async { checkForPushReminderDialog() }
            ).forEach { dialog ->
                dialog?.let(dialogQueue::add)
            }
            showNextDialog()
        }
    }

    /**
     * If the permission is still needed, the view is asked to request it; otherwise the channel is
     * activated at once.
     */
    fun onActivateButtonClick() {
        disablePushReminders()
        if (shouldRequestPermission.shouldRequest()) {
            events.dispatch { requestPermission() }
        } else {
            activatePushChannelAndHideDialog()
        }
    }

    /**
     * Clears the stored rejection and replaces the current dialog with the settings redirect,
     * without taking anything from the queue.
     */
    fun onPushPermissionDismissed() {
        setPushPermissionRejected.resetRejection()
        showDialog(getPushRegistrationDialog())
    }

    fun onRetryClick() {
        activatePushChannelAndHideDialog()
    }

    /**
     * The system granted the notification permission that onActivateButtonClick asked for.
     */
    fun onPermissionGranted() {
        activatePushChannelAndHideDialog()
    }

    /**
     * withProgress keeps the loading state on during the work, and activatePushChannel runs only
     * if the channel is not already enabled. Success advances the queue. Failure shows the error
     * dialog whose retry runs this method again, so attempts repeat until one succeeds or the
     * dialog is closed another way.
     */
    private fun activatePushChannelAndHideDialog() {
        viewModelScope.launch {
            withProgress(::showDialogLoading) {
                runCatching {
                    if (!getPushChannelEnabled()) {
                        activatePushChannel()
                    }
                }
            }.onSuccess {
                showNextDialog()
            }.onFailure {
                showErrorDialog { activatePushChannelAndHideDialog() }
            }
        }
    }

}
