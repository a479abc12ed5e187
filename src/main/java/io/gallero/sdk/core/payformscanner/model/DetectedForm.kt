/*
 * Holds a native detection outcome. A null polygon or token list becomes an empty list, and a null
 * pattern center becomes a PointF at (0,0).
 */
package io.gallero.sdk.core.payformscanner.model

import android.graphics.PointF

class DetectedForm(
    polygon: List<PointF>?,
    tokens: List<Token>?,
    valid: Boolean,
    patternCenter: PointF?,
) {
    val polygon: List<PointF>
    val tokens: List<Token>
    val isValid: Boolean
    val patternCenter: PointF

    init {
        this.polygon = polygon ?: emptyList()
        this.tokens = tokens ?: emptyList()
        this.isValid = valid
        this.patternCenter = patternCenter ?: PointF()
    }
}
