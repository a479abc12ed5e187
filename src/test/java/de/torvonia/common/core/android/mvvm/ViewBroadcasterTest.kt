/*
 * Checks that a block given to ViewBroadcaster.dispatch runs once on the view observing at that
 * moment and is not replayed when another view starts observing afterwards.
 */
package de.torvonia.common.core.android.mvvm

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ViewBroadcasterTest {

    /**
     * Records each show call in order, so the assertions can compare the exact list of calls.
     */
    private class RecordingView(val calls: MutableList<String> = mutableListOf()) {
        fun show(text: String) {
            calls += text
        }
    }

    @Test
    fun dispatchedBlockRunsOnceOnTheViewAndIsNotRedeliveredToALaterObserver() {
        val broadcaster = ViewBroadcaster<RecordingView>()
        val first = RecordingView()
        val later = RecordingView()

        broadcaster.observeForever(first)
        broadcaster.dispatch { show("opened") }
        broadcaster.observeForever(later)

        assertEquals(listOf("opened"), first.calls)
        assertEquals(emptyList<String>(), later.calls)
    }
}
