package de.torvonia.amg.odata.model.mydata

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import de.torvonia.common.network.odata.ODataNavigation

/**
 * AUTO-GENERATED — generated code for [ChangeNameEntity]; do not edit by hand.
 * Parameter string values are `"regionId"`, `"vorname"`, `"nachname"`, `"vorsatzKey"`, `"zusatzKey"`, `"titelKey"`, `"nationalitaetIso"`, `"grdNamensaenderungId"`, `"urkundeName"`, `"urkundeDaten"`, `"urkundeLength"`, `"urkundeType"`, `"nameAendernToMeldung"`.
 */
public class ChangeNameEntityJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ChangeNameEntity>() {
  private val options: JsonReader.Options = JsonReader.Options.of("regionId", "vorname", "nachname",
      "vorsatzKey", "zusatzKey", "titelKey", "nationalitaetIso", "grdNamensaenderungId",
      "urkundeName", "urkundeDaten", "urkundeLength", "urkundeType", "nameAendernToMeldung")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "regionId")

  private val messageAdapter: JsonAdapter<List<MyDataMessageEntity>?> = moshi.adapter(Types.newParameterizedType(List::class.java, MyDataMessageEntity::class.java),
      setOf(ODataNavigation()), "message")

  public override fun fromJson(reader: JsonReader): ChangeNameEntity? {
    var regionId: String? = null
    var firstname: String? = null
    var lastname: String? = null
    var prefixKey: String? = null
    var additionKey: String? = null
    var title: String? = null
    var nationality: String? = null
    var reasonForNameChangeKey: String? = null
    var docName: String? = null
    var docContent: String? = null
    var docLength: String? = null
    var docType: String? = null
    var message: List<MyDataMessageEntity>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> regionId = stringAdapter.fromJson(reader)
        1 -> firstname = stringAdapter.fromJson(reader)
        2 -> lastname = stringAdapter.fromJson(reader)
        3 -> prefixKey = stringAdapter.fromJson(reader)
        4 -> additionKey = stringAdapter.fromJson(reader)
        5 -> title = stringAdapter.fromJson(reader)
        6 -> nationality = stringAdapter.fromJson(reader)
        7 -> reasonForNameChangeKey = stringAdapter.fromJson(reader)
        8 -> docName = stringAdapter.fromJson(reader)
        9 -> docContent = stringAdapter.fromJson(reader)
        10 -> docLength = stringAdapter.fromJson(reader)
        11 -> docType = stringAdapter.fromJson(reader)
        12 -> message = messageAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ChangeNameEntity(
        regionId = regionId,
        firstname = firstname,
        lastname = lastname,
        prefixKey = prefixKey,
        additionKey = additionKey,
        title = title,
        nationality = nationality,
        reasonForNameChangeKey = reasonForNameChangeKey,
        docName = docName,
        docContent = docContent,
        docLength = docLength,
        docType = docType,
        message = message,
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ChangeNameEntity?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("regionId")
    stringAdapter.toJson(writer, value_.regionId)
    writer.name("vorname")
    stringAdapter.toJson(writer, value_.firstname)
    writer.name("nachname")
    stringAdapter.toJson(writer, value_.lastname)
    writer.name("vorsatzKey")
    stringAdapter.toJson(writer, value_.prefixKey)
    writer.name("zusatzKey")
    stringAdapter.toJson(writer, value_.additionKey)
    writer.name("titelKey")
    stringAdapter.toJson(writer, value_.title)
    writer.name("nationalitaetIso")
    stringAdapter.toJson(writer, value_.nationality)
    writer.name("grdNamensaenderungId")
    stringAdapter.toJson(writer, value_.reasonForNameChangeKey)
    writer.name("urkundeName")
    stringAdapter.toJson(writer, value_.docName)
    writer.name("urkundeDaten")
    stringAdapter.toJson(writer, value_.docContent)
    writer.name("urkundeLength")
    stringAdapter.toJson(writer, value_.docLength)
    writer.name("urkundeType")
    stringAdapter.toJson(writer, value_.docType)
    writer.name("nameAendernToMeldung")
    messageAdapter.toJson(writer, value_.message)
    writer.endObject()
  }

  public override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("ChangeNameEntity").append(')')
    }
}
