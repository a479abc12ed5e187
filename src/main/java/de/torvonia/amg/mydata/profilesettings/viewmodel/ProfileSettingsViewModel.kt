/*
 * Backs a profile settings screen where the user can change their shipping type and turn push
 * notifications on or off, then submit both changes together. Every edit produces a new copy of
 * the private state, and uiState is derived from it by recomputing the push permission card,
 * whether the button is enabled and the button's accessibility reason. The loaded profile is kept
 * as lastState, and comparing it with the current state decides what counts as changed and what
 * gets submitted. Permission requests pause in a coroutine until the view calls
 * onPermissionResult.
 */
package de.torvonia.amg.mydata.profilesettings.viewmodel

import android.annotation.SuppressLint
import android.os.Build
import androidx.annotation.ChecksSdkIntAtLeast
import androidx.annotation.RequiresApi
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import de.torvonia.amg.base.mvvm.base.BaseViewModel
import de.torvonia.amg.mydata.MyDataNavigator
import de.torvonia.amg.mydata.R
import de.torvonia.amg.mydata.profilesettings.usecase.ChangeShippingTypeUseCase
import de.torvonia.amg.mydata.profilesettings.usecase.LoadProfileSettingsUseCase
import de.torvonia.amg.mydata.profilesettings.usecase.PushPermissionCheckUseCase
import de.torvonia.amg.mydata.profilesettings.usecase.PushPermissionStatus
import de.torvonia.amg.mydata.profilesettings.usecase.UpdateNotificationsUseCase
import de.torvonia.amg.odatamodel.model.NotificationChange
import de.torvonia.amg.odatamodel.model.communication.CommunicationType
import de.torvonia.common.core.android.Message
import de.torvonia.common.core.android.ext.launchWithProgress
import de.torvonia.common.core.android.ext.withProgress
import de.torvonia.common.core.android.mvvm.ViewBroadcaster
import de.torvonia.common.ui.compose.components.dialogs.CustomDialog
import de.torvonia.common.ui.compose.components.snackbar.SnackbarEvent
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.launch
import network.errors.ApiErrorCode
import notification.toNotificationChange
import push.permission.PushPermissionRejectedUseCase
import ui.message.ErrorNotice

