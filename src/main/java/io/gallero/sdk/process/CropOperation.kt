/*
 * Parcelable crop operation carrying a polygon of points as its crop area.
 */
package io.gallero.sdk.process

import android.graphics.PointF
import kotlinx.parcelize.Parcelize

@Parcelize
data class CropOperation(val polygon: List<PointF>) : Operation(OperationType.CROP)
