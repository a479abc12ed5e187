/*
 * Builds two wipe Completables, each merging steps that turn their own errors into completion, so
 * one failing step does not stop the rest. observeSessionEnd locks the auth session, loads
 * repository updates and clears the clipboard on the io scheduler. createLogoutCompletable also
 * clears both preference stores, biometric keys and repository caches, then deletes the push
 * token. Both finish by setting selriraUserLocked to false and resetting the bundle loaded flags.
 * startLogoutWatch runs the logout wipe whenever the auth state drops low enough.
 */
package de.torvonia.amg.domain

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Build
import androidx.annotation.VisibleForTesting
import app.auth.UserAuthState
import app.consent.ConsentPreferences
import de.torvonia.amg.base.core.activity.ActivityTracker
import de.torvonia.amg.biometric.BiometricAvailabilityChecker
import de.torvonia.amg.libraries.jalsaria.InsuranceBundleManager
import de.torvonia.amg.library.userauth.AuthSession
import de.torvonia.amg.repositories.RepositoryCache
import de.torvonia.amg.secondfactor.SecondFactorAuthManager
import de.torvonia.common.core.android.rx.SchedulerProvider
import de.torvonia.common.domain.pushnotification.PushTokenRemover
import io.reactivex.Completable
import org.koin.java.KoinJavaComponent.getKoin
import app.preferences.AppPreferences
import timber.log.Timber

/**
 * Watches the login state of the user and reacts accordingly (e.g. deletes sensitive data).
 */
class SensitiveDataWiper(
    private val schedulerProvider: SchedulerProvider,
    private val biometricStateManager: BiometricAvailabilityChecker,
    private val repositoriesClearer: RepositoryCache,
    private val bundleManager: InsuranceBundleManager,
    private val currentActivityManager: ActivityTracker,
    private val deletePushToken: PushTokenRemover,
) {
    private val userAuthService: AuthSession by lazy { getKoin().get<AuthSession>() }
    /**
     * consentStore is an AppPreferences and sessionStore a ConsentPreferences; both are cleared
     * only by the logout wipe.
     */
    private val consentStore: AppPreferences by lazy { getKoin().get<AppPreferences>() }
    private val sessionStore: ConsentPreferences by lazy { getKoin().get<ConsentPreferences>() }
    private val secondFactorService: SecondFactorAuthManager by lazy { getKoin().get<SecondFactorAuthManager>() }

    @VisibleForTesting
    fun clearClipboard() {
        // The tracked context is used only to reach the system clipboard service.
        val currentActivity = currentActivityManager.context

        val clipboard = currentActivity.getSystemService(
            Context.CLIPBOARD_SERVICE
        ) as ClipboardManager

        // clearPrimaryClip exists from API 28; older versions overwrite the clip with an empty
        // plain-text entry instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            clipboard.clearPrimaryClip()
        } else {
            clipboard.setPrimaryClip(ClipData.newPlainText("", ""))
        }
    }

    @VisibleForTesting
    fun watchLoginState() {
        // Each state comparing at or below Unknown in UserAuthState's ordering starts a full
        // logout wipe; flatMapCompletable lets repeated logouts each run while the watch stays
        // subscribed.
        userAuthService.stateObservable
            .filter { it <= UserAuthState.Unknown }
            .flatMapCompletable { createLogoutCompletable() }
            .subscribeOn(schedulerProvider.io())
            .subscribe()
    }

    /**
     * Every call adds another independent subscription, so repeated calls run the wipe once per
     * subscription.
     */
    fun startLogoutWatch() {
        watchLoginState()
    }

    fun observeSessionEnd(): Completable {
        // mergeArray starts all three steps together and completes once every one has completed.
        return Completable
            .mergeArray(
                userAuthService
                    .lockApp()
                    .onErrorComplete(),
                bundleManager
                    .loadRepositoryUpdates()
                    .onErrorComplete(),
                Completable
                    .fromAction { clearClipboard() }
                    .onErrorComplete()
            )
            .doOnComplete {
                // Reached only after all merged steps complete, so flags are reset after locking
                // and clearing have finished.
                this.secondFactorService
                    .selriraUserLocked = false

                bundleManager.resetLoadedFlags()
            }
            .subscribeOn(schedulerProvider.io())
    }

    @VisibleForTesting
    fun createLogoutCompletable(): Completable {
        // Unlike observeSessionEnd this sets no scheduler; watchLoginState supplies the io
        // scheduler when it subscribes.
        return Completable
            .mergeArray(
                bundleManager
                    .loadRepositoryUpdates()
                    .onErrorComplete(),
                consentStore
                    .clearAll()
                    .onErrorComplete(),
                sessionStore
                    .clearAll()
                    .onErrorComplete(),
                biometricStateManager
                    .deleteKeys()
                    .onErrorComplete(),
                repositoriesClearer
                    .clearCachedValues()
                    .onErrorComplete(),
                Completable
                    .fromAction { clearClipboard() }
                    .onErrorComplete()
            )
            .doOnComplete {
                this.secondFactorService.run {
                    this.selriraUserLocked = false
                }

                bundleManager.resetLoadedFlags()

                // Only the logout wipe deletes the push token; ending a session leaves it in
                // place.
                deletePushToken.deleteToken()

                Timber.d("Wiped sensitive data on logout.")
            }
    }
}
