/*
 * Holds a finder aspect ratio as a width and height that can be parceled or serialized.
 */
package io.gallero.sdk.ui.camera

import android.os.Parcelable
import java.io.Serializable
import kotlinx.parcelize.Parcelize

@Parcelize
data class FinderAspectRatio(
    val width: Double,
    val height: Double
) : Parcelable, Serializable
