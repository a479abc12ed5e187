/*
 * Drives a profile-settings screen by loading contact and shipping settings, holding the user's
 * edits in one MediatorLiveData state, and sending changed notification flags and the shipping
 * type on submit. Every edit replaces the state with a copy. uiStateLive then derives button
 * enablement, the permission card and the accessibility reason by comparing that copy with
 * previousState, the snapshot taken right after loading. Push permission status lives in
 * permissionState, which the mediator folds back into the state. A runtime permission request
 * suspends on a stored continuation until the screen calls onPermissionResult, and dialogs are
 * shown by assigning a CustomDialog to loadingState.
 */
package de.torvonia.amg.mydata.profilesettingsv27.viewmodel

import android.annotation.SuppressLint
import androidx.annotation.ChecksSdkIntAtLeast
import androidx.annotation.RequiresApi
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import network.errors.ApiErrorCode
import de.torvonia.amg.base.mvvm.base.BaseViewModel
import de.torvonia.amg.mydata.MyDataNavigator
import de.torvonia.amg.mydata.R
import de.torvonia.amg.mydata.profilesettings.usecase.ChangeShippingTypeUseCase
import de.torvonia.amg.mydata.profilesettings.usecase.LoadProfileSettingsUseCase
import de.torvonia.amg.mydata.profilesettings.usecase.PushPermissionCheckUseCase
import de.torvonia.amg.mydata.profilesettings.usecase.PushPermissionStatus
import de.torvonia.amg.mydata.profilesettings.usecase.UpdateNotificationsUseCase
import de.torvonia.amg.mydata.profilesettings.viewmodel.ProfileSettingsData
import de.torvonia.amg.odatamodel.model.NotificationChange
import de.torvonia.amg.odatamodel.model.communication.CommunicationType
import de.torvonia.common.core.android.Message
import de.torvonia.common.core.android.ext.launchWithProgress
import de.torvonia.common.core.android.ext.withProgress
import de.torvonia.common.core.android.mvvm.ViewBroadcaster
import de.torvonia.common.ui.compose.components.dialogs.CustomDialog
import de.torvonia.common.ui.compose.components.snackbar.SnackbarEvent
import ui.message.ErrorNotice
import notification.toNotificationChange
import push.permission.PushPermissionRejectedUseCase
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * The suppression covers the !! on each shipping type entry in applyProfileSettings, which throws
 * if the loaded list holds a null.
 */
