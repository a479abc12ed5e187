/*
 * Holds one security question record mapped to its JSON keys: an id, the question, its answer and
 * a status, each of which may be null.
 */
package de.torvonia.amg.odata.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import de.torvonia.common.network.odata.model.StatusEntity

@JsonClass(generateAdapter = true)
data class SecurityQuestionEntity(
    @Json(name = "versichertenID")
    val welreniaId: String?,

    @Json(name = "frage")
    val question: String?,

    @Json(name = "antwort")
    val answer: String?,

    @Json(name = "statusmeldung")
    val status: StatusEntity?,
)
