/*
 * Describes one communication channel entry with its notification flags. Every property is
 * non-null, so NotificationChangeEntityJsonAdapter fails on any missing or null key.
 */
package de.torvonia.amg.odata.model.notifications

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * generateAdapter = true pairs this class with NotificationChangeEntityJsonAdapter through Moshi's
 * naming rule.
 */
@JsonClass(generateAdapter = true)
data class NotificationChangeEntity(
	 @Json(name = "uniqueId") val uniqueId : Int,
	 @Json(name = "kommunikationsArt") val type : String,
	 @Json(name = "kommId") val communicationId : String,
	 @Json(name = "counter") val counter : String,
	 @Json(name = "kommunikation") val `value` : String,
	 @Json(name = "laenderVorwahl") val countryAreaCode : String,
	 @Json(name = "benachrichtigung") val isSelected : Boolean,
	 @Json(name = "benachrichtigungAktiv") val isActive : Boolean,
	 @Json(name = "aktion") val action : String
	)
