/*
 * Carries archive and inbox unread counts plus a storeDays value, each nullable, mapped from JSON
 * keys through @Json names.
 */
package de.torvonia.amg.odata.model.postbox

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PostboxEntity(
    @Json(name = "anzahlUngelesenArchiv") val countUnreadArchiv: Int?,
    @Json(name = "anzahlUngelesenInbox") val countUnreadInbox: Int?,
    val storeDays: Int?,
)
