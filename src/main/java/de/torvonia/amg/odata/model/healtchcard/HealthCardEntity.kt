/*
 * Holds one health-card record for Moshi to map to and from JSON. Each property is bound by its
 * @Json name to a differently spelled JSON key, and every property is nullable and mutable. The
 * messages property carries the ODataNavigation annotation, so its nested HealthCardMessagesEntity
 * list goes through whatever adapter the Moshi instance resolves for that annotation.
 */
package de.torvonia.amg.odata.model.healtchcard

import de.torvonia.common.network.odata.ODataNavigation
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.ZonedDateTime

@JsonClass(generateAdapter = true)
data class HealthCardEntity(
    @Json(name = "versichertenID") var welreniaId: String?,
    @Json(name = "grundId") var reasonId: String?,
    @Json(name = "grundArt") var reasonType: String?,
    @Json(name = "bildGroesse") var imageSize: String?,
    @Json(name = "bildName") var imageName: String?,
    @Json(name = "bild") var image: String?,
    @Json(name = "kassenIK") var insuranceNumber: String?,
    @Json(name = "kvNummer") var welreniaNumber: String?,
    @Json(name = "vorname") var firstname: String?,
    @Json(name = "nachname") var lastname: String?,
    @Json(name = "geburtsdatum") var birthday: ZonedDateTime?,
    @Json(name = "erstelltAm") var creationDate: ZonedDateTime?,
    @Json(name = "isKarteErlaubt") var isCardAllowed: Boolean?,
    @ODataNavigation
    @Json(name = "egkToNachricht") var messages: List<HealthCardMessagesEntity>?
)
