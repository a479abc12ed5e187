package io.gallero.sdk.barcode.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A corner point of a detected barcode, in the pixel coordinates of the scanned image.
 */
@Parcelize
data class ResultPoint(val x: Float, val y: Float) : Parcelable
