/*
 * Holds a mandate record linked to a bank connection, with each nullable property bound to a
 * German JSON key through its @Json name.
 */
package de.torvonia.amg.odata.model.bank

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MandateEntity(@Json(name = "bankverbindungID") val bankConnectionId: String?, @Json(name = "versicherterID") val username: String?,
                         @Json(name = "mandatID") val id: String?, @Json(name = "mandatsreferenznummer") val referenceNumber: String?,
                         @Json(name = "bezeichnung") val description: String?)
