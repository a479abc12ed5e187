/*
 * Reads the timeline JSON bundled in the app assets and parses it with Moshi into a
 * TimelineEntity.
 */
package app.timeline

import android.content.Context
import com.squareup.moshi.Moshi
import de.torvonia.amg.pregnancycompanion.model.TimelineEntity
import java.io.IOException

class TimelineReader(
  private val moshi: Moshi,
  private val applicationContext: Context
) {
  companion object {
    const val JSON_ASSET_FILE_NAME = "data/timeline.json"
  }

  @Throws(IOException::class)
  fun loadTimeline(): TimelineEntity? {
    // use closes the reader even when reading fails, and a missing asset makes open throw
    // IOException.
    val json: String = applicationContext.assets.open(JSON_ASSET_FILE_NAME).bufferedReader().use {
      it.readText()
    }
    return moshi.adapter(TimelineEntity::class.java).fromJson(json)
  }
}
