/*
 * Converts a StatusEntity to and from a JSON object keyed Id, Message, Number and Type. fromJson
 * reads the object entry by entry and keeps each field in a nullable local. After the loop it
 * builds the entity, and fails if any of the three string fields never appeared. toJson writes all
 * four keys in a fixed order. The string fields share one adapter and Type uses a separate enum
 * adapter; both are fetched from the Moshi instance once, at construction.
 */
package de.torvonia.common.network.odata.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import de.torvonia.common.network.odata.model.StatusEntity.StatusType

class StatusEntityJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<StatusEntity>() {
    /**
     * The order of these keys sets the indices 0 to 3 that selectName returns in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("Id", "Message", "Number", "Type")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    private val typeAdapter: JsonAdapter<StatusType> = moshi.adapter(StatusType::class.java, emptySet(), "type")

    override fun fromJson(reader: JsonReader): StatusEntity {
        var id: String? = null
        var message: String? = null
        var number: String? = null
        var type: StatusType? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for a required string fails at once here, while a key that is
                // missing entirely fails only after the loop.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "Id", reader)
                1 -> message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message", "Message", reader)
                2 -> number = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("number", "Number", reader)
                3 -> type = typeAdapter.fromJson(reader)
                -1 -> {
                    // selectName returns -1 for an unknown key, and skipping both its name and its
                    // value keeps the reader aligned on the next entry.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return StatusEntity(
            id ?: throw Util.missingProperty("id", "Id", reader),
            message ?: throw Util.missingProperty("message", "Message", reader),
            number ?: throw Util.missingProperty("number", "Number", reader),
            type
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: StatusEntity?,
    ) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("Id")
        stringAdapter.toJson(writer, value.id)
        writer.name("Message")
        stringAdapter.toJson(writer, value.message)
        writer.name("Number")
        stringAdapter.toJson(writer, value.number)
        writer.name("Type")
        typeAdapter.toJson(writer, value.type)
        writer.endObject()
    }

    override fun toString(): String = buildString(34) {
            append("GeneratedJsonAdapter(").append("StatusEntity").append(')')
        }
}
