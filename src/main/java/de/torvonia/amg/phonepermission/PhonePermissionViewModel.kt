/*
 * Drives the phone-permission screen by keeping one flag in LiveData state, seeded from
 * progressState on initialization. User taps, permission results and Completable outcomes either
 * update that flag or are sent to Events listeners. A tap escalates in steps: first it starts the
 * system check, then it marks the denial as final, and then it navigates to terms. An event from
 * the security handling finishes the hosting activity.
 */
package de.torvonia.amg.phonepermission

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import de.torvonia.amg.base.core.activity.BaseActivity
import de.torvonia.amg.base.core.domain.LoadingNavigator
import de.torvonia.amg.base.mvvm.base.BaseViewModel
import de.torvonia.amg.base.mvvm.extensions.update
import de.torvonia.common.core.android.mvvm.ViewBroadcaster
import io.reactivex.Completable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

/**
 * Phone permission view handling logic
 */
class PhonePermissionViewModel(
    private val securityHandling: LoadingNavigator
) : BaseViewModel() {

    data class PhonePermissionState(
        var permissionDeniedWithDontAskAgain: Boolean = false
    )

    private val mutableState = MutableLiveData(PhonePermissionState())
    val state: LiveData<PhonePermissionState>
        get() = mutableState
    val events = ViewBroadcaster<Events>()

    override fun onInitialized() {
        // Reset to a fresh state before copying the denial flag, so that a repeated initialization
        // never keeps a flag from an earlier run.
        mutableState.value = PhonePermissionState()
        mutableState.update { permissionDeniedWithDontAskAgain = progressState.isPhonePermissionDenied }
        observeSecurityTimeout()
    }

    @VisibleForTesting
    fun observeSecurityTimeout() {
        // close the screen once the security handling reports a timeout
        securityHandling.events.observeOn(schedulerProvider.main()).subscribe { closeActivity() }
            .addTo(disposables)
    }

    /** Closes the activity that shows this screen. */
    private fun closeActivity() {
        viewEvents.dispatch { getActivity()?.finish() }
    }

    fun onRequestPermission() {
        // If progressState shows no denial, the system check starts. If it shows a denial and the
        // flag is already set, the app navigates to terms. On the first tap after a denial, only
        // the flag is set, so the next tap navigates.
        if (!progressState.isPhonePermissionDenied) {
            events.dispatch { startPermissionCheck() }
        } else if (state.value?.permissionDeniedWithDontAskAgain == true) {
            events.dispatch { domainService.navigateToTerms() }
        } else {
            mutableState.update { permissionDeniedWithDontAskAgain = true }
        }
    }

    fun handlePermissionRequest(phonePermissionRequest: Completable) {
        // Completion counts as a grant. A PermissionDeniedException refreshes the flag from
        // progressState instead of being reported. Every other error goes to the listeners.
        phonePermissionRequest.subscribeBy(
            { error ->
                if (error is BaseActivity.PermissionDeniedException) {
                    mutableState.update { permissionDeniedWithDontAskAgain = progressState.isPhonePermissionDenied }
                } else {
                    events.dispatch { onPermissionError(error) }
                }
            },
            { events.dispatch { onPermissionGranted() } })
            .addTo(disposables)
    }

    fun onPermissionResult(granted: Boolean) {
        // A grant is dispatched only while progressState still records a denial. If granted is
        // true with no recorded denial, nothing is sent.
        if (granted && progressState.isPhonePermissionDenied)
            events.dispatch { onPermissionGranted() }
    }

    interface Events {
        fun startPermissionCheck()
        fun onPermissionError(error: Throwable)
        fun onPermissionGranted()
    }
}
