/*
 * Request body that holds one certificate id under the JSON key "bescheinigungId".
 */
package de.torvonia.amg.odata.model.certificates

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EgkCertificateRequestEntity(
  @Json(name = "bescheinigungId")
  val certificateId: String
)
