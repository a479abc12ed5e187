/*
 * Converts RegistrationEntity to and from JSON objects with Moshi. The constructor resolves one
 * delegate adapter per value type, which both directions share. fromJson matches each key against
 * the options table by index and keeps values in locals, building the entity only after the object
 * has closed. Keys are matched exactly, so a key that differs only in case counts as unknown and
 * is skipped. toJson writes the same fifteen wire names that fromJson matches, in the order of
 * options.
 */
package de.torvonia.amg.odata.model.registration

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import de.torvonia.common.network.odata.model.StatusEntity
import app.common.guid.Guid

/**
 * A generated JSON adapter for [RegistrationEntity].
 */
class RegistrationEntityJsonAdapter(moshi: Moshi) : JsonAdapter<RegistrationEntity>() {
  /**
   * The order of names fixes the indexes that selectName returns and that the branches in fromJson
   * depend on: benutzername is 0 and ogsAktivMethod is 14. Inserting a name shifts every later
   * branch.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("benutzername", "email", "kassennummer", "kvNummer", "LaenderVorwahl", "Mobilnummer", "nutzverein", "password", "regionId", "statusmeldung", "UewegId", "versandart", "commCommonUse", "mobilCommonUse", "ogsAktivMethod")

  /**
   * One String adapter serves all ten non-null string fields. The third argument only names a
   * property for Moshi's error messages.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "username")

  /**
   * Typed as nullable, so a null result for statusmeldung is stored without an error.
   */
  private val statusEntityAdapter: JsonAdapter<StatusEntity?> = moshi.adapter(StatusEntity::class.java,
      emptySet(), "statusMessage")

  private val guidAdapter: JsonAdapter<Guid> = moshi.adapter(Guid::class.java, emptySet(),
      "transmissionWayId")

  /**
   * Resolved with the primitive boolean type. fromJson still checks for a null result and throws
   * instead of storing it.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "useMailForCommunication")

  /**
   * Same String type as stringAdapter but typed nullable, so a JSON null for ogsAktivMethod stays
   * null instead of failing.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "ogsActiveMethod")

  /**
   * The capacity of 40 matches the result exactly: 21 characters for the prefix, 18 for the class
   * name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("RegistrationEntity").append(')')
  }

  /**
   * Keys may arrive in any order. A repeated key overwrites the earlier value, so the last one
   * wins.
   */
  override fun fromJson(reader: JsonReader): RegistrationEntity {
    // Null means the key has not been seen yet. Required keys are therefore checked only after the
    // loop, once every key has been read.
    var username: String? = null
    var email: String? = null
    var insuranceNumber: String? = null
    var welreniaNumber: String? = null
    var countryAreaCode: String? = null
    var mobileNumber: String? = null
    var termsAndConditions: String? = null
    var password: String? = null
    var regionId: String? = null
    var statusMessage: StatusEntity? = null
    var transmissionWayId: Guid? = null
    var modeOfDispatch: String? = null
    var useMailForCommunication: Boolean? = null
    var usePhoneForCommunication: Boolean? = null
    var ogsActiveMethod: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns an index into options, or -1 for a name that is not in it, so these
      // branches cover every result.
      when (reader.selectName(options)) {
        // A JSON null for a required field fails here with unexpectedNull, which names both the
        // property and the key, before the later missing-property check runs.
        0 -> username = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("username",
            "benutzername", reader)
        1 -> email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email", "email",
            reader)
        2 -> insuranceNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("insuranceNumber", "kassennummer", reader)
        3 -> welreniaNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("welreniaNumber", "kvNummer", reader)
        4 -> countryAreaCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("countryAreaCode", "LaenderVorwahl", reader)
        5 -> mobileNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mobileNumber", "Mobilnummer", reader)
        6 -> termsAndConditions = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("termsAndConditions", "nutzverein", reader)
        7 -> password = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("password",
            "password", reader)
        8 -> regionId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("regionId",
            "regionId", reader)
        // There is no null check here, so a JSON null and an absent statusmeldung both leave
        // statusMessage null.
        9 -> statusMessage = statusEntityAdapter.fromJson(reader)
        10 -> transmissionWayId = guidAdapter.fromJson(reader) ?: throw Util.unexpectedNull("transmissionWayId", "UewegId", reader)
        11 -> modeOfDispatch = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("modeOfDispatch", "versandart", reader)
        // The local is a boxed Boolean, so null can still mean not seen. A JSON null fails
        // immediately instead.
        12 -> useMailForCommunication = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("useMailForCommunication", "commCommonUse", reader)
        13 -> usePhoneForCommunication = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("usePhoneForCommunication", "mobilCommonUse", reader)
        14 -> ogsActiveMethod = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // On a miss selectName leaves the name unread, so skipName has to run first. skipValue
          // then discards the whole value, including any nested object or array.
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace so the reader sits after this object for the caller.
    reader.endObject()
    // Each required key that was never seen throws missingProperty here. For example, a body
    // without versandart fails with modeOfDispatch and versandart even when every other key is
    // valid.
    return RegistrationEntity(
        username = username ?: throw Util.missingProperty("username", "benutzername", reader),
        email = email ?: throw Util.missingProperty("email", "email", reader),
        insuranceNumber = insuranceNumber ?: throw Util.missingProperty("insuranceNumber",
            "kassennummer", reader),
        welreniaNumber = welreniaNumber ?: throw Util.missingProperty("welreniaNumber", "kvNummer", reader),
        countryAreaCode = countryAreaCode ?: throw Util.missingProperty("countryAreaCode",
            "LaenderVorwahl", reader),
        mobileNumber = mobileNumber ?: throw Util.missingProperty("mobileNumber", "Mobilnummer", reader),
        termsAndConditions = termsAndConditions ?: throw Util.missingProperty("termsAndConditions", "nutzverein", reader),
        password = password ?: throw Util.missingProperty("password", "password", reader),
        regionId = regionId ?: throw Util.missingProperty("regionId", "regionId", reader),
        statusMessage = statusMessage,
        transmissionWayId = transmissionWayId ?: throw Util.missingProperty("transmissionWayId", "UewegId", reader),
        modeOfDispatch = modeOfDispatch ?: throw Util.missingProperty("modeOfDispatch",
            "versandart", reader),
        useMailForCommunication = useMailForCommunication ?: throw Util.missingProperty("useMailForCommunication", "commCommonUse", reader),
        usePhoneForCommunication = usePhoneForCommunication ?: throw Util.missingProperty("usePhoneForCommunication", "mobilCommonUse", reader),
        ogsActiveMethod = ogsActiveMethod
    )
  }

