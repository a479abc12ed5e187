/*
 * Drives the replacement health card request: on init it loads the member and the order reasons
 * together, writes address and reason into the LiveData state, and enables continue only once both
 * are set. The chosen reason and the photo live in the shared HealthCardViewModelState, and only
 * the reason is written to the saved Bundle. A preselected reason set by restoreState is applied
 * in loadData only if no reason is chosen yet. For the photo-change reason without a photo, the
 * view model registers as the SDK's result listener; the returned photo is decoded and the request
 * is sent, then reason and photo are cleared and the user returns home.
 */
package de.torvonia.feature.healthcard

import android.app.Activity
import android.os.Bundle
import android.os.Parcelable
import android.util.Base64
import androidx.lifecycle.MutableLiveData
import app.form.HealthCard
import de.prilavik.sdk.PrilavikActivity
import de.prilavik.sdk.ResultListener
import de.torvonia.common.core.android.mvvm.ViewBroadcaster
import de.torvonia.amg.base.mvvm.base.BaseViewModel
import de.torvonia.amg.odatamodel.model.Welrenia
import de.torvonia.amg.odatamodel.model.mydata.HealthCardOrderReason
import de.torvonia.amg.repositories.selfservice.WelreniaRepository
import de.torvonia.amg.repositories.selfservice.mydata.HealthCardOrderReasonRepository
import de.torvonia.amg.repositories.selfservice.mydata.HealthCardRepository
import de.torvonia.common.core.android.Message
import io.reactivex.Single

/**
 * View model of the request for a replacement health card: the member's address, the order reason
 * and, for a photo change, the photo step of the web SDK before the request is sent.
 */
