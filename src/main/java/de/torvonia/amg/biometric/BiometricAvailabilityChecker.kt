/*
 * Decides whether biometric login can be offered by combining the device's strong-biometric
 * capability with a feature flag loaded from the bundle manager. It also exposes the stored
 * preference, its observable stream and deletion of the stored key. isFeatureEnabled blocks the
 * caller on a single load and logs any failure, returning false in that case.
 */
package de.torvonia.amg.biometric

import androidx.annotation.VisibleForTesting
import androidx.biometric.BiometricManager
import de.torvonia.amg.base.core.domain.AppLogger
import de.torvonia.amg.libraries.jalsaria.InsuranceBundleManager
import io.reactivex.Completable
import io.reactivex.Observable

class BiometricAvailabilityChecker(
    private val biometricManager: BiometricManager,
    private val bundleManager: InsuranceBundleManager,
    val preferences: BiometricPreferences,
    private val encryptionHelper: BiometricCipher
) {

    /**
     * Both conditions must hold; && short-circuits, so the flag load is skipped when the device
     * cannot authenticate.
     */
    fun isBiometricAvailable() = canAuthenticate && isFeatureEnabled

    fun isPreferenceEnabled() = preferences.isEnabled

    @VisibleForTesting
    val canAuthenticate: Boolean
        get() = biometricManager.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG) ==
            BiometricManager.BIOMETRIC_SUCCESS

    @VisibleForTesting
    val isFeatureEnabled: Boolean
        get() {
            return runCatching {
                bundleManager.loadUseBiometric().blockingGet()
            }.onFailure { throwable ->
                AppLogger.e(throwable, "Failure while loading biometric.")
            }.getOrDefault(false)
        }

    fun deleteKeys(): Completable = encryptionHelper.clearStoredKey()

    fun observeEnabled(): Observable<Boolean> {
        return preferences.observeUsingBiometric()
    }
}
