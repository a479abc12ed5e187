/*
 * Describes the JSON body of a registration record and maps each Kotlin property to its wire name
 * through @Json, where several wire names differ from the property names, for example kassennummer
 * for insuranceNumber. Only statusMessage and ogsActiveMethod are nullable, so parsing fails when
 * any other key is absent or null.
 */
package de.torvonia.amg.odata.model.registration

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import de.torvonia.common.network.odata.model.StatusEntity
import app.common.guid.Guid

/**
 * generateAdapter = true lets Moshi find RegistrationEntityJsonAdapter by name for this class
 * instead of using reflection.
 */
@JsonClass(generateAdapter = true)
data class RegistrationEntity(
    @Json(name = "benutzername")
    val username: String,
    @Json(name = "email")
    val email: String,
    @Json(name = "kassennummer")
    val insuranceNumber: String,
    @Json(name = "kvNummer")
    val welreniaNumber: String,
    @Json(name = "LaenderVorwahl")
    val countryAreaCode: String,
    @Json(name = "Mobilnummer")
    val mobileNumber: String,
    @Json(name = "nutzverein")
    val termsAndConditions: String,
    @Json(name = "password")
    val password: String,
    @Json(name = "regionId")
    val regionId: String,
    @Json(name = "statusmeldung")
    val statusMessage: StatusEntity?,
    @Json(name = "UewegId")
    val transmissionWayId: Guid,
    @Json(name = "versandart")
    val modeOfDispatch: String,
    @Json(name = "commCommonUse")
    val useMailForCommunication: Boolean,
    @Json(name = "mobilCommonUse")
    val usePhoneForCommunication: Boolean,
    @Json(name = "ogsAktivMethod")
    val ogsActiveMethod: String?,
)
