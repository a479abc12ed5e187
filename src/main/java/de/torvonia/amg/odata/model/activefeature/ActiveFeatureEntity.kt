/*
 * Holds the single crNummer string read from JSON into the crNumber property.
 */
package de.torvonia.amg.odata.model.activefeature

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ActiveFeatureEntity(@Json(name = "crNummer")
                               val crNumber: String
)
