/*
 * Wraps another Storage so that written bytes are AES-encrypted and read bytes are decrypted, with
 * a 16-byte IV stored in front of the ciphertext. The key is looked up through
 * FindOrCreateKeyUseCase, so it is generated on first use. Existence checks and removal pass
 * straight through to the wrapped storage.
 */
package de.torvonia.amg.library.userauth.legacystorage

import de.torvonia.common.data.storage.Storage
import de.torvonia.common.encryption.AesCipherFactory
import de.torvonia.common.encryption.CipherMode
import java.security.Key

@Deprecated("Use only for migration. Used before we moved the networking and persistence to ACL.")
internal class EncryptedStorage(
    private val plainStorage: Storage,
    private val findOrCreateKeyUseCase: FindOrCreateKeyUseCase,
    private val aesInitializer: AesCipherFactory
) : Storage {
    /**
     * This getter runs on every access, so each read and write asks the key use case again. The
     * alias is the wrapped storage's description, without the ":encrypted" suffix.
     */
    private val keyLoader: Key get() = findOrCreateKeyUseCase.getKey(plainStorage.describe())

    @Synchronized
    override fun exists(): Boolean = plainStorage.exists()

    override fun describe(): String = plainStorage.describe() + ":encrypted"

    @Synchronized
    override fun read(): ByteArray {
        val plainBytes = plainStorage.read()
        // the first 16 bytes hold the IV, the rest is the encrypted content
        val iv = plainBytes.copyOf(16)
        // Input shorter than 16 bytes makes copyOfRange throw, because the start index would
        // exceed the size.
        val encryptedContent = plainBytes.copyOfRange(16, plainBytes.size)
        return aesInitializer.initCipher(CipherMode.DECRYPT, keyLoader, iv).doFinal(
            encryptedContent
        )
    }

    @Synchronized
    override fun remove(): Boolean = plainStorage.remove()

    @Synchronized
    override fun write(byteArray: ByteArray) {
        val aesCipher = aesInitializer.initCipher(CipherMode.ENCRYPT, keyLoader)
        val encryptedContent = aesCipher.doFinal(byteArray)
        // The IV is taken from the cipher after encryption. It must be 16 bytes so that read() can
        // split it off at its fixed offset.
        val ivBytes = aesCipher.iv
        if (ivBytes.size != 16) throw IllegalArgumentException("IV is of wrong size!")
        // The stored layout is the IV followed by the ciphertext. For example, a 16-byte IV and a
        // 32-byte ciphertext give 48 bytes written.
        plainStorage.write(ivBytes + encryptedContent)
    }
}
