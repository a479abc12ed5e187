/*
 * Wraps an optional UUID and builds it from 36-character hyphenated text, from 32-character
 * compact text, or from fresh random values.
 */
package app.common.guid

import java.util.UUID

data class Guid(val uuid: UUID? = null) {
    companion object {
        private const val FORMATTED_LENGTH = 36
        private const val COMPACT_LENGTH = 32
        private val EMPTY = parse("00000000-0000-0000-0000-000000000000")

        fun empty() = EMPTY

        /**
         * The format is chosen by length alone. Text of 36 characters goes straight to
         * UUID.fromString. Text of 32 characters is split 8-4-4-4-12 by the regex and rejoined
         * with hyphens. Any other length throws.
         */
        fun parse(guid: String): Guid {
            return when (guid.length) {
                FORMATTED_LENGTH -> Guid(UUID.fromString(guid))
                COMPACT_LENGTH -> {
                    val uuidCompileTime = guid.replace(
                        "(\\w{8})(\\w{4})(\\w{4})(\\w{4})(\\w{12})".toRegex(),
                        "$1-$2-$3-$4-$5"
                    )
                    return Guid(UUID.fromString(uuidCompileTime))
                }
                else -> throw IllegalArgumentException("The given guid has an wrong length, required is a length of 32 or 36 characters.")
            }
        }

        fun random(): Guid {
            return Guid(UUID.randomUUID())
        }

        fun randomString(): String {
            return UUID.randomUUID().toString()
        }
    }

    override fun toString(): String {
        // A Guid built without a uuid prints as the text null.
        return uuid.toString()
    }
}
