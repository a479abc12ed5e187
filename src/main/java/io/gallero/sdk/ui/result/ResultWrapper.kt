/*
 * Parcelable record pairing a result id with its expected value class.
 */
package io.gallero.sdk.ui.result

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ResultWrapper<T>(val resultId: String, val clazz: Class<T>) : Parcelable
