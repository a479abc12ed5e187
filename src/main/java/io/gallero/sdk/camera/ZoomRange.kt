/*
 * Holds a zoom factor range, 0 to 1 by default, that is both parcelable and serializable.
 */
package io.gallero.sdk.camera

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.io.Serializable

@Parcelize
data class ZoomRange(
    val minZoomFactor: Float = 0f,

    val maxZoomFactor: Float = 1f
) : Parcelable, Serializable
