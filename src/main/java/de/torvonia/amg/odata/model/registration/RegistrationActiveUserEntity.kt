/*
 * Holds registration verification data: an activation code, a status entity, and email, birthday,
 * number and user-id values to verify. All fields are nullable. The birthday is a ZonedDateTime,
 * so decoding it needs a Moshi adapter for that type.
 */
package de.torvonia.amg.odata.model.registration

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import de.torvonia.common.network.odata.model.StatusEntity
import java.time.ZonedDateTime

@JsonClass(generateAdapter = true)
data class RegistrationActiveUserEntity(
    @Json(name = "Freischaltcode") val activationCode: String?,
    @Json(name = "statusmeldung") val statusMessage: StatusEntity?,
    @Json(name = "VerifyEmail") val verifyEmail: String?,
    @Json(name = "VerifyGeburtsdatum") val verifyBirthday: ZonedDateTime?,
    @Json(name = "VerifyKvnr") val verifyWelreniaNumber: String?,
    @Json(name = "VerifyRvnr") val verifyRvnr: String?,
    @Json(name = "VerifyUserid") val verifyUserid: String?,
)
