/*
 * Turns a cursor change into at most one forward scroll, and ends without scrolling if the layout
 * result is missing, the caret index is out of range, the candidate is null, the previous cursor
 * is missing, or the difference is not positive.
 */
package de.torvonia.amg.composemessage

import androidx.compose.foundation.ScrollState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.u_2
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import g0.f_2

/**
 * Scroll effect: when the cursor lies within the laid-out text, asks [screen] for the scroll
 * target of the caret and scrolls [scrollState] forward by the amount that target exceeds
 * [previousCursor].
 */
internal class ScrollToCursorAction internal constructor(
    private val focusCoordinates: LayoutCoordinates?,
    private val fieldValue: TextFieldValue,
    private val layoutResult: TextLayoutResult?,
    private val screen: ComposeMessageScreen,
    private val previousCursor: Int?,
    private val scrollState: ScrollState,
) {
    internal suspend fun run() {
        // This is null when no coordinates are known, and it is still passed to screen.add instead
        // of ending the run.
        val scrollViewportWidth = focusCoordinates?.let { coords ->
            f_2.r(u_2.f(coords)).toInt()
        }
        val cursorPos = TextRange.k(fieldValue.selection)
        val contentWidth = layoutResult?.l()?.n()?.length

        // A layout result is required, and the index may not exceed the length read from it, so
        // the lookup below only receives indices within that range.
        if (layoutResult == null || contentWidth == null || cursorPos > contentWidth) return
        val caretTextPositionInContent = layoutResult.e(cursorPos).j().toInt()
        val cursorTarget = screen.add(
            scrollViewportWidth = scrollViewportWidth,
            caretTextPositionInContent = caretTextPositionInContent,
        )?.let { candidate ->
            previousCursor?.let { prev ->
                val delta = candidate - prev
                // For example, a candidate of 240 and a prev of 200 give a delta of 40, so the
                // target is scrollState.n() plus 40, while a candidate of 180 gives -20 and no
                // scroll.
                if (delta > 0) {
                    scrollState.n() + delta
                } else {
                    null
                }
            }
        }

        cursorTarget?.let { target ->
            scrollState.o(target)
        }
    }
}
