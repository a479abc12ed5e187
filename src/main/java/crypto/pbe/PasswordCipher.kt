/*
 * Protects a raw key under a password. encrypt derives an AES key with PBKDF2 over a fresh random
 * salt and seals a supplied or newly generated 20-byte key with AES/GCM. It then stores the IV,
 * ciphertext, salt, iteration count and algorithm as Base64 fields in EncryptedKeyStore under a
 * key name. decrypt reads the record back and repeats the derivation with the stored salt, count
 * and algorithm, so the per-encryption calibrated count still decrypts.
 */
package crypto.pbe

import android.content.Context
import android.util.Base64
import app.secure.EncryptedKeyStore
import de.torvonia.common.core.android.model.Password
import de.torvonia.common.security.pbe.util.EncryptedData
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.SecretKey
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.PBEKeySpec
import javax.crypto.spec.SecretKeySpec
import kotlin.math.max

class PasswordCipher(context: Context) {

    private val store = EncryptedKeyStore(context)

    companion object {
        // Floor for the calibrated count; BASE_ITERATIONS is only the workload timed during
        // calibration.
        private const val MIN_ITERATIONS = 120_000
        private const val BASE_ITERATIONS = 100_000
        private const val KEY_BITS = 256
        private const val SALT_LENGTH = 8
        private const val RAW_KEY_LENGTH = 20
        private const val scaleFactor = 1_000_000.0
        private const val TRANSFORMATION = "AES/GCM/NoPadding"
    }

    // Times a derivation with BASE_ITERATIONS and scales the count so that one
    // derivation takes about a second on this device, never below MIN_ITERATIONS.
    private fun calibrateIterations(
        passwordLen: Int,
        saltLen: Int,
        algorithm: String
    ): Int {
        // Dummy inputs of the real lengths make the timed derivation match the real one in size;
        // their content does not matter.
        val password = "a".repeat(passwordLen).toCharArray()
        val salt = "b".repeat(saltLen).toByteArray()

        val start = System.nanoTime()
        deriveKey(password, salt, BASE_ITERATIONS, algorithm)
        val end = System.nanoTime()

        // Converts nanoseconds to microseconds. A base run of 500,000 µs gives 100,000 × 1,000,000
        // / 500,000 = 200,000 iterations, while 2,000,000 µs gives 50,000, which is raised to
        // 120,000. A zero reading also falls back to the minimum and avoids dividing by zero.
        val elapsedMicros = ((end - start) / 1_000).toInt()
        return if (elapsedMicros > 0) {
            max(MIN_ITERATIONS, (BASE_ITERATIONS * scaleFactor / elapsedMicros).toInt())
        } else {
            MIN_ITERATIONS
        }
    }

    private fun randomBytes(length: Int): ByteArray {
        return ByteArray(length).apply {
            SecureRandom.getInstanceStrong().nextBytes(this)
        }
    }

    private fun generateRawKey(): ByteArray = randomBytes(RAW_KEY_LENGTH)

    private fun generateSalt(): ByteArray = randomBytes(SALT_LENGTH)

    private fun deriveKey(
        password: CharArray,
        salt: ByteArray,
        iterationCount: Int,
        algorithm: String
    ): SecretKey {
        val factory = SecretKeyFactory.getInstance(algorithm)
        // The 256-bit derived key material is rewrapped as an AES key spec so the AES/GCM cipher
        // accepts it.
        val keySpec = PBEKeySpec(password, salt, iterationCount, KEY_BITS)
        val secretKey = factory.generateSecret(keySpec)
        return SecretKeySpec(secretKey.encoded, "AES")
    }

    fun encrypt(keyName: String, password: Password, rawKey: ByteArray? = null) {
        val salt = generateSalt()
        val password = password.value
        // Calibration runs a full derivation, so encrypt pays for two. The chosen count is saved
        // in the record for decrypt.
        val iterations = calibrateIterations(password.size, salt.size, "PBKDF2WithHmacSHA512")
        val secretKey = deriveKey(password, salt, iterations, "PBKDF2WithHmacSHA512")
        // No IV is passed, so the cipher supplies one. It has to be read back and stored, because
        // decrypt needs it.
        val cipher = Cipher.getInstance(TRANSFORMATION).apply { init(Cipher.ENCRYPT_MODE, secretKey) }
        val iv = cipher.iv
        // Without rawKey a fresh random key is sealed; nothing is returned, so the caller reads it
        // back through decrypt.
        val encrypted = cipher.doFinal(rawKey ?: generateRawKey())
        store.putEncryptedData(keyName, EncryptedData(
            Base64.encodeToString(iv, Base64.DEFAULT),
            Base64.encodeToString(encrypted, Base64.DEFAULT),
            Base64.encodeToString(salt, Base64.DEFAULT),
            iterations,
            "PBKDF2WithHmacSHA512"
        ))
    }

    fun decrypt(keyName: String, password: Password): ByteArray? {
        // Null is returned only when no record exists under the name; other failures surface as
        // exceptions from decoding or cipher calls.
        val data = store.getEncryptedData(keyName) ?: return null
        val ciphertext = Base64.decode(data.data, Base64.DEFAULT)
        val iv = Base64.decode(data.iv, Base64.DEFAULT)
        val salt = Base64.decode(data.salt, Base64.DEFAULT)
        val iterations = data.iterations
        val password = password.value
        // Uses the algorithm stored in the record rather than the literal used by encrypt.
        val secretKey = deriveKey(password, salt, iterations, data.algorithm)
        val cipher = Cipher.getInstance(TRANSFORMATION).apply { init(Cipher.DECRYPT_MODE, secretKey, IvParameterSpec(iv)) }
        return cipher.doFinal(ciphertext)
    }

}
