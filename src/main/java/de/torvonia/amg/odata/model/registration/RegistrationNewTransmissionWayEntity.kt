/*
 * Holds a new-transmission-way payload in which LaenderVorwahl, Mobilnummer and RegionId are
 * required strings, whereas statusmeldung and UewegId may be null or absent.
 */
package de.torvonia.amg.odata.model.registration

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import de.torvonia.common.network.odata.model.StatusEntity
import app.common.guid.Guid

@JsonClass(generateAdapter = true)
data class RegistrationNewTransmissionWayEntity(

    @Json(name = "LaenderVorwahl") val countryAreaCode: String,

    @Json(name = "Mobilnummer") val mobileNumber: String,

    @Json(name = "RegionId") val regionId: String,

    @Json(name = "statusmeldung") val statusMessage: StatusEntity?,

    @Json(name = "UewegId") val transmissionWayId: Guid?,

)
