/*
 * Reads and writes ReportEntity as a JSON object with the keys statusmeldung, regionId and
 * feldname. Every field is nullable, so fromJson never throws for a missing or null key. An empty
 * object, or one with only unknown keys, yields a ReportEntity with all three fields null. Nested
 * status objects go to the StatusEntity adapter that Moshi supplies.
 */
package de.torvonia.amg.odata.model

import de.torvonia.common.network.odata.model.StatusEntity
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ReportEntityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ReportEntity>() {

    private val options: JsonReader.Options = JsonReader.Options.of("statusmeldung",
        "regionId",
        "feldname")

    private val orNullStatusEntityAdapter: JsonAdapter<StatusEntity?> = moshi.adapter(StatusEntity::class.java,
        emptySet(), "status")

    /**
     * One nullable string adapter is used for both regionId and feldname.
     */
    private val orNullStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "regionId")

    override fun fromJson(reader: JsonReader): ReportEntity {
        var status: StatusEntity? = null
        var regionId: String? = null
        var fieldName: String? = null

        reader.beginObject()
        while(reader.hasNext()) {
            when(reader.selectName(options)) {
                // If a key is repeated, its last value is kept.
                0 -> status = orNullStatusEntityAdapter.fromJson(reader)
                1 -> regionId = orNullStringAdapter.fromJson(reader)
                2 -> fieldName = orNullStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown property: skip its name and value
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ReportEntity(status, regionId, fieldName)
    }

    override fun toJson(writer: JsonWriter, value_: ReportEntity?) {
        if(value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("statusmeldung");orNullStatusEntityAdapter.toJson(writer, value_.status)
        writer.name("regionId");orNullStringAdapter.toJson(writer, value_.regionId)
        writer.name("feldname");orNullStringAdapter.toJson(writer, value_.fieldName)
        writer.endObject()
    }

    /**
     * 34 is the exact length of the result: 21 characters for the prefix, 12 for ReportEntity and
     * 1 for the parenthesis.
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("ReportEntity").append(')')
    }
}
