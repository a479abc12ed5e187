/*
 * Recovers second-factor PINs stored per user, for migration. Preference keys name the users, a
 * keystore alias per user holds the AES key, and the preferences hold the Base64 ciphertext and IV
 * that loadPasswords decrypts into Passwords. hasPin gates decryption, so a user with stored bytes
 * but no keystore alias is skipped.
 */
package de.torvonia.amg.secondfactor

import androidx.annotation.VisibleForTesting
import app.credentials.Username
import de.torvonia.common.core.android.model.Password
import de.torvonia.common.encryption.AesCipherFactory
import de.torvonia.common.encryption.CipherMode
import de.torvonia.common.encryption.KeyStoreManager
import java.security.KeyStoreException

@Deprecated("Use only for migration. Used before we integrated de.torvonia.common.network:selrira-session.")
class SecondFactorPinManager internal constructor(
        private val keyStore: KeyStoreManager,
        private val aesInitializer: AesCipherFactory,
        private val secondFactorPreferences: SecondFactorPreferences
) {

    companion object {
        /**
         * Used only for keystore aliases, not for preference keys, which use
         * SecondFactorPreferences.PIN_PREFIX. For example, user u1 gets the alias
         * SECONDFACTOR_PIN_u1.
         */
        private const val PIN_PREFIX = "SECONDFACTOR_PIN_"
    }

    private fun buildPinKey(userLogin: Username): String =
            "$PIN_PREFIX${userLogin.asString()}"

    fun clearPins() {
        // Removes every entry in the preference store, IVs included, but leaves the keystore keys
        // in place.
        secondFactorPreferences.getPreferences().edit().clear().apply()
    }

    fun loadPasswords(): List<Pair<Username, Password>> {
        // IV keys drop out of this filter. SECOND_FACTOR_PIN_IV_FOR_u1 differs from
        // SECOND_FACTOR_PIN_FOR_ at the character after PIN_, so only ciphertext keys yield user
        // names.
        val users = secondFactorPreferences.getPreferences().all
                .keys
                .filter { it.startsWith(SecondFactorPreferences.PIN_PREFIX) }
                .map { it.removePrefix(SecondFactorPreferences.PIN_PREFIX) }
                .map { Username(it) }

        return users.mapNotNull {
            when {
                // A KeyStoreException from hasPin is not caught here, so it aborts the whole list
                // instead of skipping one user.
                hasPin(it) -> {
                    val key = keyStore.retrieveKey(buildPinKey(it))
                    val cipher = aesInitializer.initCipher(
                            CipherMode.DECRYPT,
                            key,
                            secondFactorPreferences.getPinIvBytes(it)
                    )
                    val decryptedPin = cipher.doFinal(secondFactorPreferences.getPinBytes(it))
                    it to Password(String(decryptedPin, Charsets.UTF_8))
                }

                else -> null
            }
        }
    }

    @VisibleForTesting
    @Throws(KeyStoreException::class)
    fun hasPin(userLogin: Username): Boolean = keyStore.containsAlias(buildPinKey(userLogin))

    @Throws(KeyStoreException::class)
    fun deletePin(userLogin: Username) {
        // Removes only the keystore alias and keeps the preference entries. loadPasswords then
        // skips this user because hasPin returns false.
        keyStore.deleteKey(buildPinKey(userLogin))
    }

}
