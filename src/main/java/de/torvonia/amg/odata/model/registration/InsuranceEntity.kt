/*
 * Describes one insurance fund with its description, number, region and two flags. Every field is
 * non-null, so decoding needs each key present.
 */
package de.torvonia.amg.odata.model.registration

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InsuranceEntity(
    @Json(name = "kasseBeschreibung")
    val insuranceDescription: String,
    @Json(name = "kassenIk")
    val insuranceNumber: String,
    @Json(name = "regionId")
    val regionId: String,
    @Json(name = "leading") val leading: Boolean,
    @Json(name = "isAbfrageKommdaten") val useCommunication: Boolean,
)
