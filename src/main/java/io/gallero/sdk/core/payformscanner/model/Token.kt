package io.gallero.sdk.core.payformscanner.model

import android.graphics.PointF

/**
 * One field found on a detected pay form: its kind and where it lies on the image.
 */
class Token(
    val type: TokenType,
    val polygon: List<PointF>,
)