  /**
   * A null value_ is rejected outright. Callers that need null output must wrap this adapter in
   * nullSafe.
   */
  override fun toJson(writer: JsonWriter, value_: RegistrationEntity?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("benutzername")
    stringAdapter.toJson(writer, value_.username)
    writer.name("email")
    stringAdapter.toJson(writer, value_.email)
    writer.name("kassennummer")
    stringAdapter.toJson(writer, value_.insuranceNumber)
    writer.name("kvNummer")
    stringAdapter.toJson(writer, value_.welreniaNumber)
    writer.name("LaenderVorwahl")
    stringAdapter.toJson(writer, value_.countryAreaCode)
    writer.name("Mobilnummer")
    stringAdapter.toJson(writer, value_.mobileNumber)
    writer.name("nutzverein")
    stringAdapter.toJson(writer, value_.termsAndConditions)
    writer.name("password")
    stringAdapter.toJson(writer, value_.password)
    writer.name("regionId")
    stringAdapter.toJson(writer, value_.regionId)
    writer.name("statusmeldung")
    // statusMessage may be null and is passed as is to its adapter, which is typed nullable.
    statusEntityAdapter.toJson(writer, value_.statusMessage)
    writer.name("UewegId")
    guidAdapter.toJson(writer, value_.transmissionWayId)
    writer.name("versandart")
    stringAdapter.toJson(writer, value_.modeOfDispatch)
    writer.name("commCommonUse")
    booleanAdapter.toJson(writer, value_.useMailForCommunication)
    writer.name("mobilCommonUse")
    booleanAdapter.toJson(writer, value_.usePhoneForCommunication)
    writer.name("ogsAktivMethod")
    // ogsActiveMethod may be null and is handed to the nullable adapter unchanged, so the key is
    // written in every case.
    nullableStringAdapter.toJson(writer, value_.ogsActiveMethod)
    writer.endObject()
  }
}
