package de.torvonia.amg.biometric

import android.content.SharedPreferences
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.Subject
import app.preferences.PreferenceStore

/**
 * Manages Biometrics Data.
 */
class BiometricPreferences(
    sharedPreferences: SharedPreferences,
) : PreferenceStore(sharedPreferences) {
    /**
     * Indicates if the user intended to use Biometrics
     */
    private var usingBiometricSubject: Subject<Boolean> =
        BehaviorSubject.createDefault(sharedPreferences.getBoolean(DEFAULTS.KEY_ENABLED, false))

    var isEnabled: Boolean
        get() = getBoolean(DEFAULTS.KEY_ENABLED, false)
        set(enabled) {
            val editor = getPreferences().edit()
            editor.putBoolean(DEFAULTS.KEY_ENABLED, enabled)
            editor.apply()
            notifyChanged(DEFAULTS.KEY_ENABLED)
            // The subject is updated only here and on reset, so writes that bypass this setter
            // never reach observeUsingBiometric subscribers.
            usingBiometricSubject.onNext(enabled)
        }

    /**
     * Was the App Unlocked using the Fingerprint Protocol
     */
    var isUnlocked: Boolean = false

    /**
     * The encrypted code stored on the device.
     */
    var encryptedCode: String?
        get() = getString(DEFAULTS.KEY_ENCRYPT_CODE, null)
        set(encryptedPassword) {
            val editor = getPreferences().edit()
            if (encryptedPassword != null) {
                editor.putString(DEFAULTS.KEY_ENCRYPT_CODE, encryptedPassword)
            } else {
                // Null removes the key, so the getter falls back to null rather than storing a
                // value.
                editor.remove(DEFAULTS.KEY_ENCRYPT_CODE)
            }
            editor.apply()
            notifyChanged(DEFAULTS.KEY_ENCRYPT_CODE)
        }

    /**
     * Counter part to [encryptedCode]: the stored initialization vector.
     */
    var initVector: String?
        get() = getString(DEFAULTS.KEY_IV, null)
        set(initVector) {
            val editor = getPreferences().edit()
            if (initVector != null) {
                editor.putString(DEFAULTS.KEY_IV, initVector)
            } else {
                editor.remove(DEFAULTS.KEY_IV)
            }
            editor.apply()
            notifyChanged(DEFAULTS.KEY_IV)
        }

    /**
     * Removes the [encryptedCode] field from the preferences.
     */
    fun clearEncryptedCode() {
        // Only the code is removed. initVector stays stored.
        remove(DEFAULTS.KEY_ENCRYPT_CODE)
    }

    /**
     * Observable set to get informed once the User intends to using Biometric.
     */
    fun observeUsingBiometric(): Observable<Boolean> = usingBiometricSubject.hide()

    override fun SharedPreferences.Editor.editForLogout(): SharedPreferences.Editor = apply {
        // Subscribers get false before the keys are removed, matching the default that isEnabled
        // returns afterwards.
        usingBiometricSubject.onNext(false)
        remove(DEFAULTS.KEY_ENABLED)
        remove(DEFAULTS.KEY_ENCRYPT_CODE)
        remove(DEFAULTS.KEY_IV)
    }

    /**
     * These keys name persisted entries. Renaming one leaves values already stored under the old
     * key unreachable.
     */
    companion object DEFAULTS {
        private const val KEY_ENABLED = "FINGERPRINT_ENABLED"
        private const val KEY_ENCRYPT_CODE = "FINGERPRINT_ENCRYPT_CODE"
        private const val KEY_IV = "FINGERPRINT_IV"
    }
}
