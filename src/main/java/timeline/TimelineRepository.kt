/*
 * Loads the timeline from the local reader once, maps it to the Timeline model, and returns the
 * cached result on later calls.
 */
package timeline

import app.timeline.TimelineReader
import app.timeline2.Timeline
import app.timeline2.TimelineMapper

class TimelineRepository(private val timelineLocalDataSource: TimelineReader) {

    private var cache: Timeline? = null

    private fun loadTimeline(): Timeline {
        val entity = timelineLocalDataSource.loadTimeline()
        return TimelineMapper.map(entity)
    }

    fun obtainTimeline(): Timeline {
        // The cache is never reset, so later changes in the data source are not reflected.
        return cache ?: loadTimeline().also { cache = it }
    }

}
