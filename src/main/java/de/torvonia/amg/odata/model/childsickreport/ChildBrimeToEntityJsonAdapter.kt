/*
 * Converts ChildBrimeToEntity to and from a JSON object by streaming. fromJson matches each key
 * against the options table and passes its value to one of three nested adapters. It builds the
 * entity only after the object closes. Each field waits in a nullable local until then, so a key
 * sent as null fails at once and a key never sent fails at the end. toJson writes the same three
 * keys back in a fixed order.
 */
package de.torvonia.amg.odata.model.childsickreport

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class ChildBrimeToEntityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ChildBrimeToEntity>() {
    /**
     * The position of each name here is the index that the 0, 1 and 2 branches in fromJson rely
     * on. Reordering these names without changing those branches would put values into the wrong
     * fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("versichertenID",
        "toKiKgPosition", "toKiKgHeader")

    /**
     * Each adapter is looked up from moshi once, when this adapter is built, and is then reused
     * for every read and write.
     */
    private val welreniaIdAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "welreniaId")

    private val toChildBrimeToPositionAdapter: JsonAdapter<ChildBrimeToPositionListEntity> =
        moshi.adapter<ChildBrimeToPositionListEntity>(ChildBrimeToPositionListEntity::class.java,
        emptySet(), "toChildBrimeToPosition")

    private val toChildBrimeToHeaderAdapter: JsonAdapter<ChildBrimeToHeaderListEntity> =
        moshi.adapter<ChildBrimeToHeaderListEntity>(ChildBrimeToHeaderListEntity::class.java,
        emptySet(), "toChildBrimeToHeader")

    /**
     * Capacity 43 is the exact length: "GeneratedJsonAdapter(" is 21, "ChildBrimeToEntity" is
     * 21, and ")" is 1.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("ChildBrimeToEntity").append(')')
    }

    override fun fromJson(reader: JsonReader): ChildBrimeToEntity {
        var welreniaId: String? = null
        var toChildBrimeToPosition: ChildBrimeToPositionListEntity? = null
        var toChildBrimeToHeader: ChildBrimeToHeaderListEntity? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the index of a matching key, or -1 for any key that is not in
            // options.
            when (reader.selectName(this.options)) {
                0 -> welreniaId = this.welreniaIdAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "welreniaId", "versichertenID", reader)
                1 -> toChildBrimeToPosition = this.toChildBrimeToPositionAdapter.fromJson(reader) ?: throw unexpectedNull("toChildBrimeToPosition", "toKiKgPosition", reader)
                2 -> toChildBrimeToHeader =
                    this.toChildBrimeToHeaderAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "toChildBrimeToHeader", "toKiKgHeader",
                        reader)
                -1 -> {
                    // An unknown key is skipped together with its whole value, nested objects
                    // included, so extra fields in the input do not cause an error.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that appears twice overwrites its earlier value. Only keys that are absent
        // altogether reach missingProperty here.
        return ChildBrimeToEntity(welreniaId ?: throw missingProperty("welreniaId", "versichertenID", reader),
            toChildBrimeToPosition ?: throw missingProperty("toChildBrimeToPosition",
                "toKiKgPosition", reader),
            toChildBrimeToHeader ?: throw missingProperty("toChildBrimeToHeader", "toKiKgHeader", reader))
    }

    override fun toJson(writer: JsonWriter, value: ChildBrimeToEntity?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("versichertenID")
        this.welreniaIdAdapter.toJson(writer, value.welreniaId)
        writer.name("toKiKgPosition")
        this.toChildBrimeToPositionAdapter.toJson(writer, value.toChildBrimeToPosition)
        writer.name("toKiKgHeader")
        this.toChildBrimeToHeaderAdapter.toJson(writer, value.toChildBrimeToHeader)
        writer.endObject()
    }
}
