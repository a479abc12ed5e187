/*
 * Carries a region id and a Guid read from requestId, plus a statusmeldung status that defaults to
 * null when absent.
 */
package de.torvonia.amg.odata.model.registration

import de.torvonia.common.network.odata.model.StatusEntity
import app.common.guid.Guid
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RegistrationConfirmationEntity(
  @param:Json(name = "regionId") val regionId: String,
  @param:Json(name = "requestId") val confirmationCode: Guid,
  @param:Json(name = "statusmeldung") val statusMessage: StatusEntity? = null,
)
