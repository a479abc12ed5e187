package de.torvonia.common.ui.compose.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.GenericShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInWindow
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.toSize
import de.torvonia.common.ui.compose.theme.AppTheme
import kotlinx.coroutines.flow.MutableStateFlow

// Global registry of anchor bounds by anchor name
private val anchorFlows = HashMap<String, MutableStateFlow<Rect>>()

/**
 * Registers this element as the anchor named [anchorName] for a [SpeechBubble].
 * Its bounds in the window, moved by [offset], are published to the bubble.
 */
fun Modifier.speechBubbleAnchor(anchorName: String, offset: Offset = Offset.Zero): Modifier =
    this.onGloballyPositioned { coords ->
        anchorFlow(anchorName).value = coords.boundsInWindow().translate(offset)
    }

/**
 * Renders [content] in a speech bubble pointing at the anchor registered under [anchorName].
 *
 * Nothing is shown until the anchor has been positioned. The bubble is placed above or below
 * the anchor, on the side with more room inside the parent.
 *
 * @param anchorName Name of the registered anchor source.
 * @param modifier Modifier applied to the bubble.
 * @param content Content rendered inside the bubble.
 */
@Composable
fun SpeechBubble(
    anchorName: String,
    modifier: Modifier,
    content: @Composable BoxScope.() -> Unit,
) {
    val anchorBounds by anchorFlow(anchorName).collectAsState(initial = Rect.Zero)
    // Rect.Zero means the anchor has not been positioned yet. Nothing is composed until the anchor
    // reports its first bounds.
    if (anchorBounds == Rect.Zero) return
    var containerBounds by remember { mutableStateOf(Rect.Zero) }
    var bubbleBounds by remember { mutableStateOf(Rect.Zero) }
    val density = LocalDensity.current.density
    val cornerRadiusPx = AppTheme.dimensions.corner.value * density
    val arrowSizePx = AppTheme.dimensions.arrow.value * density
    // Show the bubble above the anchor if there is more room above than below
    val showAbove =
        anchorBounds.top - containerBounds.top > containerBounds.bottom - anchorBounds.bottom
    // The arrow's height is reserved on the anchor-facing side. Padding later keeps content out of
    // it.
    val topInset = if (showAbove) 0f else arrowSizePx
    val bottomInset = if (showAbove) arrowSizePx else 0f
    // Bubble height includes the arrow inset, so the arrow tip touches the anchor edge. The result
    // is relative to the container top.
    val offsetY =
        (if (showAbove) anchorBounds.top - bubbleBounds.height else anchorBounds.bottom) - containerBounds.top
    // For example, an anchor center of 300, container left 0 and bubble width 200 give 200. The
    // result stays in 0..(container width - bubble width), so the bubble must not be wider than
    // its container.
    val offsetX = (anchorBounds.center.x - containerBounds.left - bubbleBounds.width / 2)
        .coerceIn(0f, containerBounds.width - bubbleBounds.width)
    val bubbleShape = remember(anchorBounds, bubbleBounds, containerBounds) {
        GenericShape { size, _ ->
            // Arrow tip points at the anchor's horizontal center
            val arrowTipX = (anchorBounds.center.x - bubbleBounds.left).coerceIn(0f, size.width)
            val arrowTipY = if (showAbove) size.height else 0f
            // Arrow base stays clear of the rounded corners
            val arrowBaseX = arrowTipX.coerceIn(
                cornerRadiusPx + arrowSizePx,
                size.width - cornerRadiusPx - arrowSizePx,
            )
            val arrowBaseY = if (showAbove) size.height - arrowSizePx else arrowSizePx
            addRoundRect(
                RoundRect(
                    0f,
                    topInset,
                    size.width,
                    size.height - bottomInset,
                    cornerRadiusPx,
                    cornerRadiusPx,
                )
            )
            // The triangle base is 2 × arrowSizePx wide, centered on arrowBaseX.
            moveTo(arrowBaseX - arrowSizePx, arrowBaseY)
            lineTo(arrowTipX, arrowTipY)
            lineTo(arrowBaseX + arrowSizePx, arrowBaseY)
            close()
        }
    }
    val containerTracking = Modifier.onGloballyPositioned {
        containerBounds = it.parentLayoutCoordinates?.boundsInWindow() ?: Rect.Zero
    }
    val positioned = containerTracking.then(modifier).offset(
        x = Dp(offsetX) / density,
        y = Dp(offsetY.coerceIn(0f, containerBounds.height - bubbleBounds.height)) / density,
    )
    // Placed after the offset, so the recorded bounds are the bubble's final window position,
    // which the arrow math reads.
    val bubbleModifier = positioned
        .onGloballyPositioned { bubbleBounds = Rect(it.positionInWindow(), it.size.toSize()) }
        .background(AppTheme.colors.background.surface, bubbleShape)
        .padding(top = Dp(topInset) / density, bottom = Dp(bottomInset) / density)
    // The first pass attaches only container tracking, so the parent bounds are known before
    // offsets are computed. Offsets computed against Rect.Zero would place the bubble wrongly.
    Box(
        modifier = if (containerBounds != Rect.Zero) bubbleModifier else containerTracking,
        content = content,
    )
}

/**
 * Returns (and lazily creates) the state flow that tracks an anchor's bounds.
 */
private fun anchorFlow(anchorName: String): MutableStateFlow<Rect> =
    anchorFlows.getOrPut(anchorName) { MutableStateFlow(Rect.Zero) }
