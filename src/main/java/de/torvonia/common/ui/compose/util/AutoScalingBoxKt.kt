/*
 * Scales content uniformly so it fits its container. The outer box records the container size, the
 * inner box records the content's natural size, and the smaller of the width and height ratios,
 * clamped to the given bounds, becomes the scale. Both sizes come from layout callbacks, so the
 * first pass sees zeros and the scale settles on the next recomposition.
 */
@file:JvmName("AutoScalingBoxKt")

package de.torvonia.common.ui.compose.util

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.IntSize
import de.torvonia.common.ui.compose.modifiers.addIf
import de.torvonia.common.ui.compose.modifiers.clearSemantics
import kotlin.math.min

@Composable
fun AutoScalingBox(
    modifier: Modifier,
    minScale: Float = 0.001f,
    maxScale: Float = 1_000f,
    content: @Composable BoxScope.() -> Unit,
) {
    var containerSize by remember { mutableStateOf(IntSize.Zero) }
    var contentSize by remember { mutableStateOf(IntSize.Zero) }

    // Before measuring, 0/0 is NaN, which survives coerceIn and fails the check, giving 1f. For a
    // 200x100 container and 400x100 content: min(0.5, 1.0) = 0.5.
    val scale = min(
        (containerSize.width.toFloat() / contentSize.width.toFloat()).coerceIn(minScale, maxScale),
        (containerSize.height.toFloat() / contentSize.height.toFloat()).coerceIn(minScale, maxScale),
    ).takeIf { it > 0f } ?: 1f

    Box(
        modifier = modifier
            .onGloballyPositioned { containerSize = it.size }
            // Clears semantics while the content size is still unknown
            .addIf(contentSize == IntSize.Zero) {
                clearSemantics()
            },
        contentAlignment = Alignment.Center,
    ) {
        // Unbounded wrapping lets the content measure at its natural size even when larger than
        // the container, and the scale comes after the size callback, so contentSize stays
        // unscaled and the ratio does not feed back on itself.
        Box(
            modifier = Modifier
                .wrapContentSize(unbounded = true)
                .onGloballyPositioned { contentSize = it.size }
                .scale(scale),
            contentAlignment = Alignment.Center,
            propagateMinConstraints = false,
        ) {
            content()
        }
    }
}
