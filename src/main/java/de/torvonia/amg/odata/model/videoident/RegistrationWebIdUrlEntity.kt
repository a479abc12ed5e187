/*
 * Holds the active registration method, an optional link and a required status message, each read
 * from the JSON key given in its @Json annotation.
 */
package de.torvonia.amg.odata.model.videoident

import de.torvonia.common.network.odata.model.StatusEntity
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RegistrationWebIdUrlEntity(
    @Json(name = "ogsAktivMethod")
    val ogsActiveMethod: String,
    @Json(name = "link")
    val link: String?,
    @Json(name = "statusmeldung")
    val statusMessage: StatusEntity,
)
