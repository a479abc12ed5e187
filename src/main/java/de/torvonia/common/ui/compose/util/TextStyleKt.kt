/*
 * Pushes a SpanStyle built from a TextStyle's font, spacing, baseline and decoration fields, using
 * the given color instead of the style's own. It then runs block and returns its result, popping
 * the style even if block throws.
 */
package de.torvonia.common.ui.compose.util

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle

inline fun <R> AnnotatedString.Builder.withTextStyle(
    style: TextStyle,
    color: Color = Color.Unspecified,
    block: AnnotatedString.Builder.() -> R,
): R {
    val spanStyleIndex = pushStyle(
        SpanStyle(
            color = color,
            fontSize = style.fontSize,
            fontWeight = style.fontWeight,
            fontStyle = style.fontStyle,
            fontFamily = style.fontFamily,
            letterSpacing = style.letterSpacing,
            baselineShift = style.baselineShift,
            textDecoration = style.textDecoration,
        ),
    )
    return try {
        block()
    } finally {
        // Popping by index also closes any styles block pushed and left open.
        pop(spanStyleIndex)
    }
}
