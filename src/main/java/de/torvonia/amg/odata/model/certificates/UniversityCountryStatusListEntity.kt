/*
 * Wraps the "results" array of country-status entries, which defaults to an empty list.
 */
package de.torvonia.amg.odata.model.certificates

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UniversityCountryStatusListEntity(

    @Json(name = "results")
    var universityCountryStatusList: List<UniversityCountryStatusEntity> = emptyList()

)
