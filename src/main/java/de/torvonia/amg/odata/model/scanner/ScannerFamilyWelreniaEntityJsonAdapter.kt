/*
 * Reads and writes ScannerFamilyWelreniaEntity as a JSON object, mapping its five German keys to
 * properties through delegate adapters that Moshi supplies when this adapter is constructed.
 * Reading collects each field into a nullable local and builds the entity only after the object
 * closes, so kvnummer must be present and non-null while the other keys may be absent. Writing
 * emits all five keys in a fixed order, including those whose values are null.
 */
package de.torvonia.amg.odata.model.scanner

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import de.torvonia.common.network.odata.ODataNavigation
import java.time.ZonedDateTime

internal class ScannerFamilyWelreniaEntityJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ScannerFamilyWelreniaEntity>() {
  /**
   * The order here must match the when branches in fromJson: selectName returns 0 for geburtsdatum
   * through 4 for toFamiProzessExc, and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("geburtsdatum", "kvnummer",
      "nachname", "vorname", "toFamiProzessExc")

  private val zonedDateTimeAdapter: JsonAdapter<ZonedDateTime?> =
      moshi.adapter(ZonedDateTime::class.java, emptySet(), "birthday")

  private val welreniaNumberAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "welreniaNumber")

  /**
   * Shared by both nullable string fields, nachname and vorname.
   */
  private val stringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "lastname")

  /**
   * Requested with the ODataNavigation qualifier, so the lookup matches an adapter registered for
   * that qualifier on a List of FamilyWelreniaExcludedProcessEntity.
   */
  private val excludedProcessesAdapter: JsonAdapter<List<FamilyWelreniaExcludedProcessEntity>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      FamilyWelreniaExcludedProcessEntity::class.java), setOf(ODataNavigation()),
      "excludedProcesses")

  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("ScannerFamilyWelreniaEntity").append(')')
  }

  override fun fromJson(reader: JsonReader): ScannerFamilyWelreniaEntity {
    var birthday: ZonedDateTime? = null
    var welreniaNumber: String? = null
    var lastname: String? = null
    var firstname: String? = null
    var excludedProcesses: List<FamilyWelreniaExcludedProcessEntity>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> birthday = zonedDateTimeAdapter.fromJson(reader)
        // An explicit JSON null for kvnummer fails at once and names both the property and the
        // key, whereas the nullable fields accept null.
        1 -> welreniaNumber = welreniaNumberAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("welreniaNumber", "kvnummer", reader)
        2 -> lastname = stringAdapter.fromJson(reader)
        3 -> firstname = stringAdapter.fromJson(reader)
        4 -> excludedProcesses = excludedProcessesAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The entity is built only after endObject, so a missing kvnummer, for example
    // {"vorname":"A"}, throws here rather than producing an entity.
    return ScannerFamilyWelreniaEntity(
        birthday = birthday,
        welreniaNumber = welreniaNumber ?: throw Util.missingProperty("welreniaNumber", "kvnummer",
            reader),
        lastname = lastname,
        firstname = firstname,
        excludedProcesses = excludedProcesses,
    )
  }

  override fun toJson(writer: JsonWriter, value_: ScannerFamilyWelreniaEntity?) {
    // A null at the top level is rejected here, so callers that need to write null must wrap this
    // adapter with nullSafe.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("geburtsdatum")
    zonedDateTimeAdapter.toJson(writer, value_.birthday)
    writer.name("kvnummer")
    welreniaNumberAdapter.toJson(writer, value_.welreniaNumber)
    writer.name("nachname")
    stringAdapter.toJson(writer, value_.lastname)
    writer.name("vorname")
    stringAdapter.toJson(writer, value_.firstname)
    writer.name("toFamiProzessExc")
    excludedProcessesAdapter.toJson(writer, value_.excludedProcesses)
    writer.endObject()
  }
}
