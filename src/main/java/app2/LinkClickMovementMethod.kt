/*
 * Replaces LinkMovementMethod's link handling so that lifting a finger over a URLSpan passes its
 * URL to onClick, which skips the default handling. Every other touch falls through to the
 * superclass.
 */
package app2

import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.view.MotionEvent
import android.widget.TextView

class LinkClickMovementMethod(private val onClick: (url: String) -> Unit) : LinkMovementMethod() {

    override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            // Converts view coordinates into layout coordinates by removing padding and adding the
            // current scroll.
            val x = event.x.toInt() - widget.totalPaddingLeft + widget.scrollX
            val y = event.y.toInt() - widget.totalPaddingTop + widget.scrollY

            val off = widget.layout.getOffsetForHorizontal(widget.layout.getLineForVertical(y), x.toFloat())
            buffer.getSpans(off, off, URLSpan::class.java).let { links ->
                if (links.isNotEmpty()) {
                    // When several URLSpans cover the offset, only the first one's URL is passed
                    // on.
                    onClick(links.first().url)
                    return true
                }
            }
        }
        return super.onTouchEvent(widget, buffer, event)
    }
}