internal class HealthCardViewModel(
    private val viewModelState: HealthCardViewModelState,
    private val navigator: HealthCardNavigator,
    private val welreniaRepository: WelreniaRepository,
    private val orderReasonRepository: HealthCardOrderReasonRepository,
    private val healthCardRepository: HealthCardRepository,
) : BaseViewModel(), ResultListener {

    /**
     * Each update copies the current value; currentState falls back to the same default so copy
     * always has a base.
     */
    val state = MutableLiveData(HealthCardRequestState())

    /**
     * Reaches the request fragment, which shows the order reasons and the additional-data info.
     */
    val dialogEvents = ViewBroadcaster<HealthCardOrderReasonListener>()

    /**
     * Empty until the first load succeeds, so until then the dialog shows no reasons and
     * preselectOrderReason matches nothing.
     */
    private var orderReasons: List<HealthCardOrderReason> = emptyList()
    /**
     * Compared against both reasonType and reason of each loaded reason.
     */
    private var preselectedOrderReason: String? = null
    /**
     * Member from the last successful load; submitRequest silently does nothing while it is null.
     */
    private var welrenia: Welrenia? = null

    private fun currentState() = state.value ?: HealthCardRequestState()

    override fun onInitialized() {
        loadData()
    }

    private fun loadData() {
        // Both sources must succeed; an error from either hides the progress and offers a retry,
        // which repeats the whole load.
        state.value = currentState().copy(loadingProgressVisible = true)
        Single.zip(welreniaRepository.getWelreniaOrFetch(), orderReasonRepository.loadReasons()) { member, reasons ->
            member to reasons
        }.defaultSubscribeBy(
            onError = {
                state.value = currentState().copy(loadingProgressVisible = false)
                showErrorWithRepeat()
            }
        ) { (member, reasons) ->
            welrenia = member
            orderReasons = reasons
            // A reason handed in from outside is chosen once, when the reasons are first known.
            if (viewModelState.orderReason == null) {
                // A reason restored from the Bundle wins over the preselection, since this runs
                // only when no reason is set; e.g. preselection "B" picks the first reason whose
                // reasonType or reason is "B".
                reasons.firstOrNull { it.reasonType == preselectedOrderReason || it.reason == preselectedOrderReason }
                    ?.let { viewModelState.orderReason = it }
            }
            showAddress(member)
        }
    }

    private fun showAddress(member: Welrenia) {
        // The country text is preferred over the country code when the member has one.
        val addressData = AddressData(
            street = member.street,
            houseNumber = member.houseNumber,
            postCode = member.postCode,
            city = member.city,
            district = member.district,
            country = member.countryText ?: member.country,
            floor = member.floor,
            roomNumber = member.roomNumber,
            building = member.building,
            nameCo = member.nameCo,
        )
        viewModelState.addressData = addressData
        val reason = viewModelState.orderReason
        // The district field shows only when the chosen reason requires additional info; without a
        // reason it stays hidden.
        state.value = currentState().copy(
            showFields = true,
            addressData = addressData,
            loadingProgressVisible = false,
            isDistrictVisible = reason?.isAdditionalInfoRequired == true,
            selectedOrderReason = reason?.reason,
            selectedOrderReasonType = reason?.reasonType,
            isAddressButtonEnabled = true,
        ).withContinueButton()
    }

    /**
     * The request can only go out with a chosen reason.
     */
    private fun HealthCardRequestState.withContinueButton(): HealthCardRequestState {
        // With no reason the button stays disabled and carries the order reason dialog title as
        // its hint message.
        val reasonChosen = viewModelState.orderReason != null
        return copy(
            isContinueButtonEnabled = reasonChosen && addressData != null,
            continueButtonMessage = if (reasonChosen) null else Message.Id(R.string.order_reason_dialog_title),
        )
    }

    fun onStart() {
        // Re-evaluated on start so a reason restored or chosen meanwhile updates the button.
        state.value = currentState().withContinueButton()
    }

    fun onClose() {
        navigator.navigateToHome()
    }

    fun onRetry() {
        loadData()
    }

    fun onReasonClicked() {
        // The current reason is passed along so the dialog can mark it.
        dialogEvents.dispatch { showOrderReasons(orderReasons, viewModelState.orderReason) }
    }

    fun onAdditionalDataInfoClicked() {
        dialogEvents.dispatch { onDismiss() }
    }

    /**
     * A reason handed in by a later start of the running screen replaces the one chosen, once the
     * reasons are known.
     */
    fun preselectOrderReason(reason: String?) {
        preselectedOrderReason = reason
        // Applied at once only if the reasons are already loaded; otherwise loadData picks it up
        // when no reason is set yet.
        orderReasons.firstOrNull { reason != null && (it.reasonType == reason || it.reason == reason) }
            ?.let { onOrderReasonSelected(it) }
    }

    fun onOrderReasonSelected(selectedValue: Parcelable) {
        // Values of any other type are ignored and leave the state unchanged.
        val reason = selectedValue as? HealthCardOrderReason ?: return
        viewModelState.orderReason = reason
        state.value = currentState().copy(
            selectedOrderReason = reason.reason,
            selectedOrderReasonType = reason.reasonType,
            isDistrictVisible = reason.isAdditionalInfoRequired == true,
        ).withContinueButton()
    }

    fun onChangeAddress(requestCode: Int) {
        navigator.navigateTo(requestCode)
    }

    /**
     * After the address was changed elsewhere, the member's data is read again.
     */
    fun handleActivityResult(resultCode: Int) {
        // Any other result code keeps the address shown.
        if (resultCode == Activity.RESULT_OK) {
            state.value = currentState().copy(loadingProgressVisible = true)
            welreniaRepository.reloadWelrenia().defaultSubscribeBy(
                onError = {
                    state.value = currentState().copy(loadingProgressVisible = false)
                    showErrorWithRepeat()
                }
            ) {
                welrenia = it
                showAddress(it)
            }
        }
    }

    /**
     * A photo change first takes the photo in the web SDK; every other reason is sent at once.
     */
    fun onContinue() {
        // Without a reason nothing happens; the continue button is disabled in that case anyway.
        val reason = viewModelState.orderReason ?: return
        // A photo already taken skips the SDK and the request goes out directly.
        if (reason.reasonType == PHOTO_CHANGE_REASON_TYPE && viewModelState.selectedPhoto == null) {
            // Registered just before the SDK opens; onResultReceived then sends the request, and
            // onCleared unregisters it.
            PrilavikActivity.setResultListener(this)
            navigator.showPhotoStep(viewModelState.prilavikConfig ?: DEFAULT_PHOTO_CONFIG, viewModelState.prilavikCSS)
        } else {
            submitRequest(reason)
        }
    }

    override fun onResultReceived(result: String) {
        // The web SDK hands the photo back as a data URL or as plain Base64.
        val base64 = result.substringAfter("base64,")
        // substringAfter returns the whole string when "base64," is missing, so both forms reach
        // the decoder; invalid Base64 makes Base64.decode throw IllegalArgumentException.
        viewModelState.selectedPhoto = Base64.decode(base64, Base64.DEFAULT)
        // If the reason was cleared meanwhile, the photo is kept but nothing is sent.
        viewModelState.orderReason?.let { submitRequest(it) }
    }

    override fun onUserInteraction() {}

    private fun submitRequest(reason: HealthCardOrderReason) {
        // No member means the request is dropped without any message.
        val member = welrenia ?: return
        val photo = viewModelState.selectedPhoto
        // imageSize is the photo's byte count as text; imageName and image stay null for reasons
        // without a photo.
        val request = HealthCard(
            welreniaId = member.welreniaNumber,
            reasonId = reason.reason,
            reasonType = reason.reasonType,
            imageSize = photo?.size?.toString(),
            imageName = photo?.let { PHOTO_FILE_NAME },
            image = photo,
            insuranceNumber = member.insuranceNumber,
            welreniaNumber = member.welreniaNumber,
            firstname = member.firstName,
            lastname = member.lastName,
            birthday = member.birthDate,
            creationDate = null,
            isCardAllowed = true,
        )
        state.value = currentState().copy(loadingProgressVisible = true)
        healthCardRepository.createHealthCard(request).defaultSubscribeBy(
            onError = {
                state.value = currentState().copy(loadingProgressVisible = false)
                showErrorWithRepeat()
            }
        ) {
            // Cleared only on success, so after an error the same reason and photo can be sent
            // again.
            viewModelState.selectedPhoto = null
            viewModelState.orderReason = null
            state.value = currentState().copy(loadingProgressVisible = false)
            showSnackbarMessage(Message.Id(R.string.request_health_card_title))
            navigator.navigateToHome()
        }
    }

    fun onSaveState(outState: Bundle) {
        // Only the reason is saved; a taken photo is not, so after recreation the photo step runs
        // again.
        outState.putParcelable(SELECTED_ORDER_REASON_KEY, viewModelState.orderReason)
    }

    fun restoreState(savedInstanceState: Bundle?, arguments: Bundle?) {
        // The argument is read on every call, replacing any preselection made before.
        preselectedOrderReason = arguments?.getString(HealthCardActivity.EXTRA_PRESELECTED_ORDER_REASON)
        // A reason from a saved Bundle replaces the current one and keeps loadData from applying
        // the preselection.
        @Suppress("DEPRECATION")
        savedInstanceState?.getParcelable<HealthCardOrderReason>(SELECTED_ORDER_REASON_KEY)?.let { viewModelState.orderReason = it }
    }

    override fun onCleared() {
        // Unregisters so the SDK no longer reports results to a cleared view model.
        PrilavikActivity.setResultListener(null)
        super.onCleared()
    }

    companion object {
        /**
         * Reasons of this type go through the photo step in onContinue.
         */
        const val PHOTO_CHANGE_REASON_TYPE = "B"
        private const val SELECTED_ORDER_REASON_KEY = "SELECTED_ORDER_REASON"
        private const val PHOTO_FILE_NAME = "photo.jpg"
        /**
         * Empty JSON object, used when the shared state holds no SDK config.
         */
        private const val DEFAULT_PHOTO_CONFIG = "{}"
    }
}
