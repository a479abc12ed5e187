/*
 * Converts WebLinkEntity to and from a JSON object with Moshi, using one shared String adapter for
 * both fields. Reading walks the object's names once and matches each against a fixed options list
 * by index. It stores known values and skips unknown names with their values. An explicit null
 * fails at once, while a key that never appears fails with a missing-property error only after
 * endObject.
 */
package de.torvonia.amg.odata.model.weblink

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class WebLinkEntityJsonAdapter(moshi: Moshi) : JsonAdapter<WebLinkEntity>() {
    /**
     * The order here sets the indexes the when branches rely on: selectName returns 0 for linkId
     * and 1 for webLink.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("linkId", "webLink")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    override fun fromJson(reader: JsonReader): WebLinkEntity {
        var id: String? = null
        var webLink: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = stringAdapter.fromJson(reader)
                    if (id == null) {
                        throw Util.unexpectedNull("id", "linkId", reader)
                    }
                }
                1 -> {
                    webLink = stringAdapter.fromJson(reader)
                    if (webLink == null) {
                        throw Util.unexpectedNull("webLink", "webLink", reader)
                    }
                }
                -1 -> {
                    // Unknown name: skip it together with its value
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Duplicate keys are accepted; the last value read for a field wins.
        return WebLinkEntity(
            id ?: throw Util.missingProperty("id", "linkId", reader),
            webLink ?: throw Util.missingProperty("webLink", "webLink", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: WebLinkEntity?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("linkId")
        stringAdapter.toJson(writer, value_.id)
        writer.name("webLink")
        stringAdapter.toJson(writer, value_.webLink)
        writer.endObject()
    }

    /**
     * Capacity 35 is the built string's exact length: 21 characters for the prefix, 13 for the
     * class name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("WebLinkEntity").append(')')
    }
}
