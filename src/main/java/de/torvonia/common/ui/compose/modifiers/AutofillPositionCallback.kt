package de.torvonia.common.ui.compose.modifiers

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.autofill.AutofillNode
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInWindow

/**
 * Used with onGloballyPositioned, so it runs again whenever the element's global position or size
 * changes.
 */
@OptIn(ExperimentalComposeUiApi::class)
internal class AutofillPositionCallback(private val autofillNode: AutofillNode) :
    (LayoutCoordinates) -> Unit {

    override fun invoke(position: LayoutCoordinates) {
        updatePosition(position)
    }

    /**
     * Reads the window bounds of a [LayoutCoordinates] and sets them as the bounding box
     * of the provided [AutofillNode]
     *
     * @param position The [LayoutCoordinates] of the on-screen element that is represented by this element
     */
    private fun updatePosition(position: LayoutCoordinates) {
        // The window-relative bounds replace the previous box on every call.
        autofillNode.boundingBox = position.boundsInWindow()
    }
}
