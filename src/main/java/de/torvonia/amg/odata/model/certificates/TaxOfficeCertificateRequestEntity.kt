/*
 * Models a tax office certificate request with an optional "jahr" string, null by default.
 */
package de.torvonia.amg.odata.model.certificates

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TaxOfficeCertificateRequestEntity(

    @Json(name = "jahr")
    val year: String? = null

)
