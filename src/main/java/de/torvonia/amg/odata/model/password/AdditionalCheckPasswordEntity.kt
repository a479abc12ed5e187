/*
 * Holds two nullable string identifiers and five boolean flags bound to req-prefixed JSON keys;
 * each flag defaults to false, so JSON that omits a flag's key still yields an instance.
 */
package de.torvonia.amg.odata.model.password

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AdditionalCheckPasswordEntity(
    @Json(name = "regionId") val regionId: String?,
    @Json(name = "tanId") val tanId: String?,
    @Json(name = "reqUserId") val userId: Boolean = false,
    @Json(name = "reqKvNummer") val welreniaNumber: Boolean = false,
    @Json(name = "reqRvNummer") val rvNumber: Boolean = false,
    @Json(name = "reqGeburtsdatum") val birthDate: Boolean = false,
    @Json(name = "reqEmail") val email: Boolean = false
)
