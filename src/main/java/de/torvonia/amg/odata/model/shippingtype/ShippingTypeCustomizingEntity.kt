/*
 * Pairs a shipping type code with its text; both keys must be present and non-null.
 */
package de.torvonia.amg.odata.model.shippingtype

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ShippingTypeCustomizingEntity(
    @Json(name = "versandart") val type: String,
    @Json(name = "versandartTxt") val text: String,
)
