/*
 * Holds one excluded process name, stored under the JSON key "prozess".
 */
package de.torvonia.amg.odata.model.scanner

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FamilyWelreniaExcludedProcessEntity(
    @Json(name = "prozess")
    val name: String?
)
