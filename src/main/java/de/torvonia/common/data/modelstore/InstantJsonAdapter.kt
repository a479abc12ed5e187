/*
 * Moshi adapter for Instant as ISO-8601 text; reading maps the epoch to Instant.MAX, so writing
 * that back never yields the epoch.
 */
package de.torvonia.common.data.modelstore

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.time.Instant

class InstantJsonAdapter {
  @FromJson
  fun fromJson(date: String): Instant {
    val json = Instant.parse(date)
    return if (json == Instant.EPOCH) {
      // An epoch timestamp is mapped to Instant.MAX.
      Instant.MAX
    } else {
      json
    }
  }

  @ToJson
  fun toJson(date: Instant): String = date.toString()
}
