/*
 * Holds one family member read from a scanner OData payload: German JSON keys map to Kotlin
 * properties, only kvnummer is required, and toFamiProzessExc carries a nested list of excluded
 * processes.
 */
package de.torvonia.amg.odata.model.scanner

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import de.torvonia.common.network.odata.ODataNavigation
import java.time.ZonedDateTime

@JsonClass(generateAdapter = true)
data class ScannerFamilyWelreniaEntity(
    @Json(name = "geburtsdatum") val birthday: ZonedDateTime?,
    @Json(name = "kvnummer") val welreniaNumber: String,
    @Json(name = "nachname") val lastname: String?,
    @Json(name = "vorname") val firstname: String?,
    @ODataNavigation
    @Json(name = "toFamiProzessExc") val excludedProcesses: List<FamilyWelreniaExcludedProcessEntity>?,
)
