/*
 * Holds the required boolean read from the "onlyDE" JSON key.
 */
package de.torvonia.amg.odata.model.certificates

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UniversityCountryStatusEntity(

    @Json(name = "onlyDE")
    val onlyGermanUniversities: Boolean

)
