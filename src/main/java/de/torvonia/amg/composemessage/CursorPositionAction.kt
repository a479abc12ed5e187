package de.torvonia.amg.composemessage

import androidx.compose.ui.text.TextRange
import androidx.compose.ui.unit.LayoutDirection
import de.torvonia.amg.composemessage.viewmodel.ComposeFocusTarget

/**
 * Cursor position for [focus]: MESSAGE_START maps to the start of [text] in LTR and to its end
 * in RTL, MESSAGE_END to the end of [text] in LTR and to its start in RTL.
 * For all other targets the function returns null.
 */
internal suspend fun computeCursorPositionFromAction(
    focus: ComposeFocusTarget,
    direction: LayoutDirection,
    text: String
): TextRange? =
    when (focus) {
        // Collapsed caret at offset 0 in LTR but at text.length in RTL; for "abc" in RTL this
        // gives TextRange(3).
        ComposeFocusTarget.MESSAGE_START -> if (direction == LayoutDirection.Ltr) TextRange.Zero else TextRange(text.length)
        // Mirror of MESSAGE_START: text.length in LTR, offset 0 in RTL.
        ComposeFocusTarget.MESSAGE_END -> if (direction == LayoutDirection.Ltr) TextRange(text.length) else TextRange.Zero
        else -> null
    }

/**
 * Cursor-position effect: hands the position computed by [computeCursorPositionFromAction],
 * if there is one, to [onSelection].
 */
internal class CursorPositionAction internal constructor(
    private val focus: ComposeFocusTarget,
    private val direction: LayoutDirection,
    private val text: String,
    private val onSelection: (TextRange) -> Unit,
) {
    /**
     * When the target yields no position, onSelection is not called, so it fires at most once per
     * run.
     */
    suspend fun run() {
        computeCursorPositionFromAction(
            focus = focus,
            direction = direction,
            text = text,
        )?.let(onSelection)
    }
}
