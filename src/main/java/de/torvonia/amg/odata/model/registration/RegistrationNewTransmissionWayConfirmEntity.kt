/*
 * Holds the confirm payload for a new transmission way: mTAN, RegionId and UewegId must be present
 * and non-null, while statusmeldung may be null.
 */
package de.torvonia.amg.odata.model.registration

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import de.torvonia.common.network.odata.model.StatusEntity
import app.common.guid.Guid

@JsonClass(generateAdapter = true)
data class RegistrationNewTransmissionWayConfirmEntity(

    @Json(name = "mTAN") val mtan: String,

    @Json(name = "RegionId") val regionId: String,

    @Json(name = "statusmeldung") val statusMessage: StatusEntity?,

    @Json(name = "UewegId") val transmissionWayId: Guid,

    )
