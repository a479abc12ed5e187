/*
 * Unlocks the app with a password, which may come from a biometric prompt. The chain loads
 * insurance bundles, checks the app version, unlocks the auth session, and then reports the
 * outcome through the state LiveData and two view broadcasters. Wrong credentials are counted
 * against MAX_ATTEMPTS. Separate paths are taken for biometric failures and for typed-password
 * failures. Every subscription is added to the injected compositeDisposable, so the subscriptions
 * last until whoever owns that container clears it.
 */
package de.torvonia.amg.unlock

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.MutableLiveData
import de.torvonia.amg.base.core.domain.Navigator
import de.torvonia.amg.base.core.domain.usecase.RetryCounter
import de.torvonia.amg.base.core.dialogs.DialogConstants
import de.torvonia.amg.base.mvvm.error.ErrorDialogController
import de.torvonia.amg.base.mvvm.extensions.consumePostValue
import de.torvonia.amg.base.mvvm.extensions.requireValue
import de.torvonia.amg.biometric.BiometricAvailabilityChecker
import de.torvonia.amg.libraries.jalsaria.AppVersionChecker
import de.torvonia.amg.libraries.jalsaria.InsuranceBundleManager
import de.torvonia.amg.library.userauth.AuthException
import de.torvonia.amg.library.userauth.AuthSession
import de.torvonia.common.core.android.Message
import de.torvonia.common.core.android.mvvm.ViewBroadcaster
import de.torvonia.common.core.android.model.Password
import de.torvonia.common.core.android.rx.SchedulerProvider
import io.reactivex.Completable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import org.koin.java.KoinJavaComponent.getKoin
import app.messages.ActivityMessageHandler

class ChecksAndUnlockAppUseCase(
  private val schedulerProvider: SchedulerProvider,
  private val mainNavigatorHandler: Navigator,
  private val userAuthService: AuthSession,
  private val bundleManager: InsuranceBundleManager,
  private val isAppUpdateNecessary: AppVersionChecker,
  private val biometricState: BiometricAvailabilityChecker,
  private val state: MutableLiveData<UnlockState>,
  private val viewEvents: ViewBroadcaster<UnlockView>,
  private val baseViewEvents: ViewBroadcaster<ActivityMessageHandler>,
  private val compositeDisposable: CompositeDisposable,
  private val errorDelegate: ErrorDialogController
) {

  companion object {
    /**
     * Three typed-password failures trigger lockOut; in the biometric path, a count already at
     * three sends the user to login instead.
     */
    const val MAX_ATTEMPTS = 3
  }

  /**
   * Resolved from Koin on first access, which is the first successful unlock, not when this class
   * is constructed.
   */
  private val useCase: RetryCounter by lazy {
    getKoin().get<RetryCounter>()
  }

  /**
   * Counts only typed-password failures and is reset to zero on each successful unlock.
   */
  var failedAttempts = 0

  @VisibleForTesting
  fun handleError(error: Throwable, fromBiometric: Boolean) {
    resetState()
    // Because && short-circuits, the isHandled lambda calls onWrongCredentials only for
    // AuthException.LoggedOutError and yields false for any other error.
    errorDelegate.handleThrowable(
      error,
      isHandled = { error is AuthException.LoggedOutError && onWrongCredentials(fromBiometric) }
    )
  }

  fun onUnlockCompleted() {
    resetState()
    failedAttempts = 0
    useCase.reset()
    // A biometric failure sets hasBiometricPasswordChanged, so the next successful unlock
    // re-prompts to encrypt the password instead of navigating on.
    if (state.requireValue().hasBiometricPasswordChanged) {
      viewEvents.dispatch { showBiometricPromptForEncryption(false) }
    } else {
      biometricState.preferences.isEnabled = false
      mainNavigatorHandler.navigateToCompose()
      baseViewEvents.dispatch { unlockComplete() }
    }
  }

  @VisibleForTesting
  fun onWrongCredentials(fromBiometric: Boolean): Boolean {
    if (biometricState.isPreferenceEnabled() && fromBiometric) {
      // Key deletion runs asynchronously and is not awaited before the messages below.
      biometricState.deleteKeys()
        .subscribe()
        .addTo(compositeDisposable)
      state.consumePostValue { hasBiometricPasswordChanged = true }
      // failedAttempts is not incremented on this path; after three typed-password failures, a
      // further biometric failure goes to login.
      if (failedAttempts >= MAX_ATTEMPTS) {
        baseViewEvents.dispatch { showMessage(Message.Id(R.string.biometric_to_many_wrong_password)) }
        viewEvents.dispatch { navigateToLogin() }
      } else {
        baseViewEvents.dispatch { showMessage(Message.Id(R.string.biometric_wrong_credentials)) }
      }
    } else {
      // Example: from 2, a third wrong password makes 3, so lockOut is dispatched, and the inline
      // error below is still posted.
      failedAttempts++
      if (failedAttempts >= MAX_ATTEMPTS) {
        viewEvents.dispatch { lockOut() }
      }
      state.consumePostValue { inlineErrorMessage = Message.Id(R.string.wrong_password) }
    }
    // Always true, so handleError treats every LoggedOutError as handled.
    return true
  }

  @VisibleForTesting
  fun startUnlock() {
    // Shows progress and clears the inline error left by a previous attempt before the chain
    // starts.
    state.consumePostValue {
      showProgress = true
      inlineErrorMessage = null
    }
  }

  fun unlock(
    password: Password,
    fromBiometric: Boolean
  ) {
    startUnlock()
    // Bundles load on io, the update check runs on main because it dispatches view events, unlock
    // runs on io, and results return on main. defer builds each step only after the previous one
    // completes, so rootBundleName is read after loading.
    val unlockCompletable: Completable = bundleManager
      .loadBundles()
      .subscribeOn(schedulerProvider.io())
      .observeOn(schedulerProvider.main())
      .andThen(Completable.defer { enforceAppUpdate() })
      .observeOn(schedulerProvider.io())
      .andThen(Completable.defer { userAuthService.unlock(password) })
      .observeOn(schedulerProvider.main())
    // A failure in any step, including loadBundles, reaches handleError; onComplete fires only
    // after all three steps finish.
    unlockCompletable.subscribeBy(
      onError = { throwable: Throwable ->
        handleError(throwable, fromBiometric)
      },
      onComplete = { onUnlockCompleted() }
    ).addTo(compositeDisposable)
  }

  @VisibleForTesting
  fun resetState() {
    // Called on the success, error and update-required paths, so progress is hidden whichever way
    // the attempt ends.
    state.consumePostValue { showProgress = false }
    viewEvents.dispatch { clearBiometricPrompt() }
  }

  // Never completes while an app update is required, which stops the unlock chain.
  @VisibleForTesting
  fun enforceAppUpdate(): Completable =
    if (isAppUpdateNecessary.isAppVersionSupported(bundleManager.rootBundleName)) {
      // Completable.never() fires neither onError nor onComplete, so progress must be cleared
      // here.
      resetState()
      baseViewEvents.dispatch {
        showMessageDialog(
          Message.Id(R.string.app_update_required),
          DialogConstants.RESULT_CODE_UNLOCK_UPDATE_REQUIRED,
          R.string.dialog_update,
          null
        )
      }
      Completable.never()
    } else {
      Completable.complete()
    }
}
