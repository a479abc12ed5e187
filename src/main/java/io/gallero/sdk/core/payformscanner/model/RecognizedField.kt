/*
 * Parcelable pair of a token type and its recognized string value.
 */
package io.gallero.sdk.core.payformscanner.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class RecognizedField(@JvmField val tokenType: TokenType, @JvmField val value: String) : Parcelable
