/*
 * Lets a TextView react to taps on ClickableSpan links: a press selects the span under the finger,
 * and a release calls its onClick. A touch that misses every link turns the view's click,
 * long-click and focus flags back on and falls back to the base movement handling.
 */
package app2

import android.text.Layout
import android.text.Selection
import android.text.Spannable
import android.text.method.BaseMovementMethod
import android.text.style.ClickableSpan
import android.view.MotionEvent
import android.widget.TextView

internal class TextLinkMovementMethod : BaseMovementMethod() {
    private fun setInteractive(widget: TextView, interactive: Boolean) {
        widget.isClickable = interactive
        widget.isLongClickable = interactive
        widget.isFocusable = interactive
    }

    public override fun canSelectArbitrarily(): Boolean = false

    public override fun initialize(widget: TextView, text: Spannable) {
        Selection.removeSelection(text)
    }

    public override fun onTouchEvent(
        widget: TextView,
        buffer: Spannable,
        event: MotionEvent,
    ): Boolean {
        // Each event first turns click, long-click and focus off; only a touch that finds no link
        // turns them back on.
        setInteractive(widget, false)
        when (event.actionMasked) {
            // ACTION_DOWN highlights the touched link, ACTION_UP clicks it
            0, 1 -> {
                var x: Int = event.x.toInt()
                var y: Int = event.y.toInt()
                // Converts the touch to layout coordinates: with totalPaddingLeft 10 and scrollX
                // 0, a touch at x 50 looks up horizontal position 40.
                x -= widget.totalPaddingLeft
                y -= widget.totalPaddingTop
                val layout: Layout = widget.layout
                val line: Int = layout.getLineForVertical(y + widget.scrollY)
                val off: Int = layout.getOffsetForHorizontal(line, (x + widget.scrollX).toFloat())
                // Finds the spans that touch this character offset; when several overlap, only the
                // first one returned is used.
                val links: Array<ClickableSpan> = buffer.getSpans(off, off, ClickableSpan::class.java)
                return when {
                    links.isNotEmpty() -> {
                        if (event.actionMasked ==
                            1) {
                            links[0].onClick(widget)
                        } else {
                            Selection.setSelection(buffer, buffer.getSpanStart(links[0]),
                                buffer.getSpanEnd(links[0]))
                        }
                        true
                    }
                    else -> {
                        setInteractive(widget, true)
                        Selection.removeSelection(buffer)
                        super.onTouchEvent(widget, buffer, event)
                    }
                }
            }
        }
        // Other actions, such as moves, reach the base handling with the view still
        // non-interactive.
        return super.onTouchEvent(widget, buffer, event)
    }
}
