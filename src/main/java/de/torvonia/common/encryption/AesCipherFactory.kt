/*
 * Creates ready-to-use AES/CBC/PKCS7 ciphers. Encryption may supply an IV or get a fresh random
 * one, while decryption must be given the IV that was used to encrypt.
 */
package de.torvonia.common.encryption

import java.security.Key
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec

class AesCipherFactory {

    private val random: SecureRandom by lazy { SecureRandom() }

    fun initCipher(mode: CipherMode, key: Key, initializationVector: ByteArray = byteArrayOf()): Cipher {
        // For example, initCipher(DECRYPT, key) with the default empty array fails here with
        // IllegalArgumentException.
        require(mode == CipherMode.ENCRYPT || initializationVector.isNotEmpty()) {
            "missing initialization vector (IV) for decryption"
        }

        // A generated IV can only be read afterwards through the returned cipher's iv, and the
        // caller must keep it for decryption.
        val iv = if (initializationVector.isEmpty()) generateIv() else initializationVector
        return createCipher().apply {
            init(mode.value, key, IvParameterSpec(iv))
        }
    }

    private fun createCipher(): Cipher {
        return Cipher.getInstance("AES/CBC/PKCS7Padding")
    }

    private fun generateIv(): ByteArray {
        return ByteArray(IV_LENGTH)
            .also { random.nextBytes(it) }
    }

    companion object {
        /**
         * IV length must be the same as block size.
         */
        const val IV_LENGTH = 16
    }
}
