/*
 * Wraps a password as a Parcelable char array. Equality and hashing compare the characters rather
 * than array identity. empty() returns one shared instance.
 */
package de.torvonia.common.core.android.model

import android.os.Parcelable
import app.crypto.text.TextCipher
import kotlinx.parcelize.Parcelize

@Parcelize
data class Password(
    val value: CharArray
) : Parcelable {
    constructor(
        password: String
    ) : this(value = password.toCharArray())

    companion object {
        // Unlike the String constructor, which stores the text as given, this one runs its input
        // through TextCipher.decrypt before storing it.
        fun fromString(password: String): Password {
            return Password(
                value = TextCipher.decrypt(password).toCharArray()
            )
        }

        private val EMPTY = Password("")
        fun empty(): Password = EMPTY
    }

    /**
     * Arrays compare by identity, so contentEquals is needed here, and hashCode uses
     * contentHashCode to stay consistent with it.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Password) return false
        return value.contentEquals(other.value)
    }

    override fun hashCode(): Int {
        return value.contentHashCode()
    }

    val string: String
        get() = String(value)
}
