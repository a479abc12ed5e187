/*
 * Implements KeyStoreManager on the Android Keystore, which is loaded lazily on first use. Keys
 * are generated, looked up and deleted there by alias.
 */
package de.torvonia.common.encryption

import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import java.security.Key
import java.security.KeyStore
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey

internal class AndroidKeyStoreManager : KeyStoreManager {

    private val keyStore by lazy { loadKeyStore(KeyStoreManager.PROVIDER_NAME) }

    private fun loadKeyStore(name: String): KeyStore {
        return KeyStore.getInstance(name)
            .apply { load(null) }
    }

    override fun containsAlias(alias: String): Boolean {
        return keyStore.aliases().iterator().asSequence().any { it == alias }
    }

    override fun retrieveKey(alias: String, password: CharArray?): Key {
        // A missing alias becomes IllegalArgumentException rather than a null result, so callers
        // should check containsAlias first.
        return keyStore.getKey(alias, password)
            ?: throw IllegalArgumentException("No key with alias $alias")
    }

    override fun generateKey(alias: String): SecretKey {
        return KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, KeyStoreManager.PROVIDER_NAME)
            .apply {
                // Produces a 256-bit AES key for CBC with PKCS7 padding. Turning off randomized
                // encryption lets AesCipherFactory pass its own IV in encrypt mode, which Keystore
                // would otherwise reject.
                init(
                    KeyGenParameterSpec.Builder(alias, KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT)
                        .setKeySize(KeyStoreManager.KEY_SIZE)
                        .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                        // Random IV is generated per encryption and not reused, so this is false.
                        // If a key is set to true, we might need to manually include the IV with each encrypted payload.
                        .setRandomizedEncryptionRequired(false)
                        .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
                        .apply {
                            // Enrolling a new biometric permanently invalidates the key, and
                            // cipher initialisation with it fails afterwards.
                            setInvalidatedByBiometricEnrollment(true)
                            // The key can only be used after the user authenticates.
                            setUserAuthenticationRequired(true)
                        }
                        .build()
                )
            }
            .generateKey()
    }

    override fun deleteKey(alias: String): Boolean {
        // Returns whether the alias existed; deleting an absent alias does nothing and returns
        // false.
        return containsAlias(alias).also { containsAlias ->
            if (containsAlias) {
                keyStore.deleteEntry(alias)
            }
        }
    }

}
