/*
 * Wraps a single StatusEntity carried under the JSON key statusmeldung, with Moshi generating its
 * adapter.
 */
package de.torvonia.amg.odata.model.certificates

import de.torvonia.common.network.odata.model.StatusEntity
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CertificateResponseEntity(
    @Json(name = "statusmeldung")
    val statusMessage: StatusEntity
)
