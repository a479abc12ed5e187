/*
 * Holds a bank connection usage record whose nullable properties are bound to German JSON keys
 * through their @Json names.
 */
package de.torvonia.amg.odata.model.bank

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BankConnectionUsageEntity(
  @Json(name = "bankverbindungID") val bankConnectionId: String?,
  @Json(name = "versicherterID") val username: String?,
  @Json(name = "verwendungszweck") val usage: String?
)
