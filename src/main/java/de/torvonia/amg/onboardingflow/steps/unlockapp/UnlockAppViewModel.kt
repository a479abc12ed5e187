/*
 * Drives the unlock step. unlock loads insurance bundles, then runs the app version check, then
 * unlocks the auth session with the password, switching between the io and main schedulers between
 * stages. Success goes to finishUnlock. Failure goes to handleUnlockError, which routes logged-out
 * errors to handleFailedAttempt. UI state lives in the shared UnlockState LiveData, view actions
 * go out through two broadcasters, and every subscription joins one composite disposable.
 */
package de.torvonia.amg.onboardingflow.steps.unlockapp

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.MutableLiveData
import de.torvonia.amg.base.core.dialogs.DialogConstants
import de.torvonia.amg.base.mvvm.error.ErrorDialogController
import de.torvonia.amg.base.mvvm.extensions.requireValue
import de.torvonia.amg.base.mvvm.extensions.update
import de.torvonia.amg.biometric.BiometricAvailabilityChecker
import de.torvonia.amg.library.userauth.AuthException
import de.torvonia.amg.library.userauth.AuthSession
import de.torvonia.amg.libraries.jalsaria.AppVersionChecker
import de.torvonia.amg.libraries.jalsaria.InsuranceBundleManager
import de.torvonia.amg.onboardingflow.R
import de.torvonia.common.core.android.Message
import de.torvonia.common.core.android.model.Password
import de.torvonia.common.core.android.mvvm.ViewBroadcaster
import de.torvonia.common.core.android.rx.SchedulerProvider
import io.reactivex.Completable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import app.messages.ActivityMessageHandler

internal class UnlockAppViewModel(
    private val schedulerProvider: SchedulerProvider,
    private val userAuthService: AuthSession,
    private val bundleManager: InsuranceBundleManager,
    private val isAppUpdateNecessary: AppVersionChecker,
    private val biometricState: BiometricAvailabilityChecker,
    private val state: MutableLiveData<UnlockState>,
    private val viewEvents: ViewBroadcaster<UnlockAppStepView>,
    private val baseViewEvents: ViewBroadcaster<ActivityMessageHandler>,
    private val compositeDisposable: CompositeDisposable,
    private val errorDelegate: ErrorDialogController
) {
    companion object {
        private const val MAX_PASSWORD_ATTEMPTS = 3
    }

    /**
     * Counts consecutive wrong-password failures on the non-biometric path; it is reset to 0 on a
     * successful unlock or when it reaches MAX_PASSWORD_ATTEMPTS.
     */
    private var failedAttempts = 0

    @VisibleForTesting
    fun resetState() {
        // Called on the update-dialog, error and success paths, so each of them hides progress and
        // dispatches skipStep.
        state.update {
            showProgress = false
        }
        viewEvents.dispatch { skipStep() }
    }

    @VisibleForTesting
    fun beginUnlockAttempt() {
        state.update {
            showProgress = true
            // Clears the previous wrong-password message before the new attempt starts.
            inlineErrorMessage = null
        }
    }

    @VisibleForTesting
    fun checkAppUpdate(): Completable {
        // Runs on the main thread and only after loadBundles has completed, because unlock defers
        // this call.
        if (isAppUpdateNecessary.isAppVersionSupported(bundleManager.rootBundleName)) {
            resetState()
            baseViewEvents.dispatch {
                showMessageDialog(
                    message = Message.Id(R.string.app_update_required),
                    callbackId = DialogConstants.RESULT_CODE_UNLOCK_UPDATE_REQUIRED,
                    buttonText = R.string.dialog_update,
                    buttonNeutralText = null
                )
            }
            // Never completes, so the unlock chain stops while the update dialog is shown
            return Completable.never()
        }
        return Completable.complete()
    }

    @VisibleForTesting
    fun handleUnlockError(error: Throwable, fromBiometric: Boolean) {
        resetState()
        errorDelegate.handleThrowable(
            throwable = error,
            isHandled = {
                if (error is AuthException.LoggedOutError) {
                    handleFailedAttempt(fromBiometric)
                } else {
                    false
                }
            }
        )
    }

    fun unlock(password: Password, isBiometricCredentialsMode: Boolean) {
        beginUnlockAttempt()
        // defer makes checkAppUpdate and userAuthService.unlock run only when the previous stage
        // completes; called directly, both would run while the chain is being built.
        bundleManager.loadBundles()
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.main())
            .andThen(Completable.defer { checkAppUpdate() })
            .observeOn(schedulerProvider.io())
            .andThen(Completable.defer { userAuthService.unlock(password) })
            .observeOn(schedulerProvider.main())
            .subscribeBy(
                onError = { handleUnlockError(it, isBiometricCredentialsMode) },
                onComplete = { finishUnlock() }
            )
            .addTo(compositeDisposable)
    }

    @VisibleForTesting
    fun handleFailedAttempt(fromBiometric: Boolean): Boolean {
        // The biometric path leaves failedAttempts untouched: it deletes the stored keys, marks
        // the password as changed and shows a message instead.
        if (biometricState.isPreferenceEnabled() && fromBiometric) {
            biometricState.deleteKeys()
                .subscribe()
                .addTo(compositeDisposable)
            state.update {
                hasBiometricPasswordChanged = true
            }

            baseViewEvents.dispatch {
                showMessage(message = Message.Id(R.string.biometric_wrong_credentials))
            }
        } else {
            failedAttempts++
            if (failedAttempts >= MAX_PASSWORD_ATTEMPTS) {
                failedAttempts = 0
                userAuthService.logoutUser()
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.main())
                    .subscribeBy(
                        onError = {
                            errorDelegate.handleThrowable(it)
                        }
                    ).addTo(compositeDisposable)
            }

            state.update {
                inlineErrorMessage =
                    Message.Id(R.string.unlock_app_wrong_password)
            }
        }

        // Always true; handleUnlockError passes this back as its isHandled result.
        return true
    }

    fun finishUnlock() {
        resetState()
        failedAttempts = 0
        // Reads the flag set by handleFailedAttempt; requireValue expects the LiveData to already
        // hold a state.
        val state = state.requireValue()
        // After biometric keys were deleted, the screen stays open with progress hidden; otherwise
        // the step finishes.
        if (state.hasBiometricPasswordChanged) {
            viewEvents.dispatch {
                setProgressVisible(false)
            }
        } else {
            viewEvents.dispatch {
                finish()
            }
        }
    }
}
