/*
 * Encrypts a password with an AES/CBC key kept under one keystore alias, storing the Base64
 * ciphertext and IV in BiometricPreferences. A caller first takes an encrypt-mode cipher from
 * createCipher, which saves the IV, and then passes it to encryptPassword. Recovery needs a
 * decrypt-mode cipher that is built from that saved IV. clearStoredKey wipes the preferences and
 * deletes the key.
 */
package de.torvonia.amg.biometric

import androidx.annotation.CheckResult
import de.torvonia.common.core.android.model.Password
import de.torvonia.common.encryption.KeyStoreManager
import io.reactivex.Completable
import java.security.Key
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import timber.log.Timber

/**
 * Wrapper class around [KeyStoreManager] to encapsulate biometric encryption functionality.
 */
class BiometricCipher internal constructor(
  private val biometricPreferences: BiometricPreferences,
  private val androidKeyStore: KeyStoreManager
) {

  fun clearStoredKey(): Completable {
    return biometricPreferences.clearAll()
      .doOnError { Timber.e(it, it.message ?: "") }
      .onErrorComplete()
      .doOnComplete {
        androidKeyStore.deleteKey(KEY_ALIAS)
      }
  }

  private fun loadKey(): Key {
    return if (androidKeyStore.containsAlias(KEY_ALIAS)) {
      androidKeyStore.retrieveKey(KEY_ALIAS)
    } else {
      androidKeyStore.generateKey(KEY_ALIAS)
    }
  }

  fun encryptPassword(password: Password, cipher: Cipher) {
    val text = password.string
    if (!text.isNullOrBlank()) {
      val encrypted = cipher.doFinal(text.toByteArray(Charsets.UTF_8))
      biometricPreferences.encryptedCode = Base64Codec.encode(encrypted)
      biometricPreferences.isEnabled = true
    }
  }

  @CheckResult
  fun recoverPassword(encipher: Cipher): Password {
    val encrypted = requireNotNull(biometricPreferences.encryptedCode)
    return Password(String(encipher.doFinal(Base64Codec.decode(encrypted)), Charsets.UTF_8))
  }

  fun createCipher(cipherMode: Int): Cipher {
    val cipher = Cipher.getInstance("AES/CBC/PKCS7Padding")
    val key = loadKey()
    when (cipherMode) {
      Cipher.ENCRYPT_MODE -> {
        cipher.init(Cipher.ENCRYPT_MODE, key)
        // Init in encrypt mode generates a fresh IV, and saving it here is what lets a later
        // decrypt-mode cipher reproduce it.
        biometricPreferences.initVector = Base64Codec.encode(cipher.iv)
      }
      Cipher.DECRYPT_MODE -> {
        val initVector = biometricPreferences.initVector
        // Without a stored IV the cipher is returned uninitialized.
        if (!initVector.isNullOrBlank()) {
          cipher.init(
            Cipher.DECRYPT_MODE,
            key,
            IvParameterSpec(Base64Codec.decode(initVector))
          )
        }
      }
    }
    return cipher
  }

  companion object {
    private const val KEY_ALIAS = "FINGERPRINT_KEYSTORE_KEY"
  }
}
