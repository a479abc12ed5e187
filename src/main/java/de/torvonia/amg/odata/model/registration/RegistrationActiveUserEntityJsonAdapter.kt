/*
 * Converts RegistrationActiveUserEntity to and from a JSON object, handing each value to an
 * adapter obtained from the supplied Moshi instance. fromJson accepts keys in any order and
 * collects them into local nullables, matching each key by its index in options, and builds the
 * entity only after the object closes. toJson writes all seven keys in one fixed order. No key is
 * required, so an empty object {} yields an entity whose fields are all null.
 */
package de.torvonia.amg.odata.model.registration

import de.torvonia.common.network.odata.model.StatusEntity
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.time.ZonedDateTime

class RegistrationActiveUserEntityJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RegistrationActiveUserEntity>() {
  /**
   * selectName returns a key's position in this list, and the when branches in fromJson depend on
   * that order, so indexes 0 to 6 must stay aligned with it. For example, "VerifyKvnr" at index 4
   * fills verifyWelreniaNumber.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "Freischaltcode", "statusmeldung", "VerifyEmail", "VerifyGeburtsdatum",
      "VerifyKvnr", "VerifyRvnr", "VerifyUserid")

  /**
   * All five text fields share this one nullable String adapter, so JSON null is accepted for any
   * of them.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "activationCode")

  private val statusMessageAdapter: JsonAdapter<StatusEntity?> =
      moshi.adapter(StatusEntity::class.java, emptySet(), "statusMessage")

  private val verifyBirthdayAdapter: JsonAdapter<ZonedDateTime?> =
      moshi.adapter(ZonedDateTime::class.java, emptySet(), "verifyBirthday")

  override fun fromJson(reader: JsonReader): RegistrationActiveUserEntity {
    reader.beginObject()
    var activationCode: String? = null
    var statusMessage: StatusEntity? = null
    var verifyEmail: String? = null
    var verifyBirthday: ZonedDateTime? = null
    var verifyWelreniaNumber: String? = null
    var verifyRvnr: String? = null
    var verifyUserid: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> activationCode = stringAdapter.fromJson(reader)
        1 -> statusMessage = statusMessageAdapter.fromJson(reader)
        2 -> verifyEmail = stringAdapter.fromJson(reader)
        3 -> verifyBirthday = verifyBirthdayAdapter.fromJson(reader)
        4 -> verifyWelreniaNumber = stringAdapter.fromJson(reader)
        5 -> verifyRvnr = stringAdapter.fromJson(reader)
        6 -> verifyUserid = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Any key that never appeared in the input is still null here and is passed on unchanged.
    return RegistrationActiveUserEntity(
        activationCode = activationCode,
        statusMessage = statusMessage,
        verifyEmail = verifyEmail,
        verifyBirthday = verifyBirthday,
        verifyWelreniaNumber = verifyWelreniaNumber,
        verifyRvnr = verifyRvnr,
        verifyUserid = verifyUserid
    )
  }

  override fun toJson(writer: JsonWriter, value_: RegistrationActiveUserEntity?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in the same order as options, one per property.
    writer.beginObject()
    writer.name("Freischaltcode")
    stringAdapter.toJson(writer, value_.activationCode)
    writer.name("statusmeldung")
    statusMessageAdapter.toJson(writer, value_.statusMessage)
    writer.name("VerifyEmail")
    stringAdapter.toJson(writer, value_.verifyEmail)
    writer.name("VerifyGeburtsdatum")
    verifyBirthdayAdapter.toJson(writer, value_.verifyBirthday)
    writer.name("VerifyKvnr")
    stringAdapter.toJson(writer, value_.verifyWelreniaNumber)
    writer.name("VerifyRvnr")
    stringAdapter.toJson(writer, value_.verifyRvnr)
    writer.name("VerifyUserid")
    stringAdapter.toJson(writer, value_.verifyUserid)
    writer.endObject()
  }

  override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("RegistrationActiveUserEntity").append(')') }
}
