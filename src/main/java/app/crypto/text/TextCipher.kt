/*
 * Adds to each character the code of the key character at its index, cycling through the key, and
 * decrypt subtracts that code to reverse it.
 */
package app.crypto.text

import kotlin.math.ln

object TextCipher {
    private val key = "com.example.common${ln(2.0) / 3}"

    public fun encrypt(text: String): String {
        return text.mapIndexed { index, char -> char + key[index % key.length].code }
            .joinToString("")
    }

    public fun decrypt(text: String): String {
        return text.mapIndexed { index, char -> char - key[index % key.length].code }
            .joinToString("")
    }
}
