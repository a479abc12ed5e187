/*
 * Converts TimelineAssetEntity to and from a JSON object with the keys type, androidName and
 * aspectRatio. fromJson reads the keys in whatever order they arrive and collects them in locals.
 * It builds the entity only after endObject. The enum, String and Float adapters come from the
 * Moshi instance given at construction, and both directions use them. toJson writes the same three
 * keys in a fixed order.
 */
package de.torvonia.amg.pregnancycompanion.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class TimelineAssetEntityJsonAdapter(moshi: Moshi) :
        JsonAdapter<TimelineAssetEntity>() {
    /**
     * selectName returns the position of a key in this list, so the order must match the branches
     * 0, 1 and 2 in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "androidName",
            "aspectRatio")

    private val nullableAssetTypeAdapter: JsonAdapter<TimelineAssetEntity.AssetType?> =
            moshi.adapter(TimelineAssetEntity.AssetType::class.java, emptySet(), "type")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "name")

    private val nullableFloatAdapter: JsonAdapter<Float?> =
            moshi.adapter(Float::class.javaObjectType, emptySet(), "aspectRatio")

    /**
     * The capacity of 41 is the exact length of the result: 21 for the prefix, 19 for the class
     * name and 1 for the closing parenthesis.
     */
    public override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("TimelineAssetEntity").append(')')
    }

    public override fun fromJson(reader: JsonReader): TimelineAssetEntity {
        reader.beginObject()
        var type: TimelineAssetEntity.AssetType? = null
        var name: String? = null
        var aspectRatio: Float? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for type fails here at once. An absent type key fails only later, in
                // the constructor call.
                0 -> type =
                        nullableAssetTypeAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("type", "type", reader)
                1 -> name = nullableStringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("name", "androidName", reader)
                // A null or absent aspectRatio both leave it null. A repeated key overwrites the
                // value read earlier.
                2 -> aspectRatio = nullableFloatAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipName drops the key and skipValue drops the whole value, including nested
                    // objects or arrays. The loop then goes on at the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return TimelineAssetEntity(
            type = type ?: throw Util.missingProperty("type", "type", reader),
            name = name ?: throw Util.missingProperty("name", "androidName", reader),
            aspectRatio = aspectRatio
        )
    }

    public override fun toJson(writer: JsonWriter, value_: TimelineAssetEntity?) {
        if (value_ == null) {
            // Null input is rejected here rather than written as a JSON null, so callers that need
            // null support must use nullSafe.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        nullableAssetTypeAdapter.toJson(writer, value_.type)
        writer.name("androidName")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("aspectRatio")
        // A null aspectRatio is passed on to the writer, and the writer's serializeNulls setting
        // decides whether the key shows up.
        nullableFloatAdapter.toJson(writer, value_.aspectRatio)
        writer.endObject()
    }
}
