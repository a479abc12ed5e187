/*
 * Converts PostboxEntity to and from JSON with Moshi's streaming reader and writer. fromJson walks
 * the object once and matches each key to a slot by its index in options. It reads every value
 * through one shared nullable Int adapter and builds the entity only after the object closes.
 * toJson writes the same three keys in a fixed order through that adapter.
 */
package de.torvonia.amg.odata.model.postbox

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PostboxEntityJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PostboxEntity>() {
    /**
     * Position in this list is what selectName returns: 0 archive, 1 inbox, 2 storeDays.
     * Reordering it without the when branches swaps fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("anzahlUngelesenArchiv", "anzahlUngelesenInbox", "storeDays")
    /**
     * The boxed Integer type lets a JSON null decode to null instead of failing, and this single
     * adapter serves all three fields.
     */
    private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "countUnreadArchiv")
    override fun fromJson(
        reader: JsonReader,
    ): PostboxEntity {
        // These start as null, so any key absent from the input leaves that field null in the
        // built entity.
        var countUnreadArchiv: Int? = null
        var countUnreadInbox: Int? = null
        var storeDays: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Unknown name: skip it and its value
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    countUnreadArchiv = integerAdapter.fromJson(reader)
                }
                1 -> {
                    countUnreadInbox = integerAdapter.fromJson(reader)
                }
                2 -> {
                    storeDays = integerAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        return PostboxEntity(
            countUnreadArchiv = countUnreadArchiv,
            countUnreadInbox = countUnreadInbox,
            storeDays = storeDays,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: PostboxEntity?,
    ) {
        // A null entity is rejected here; callers with nullable values need the nullSafe wrapper
        // the message names.
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("anzahlUngelesenArchiv")
        integerAdapter.toJson(writer, value_.countUnreadArchiv)
        writer.name("anzahlUngelesenInbox")
        integerAdapter.toJson(writer, value_.countUnreadInbox)
        writer.name("storeDays")
        integerAdapter.toJson(writer, value_.storeDays)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(${"PostboxEntity"})"
}
