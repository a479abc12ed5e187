/*
 * Carries the fields of one JSON object, each nullable and tied to its wire key by @Json, so a
 * payload that omits any key still yields an instance with that property set to null.
 */
package de.torvonia.amg.odata.model.password

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import de.torvonia.common.network.odata.model.StatusEntity

/**
 * With generateAdapter = true, Moshi takes this type's adapter from the class
 * ForgotPasswordEntityJsonAdapter in the same package instead of reflecting over the fields.
 */
@JsonClass(generateAdapter = true)
data class ForgotPasswordEntity(
    @Json(name = "regionId")
    val regionId: String?,
    @Json(name = "versichertenId")
    val welreniaId: String?,
    @Json(name = "name")
    val lastName: String?,
    @Json(name = "vorname")
    val firstName: String?,
    @Json(name = "kassenIk")
    val insuranceNumber: String?,
    @Json(name = "kvNummer")
    val welreniaNumber: String?,
    @Json(name = "frage")
    val question: String?,
    @Json(name = "antwort")
    val answer: String?,
    @Json(name = "hatVersuch")
    val canTryAgain: Boolean?,
    @Json(name = "hatFehlVersuch")
    val hasFailedAtLeastOneTime: Boolean?,
    @Json(name = "email")
    val email: String?,
    @Json(name = "perPostSenden")
    val deliverWithPostOffice: Boolean?,
    @Json(name = "statusmeldung")
    val statusMessage: StatusEntity?
)
