/*
 * Holds a certificate id and name, mapped by Moshi to the JSON keys bescheinigungId and
 * bescheinigungName.
 */
package de.torvonia.amg.odata.model.certificates

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CertificateActiveCustomizingEntity(
    @Json(name = "bescheinigungId")
    val certificateId: String,
    @Json(name = "bescheinigungName")
    val certificateName: String
)
