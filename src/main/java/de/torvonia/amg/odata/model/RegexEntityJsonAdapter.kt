/*
 * Reads and writes RegexEntity as a JSON object with the keys FieldId, Negativ, OnError and Regex.
 * fromJson collects each known key into a local, skips unknown ones and builds the entity after
 * the object closes. Every field is required and non-null, so a null value or an absent key
 * throws. toJson always writes all four keys in that order.
 */
package de.torvonia.amg.odata.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RegexEntityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RegexEntity>() {
    private val options: JsonReader.Options = JsonReader.Options.of("FieldId",
        "Negativ",
        "OnError",
        "Regex")

    /**
     * This adapter is shared by the three string keys FieldId, OnError and Regex, while the
     * Boolean adapter serves Negativ alone.
     */
    private val nonNullStringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "fieldId")

    private val nonNullBooleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "negativ")

    override fun fromJson(reader: JsonReader): RegexEntity {
        var fieldId: String? = null
        var negativ: Boolean? = null
        var onError: String? = null
        var regex: String? = null

        reader.beginObject()
        while(reader.hasNext()) {
            // selectName returns the key's index in options, so 0 to 3 follow the order FieldId,
            // Negativ, OnError, Regex.
            when(reader.selectName(options)) {
                0 -> fieldId = nonNullStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fieldId", "FieldId", reader)
                1 -> negativ = nonNullBooleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("negativ", "Negativ", reader)
                2 -> onError = nonNullStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("onError", "OnError", reader)
                3 -> regex = nonNullStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("regex", "Regex", reader)
                -1 -> {
                    // Unknown property: skip its name and value
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, an object with only FieldId, Negativ and Regex reaches this point with
        // onError still null, and fails with missingProperty for onError.
        return RegexEntity(
            fieldId ?: throw Util.missingProperty("fieldId", "FieldId", reader),
            negativ ?: throw Util.missingProperty("negativ", "Negativ", reader),
            onError ?: throw Util.missingProperty("onError", "OnError", reader),
            regex ?: throw Util.missingProperty("regex", "Regex", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: RegexEntity?) {
        if(value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("FieldId");nonNullStringAdapter.toJson(writer, value_.fieldId)
        writer.name("Negativ");nonNullBooleanAdapter.toJson(writer, value_.negativ)
        writer.name("OnError");nonNullStringAdapter.toJson(writer, value_.onError)
        writer.name("Regex");nonNullStringAdapter.toJson(writer, value_.regex)
        writer.endObject()
    }

    /**
     * 33 is the exact length of the result: 21 characters for the prefix, 11 for RegexEntity and 1
     * for the parenthesis.
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("RegexEntity").append(')')
    }
}
