/*
 * Holds what Moshi maps for one pre-validation payload: six non-null strings, several under German
 * JSON keys such as kassennummer and benutzername, and two lists marked as OData navigations, read
 * from RegPruefToMeldung and toVerfuegbar.
 */
package de.torvonia.amg.odata.model.registration

import de.torvonia.amg.odata.model.ReportEntity
import de.torvonia.common.network.odata.ODataNavigation
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RegistrationPreValidationEntity(
    @Json(name = "password")
    val password: String,
    @Json(name = "kassennummer")
    val kassennummer: String,

    @Json(name = "regionId")
    val regionId: String,
    @Json(name = "kvnummer")
    val kvnummer: String,
    @Json(name = "egkkennnummer")
    val egkkennnummer: String,
    @Json(name = "benutzername")
    val benutzername: String,

    @ODataNavigation
    @Json(name = "RegPruefToMeldung")
    val reports: List<ReportEntity>,
    @ODataNavigation
    @Json(name = "toVerfuegbar")
    val processList: List<RegistrationProcessEntity>,
)
