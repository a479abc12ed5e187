/*
 * Holds the permission screen's state and turns user actions and permission-request outcomes into
 * view state changes or listener callbacks. Button presses go to requestPermission. The activity's
 * request result is fed in through subscribeToPermissionRequest, and the listener receives
 * startPermissionCheck, onPermissionGranted or onPermissionError through the broadcaster.
 */
package de.torvonia.amg.onboardingflow.steps.checkpermission

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import de.torvonia.amg.base.core.activity.BaseActivity
import de.torvonia.amg.base.mvvm.base.BaseViewModel
import de.torvonia.amg.base.mvvm.extensions.update
import de.torvonia.amg.onboardingflow.R
import de.torvonia.common.core.android.mvvm.ViewBroadcaster
import io.reactivex.Completable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

class CheckPermissionViewModel : BaseViewModel() {

    private val _navigationEvents = ViewBroadcaster<CheckPermissionListener>()
    private val _viewState = MutableLiveData(CheckPermissionViewState())
    /**
     * Starts at false and records whether the user has already been shown the denied state once.
     */
    private val _permissionRequested = MutableLiveData<Boolean>(false)

    val permissionRequested: LiveData<Boolean> get() = _permissionRequested

    val navigationEvents: ViewBroadcaster<CheckPermissionListener> get() = _navigationEvents

    val permissionViewState: LiveData<CheckPermissionViewState> get() = _viewState

    /**
     * If the permission is already denied, the first press only sets permissionRequested to true,
     * and a second press navigates to the terms. If it is not denied, the press asks the listener
     * to start the permission check.
     */
    fun requestPermission() {
        if (progressState.isPhonePermissionDenied) {
            if (_permissionRequested.value == true) {
                domainService.navigateToTerms()
            } else {
                _viewState.update { _permissionRequested.value = true }
            }
        } else {
            _navigationEvents.dispatch { startPermissionCheck() }
        }
    }

    /**
     * The subscription is added to disposables, so it is disposed together with the view model's
     * other subscriptions.
     */
    fun subscribeToPermissionRequest(phonePermissionRequest: Completable) {
        phonePermissionRequest
            .subscribeBy(
                onError = { throwable ->
                    if (throwable is BaseActivity.PermissionDeniedException) {
                        _viewState.update {
                            _permissionRequested.value = progressState.isPhonePermissionDenied
                        }
                    } else {
                        navigationEvents.dispatch { onPermissionError(throwable) }
                    }
                },
                onComplete = {
                    navigationEvents.dispatch { onPermissionGranted() }
                }
            )
            .addTo(disposables)
    }

    /**
     * Re-reads the denied flag from progressState, so a change made outside the screen is picked
     * up.
     */
    fun refreshPermissionRequested() {
        _viewState.update {
            _permissionRequested.value = progressState.isPhonePermissionDenied
        }
    }

    /**
     * If the permission was denied previously with the
     * 'Never ask again' checkbox checked, displays an information to tell the user that they should
     * go to the device's settings in order to re-grant the permission
     */
    fun setPermissionDeniedState(permissionDeniedWithDontAskAgain: Boolean) {
        // Replacing the whole view state either switches both texts to the open-settings variant
        // or restores both defaults.
        _viewState.value =
            if (permissionDeniedWithDontAskAgain) {
                CheckPermissionViewState(
                    buttonText = R.string.open_settings,
                    descriptionText = R.string.phone_permission_denied_description
                )
            } else {
                CheckPermissionViewState()
            }
    }
}
