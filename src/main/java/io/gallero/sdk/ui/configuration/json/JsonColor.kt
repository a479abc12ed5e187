/*
 * Keeps a color as text; toColorInt parses it and throws IllegalArgumentException on bad input.
 */
package io.gallero.sdk.ui.configuration.json

import android.graphics.Color
import androidx.annotation.ColorInt

data class JsonColor (
    val hexString: String
) {
    @ColorInt
    fun toColorInt(): Int = Color.parseColor(hexString)
}
