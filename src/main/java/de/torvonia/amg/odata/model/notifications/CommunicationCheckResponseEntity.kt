/*
 * Models a communication check reply: an optional uniqueId and a required status read from the
 * JSON key statusmeldung.
 */
package de.torvonia.amg.odata.model.notifications

import de.torvonia.common.network.odata.model.StatusEntity
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CommunicationCheckResponseEntity(
	 @Json(name = "uniqueId") val uniqueId : Int?,
	 @Json(name = "statusmeldung") val status : StatusEntity
	)
