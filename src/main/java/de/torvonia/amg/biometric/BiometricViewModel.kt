/*
 * Runs a biometric password prompt and reports its results to the view through effects.
 * authenticate saves the password and an auth-state threshold in state, watches user auth state
 * against that threshold, and asks the view to show the prompt. The decryption and encryption
 * streams are observed on the main scheduler and turned into onBiometricResult callbacks. Every
 * subscription is added to the shared disposables.
 */
package de.torvonia.amg.biometric

import androidx.annotation.StringRes
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.MutableLiveData
import app.auth.UserAuthState
import de.torvonia.amg.base.mvvm.base.BaseViewModel
import de.torvonia.amg.base.mvvm.extensions.update
import de.torvonia.common.core.android.Message
import de.torvonia.common.core.android.model.Password
import de.torvonia.common.core.android.mvvm.ViewBroadcaster
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import timber.log.Timber

class BiometricViewModel(
    private val promptManager: BiometricPasswordPrompt,
    private val stateManager: BiometricAvailabilityChecker
) : BaseViewModel() {

    override fun onCleared() {}

    @VisibleForTesting
    val state = MutableLiveData<BiometricState>(BiometricState())
    /**
     * Fields are vars so state.update can assign them in place on the current value.
     */
    data class BiometricState(
        var password: Password? = null,
        var authStateFilter: UserAuthState? = null
    )

    /**
     * View interacting methods are dispatched through these effects.
     */
    val effects = ViewBroadcaster<BiometricView>()

    @VisibleForTesting
    internal fun handleBiometricDecryptionErrors(e: Throwable) {
        Timber.e(e, e.message ?: "")
        // Failures are logged first and then sent to the view as Decryption.Error.
        effects.dispatch { onBiometricResult(Decryption.Error(e)) }
    }

    /**
     * Each emitted password becomes Decryption.Success, a completion becomes Decryption.Canceled,
     * and errors go to handleBiometricDecryptionErrors.
     */
    fun observeDecryption(decryption: Observable<Password>) {
        val decryptionMsgs = decryption.observeOn(schedulerProvider.main())
        decryptionMsgs.subscribeBy(
            onError = ::handleBiometricDecryptionErrors,
            onComplete = { effects.dispatch { onBiometricResult(Decryption.Canceled) } },
            onNext = { effects.dispatch { onBiometricResult(Decryption.Success(it)) } })
            .addTo(disposables)
    }

    fun observeEncryption(encryption: Completable) {
        encryption
            .observeOn(schedulerProvider.main())
            .subscribeBy(
                onError = { e ->
                    Timber.e(e, e.message ?: "")
                    effects.dispatch { onBiometricResult(Encryption.Error(e)) }
                    state.update {
                        // A failed encryption clears the stored password and filter, so the next
                        // authenticate starts from an empty state.
                        password = null
                        authStateFilter = null
                    }
                },
                onComplete = {
                    effects.dispatch { onBiometricResult(Encryption.Success) }
                })
            .addTo(disposables)
    }

    @VisibleForTesting
    internal fun observeAuthStateFilter(authStateFilter: UserAuthState?) {
        // A null filter means the auth state is not watched at all.
        authStateFilter ?: return
        userAuthService.stateObservable
            .filter { it <= authStateFilter }
            .doOnNext {
                // Only states at or below the filter reach here, and the prompt is cancelled just
                // while the biometric preference is enabled.
                if (stateManager.isPreferenceEnabled()) {
                    promptManager.cancelPrompt()
                }
            }
            .flatMapCompletable {
                // The keys are deleted for each matching state, but only while the preference is
                // enabled; otherwise the state is skipped.
                if (stateManager.isPreferenceEnabled()) {
                    stateManager.deleteKeys()
                } else {
                    Completable.complete()
                }
            }
            .subscribe()
            .addTo(disposables)
    }

    fun resetBiometric() {
        // Reset all states
        state.update {
            password = null
            authStateFilter = null
        }
        // When the preference is enabled and biometrics are usable, the user is told to use the
        // password. When they are not usable, the keys are deleted first and the message shows
        // only after that.
        if (stateManager.isPreferenceEnabled()) {
            if (stateManager.isBiometricAvailable()) {
                effects.dispatch { showErrorMessage2(R.string.biometrics_use_password) }
            } else {
                stateManager.deleteKeys()
                    .doOnComplete {
                        // Proceed only after keys are deleted
                        showMessage(
                            Message.Id(R.string.biometrics_has_enrolled_error)
                        )
                    }
                    .subscribe()
                    .addTo(disposables)
            }
        }
    }

    fun authenticate(
        password: Password? = null,
        authStateFilter: UserAuthState? = UserAuthState.Unknown,
        cancelable: Boolean,
        @StringRes titleRes: Int,
        @StringRes subtitleRes: Int,
        @StringRes descriptionRes: Int
    ) {
        // The password is saved only while the preference is off. It falls back to the service
        // password, and requireNotNull throws if that is null too.
        if (!stateManager.preferences.isEnabled) {
            state.update {
                this.password = password ?: requireNotNull(userAuthService.password)
                this.authStateFilter = authStateFilter
            }
        }

        observeAuthStateFilter(authStateFilter)
        // Without a password argument this reads the saved one. With the preference on and nothing
        // saved, requireNotNull throws.
        effects.dispatch { showBiometricPrompt(password ?: requireNotNull(state.value?.password),
            cancelable,
            title = titleRes,
            subtitle = subtitleRes,
            negativeButtonText = descriptionRes) }
    }

    override fun onInitialized() {
        // Starts each initialisation from an empty state.
        state.value = BiometricState()
    }
}
