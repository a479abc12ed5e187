/*
 * Turns a secret char array into Base64 ciphertext and back, using a cipher the caller has already
 * initialised. The IV is not part of the output.
 */
package de.torvonia.common.encryption

import android.util.Base64
import de.torvonia.common.core.ext.decodeUtf8
import de.torvonia.common.core.ext.toUtf8Bytes
import java.util.Arrays
import javax.crypto.Cipher

internal class CipherHelper {
    fun encrypt(appCode: CharArray, cipher: Cipher): String? {
        return cipher.doFinal(appCode.toUtf8Bytes())
            .also { Arrays.fill(appCode, '\u0000') }
            .let { Base64.encodeToString(it, Base64.DEFAULT) }
    }

    fun decrypt(encrypted: String, encipher: Cipher): CharArray {
        return encipher.doFinal(Base64.decode(encrypted, Base64.DEFAULT)).decodeUtf8()
    }
}
