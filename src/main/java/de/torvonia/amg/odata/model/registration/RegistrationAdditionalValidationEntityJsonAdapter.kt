/*
 * Maps RegistrationAdditionalValidationEntity to and from a JSON object of five booleans through
 * one shared Boolean adapter. Every flag is required. fromJson fails on an explicit JSON null as
 * soon as that value is read, and after the object closes it fails if any key never appeared.
 * toJson writes all five keys in the order of options.
 */
package de.torvonia.amg.odata.model.registration

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class RegistrationAdditionalValidationEntityJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RegistrationAdditionalValidationEntity>() {
  /**
   * selectName returns the index in this list, so branches 0 to 4 in fromJson must follow this
   * order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("checkEmail", "checkGeb",
      "checkKv", "checkRv", "checkuserId")

  /**
   * Typed as the primitive boolean, which makes a null from the delegate land on the
   * unexpectedNull checks below.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "checkEmail")

  override fun fromJson(reader: JsonReader): RegistrationAdditionalValidationEntity {
    reader.beginObject()
    // These nullable locals record whether a key was seen. A value still null after the loop means
    // the key was absent, because a JSON null already threw.
    var checkEmail: Boolean? = null
    var checkBirthday: Boolean? = null
    var checkKv: Boolean? = null
    var checkRv: Boolean? = null
    var checkUserId: Boolean? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // unexpectedNull takes the property name and then the JSON name, for example checkBirthday
        // and checkGeb, so the error can name both.
        0 -> checkEmail =
            booleanAdapter.fromJson(reader) ?: throw unexpectedNull("checkEmail", "checkEmail",
                reader)
        1 -> checkBirthday =
            booleanAdapter.fromJson(reader) ?: throw unexpectedNull("checkBirthday", "checkGeb",
                reader)
        2 -> checkKv =
            booleanAdapter.fromJson(reader) ?: throw unexpectedNull("checkKv", "checkKv", reader)
        3 -> checkRv =
            booleanAdapter.fromJson(reader) ?: throw unexpectedNull("checkRv", "checkRv", reader)
        4 -> checkUserId =
            booleanAdapter.fromJson(reader) ?: throw unexpectedNull("checkUserId",
                "checkuserId", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Arguments are evaluated in order. For {"checkEmail":true}, checkEmail succeeds and
    // checkBirthday then throws missingProperty naming "checkGeb".
    return RegistrationAdditionalValidationEntity(
        checkEmail = checkEmail ?: throw missingProperty("checkEmail", "checkEmail", reader),
        checkBirthday = checkBirthday ?: throw missingProperty("checkBirthday", "checkGeb", reader),
        checkKv = checkKv ?: throw missingProperty("checkKv", "checkKv", reader),
        checkRv = checkRv ?: throw missingProperty("checkRv", "checkRv", reader),
        checkUserId = checkUserId ?: throw missingProperty("checkUserId", "checkuserId", reader)
    )
  }

  /**
   * A null entity is rejected rather than written as JSON null. The message still says value_
   * although the parameter is named entity.
   */
  override fun toJson(writer: JsonWriter, entity: RegistrationAdditionalValidationEntity?) {
    if (entity == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("checkEmail")
    booleanAdapter.toJson(writer, entity.checkEmail)
    writer.name("checkGeb")
    booleanAdapter.toJson(writer, entity.checkBirthday)
    writer.name("checkKv")
    booleanAdapter.toJson(writer, entity.checkKv)
    writer.name("checkRv")
    booleanAdapter.toJson(writer, entity.checkRv)
    writer.name("checkuserId")
    booleanAdapter.toJson(writer, entity.checkUserId)
    writer.endObject()
  }

  override fun toString(): String = buildString(60) {
      append("GeneratedJsonAdapter(").append("RegistrationAdditionalValidationEntity").append(')') }
}
