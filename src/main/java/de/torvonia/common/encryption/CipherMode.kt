/*
 * Maps the two cipher directions to the Cipher mode integers that init expects.
 */
package de.torvonia.common.encryption

import javax.crypto.Cipher

enum class CipherMode(val value: Int) {
    ENCRYPT(Cipher.ENCRYPT_MODE),
    DECRYPT(Cipher.DECRYPT_MODE),
}
