package de.torvonia.amg.odata.model.videoident

import de.torvonia.common.network.odata.model.StatusEntity
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * @property ogsActiveMethod Contains the registration identification method
 */
@JsonClass(generateAdapter = true)
data class RegistrationIdentificationMethodEntity(
    @Json(name = "ogsAktivMethod")
    val ogsActiveMethod: String,
    @Json(name = "statusmeldung")
    val statusMessage: StatusEntity?,
)
