/*
 * Holds the same code and text pair as ShippingTypeCustomizingEntity, plus an optional
 * statusmeldung object mapped to StatusEntity, which may be absent or null.
 */
package de.torvonia.amg.odata.model.shippingtype

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import de.torvonia.common.network.odata.model.StatusEntity

@JsonClass(generateAdapter = true)
data class ShippingTypeEntity(
    @Json(name = "versandart") val type: String,
    @Json(name = "versandartTxt") val text: String,
    @Json(name = "statusmeldung") val statusEntity: StatusEntity?,
)
