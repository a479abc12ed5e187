/*
 * Lets any element offer a paste action on long press, anchoring the system text toolbar to the
 * element's window bounds and passing clipboard text to a callback.
 */
package de.torvonia.common.ui.compose.modifiers

import androidx.compose.foundation.gestures.detectDragGesturesAfterLongPress
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalTextToolbar

fun Modifier.showPasteMenuOnLongClick(onPaste: (String) -> Unit): Modifier = composed {
    // Starts at Rect.Zero and is refreshed on each global layout, so the menu follows the
    // element's current window position.
    val bounds = remember { mutableStateOf(Rect.Zero) }
    val textToolbar = LocalTextToolbar.current
    val clipboardManager = LocalClipboardManager.current
    // The clipboard is read when the long-press gesture ends, so onPaste receives the text present
    // at release, not at paste time; onDrag is a required parameter, hence the empty lambda.
    onGloballyPositioned { coordinates -> bounds.value = coordinates.boundsInWindow() }
        .pointerInput(Unit) {
            // Shows the paste menu once a long press is released, if the clipboard holds text
            detectDragGesturesAfterLongPress(
                onDragEnd = {
                    clipboardManager.getText()?.let { text ->
                        textToolbar.showMenu(bounds.value, onPasteRequested = { onPaste(text.text) })
                    }
                },
                onDrag = { _, _ -> }
            )
        }
}
