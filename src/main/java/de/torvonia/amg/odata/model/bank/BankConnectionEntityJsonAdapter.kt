/*
 * Converts BankConnectionEntity to and from a JSON object keyed by German names, using Moshi's
 * streaming reader and writer. fromJson walks the object key by key and matches each name against
 * a fixed option list. It routes each value to a shared String, Integer, Boolean or ZonedDateTime
 * adapter, then builds the entity from whatever it found. toJson writes all seventeen keys in that
 * same order, so its output uses exactly the names fromJson accepts.
 */
package de.torvonia.amg.odata.model.bank

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.time.ZonedDateTime

/**
* ```
* json adapter for [BankConnectionEntity]
 * ```
*/
class BankConnectionEntityJsonAdapter(moshi: Moshi): JsonAdapter<BankConnectionEntity>() {
  /**
   * Index order is the contract with the when in fromJson: selectName returns a key's position, so
   * "IBAN" gives 5 and fills iban. A name that is not listed, or that differs in case such as
   * "iban", gives -1. Reordering keys without renumbering the branches sends values to the wrong
   * fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("bankverbindungID", "versicherterID", "bankname", "konto", "inhaber", "IBAN", "SWIFT", "ort", "BLZ",
      "land", "status", "statusText", "isLastschriftkonto", "isUeberweisungskonto", "isCheck", "gueltigVon", "gueltigBis")

  /**
   * One instance serves every String field; the trailing name only labels the lookup and does not
   * tie the adapter to id.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  /**
   * javaObjectType requests the boxed Integer, which matches the nullable Int? collected in
   * fromJson.
   */
  private val integerAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaObjectType, emptySet(), "status")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "debitAccount")

  /**
   * Moshi has no built-in ZonedDateTime adapter, so the Moshi passed in must have one registered,
   * or this lookup throws while the adapter is being constructed.
   */
  private val zonedDateTimeAdapter: JsonAdapter<ZonedDateTime> = moshi.adapter(ZonedDateTime::class.java, emptySet(), "validFrom")

  /**
   * Needs the reader at the start of an object, since beginObject throws otherwise. Each local
   * starts null, so an absent key leaves that constructor argument null, and a repeated key keeps
   * its last value.
   */
  override fun fromJson(reader: JsonReader): BankConnectionEntity {
    reader.beginObject()
    var bankConnectionId: String? = null
    var username: String? = null
    var bankName: String? = null
    var account: String? = null
    var owner: String? = null
    var iban: String? = null
    var bic: String? = null
    var location: String? = null
    var bankIdentifier: String? = null
    var country: String? = null
    var status: Int? = null
    var statusText: String? = null
    var debitAccount: Boolean? = null
    var creditAccount: Boolean? = null
    var check: Boolean? = null
    var validFrom: ZonedDateTime? = null
    var validTo: ZonedDateTime? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          bankConnectionId = stringAdapter.fromJson(reader)
        }
        1 -> {
          username = stringAdapter.fromJson(reader)
        }
        2 -> {
          bankName = stringAdapter.fromJson(reader)
        }
        3 -> {
          account = stringAdapter.fromJson(reader)
        }
        4 -> {
          owner = stringAdapter.fromJson(reader)
        }
        5 -> {
          iban = stringAdapter.fromJson(reader)
        }
        6 -> {
          bic = stringAdapter.fromJson(reader)
        }
        7 -> {
          location = stringAdapter.fromJson(reader)
        }
        8 -> {
          bankIdentifier = stringAdapter.fromJson(reader)
        }
        9 -> {
          country = stringAdapter.fromJson(reader)
        }
        10 -> {
          status = integerAdapter.fromJson(reader)
        }
        11 -> {
          statusText = stringAdapter.fromJson(reader)
        }
        12 -> {
          debitAccount = booleanAdapter.fromJson(reader)
        }
        13 -> {
          creditAccount = booleanAdapter.fromJson(reader)
        }
        14 -> {
          check = booleanAdapter.fromJson(reader)
        }
        15 -> {
          validFrom = zonedDateTimeAdapter.fromJson(reader)
        }
        16 -> {
          validTo = zonedDateTimeAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown keys are consumed name and value alike, so extra fields in the input do not
          // stop parsing.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return BankConnectionEntity(
        id = bankConnectionId,
        username = username,
        bankName = bankName,
        account = account,
        owner = owner,
        iban = iban,
        bic = bic,
        location = location,
        bankIdentifier = bankIdentifier,
        country = country,
        status = status,
        statusText = statusText,
        debitAccount = debitAccount,
        creditAccount = creditAccount,
        check = check,
        validFrom = validFrom,
        validTo = validTo
    )
  }

  override fun toJson(writer: JsonWriter, value_: BankConnectionEntity?) {
    // A null entity is refused rather than written as JSON null; the message points to nullSafe
    // for that case.
    if (value_  == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Fields go out in option-list order, and the names must stay identical to those in options
    // for fromJson to read them back.
    writer.beginObject()
    writer.name("bankverbindungID")
    stringAdapter.toJson(writer, value_.id)
    writer.name("versicherterID")
    stringAdapter.toJson(writer, value_.username)
    writer.name("bankname")
    stringAdapter.toJson(writer, value_.bankName)
    writer.name("konto")
    stringAdapter.toJson(writer, value_.account)
    writer.name("inhaber")
    stringAdapter.toJson(writer, value_.owner)
    writer.name("IBAN")
    stringAdapter.toJson(writer, value_.iban)
    writer.name("SWIFT")
    stringAdapter.toJson(writer, value_.bic)
    writer.name("ort")
    stringAdapter.toJson(writer, value_.location)
    writer.name("BLZ")
    stringAdapter.toJson(writer, value_.bankIdentifier)
    writer.name("land")
    stringAdapter.toJson(writer, value_.country)
    writer.name("status")
    integerAdapter.toJson(writer, value_.status)
    writer.name("statusText")
    stringAdapter.toJson(writer, value_.statusText)
    writer.name("isLastschriftkonto")
    booleanAdapter.toJson(writer, value_.debitAccount)
    writer.name("isUeberweisungskonto")
    booleanAdapter.toJson(writer, value_.creditAccount)
    writer.name("isCheck")
    booleanAdapter.toJson(writer, value_.check)
    writer.name("gueltigVon")
    zonedDateTimeAdapter.toJson(writer, value_.validFrom)
    writer.name("gueltigBis")
    zonedDateTimeAdapter.toJson(writer, value_.validTo)
    writer.endObject()
  }

  override fun toString(): String {
    // Returns the fixed label from the companion object, which names this adapter wherever it is
    // printed.
    return  GeneratedJsonAdapter_BankConnectionEntity.toString()
  }

  companion object {
    private const val GeneratedJsonAdapter_BankConnectionEntity = "GeneratedJsonAdapter(BankConnectionEntity)"
  }
}
