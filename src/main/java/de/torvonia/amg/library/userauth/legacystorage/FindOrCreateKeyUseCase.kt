/*
 * Returns the key held under an alias in the key store, or generates one under that alias when it
 * is absent.
 */
package de.torvonia.amg.library.userauth.legacystorage

import de.torvonia.common.encryption.KeyStoreManager
import java.security.Key

@Deprecated("Use only for migration. Used before we moved the networking and persistence to ACL.")
internal class FindOrCreateKeyUseCase(
    private val androidKeyStore: KeyStoreManager
) {
    fun getKey(alias: String): Key {
        return if (androidKeyStore.containsAlias(alias)) {
            androidKeyStore.retrieveKey(alias)
        } else {
            androidKeyStore.generateKey(alias)
        }
    }
}