@Suppress("UnsafeCallOnNullableType")
class ProfileSettingsViewModel(
    private val sectionNavigator: MyDataNavigator,
    private val loadProfileSettingsUseCase: LoadProfileSettingsUseCase,
    private val updateNotificationsUseCase: UpdateNotificationsUseCase,
    private val changeShippingTypeUseCase: ChangeShippingTypeUseCase,
    private val getRuntimePushPermissionStateUseCase: PushPermissionCheckUseCase,
    private val setPushPermissionRejectedUseCase: PushPermissionRejectedUseCase,
) : BaseViewModel() {
    /**
     * Starts dismissed so no snackbar shows before the network observer emits;
     * observeNetworkStatus switches it to LoadingEvent while offline.
     */
    private val _snackbarState = MutableLiveData<SnackbarEvent>(SnackbarEvent.DismissEvent)
    val snackbarState get() = _snackbarState

    /**
     * One-off commands for the view, such as openSettings and requestPushPermission, each
     * dispatched as a lambda on ProfileSettingsActions.
     */
    private val events: ViewBroadcaster<ProfileSettingsActions> = ViewBroadcaster()
    val eventFlow get() = events

    /**
     * Starts as Granted, so no permission card appears until refreshPushPermissionState reads the
     * real status during onInitialized.
     */
    private val permissionState = MutableLiveData<PushPermissionStatus>(PushPermissionStatus.Granted)
    /**
     * Seeded with a default state so the copy-based updates have a base before loading finishes.
     */
    private val state = MediatorLiveData<ProfileSettingsState>().apply {
        value = ProfileSettingsState()
        // Re-evaluate the permission card whenever the permission status changes
        addSource(permissionState) {
            // Here value is the mediator's own value; re-copying it with a fresh card also emits
            // through uiStateLive.
            value = value?.withPermissionState()
        }
    }
    /**
     * Baseline for every "changed" check. While it is null, hasPendingChanges,
     * isShippingTypeChanged and canRequestPushPermission all return false.
     */
    private var previousState: ProfileSettingsState? = null

    /**
     * Each emission passes through determineOnStateChange, so the view never sees the raw flags
     * for enablement or the card.
     */
    val uiStateLive = state.map { it.determineOnStateChange() }

    /**
     * Holds the suspended requestPermissionBlocking until onPermissionResult resumes it. A new
     * request overwrites it.
     */
    private var permissionContinuation: Continuation<Boolean>? = null

    /**
     * Set by applyProfileSettings. While it is null, onSubmit only shows the internal error,
     * because the inner let yields null.
     */
    private var profileSettings: ProfileSettingsData? = null

    /**
     * The network observer starts first so isOnline is current; the load and the permission read
     * both write into the same state.
     */
    override fun onInitialized() {
        observeNetworkStatus()
        loadData()
        refreshPushPermissionState()
    }

    fun dismissSheet() {
        events.dispatch { openSettings() }
    }

    fun onShippingTypeSelected(shippingTypeId: Int) {
        // Ignores the no-selection marker -1 and a re-tap on the current item, so neither a dialog
        // nor a state change happens.
        if (shippingTypeId == NO_POSITION || shippingTypeId == uiStateLive.value?.selectedShippingTypeId) return
        // Choosing the online type while email is unchecked opens a confirmation dialog. The
        // selection below is applied at once anyway, and that dialog's cancel resets it to index
        // 0.
        if (shippingTypeId == SHIPPING_TYPE_ONLINE &&
            uiStateLive.value?.isEmailChecked == false
        ) showPushPermissionDialog()
        state.value = state.value?.copy(selectedShippingTypeId = shippingTypeId)
    }

    fun onEmailInfoClick() = showEmailInfoDialog()

    fun onMobileInfoClick() = showMobileInfoDialog()

    /**
     * The settings card leads to navigateToContacts and the runtime card suspends for the system
     * prompt; NotVisible or a null ui state does nothing.
     */
    @SuppressLint("NewApi")
    fun onInfoCardClick() =
        uiStateLive.value?.let { state ->
            when (state.pushPermissionCard) {
                PushPermissionCard.RequestInSettings -> domainService.navigateToContacts()
                PushPermissionCard.RequestRuntimePermission -> viewModelScope.launch {
                    requestPermissionBlocking()
                }
                else -> Unit
            }
        }

    /**
     * Communication types other than the three handled are ignored, and nothing happens while
     * state is null.
     */
    fun onCommunicationToggle(type: CommunicationType, isChecked: Boolean) =
        state.value?.let { state ->
            when (type) {
                CommunicationType.Push -> updatePushState(state = state, isChecked = isChecked)
                CommunicationType.Mobile -> updateMobileState(state = state, isChecked = isChecked)
                CommunicationType.Email -> updateEmailState(state = state, isChecked = isChecked)
                else -> Unit
            }
        }

    fun onSubmit() =
        uiStateLive.value?.let { state ->
            profileSettings?.let { settings ->
                viewModelScope.launch {
                    // Push newly switched on with status CanBeRequested triggers the prompt first.
                    // The answer does not stop the save that follows.
                    if (canRequestPushPermission()) {
                        requestPermissionBlocking()
                    }
                    // The selected id is used as a list index, so -1 or an out-of-range id gives
                    // null and skips the shipping change.
                    val shippingType = settings.shippingTypeCus.getOrNull(
                        index = state.selectedShippingTypeId,
                    )

                    // withProgress drives isButtonLoading around the whole block.
                    withProgress(::setButtonLoading) {
                        // The notification update runs first; if it throws, the shipping change is
                        // not attempted and handleUseCaseError gets the error. The success dialog
                        // appears only when both steps succeed or are skipped.
                        runCatching {
                            if (hasPendingChanges()) {
                                updateNotificationsUseCase(
                                    notifications = getNotificationChanges(),
                                )
                            }

                            if (isShippingTypeChanged() && shippingType != null) {
                                changeShippingTypeUseCase(
                                    shipping = shippingType,
                                )
                            }
                        }.onSuccess {
                            showChangeSuccessDialog()
                        }.getOrElse {
                            handleUseCaseError(it)
                        }
                    }
                }
            }
        } ?: showInternalError()

    /**
     * Resumes at most once per request and clears the field, so a stray second result finds
     * nothing and cannot resume the same continuation twice.
     */
    fun onPermissionResult(isGranted: Boolean) =
        permissionContinuation?.let { continuation ->
            continuation.resume(isGranted)
            permissionContinuation = null
        }

    fun onPermissionRefresh() {
        refreshPushPermissionState()
    }

    private fun loadData() {
        // The skeleton is shown while the block runs. Any failure opens a retry dialog whose
        // action calls loadData again.
        viewModelScope.launchWithProgress(
            onProgress = ::setSkeletonVisible,
        ) {
            runCatching {
                networkStatus.onOnline {
                    loadProfileSettingsUseCase()
                }
            }.onSuccess {
                applyProfileSettings(profile = it)
            }.onFailure(::showErrorDialog)
        }
    }

    private fun applyProfileSettings(profile: ProfileSettingsData) {
        // Must precede the state copy, because areNotificationsEnabled returns false while
        // profileSettings is null.
        profileSettings = profile
        // areNotificationsEnabled reads state.value before this copy lands, so it sees the
        // previous selection; determineOnStateChange recomputes the flag on the next emission.
        state.value = state.value?.copy(
            email = profile.email?.value,
            // Prefix and number joined by a blank, only when both are known
            phoneNumber = profile.phoneNumber?.value?.let { phone ->
                profile.phoneNumberPrefix?.let { prefix -> "$prefix $phone" }
            },
            shippingTypes = profile.shippingTypeCus.mapIndexed { index, shippingType ->
                ShippingTypeState(index, shippingType!!.text)
            },
            selectedShippingTypeId = profile.shippingTypeId,
            isEmailChecked = profile.email?.isActive == true,
            isPushChecked = profile.push?.isActive == true,
            isSmsChecked = profile.phoneNumber?.isActive == true,
            isEmailEnabled = areNotificationsEnabled(),
        )
        // The loaded values become the baseline, so freshly loaded data counts as unchanged and
        // the submit button starts disabled.
        previousState = state.value
    }

    private fun updatePushState(state: ProfileSettingsState, isChecked: Boolean) {
        // Switching push on when the status is CanNotBeRequested shows the disabled dialog and
        // keeps push off. This case is checked before the SMS case.
        when {
            isChecked && !state.isPushChecked &&
                permissionState.value == PushPermissionStatus.CanNotBeRequested -> {
                showNotificationsDisabledDialog()
                this.state.value = state.copy(isPushChecked = false)
            }
            // Switching push on while SMS is checked leaves the state untouched. The activation
            // dialog's confirm sets push on and SMS off, and its cancel sets push off.
            isChecked && !state.isPushChecked && state.isSmsChecked -> {
                showPushActivationDialog()
            }
            else -> this.state.value = state.copy(isPushChecked = isChecked)
        }
    }

    private fun updateMobileState(state: ProfileSettingsState, isChecked: Boolean) {
        when {
            // Switching SMS on without a phone number shows the dialog and keeps SMS off.
            // Switching it off always applies.
            isChecked && state.phoneNumber.isNullOrEmpty() && !state.isSmsChecked -> {
                showNoMobileDialog()
                this.state.value = state.copy(isSmsChecked = false)
            }
            else -> this.state.value = state.copy(isSmsChecked = isChecked)
        }
    }

    private fun updateEmailState(state: ProfileSettingsState, isChecked: Boolean) {
        this.state.value = state.copy(isEmailChecked = isChecked)
    }

    /**
     * True only when neither the selected nor the loaded shipping type is 1. For example, loaded 0
     * and selected 1 gives false, which disables the email switch.
     */
    private fun areNotificationsEnabled() =
        state.value?.let { state ->
            profileSettings?.let { settings ->
                state.selectedShippingTypeId != SHIPPING_TYPE_ONLINE &&
                    settings.shippingTypeId != SHIPPING_TYPE_ONLINE
            }
        } ?: false

    /**
     * Covers the three notification flags only; the shipping type is compared in
     * isShippingTypeChanged.
     */
    private fun hasPendingChanges() =
        state.value?.let { state ->
            previousState?.let { previousState ->
                previousState.isEmailChecked != state.isEmailChecked ||
                    previousState.isSmsChecked != state.isSmsChecked ||
                    previousState.isPushChecked != state.isPushChecked
            }
        } ?: false

    @ChecksSdkIntAtLeast(api = 33)
    private fun canRequestPushPermission() =
        state.value?.let { state ->
            previousState?.let { previousState ->
                state.isPushChecked &&
                    !previousState.isPushChecked &&
                    permissionState.value == PushPermissionStatus.CanBeRequested
            }
        } ?: false

    private fun isShippingTypeChanged() =
        state.value?.let { state ->
            previousState?.let { previousState ->
                previousState.selectedShippingTypeId != state.selectedShippingTypeId
            }
        } ?: false

    /**
     * Nothing happens when no link has the channel id. When links is null,
     * nothing happens.
     */
    private fun optIn(channel: ContactChannel): Unit? =
        profileSettings?.run {
            // A null entry in links never matches, and the first matching link wins. If
            // profileSettings is null, nothing opens either.
            links.firstOrNull { it?.linkId == channel.id }?.run {
                sectionNavigator.openWebLink(webLink = webLink)
            }
        }

    private fun observeNetworkStatus() =
        viewModelScope.launch {
            // Each emission updates both the snackbar and state.isOnline, which gates the submit
            // button and resolveSubmitStatus.
            networkStatus.observeNetworkState().collect { isOnline ->
                _snackbarState.value = when {
                    isOnline -> SnackbarEvent.DismissEvent
                    else -> SnackbarEvent.LoadingEvent
                }
                state.value = state.value?.copy(isOnline = isOnline)
            }
        }

    @RequiresApi(33)
    private suspend fun requestPermissionBlocking(): Boolean {
        // The continuation is stored before the dispatch so onPermissionResult can resume it; the
        // coroutine waits here until then.
        val isPermissionGranted = suspendCoroutine { continuation ->
            permissionContinuation = continuation
            events.dispatch { requestPushPermission() }
        }

        // A denial calls resetRejection on the rejection use case before the status is read again.
        if (!isPermissionGranted) {
            setPushPermissionRejectedUseCase.resetRejection()
        }

        // Rereads the status after either answer, and the mediator source recomputes the card from
        // it.
        refreshPushPermissionState()
        return isPermissionGranted
    }

    /**
     * Progress callback for withProgress in onSubmit.
     */
    private fun setButtonLoading(isLoading: Boolean) {
        state.value = state.value?.copy(isButtonLoading = isLoading)
    }

    /**
     * Progress callback for launchWithProgress in loadData.
     */
    private fun setSkeletonVisible(isVisible: Boolean) {
        state.value = state.value?.copy(isSkeletonVisible = isVisible)
    }

    /**
     * Confirm action of the online-shipping dialog: it sets isEmailChecked to true.
     */
    private fun showLoadingIndicator() {
        state.value = state.value?.copy(isEmailChecked = true)
    }

    private fun hideLoadingIndicator() {
        // Cancel action of the online-shipping dialog: it puts the selection back to index 0.
        state.value = state.value?.copy(selectedShippingTypeId = 0)
    }

    /**
     * Confirm action of the push activation dialog: it turns push on and SMS off together.
     */
    private fun showSavingIndicator() {
        state.value = state.value?.copy(isPushChecked = true, isSmsChecked = false)
    }

    /**
     * Cancel action of the push activation dialog: it leaves push off.
     */
    private fun hideSavingIndicator() {
        state.value = state.value?.copy(isPushChecked = false)
    }

    private fun showEmailInfoDialog() {
        // The primary button opens the email opt-in link through optIn, and closing the dialog
        // clears loadingState.
        loadingState.value = CustomDialog(
            title = Message.Id(R.string.my_data_profile_settings_email_v27),
            icon = R.drawable.img_info,
            message = Message.Id(R.string.my_data_profile_settings_email_info_v27),
            primaryButton = Message.Id(R.string.my_data_profile_settings_change_now_v27),
            onPrimaryButtonClick = {
                optIn(channel = ContactChannel.EMAIL)
            },
            showCloseBtn = true,
            onClose = {
                loadingState.value = null
            },
        )
    }

    private fun showMobileInfoDialog() {
        // Same shape as the email dialog, but it opens the mobile opt-in link.
        loadingState.value = CustomDialog(
            title = Message.Id(R.string.my_data_profile_settings_mobile_v27),
            icon = R.drawable.img_info,
            message = Message.Id(R.string.my_data_profile_settings_mobile_info_v27),
            primaryButton = Message.Id(R.string.my_data_profile_settings_change_now_v27),
            onPrimaryButtonClick = {
                optIn(channel = ContactChannel.MOBILE)
            },
            showCloseBtn = true,
            onClose = {
                loadingState.value = null
            },
        )
    }

    private fun showNoMobileDialog() {
        // Shown when SMS is switched on without a phone number; its primary button offers the same
        // mobile opt-in link.
        loadingState.value = CustomDialog(
            title = Message.Id(R.string.my_data_profile_settings_no_mobile_notification_v27),
            icon = R.drawable.img_info,
            message = Message.Id(R.string.my_data_profile_settings_no_mobile_info_v27),
            primaryButton = Message.Id(R.string.my_data_profile_settings_change_now_v27),
            onPrimaryButtonClick = {
                optIn(channel = ContactChannel.MOBILE)
            },
            showCloseBtn = true,
            onClose = {
                loadingState.value = null
            },
        )
    }

    private fun showPushPermissionDialog() {
        // Unlike the info dialogs, this one has no icon or close button; its buttons apply or undo
        // the online choice.
        loadingState.value = CustomDialog(
            title = Message.Id(R.string.my_data_profile_settings_change_online_title_v27),
            message = Message.Id(R.string.my_data_profile_settings_change_online_info_v27),
            primaryButton = Message.Id(R.string.confirm),
            onPrimaryButtonClick = ::showLoadingIndicator,
            secondaryButton = Message.Id(R.string.cancel),
            onSecondaryButtonClick = ::hideLoadingIndicator,
            onClose = {
                loadingState.value = null
            },
        )
    }

    private fun showNotificationsDisabledDialog() {
        // The primary button leads to navigateToContacts, and the secondary button has no click
        // handler of its own.
        loadingState.value = CustomDialog(
            title = Message.Id(R.string.my_data_profile_settings_notifications_disabled_title_v27),
            message = Message.Id(R.string.my_data_profile_settings_notifications_disabled_info_v27),
            primaryButton = Message.Id(R.string.my_data_profile_settings_notifications_button_v27),
            onPrimaryButtonClick = {
                domainService.navigateToContacts()
            },
            secondaryButton = Message.Id(R.string.cancel),
            onClose = {
                loadingState.value = null
            },
        )
    }

    private fun showPushActivationDialog() {
        loadingState.value = CustomDialog(
            title = Message.Id(R.string.my_data_profile_settings_change_push_title_v27),
            message = Message.Id(R.string.my_data_profile_settings_change_push_info_v27),
            primaryButton = Message.Id(R.string.activate),
            onPrimaryButtonClick = ::showSavingIndicator,
            secondaryButton = Message.Id(R.string.cancel),
            onSecondaryButtonClick = ::hideSavingIndicator,
            onClose = {
                loadingState.value = null
            },
        )
    }

    private fun showErrorDialog(e: Throwable) {
        // Both branches offer a retry that calls loadData. A message from the handler is used when
        // one is given; otherwise the default internal-error text appears.
        errorHandler.handleThrowable(
            throwable = e,
            onErrorMessage = { message, _ ->
                showRetryDialog(message = message, action = ::loadData)
            },
            onInternalError = {
                showRetryDialog(action = ::loadData)
            },
        )
    }

    private fun showChangeSuccessDialog() {
        // Its primary click dispatches openSettings, the same event dismissSheet sends.
        loadingState.value = CustomDialog(
            message = Message.Id(R.string.my_data_profile_settings_changed_success_v27),
            onPrimaryButtonClick = {
                events.dispatch { openSettings() }
            },
            secondaryButton = null,
            onClose = {
                loadingState.value = null
            },
        )
    }

    private fun showRetryDialog(
        message: Message = Message.Id(R.string.internal_error_with_repeat),
        action: () -> Unit,
    ) {
        // Not cancelable, so the user either retries or leaves through the secondary button, which
        // dispatches openSettings.
        loadingState.value = CustomDialog(
            message = message,
            primaryButton = Message.Id(R.string.dialog_repeat),
            onPrimaryButtonClick = action,
            onSecondaryButtonClick = {
                events.dispatch { openSettings() }
            },
            cancelable = false,
            onClose = {
                loadingState.value = null
            },
        )
    }

    private fun handleUseCaseError(e: Throwable) {
        // A shipping exception without a message falls back to the internal error. A functional
        // error shows its uiMessageText, and anything else goes to errorHandler with only a
        // message callback.
        when (e) {
            is ChangeShippingTypeUseCase.ShippingTypeUpdateException -> {
                e.message?.let { msg ->
                    showSnackbarMessage(Message.Text(msg))
                } ?: showInternalError()
            }

            is ApiErrorCode.FunctionalError -> {
                showSnackbarMessage(Message.Text(e.uiMessageText))
            }

            else ->
                errorHandler.handleThrowable(
                    throwable = e,
                    onErrorMessage = { message, _ ->
                        showSnackbarMessage(message)
                    },
                )
        }
    }

    /**
     * Used by the mediator's permissionState source.
     */
    private fun ProfileSettingsState.withPermissionState() =
        copy(pushPermissionCard = resolvePermissionState())

    private fun ProfileSettingsState.determineOnStateChange(): ProfileSettingsState {
        val permissionCard = resolvePermissionState()
        // Example: push loaded off and now switched on makes hasPendingChanges true, so the button
        // is enabled only while online.
        val isSubmitButtonEnabled = isOnline && (hasPendingChanges() || isShippingTypeChanged())

        return copy(
            isEmailEnabled = areNotificationsEnabled(),
            pushPermissionCard = permissionCard,
            isButtonEnabled = isSubmitButtonEnabled,
            buttonAxContentDescriptionReason = resolveSubmitStatus(),
        )
    }

    /**
     * Offline is checked first and applies only when isOnline is exactly false. Next comes the
     * no-changes text; otherwise the reason is UnknownError.
     */
    private fun resolveSubmitStatus(): ErrorNotice {
        val state = this.state.value
        return when {
            state?.isOnline == false -> ErrorNotice.OfflineError
            !isShippingTypeChanged() && !hasPendingChanges() ->
                ErrorNotice.Custom(
                    Message.Id(R.string.my_data_profile_settings_no_changes_ax_v27),
                )

            else -> ErrorNotice.UnknownError
        }
    }

    /**
     * The card shows only while push is checked. Granted, any other status, or a null state or
     * status gives NotVisible.
     */
    private fun resolvePermissionState(): PushPermissionCard =
        state.value?.let { state ->
            permissionState.value?.let { permission ->
                when {
                    state.isPushChecked && permission == PushPermissionStatus.CanBeRequested ->
                        PushPermissionCard.RequestRuntimePermission

                    state.isPushChecked && permission == PushPermissionStatus.CanNotBeRequested ->
                        PushPermissionCard.RequestInSettings

                    else -> PushPermissionCard.NotVisible
                }
            }
        } ?: PushPermissionCard.NotVisible

    private fun refreshPushPermissionState() {
        // Reads the status synchronously; the write triggers the mediator, which recomputes
        // pushPermissionCard.
        permissionState.value = getRuntimePushPermissionStateUseCase.getPermissionStatus()
    }

    /**
     * Every present channel is sent with its current flag, not only the changed ones.
     */
    private fun getNotificationChanges(): List<NotificationChange> {
        val st = state.value ?: return emptyList()
        val settings = profileSettings
        val email = settings?.email?.toNotificationChange(isActive = st.isEmailChecked)
        val mobile = settings?.phoneNumber?.toNotificationChange(isActive = st.isSmsChecked)
        // Push is always included, built from the Push key when the profile has no push entry.
        val push = settings?.push?.toNotificationChange(isActive = st.isPushChecked)
            ?: NotificationChange(
                type = CommunicationType.Push.key,
                isActive = st.isPushChecked,
            )
        // Example: a profile with email only and push checked yields the email change followed by
        // an active push change.
        return listOfNotNull(email, mobile).plus(push)
    }

    /**
     * Each id is matched against a link's linkId in optIn.
     */
    enum class ContactChannel(val id: String) {
        EMAIL("PROFIL_MAIL"),
        MOBILE("PROFIL_MOBIL"),
    }

    companion object {
        /**
         * Compared with both the selected and the loaded shippingTypeId in onShippingTypeSelected
         * and areNotificationsEnabled.
         */
        private const val SHIPPING_TYPE_ONLINE = 1
        /**
         * Marker ignored by onShippingTypeSelected.
         */
        private const val NO_POSITION = -1
    }
}
