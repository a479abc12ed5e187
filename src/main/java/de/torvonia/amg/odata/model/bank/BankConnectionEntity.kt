package de.torvonia.amg.odata.model.bank

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.ZonedDateTime

/**
 * Banking connection information.
 */
@JsonClass(generateAdapter = true)
public data class BankConnectionEntity(
  @Json(name = "bankverbindungID")
  val id: String?,
  @Json(name = "versicherterID")
  val username: String?,
  @Json(name = "bankname")
  val bankName: String?,
  @Json(name = "konto")
  val account: String?,
  @Json(name = "inhaber")
  val owner: String?,
  @Json(name = "IBAN")
  val iban: String?,
  @Json(name = "SWIFT")
  val bic: String?,
  @Json(name = "ort")
  val location: String?,
  @Json(name = "BLZ")
  val bankIdentifier: String?,
  @Json(name = "land")
  val country: String?,
  @Json(name = "status")
  val status: Int?,
  @Json(name = "statusText")
  val statusText: String?,
  @Json(name = "isLastschriftkonto")
  val debitAccount: Boolean?,
  @Json(name = "isUeberweisungskonto")
  val creditAccount: Boolean?,
  @Json(name = "isCheck")
  val check: Boolean?,
  @Json(name = "gueltigVon")
  val validFrom: ZonedDateTime?,
  @Json(name = "gueltigBis")
  val validTo: ZonedDateTime?
)
