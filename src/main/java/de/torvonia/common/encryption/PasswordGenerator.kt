/*
 * Builds a random password of 20 characters, each picked uniformly from a 67-character alphabet.
 * With the default SecureRandom this gives about 121 bits of entropy.
 */
package de.torvonia.common.encryption

import de.torvonia.common.core.android.model.Password
import java.security.SecureRandom
import kotlin.random.Random
import kotlin.random.asKotlinRandom

class PasswordGenerator(private val random: Random = SecureRandom().asKotlinRandom()) {

    fun generate(): Password {
        // The upper bound of nextInt is exclusive, so indices run from 0 to 66 and every alphabet
        // character, the last one included, can appear.
        return (1..PASSWORD_LENGTH).map { random.nextInt(/* from = */ 0, /* until = */ ALPHABET.length) }
            .map(ALPHABET.toList()::get)
            .joinToString(separator = "")
            .let { Password(it) }
    }

    companion object {
        private const val PASSWORD_LENGTH = 20
        private const val ALPHABET = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789\$#*=!"
    }
}
