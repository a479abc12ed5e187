/*
 * Keeps a queue of snackbars behind one shared instance and shows them one at a time. The head of
 * the queue is the snackbar on screen, and each dismissal removes it and shows the next.
 */
package app2

import com.google.android.material.snackbar.Snackbar
import java.util.ArrayList

public class SnackbarManager : Snackbar.Callback() {
    private val queue: MutableList<Snackbar> = ArrayList()

    // Shows the next queued snackbar once the current one is dismissed
    public override fun onDismissed(transientBottomBar: Snackbar?, event: Int): Unit {
        super.onDismissed(transientBottomBar, event)
        queue.remove(transientBottomBar)
        if (queue.size > 0) {
            queue[0].show()
        }
    }

    public fun enqueue(snackbar: Snackbar): Unit {
        snackbar.addCallback(this)
        queue.add(snackbar)
    }

    public fun clear(): Unit {
        if (queue.size > 0 && queue[0].isShown) {
            queue[0].dismiss()
        }
        // Empties the whole list, so a dismissal callback that arrives after this finds no next
        // snackbar to show.
        queue.removeAll(queue)
    }

    public fun showNext(): Unit {
        if (queue.size > 0 && !queue[0].isShown) {
            queue[0].show()
        }
    }

    public fun enqueueAndShow(snackbar: Snackbar): Unit {
        // Acts only on an empty queue; when a snackbar is already queued, the new one is neither
        // added nor shown.
        if (queue.size == 0) {
            enqueue(snackbar)
            showNext()
        }
    }

    public companion object {
        private var instance: SnackbarManager? = null

        public fun getInstance(): SnackbarManager = instance ?: SnackbarManager().also { instance = it }
    }
}
