/*
 * Converts RegistrationConfirmationEntity to and from JSON, where regionId and requestId are
 * required and statusmeldung is optional. fromJson records in a bitmask whether the optional key
 * was seen. If it was, the public constructor is called directly. Otherwise the Kotlin synthetic
 * defaults constructor is looked up by reflection, cached in constructorRef and invoked, so the
 * declared default applies. toJson always writes all three keys.
 */
package de.torvonia.amg.odata.model.registration

import de.torvonia.common.network.odata.model.StatusEntity
import app.common.guid.Guid
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

class RegistrationConfirmationEntityJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RegistrationConfirmationEntity>() {
  private val options: JsonReader.Options = JsonReader.Options.of("regionId", "requestId",
      "statusmeldung")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "regionId")

  private val confirmationCodeAdapter: JsonAdapter<Guid> = moshi.adapter(Guid::class.java,
      emptySet(), "confirmationCode")

  private val statusMessageAdapter: JsonAdapter<StatusEntity?> =
      moshi.adapter(StatusEntity::class.java, emptySet(), "statusMessage")

  /**
   * Volatile makes a constructor found by one thread visible to others. Two threads that race only
   * repeat the lookup of the same constructor.
   */
  @Volatile
  private var constructorRef: Constructor<RegistrationConfirmationEntity>? = null

  override fun fromJson(reader: JsonReader): RegistrationConfirmationEntity {
    reader.beginObject()
    // Starts with every bit set, and a set bit tells the defaults constructor to use the default
    // for that parameter. Only bit 2 (value 4, statusMessage as the third parameter) is ever
    // cleared.
    var mask = -1
    var regionId: String? = null
    var confirmationCode: Guid? = null
    var statusMessage: StatusEntity? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for a required field fails here, and a missing field fails later when the
        // entity is built.
        0 -> regionId = stringAdapter.fromJson(reader) ?: throw unexpectedNull("regionId",
            "regionId", reader)
        1 -> confirmationCode = confirmationCodeAdapter.fromJson(reader) ?: throw unexpectedNull("confirmationCode",
            "requestId", reader)
        2 -> {
          // The bit is cleared even when the value is JSON null, so an explicit null is kept
          // instead of being replaced by the default.
          statusMessage = statusMessageAdapter.fromJson(reader)
          // $mask and 0x00000004.inv()
          mask = mask and 0x00000004.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Worked value: -1 with bit 2 cleared is 0xfffffffb, meaning statusmeldung was present and no
    // default is needed.
    if (mask == 0xfffffffb.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return RegistrationConfirmationEntity(
          regionId = regionId ?: throw missingProperty("regionId", "regionId", reader),
          confirmationCode = confirmationCode ?: throw missingProperty("confirmationCode", "requestId", reader),
          statusMessage = statusMessage
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<RegistrationConfirmationEntity> = this.constructorRef ?:
          RegistrationConfirmationEntity::class.java.getDeclaredConstructor(String::class.java,
              Guid::class.java, StatusEntity::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The lookup signature is the three properties plus an int mask and the marker type, so it
      // must follow the data class's parameter list. Here mask is still -1, and the trailing null
      // fills the marker slot.
      return localConstructor.newInstance(
          regionId ?: throw missingProperty("regionId", "regionId", reader),
          confirmationCode ?: throw missingProperty("confirmationCode", "requestId", reader),
          statusMessage,
          mask,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: RegistrationConfirmationEntity?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Output key order follows the constructor order, not any order seen while reading.
    writer.beginObject()
    writer.name("regionId")
    stringAdapter.toJson(writer, value_.regionId)
    writer.name("requestId")
    confirmationCodeAdapter.toJson(writer, value_.confirmationCode)
    writer.name("statusmeldung")
    statusMessageAdapter.toJson(writer, value_.statusMessage)
    writer.endObject()
  }

  override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("RegistrationConfirmationEntity").append(')') }
}
