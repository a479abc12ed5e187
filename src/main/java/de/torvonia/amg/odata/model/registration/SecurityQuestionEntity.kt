/*
 * Holds a security question and its answer, both optional, under the JSON keys frage and antwort.
 */
package de.torvonia.amg.odata.model.registration

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SecurityQuestionEntity(
    @Json(name = "antwort")
    val answer: String?,
    @Json(name = "frage")
    val question: String?,
)
