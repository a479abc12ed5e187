package de.torvonia.amg.odata.model.events

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.ZonedDateTime

/**
 * representation of the events entity
 */
@JsonClass(generateAdapter = true)
data class EventsEntity(
    @Json(name = "ereignis")
    val event: Int? = null,
    @Json(name = "zeitpunkt")
    val time: ZonedDateTime? = null
)
