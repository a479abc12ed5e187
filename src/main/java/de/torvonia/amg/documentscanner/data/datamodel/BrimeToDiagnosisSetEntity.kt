/*
 * Wraps the list of diagnosis entities found under the JSON key results.
 */
package de.torvonia.amg.documentscanner.data.datamodel

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BrimeToDiagnosisSetEntity(
    @Json(name = "results")val results: List<BrimeToDiagnosisEntity>
)
