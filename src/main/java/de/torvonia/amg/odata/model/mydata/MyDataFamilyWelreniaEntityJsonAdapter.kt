/*
 * Converts between MyDataFamilyWelreniaEntity and a JSON object with the keys geburtsdatum,
 * kvnummer, nachname and vorname. The constructor resolves delegate adapters from the given Moshi
 * once, and both directions reuse them. fromJson gathers values into local nullable variables
 * while walking the object and builds the entity only after the object is closed. toJson writes
 * the four keys in a fixed order.
 */
package de.torvonia.amg.odata.model.mydata

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.ZonedDateTime

class MyDataFamilyWelreniaEntityJsonAdapter(moshi: Moshi) :
  JsonAdapter<MyDataFamilyWelreniaEntity>() {

  /**
   * Key order fixes the indexes that selectName returns, so the when branches below must follow
   * the same order.
   */
  private val options: JsonReader.Options =
    JsonReader.Options.of("geburtsdatum", "kvnummer", "nachname", "vorname")

  /**
   * Moshi has no built-in ZonedDateTime adapter, so the Moshi passed in must provide one, or this
   * constructor throws.
   */
  private val birthdayAdapter: JsonAdapter<ZonedDateTime?> =
    moshi.adapter<ZonedDateTime?>(ZonedDateTime::class.java, emptySet(), "birthday")
  private val welreniaNumberAdapter: JsonAdapter<String> =
    moshi.adapter<String>(String::class.java, emptySet(), "welreniaNumber")
  /**
   * Shared by nachname and vorname, since both are nullable strings.
   */
  private val stringAdapter: JsonAdapter<String?> =
    moshi.adapter<String?>(String::class.java, emptySet(), "lastname")

  override fun fromJson(reader: JsonReader): MyDataFamilyWelreniaEntity {
    var birthday: ZonedDateTime? = null
    var welreniaNumber: String? = null
    var lastname: String? = null
    var firstname: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // geburtsdatum
          birthday = birthdayAdapter.fromJson(reader)
        }
        // An explicit JSON null fails here with unexpectedNull, while an absent key fails after
        // the loop with missingProperty.
        1 -> {
          // kvnummer
          welreniaNumber = welreniaNumberAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("welreniaNumber", "kvnummer", reader)
        }
        2 -> {
          // nachname
          lastname = stringAdapter.fromJson(reader)
        }
        3 -> {
          // vorname
          firstname = stringAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value as well leaves the reader on the next name, so hasNext and
          // selectName stay in step.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing kvnummer throws, so every decoded entity carries an welrenia number.
    return MyDataFamilyWelreniaEntity(
      birthday = birthday,
      welreniaNumber = welreniaNumber ?: throw Util.missingProperty(
        "welreniaNumber", "kvnummer", reader
      ),
      lastname = lastname,
      firstname = firstname
    )
  }

  /**
   * Every key is handed to the writer; whether null values show up in the output depends on the
   * writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: MyDataFamilyWelreniaEntity?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("geburtsdatum")
    birthdayAdapter.toJson(writer, value_.birthday)
    writer.name("kvnummer")
    welreniaNumberAdapter.toJson(writer, value_.welreniaNumber)
    writer.name("nachname")
    stringAdapter.toJson(writer, value_.lastname)
    writer.name("vorname")
    stringAdapter.toJson(writer, value_.firstname)
    writer.endObject()
  }

  /**
   * 48 is the exact length of the result: 21 characters for the prefix, 26 for the class name and
   * 1 for the bracket.
   */
  override fun toString(): String =
    buildString(48) {
      append("GeneratedJsonAdapter(").append("MyDataFamilyWelreniaEntity").append(')')
    }
}
