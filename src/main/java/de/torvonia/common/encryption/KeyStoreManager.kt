/*
 * Defines an alias-based key store contract. Its companion fixes the AES key size and the provider
 * name used for both the store and the key generator.
 */
package de.torvonia.common.encryption

import java.security.Key
import javax.crypto.SecretKey

interface KeyStoreManager {

    fun retrieveKey(alias: String, password: CharArray? = null): Key

    fun containsAlias(alias: String): Boolean

    fun generateKey(alias: String): SecretKey

    fun deleteKey(alias: String): Boolean

    companion object {
        internal const val KEY_SIZE = 256 // bits (32 bytes)
        internal const val PROVIDER_NAME = "AndroidKeyStore"
    }

}
