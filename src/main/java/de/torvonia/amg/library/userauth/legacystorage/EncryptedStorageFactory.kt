/*
 * Builds an EncryptedStorage over a FileStorage for a given file name under filesDir, sharing one
 * key use case and cipher factory across every storage it creates.
 */
package de.torvonia.amg.library.userauth.legacystorage

import de.torvonia.common.encryption.AesCipherFactory
import java.io.File

@Deprecated("Use only for migration. Used before we moved the networking and persistence to ACL.")
internal class EncryptedStorageFactory(
    private val filesDir: File,
    private val findOrCreateKeyUseCase: FindOrCreateKeyUseCase,
    private val aesInitializer: AesCipherFactory
) {
    fun createStorage(fileName: String): EncryptedStorage =
        EncryptedStorage(
            FileStorage(
                filesDir,
                fileName
            ),
            findOrCreateKeyUseCase,
            aesInitializer
        )
}