class ProfileSettingsViewModel(
    private val sectionNavigator: MyDataNavigator,
    private val loadProfileSettingsUseCase: LoadProfileSettingsUseCase,
    private val updateNotifications: UpdateNotificationsUseCase,
    private val changeShippingTypeUseCase: ChangeShippingTypeUseCase,
    private val getRuntimePushPermissionStateUseCase: PushPermissionCheckUseCase,
    private val setPushPermissionRejectedUseCase: PushPermissionRejectedUseCase
) : BaseViewModel() {

    /**
     * Raw profile from the last successful load; stays null until then, so onSubmit falls back to
     * the generic dialog and the email link lookup finds nothing.
     */
    private var profileSettings: ProfileSettingsData? = null

    /**
     * Snapshot of the state right after loading, set only in updateFromProfile. Both change checks
     * return false while it is null, which keeps the submit button disabled before the first load.
     */
    private var lastState: ProfileSettingsState? = null

    /**
     * Starts as Granted so no permission card shows before the first real check in
     * updatePermissionStatus.
     */
    private val pushPermissionStatus = MutableLiveData<PushPermissionStatus?>(PushPermissionStatus.Granted)

    private val state = MediatorLiveData<ProfileSettingsState>().apply {
        value = ProfileSettingsState()
        // Any change in permission status re-derives only the card field, so the rest of the state
        // is kept.
        addSource(pushPermissionStatus) {
            value = this.value?.copy(pushPermissionCard = pushPermissionCardState())
        }
    }

    /**
     * Every emission is rebuilt here, so isButtonEnabled and the card always reflect the current
     * state and permission status without being stored by the setters.
     */
    val uiState: LiveData<ProfileSettingsState> = state.map { determineOnStateChange(it) }

    val snackbarEvents = MutableLiveData<SnackbarEvent?>(SnackbarEvent.DismissEvent)
    val callbacks = ViewBroadcaster<ProfileSettingsCallbacks>()

    /**
     * Holds the suspended requestPermissionBlocking call until the view reports a result; null
     * when no request is pending.
     */
    private var permissionContinuation: Continuation<Boolean>? = null

    /**
     * Network observation starts first, so isOnline is being tracked before the load result
     * arrives.
     */
    override fun onInitialized() {
        observeNetworkStatus()
        loadData()
        updatePermissionStatus()
    }

    fun dispatchSettingsChanged() {
        callbacks.dispatch { onSettingsChanged() }
    }

    fun onEmailInfoClick() {
        showEmailDialog()
    }

    fun refreshPermissionStatus() {
        updatePermissionStatus()
    }

    fun onShippingTypeSelected(selectedShippingTypeId: Int) {
        // Ignores -1 and re-selection of the current value, so no redundant state copy is emitted.
        if (selectedShippingTypeId == -1 || uiState.value?.run {
                this.selectedShippingTypeId == selectedShippingTypeId
            } == true
        ) return
        state.value = state.value?.copy(selectedShippingTypeId = selectedShippingTypeId)
    }

    fun onCommunicationChecked(type: CommunicationType, isChecked: Boolean): Unit? =
        state.value?.let { currentState ->
            when (type) {
                // Only Push is handled; any other communication type returns Unit without touching
                // the state.
                CommunicationType.Push -> updatePushChecked(currentState, isChecked)
                else -> Unit
            }
        }

    /**
     * Does nothing if no request is pending. Clearing after resume makes a second result a no-op,
     * because a continuation must not be resumed twice.
     */
    fun onPermissionResult(isGranted: Boolean): Unit? = permissionContinuation?.let {
        it.resume(isGranted)
        permissionContinuation = null
    }

    @SuppressLint("NewApi")
    fun onInfoCardClick(): Any? = uiState.value?.let {
        // The card is RequestRuntimePermission only when the status is CanBeRequested, and only in
        // that case is the runtime request launched; RequestInSettings goes to domainService
        // instead.
        when (it.pushPermissionCard) {
            PushPermissionCardState.RequestInSettings -> domainService.navigateToTerms()
            PushPermissionCardState.RequestRuntimePermission -> viewModelScope.launch { requestPermissionBlocking() }
            else -> Unit
        }
    }

    /**
     * Returns the launched Job, or shows the generic dialog when either the UI state or the loaded
     * profile is still null.
     */
    fun onSubmit(): Any = safeLet(uiState.value, profileSettings) { currentState, settings ->
        viewModelScope.launch {
            // When push was newly switched on and the permission can be requested, it asks first
            // and waits. The result is not checked, so submission continues either way.
            if (shouldRequestPermission()) {
                requestPermissionBlocking()
            }

            // selectedShippingTypeId is used as an index into shippingTypeCus. If it is out of
            // range the result is null and no shipping change is sent.
            val shippingType = settings.shippingTypeCus.getOrNull(currentState.selectedShippingTypeId)
            withProgress(::setButtonLoading) {
                runCatching {
                    // Notifications are sent before the shipping type, so if the notification
                    // update throws, the shipping update is never attempted.
                    if (isPushCheckedChanged()) {
                        updateNotifications(notificationChanges())
                    }
                    if (isShippingTypeChanged()) {
                        shippingType?.let { changeShippingTypeUseCase(it) }
                    }
                }.onSuccess {
                    showChangedSuccess()
                }.onFailure { error ->
                    when (error) {
                        is ChangeShippingTypeUseCase.ShippingTypeUpdateException -> {
                            error.message?.let {
                                showSnackbarMessage(Message.Text(it))
                            } ?: showGenericDialog()
                        }

                        is ApiErrorCode.FunctionalError -> showSnackbarMessage(Message.Text(error.uiMessageText))

                        else -> errorHandler.handleThrowable(
                            error,
                            onErrorMessage = { message, _ -> showSnackbarMessage(message) }
                        )
                    }
                }
            }
        }
    } ?: showGenericDialog()

    /**
     * Runs block only when both arguments are non-null; otherwise returns null.
     */
    private inline fun <T1 : Any, T2 : Any, R : Any> safeLet(p1: T1?, p2: T2?, block: (T1, T2) -> R?): R? =
        if (p1 != null && p2 != null) block(p1, p2) else null

    /**
     * Example: online, with push toggled from false to true and the shipping type unchanged, gives
     * isButtonEnabled true and an UnknownError reason.
     */
    private fun determineOnStateChange(state: ProfileSettingsState) = state.copy(
        pushPermissionCard = pushPermissionCardState(),
        isButtonEnabled = state.isOnline && (isPushCheckedChanged() || isShippingTypeChanged()),
        buttonAxContentDescriptionReason = errorNotice()
    )

    private fun isShippingTypeChanged(): Boolean {
        val currentState = state.value ?: return false
        val initialState = lastState ?: return false
        return initialState.selectedShippingTypeId != currentState.selectedShippingTypeId
    }

    private fun isPushCheckedChanged(): Boolean {
        val currentState = state.value ?: return false
        val initialState = lastState ?: return false
        return initialState.isPushChecked != currentState.isPushChecked
    }

    /**
     * True only for a false-to-true push change while the status is CanBeRequested; a user who
     * loaded with push already on is never asked here.
     */
    @ChecksSdkIntAtLeast(api = Build.VERSION_CODES.TIRAMISU)
    private fun shouldRequestPermission(): Boolean {
        val currentState = state.value
        val initialState = lastState
        return currentState?.isPushChecked == true &&
                initialState?.isPushChecked == false &&
                pushPermissionStatus.value == PushPermissionStatus.CanBeRequested
    }

    private fun loadData() {
        // The skeleton stays visible for the whole load, and networkStatus.onOnline wraps the use
        // case call.
        viewModelScope.launchWithProgress(onProgress = ::setSkeletonVisible) {
            runCatching {
                networkStatus.onOnline {
                    loadProfileSettingsUseCase()
                }
            }.onSuccess { profileSettings ->
                updateFromProfile(profileSettings)
            }.onFailure { error ->
                handleLoadError(error)
            }
        }
    }

    private fun observeNetworkStatus() {
        viewModelScope.launch {
            // Offline shows a persistent LoadingEvent snackbar and online dismisses it. isOnline
            // also feeds isButtonEnabled and errorNotice.
            networkStatus.observeNetworkState()
                .collect { isOnline ->
                    snackbarEvents.value = if (isOnline) {
                        SnackbarEvent.DismissEvent
                    } else {
                        SnackbarEvent.LoadingEvent
                    }
                    state.value = state.value?.copy(isOnline = isOnline)
                }
        }
    }

    // Suspends until the permission result arrives via onPermissionResult.
    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    private suspend fun requestPermissionBlocking(): Boolean = suspendCoroutine<Boolean> { continuation ->
        permissionContinuation = continuation
        // The view is asked to show the system dialog and later calls onPermissionResult, which
        // resumes this coroutine.
        callbacks.dispatch { requestNotificationPermission() }
    }.also {
        // A denial triggers resetRejection, and the status is always re-read afterwards so the
        // card and the checkbox logic see the new value.
        if (!it) {
            setPushPermissionRejectedUseCase.resetRejection()
        }
        updatePermissionStatus()
    }

    private fun openWebLinkFor(channel: ContactChannel) {
        // Takes the first link whose linkId matches the channel id; when there is none, nothing is
        // opened.
        val link = profileSettings?.links?.firstOrNull { it?.linkId == channel.id }
        if (link != null) {
            sectionNavigator.openWebLink(link.webLink)
        }
    }

    private fun showRetryDialog(
        message: Message = Message.Id(R.string.internal_error_with_repeat),
        onRetry: () -> Unit
    ) {
        // Not cancelable, so the user must retry or use the secondary action, which dispatches
        // onSettingsChanged.
        loadingState.value = CustomDialog(
            message = message,
            primaryButton = Message.Id(R.string.dialog_repeat),
            onPrimaryButtonClick = onRetry,
            onSecondaryButtonClick = { callbacks.dispatch { onSettingsChanged() } },
            cancelable = false,
            onClose = {
                loadingState.value = null
            }
        )
    }

    private fun showEmailDialog() {
        // All dialogs share the loadingState slot, so showing one replaces any dialog already
        // shown, and onClose clears it.
        loadingState.value = CustomDialog (
            title = Message.Id(R.string.my_data_profile_settings_email),
            icon = R.drawable.img_info,
            message = Message.Id(R.string.my_data_profile_settings_email_info),
            primaryButton = Message.Id(R.string.my_data_profile_settings_change_now),
            onPrimaryButtonClick = { openWebLinkFor(ContactChannel.EMAIL) },
            cancelable = false,
            showCloseBtn = true,
            onClose = {
                loadingState.value = null
            }
        )
    }

    private fun showNotificationsDisabledDialog() {
        loadingState.value = CustomDialog(
            title = Message.Id(R.string.my_data_profile_settings_notifications_disabled_title),
            message = Message.Id(R.string.my_data_profile_settings_notifications_disabled_info),
            primaryButton = Message.Id(R.string.my_data_profile_settings_notifications_button),
            onPrimaryButtonClick = { domainService.navigateToTerms() },
            secondaryButton = Message.Id(R.string.cancel),
            onClose = {
                loadingState.value = null
            }
        )
    }

    private fun showChangedSuccess() {
        loadingState.value = CustomDialog(
            message = Message.Id(R.string.my_data_profile_settings_changed_success),
            onPrimaryButtonClick = { callbacks.dispatch { onSettingsChanged() } },
            onClose = {
                loadingState.value = null
            }
        )
    }

    private fun notificationChanges(): List<NotificationChange> {
        val currentState = state.value ?: return emptyList()
        // Reuses the loaded push entry with the new active flag when one exists; otherwise builds
        // a fresh Push change. The list always has exactly one element.
        val pushNotificationChange: NotificationChange = profileSettings?.push?.let {
            it.toNotificationChange(isActive = currentState.isPushChecked)
        } ?: NotificationChange(
            type = CommunicationType.Push.key,
            isActive = currentState.isPushChecked
        )
        return listOf(pushNotificationChange)
    }

    private fun errorNotice(): ErrorNotice {
        // Offline takes priority. Without changes the reason is the no-changes message, and in
        // every other case it is UnknownError.
        return when {
            state.value?.isOnline == false -> ErrorNotice.OfflineError
            !isShippingTypeChanged() && !isPushCheckedChanged() -> ErrorNotice.Custom(
                Message.Id(R.string.my_data_profile_settings_no_changes_ax)
            )
            else -> ErrorNotice.UnknownError
        }
    }

    /**
     * The card is visible only while push is checked; a null state or status hides it.
     */
    private fun pushPermissionCardState(): PushPermissionCardState {
        val currentState = state.value ?: return PushPermissionCardState.NotVisible
        val permissionStatus = pushPermissionStatus.value ?: return PushPermissionCardState.NotVisible
        return when {
            currentState.isPushChecked && permissionStatus == PushPermissionStatus.CanBeRequested -> PushPermissionCardState.RequestRuntimePermission
            currentState.isPushChecked && permissionStatus == PushPermissionStatus.CanNotBeRequested -> PushPermissionCardState.RequestInSettings
            else -> PushPermissionCardState.NotVisible
        }
    }

    private fun handleLoadError(error: Throwable) {
        // Both the error-message path and the no-connection path show a retry dialog whose action
        // reruns loadData.
        errorHandler.handleThrowable(
            error,
            onErrorMessage = { message, _ ->
                showRetryDialog(message = message) {
                    loadData()
                }
            },
            onRetryNoConnection = {
                showRetryDialog {
                    loadData()
                }
            }
        )
    }

    private fun updateFromProfile(profileSettings: ProfileSettingsData) {
        this.profileSettings = profileSettings
        val phoneNumber = profileSettings.phoneNumber?.value
        val prefix = profileSettings.phoneNumberPrefix
        // The phone number is shown only when both parts exist: prefix "+49" and number "123" give
        // "+49 123". Shipping types are indexed by list position, and the !! throws if any entry
        // is null.
        state.value = state.value?.copy(
            email = profileSettings.email?.value,
            phoneNumber = if (phoneNumber != null && prefix != null) "$prefix $phoneNumber" else null,
            shippingTypes = profileSettings.shippingTypeCus.mapIndexed { index, value -> ShippingTypeState(index, value!!.text) },
            selectedShippingTypeId = profileSettings.shippingTypeId,
            isPushChecked = profileSettings.push?.isActive ?: false
        )
        // Taken after the copy, so right after a load both change checks compare equal values and
        // the button stays disabled.
        lastState = state.value
    }

    private fun updatePushChecked(currentState: ProfileSettingsState, checked: Boolean) {
        // Turning push on while the permission can only be granted in settings shows an
        // explanation dialog and leaves the box unchecked.
        if (checked && !currentState.isPushChecked && pushPermissionStatus.value == PushPermissionStatus.CanNotBeRequested) {
            showNotificationsDisabledDialog()
            state.value = currentState.copy(isPushChecked = false)
        } else {
            state.value = currentState.copy(isPushChecked = checked)
        }
    }

    private fun updatePermissionStatus() {
        // Reads the status synchronously; it runs at start-up, on refreshPermissionStatus and
        // after every permission request.
        pushPermissionStatus.value = getRuntimePushPermissionStateUseCase.getPermissionStatus()
    }

    private fun setSkeletonVisible(visible: Boolean) {
        state.value = state.value?.copy(isSkeletonVisible = visible)
    }

    private fun setButtonLoading(loading: Boolean) {
        state.value = state.value?.copy(isButtonLoading = loading)
    }

    /**
     * The ids are matched against the profile's link ids in openWebLinkFor.
     */
    enum class ContactChannel(val id: String) { EMAIL("PROFIL_MAIL"), MOBILE("PROFIL_MOBIL") }
}
