/*
 * Reads a user's Base64-encoded PIN ciphertext and IV from shared preferences, under keys made of
 * a fixed prefix plus the user's string form.
 */
package de.torvonia.amg.secondfactor

import android.content.SharedPreferences
import android.util.Base64
import app.credentials.Username
import app.preferences.PreferenceStore

@Deprecated("Use only for migration. Used before we integrated de.torvonia.common.network:selrira-session")
class SecondFactorPreferences(sharedPreferences: SharedPreferences) :
        PreferenceStore(sharedPreferences) {

    companion object {
        const val PIN_PREFIX = "SECOND_FACTOR_PIN_FOR_"
        const val PIN_IV_PREFIX = "SECOND_FACTOR_PIN_IV_FOR_"
    }

    fun getPinBytes(user: Username): ByteArray {
        val base64String = getString("$PIN_PREFIX${user.asString()}", "")
        // Base64.DEFAULT accepts line breaks in the stored text. Malformed Base64 makes decode
        // throw IllegalArgumentException.
        return Base64.decode(base64String, Base64.DEFAULT)
    }

    fun getPinIvBytes(user: Username): ByteArray {
        // Same scheme as getPinBytes, but with the IV prefix, for example
        // SECOND_FACTOR_PIN_IV_FOR_u1.
        val base64String = getString("$PIN_IV_PREFIX${user.asString()}", "")
        return Base64.decode(base64String, Base64.DEFAULT)
    }

}
