/*
 * Sealed error-handling option: Passthrough, or a variant carrying a Moshi instance.
 */
package auth

import com.squareup.moshi.Moshi

sealed class ErrorStrategy {
    object Passthrough : ErrorStrategy()

    data class ErrorBodyToException(val moshi: Moshi) : ErrorStrategy()
}
