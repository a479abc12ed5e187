/*
 * Builds cells for a drag-to-reorder grid driven by a ReorderableState. Each cell shows a
 * one-based caption and a framed box. The content inside that box follows the finger while it is
 * dragged, or slides back while a cancelled drag animates. ReorderableGridItem is the public entry
 * and forwards to ReorderableItem with a plain default modifier. UpdateViewConfiguration wraps a
 * subtree so that gesture detectors inside it see a custom long-press timeout.
 */
package de.torvonia.common.features.scannercore.util.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.platform.ViewConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.zIndex
import de.torvonia.common.features.scannercore.R
import de.torvonia.common.ui.compose.components.Spacers
import de.torvonia.common.ui.compose.components.Texts
import de.torvonia.common.ui.compose.theme.AppTheme
import org.burnoutcrew.reorderable.ReorderableState

/**
 * Grid item with a numbered caption above a framed box that hosts [content].
 * While the item is dragged or its drag is being cancelled, the drag or cancel animation offset is applied
 * and the item is drawn above its neighbours.
 */
@Composable
private fun ReorderableItem(
    reorderableState: ReorderableState<*>,
    modifier: Modifier = Modifier,
    defaultDraggingModifier: Modifier = Modifier,
    index: Int,
    content: @Composable BoxScope.(isDragging: Boolean) -> Unit,
) {
    // True for the item whose cancelled drag is still animating back; it turns false once that
    // animation has no position.
    val isDragging = reorderableState.dragCancelledAnimation.position?.index == index
    // True only for the item under the finger right now, since draggingItemIndex holds a single
    // value.
    val isHovered = index == reorderableState.draggingItemIndex

    val dragModifier = if (isDragging || isHovered)
        Modifier
            .graphicsLayer {
                // An active drag uses the live dragging offsets, otherwise the cancel animation's
                // offset is used until it ends. Reading them inside graphicsLayer applies them at
                // draw time.
                translationX = if (isHovered) reorderableState.draggingItemLeft
                else reorderableState.dragCancelledAnimation.offset.x
                translationY = if (isHovered) reorderableState.draggingItemTop
                else reorderableState.dragCancelledAnimation.offset.y
            }
    else
        defaultDraggingModifier

    // zIndex 1 lifts the whole cell above its neighbours, so later grid cells don't cover the
    // moved content.
    Column(
        modifier = (if (isDragging || isHovered) Modifier.zIndex(1.0f) else defaultDraggingModifier)
            .semantics(mergeDescendants = true) {}
    ) {
        // The caption is one-based, so index 0 is shown as 1.
        Texts.instance.TextString(
            stringResource(R.string.scanner_sort_site, index + 1)
        )

        Spacers.verticalSpacer8dp()

        Box(
            Modifier
                .fillMaxWidth()
                .background(
                    color = AppTheme.colors.accentColor.subtleBackgroundColor,
                    shape = RoundedCornerShape(AppTheme.shapes.bigShape),
                ),
        ) {
            // Only this inner box gets the offset, so the caption and framed background stay in
            // place while the content moves.
            Box(
                modifier = modifier.then(dragModifier)
            ) {
                // The content receives isHovered, so it sees true only during an active drag and
                // not during the cancel animation.
                content(isHovered)
            }
        }
    }
}

@Composable
fun ReorderableGridItem(
    reorderableState: ReorderableState<*>,
    index: Int,
    modifier: Modifier = Modifier,
    content: @Composable BoxScope.(isDragging: Boolean) -> Unit,
) {
    // Passing a bare Modifier as the default means idle cells get no extra modifier.
    ReorderableItem(reorderableState, modifier, Modifier, index, content)
}

@Composable
fun UpdateViewConfiguration(
    timeoutMillis: Long,
    content: @Composable () -> Unit,
) {
    val viewConfig = LocalViewConfiguration.current
    // Only the long-press timeout is replaced with timeoutMillis; every other value comes from the enclosing
    // configuration, so touchSlop stays unchanged.
    val newViewConfig = object : ViewConfiguration {
        // These getters read viewConfig on each access instead of storing its values.
        override val longPressTimeoutMillis: Long get() = timeoutMillis
        override val doubleTapTimeoutMillis: Long get() = viewConfig.doubleTapTimeoutMillis
        override val doubleTapMinTimeMillis: Long get() = viewConfig.doubleTapMinTimeMillis
        override val touchSlop: Float get() = viewConfig.touchSlop
    }
    // Only descendants of this provider read the new configuration; code outside it keeps the
    // enclosing one.
    CompositionLocalProvider(
        LocalViewConfiguration provides newViewConfig,
    ) {
        content()
    }
}
