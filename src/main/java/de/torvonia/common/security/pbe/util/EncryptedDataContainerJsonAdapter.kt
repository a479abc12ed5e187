/*
 * Reads and writes EncryptedDataContainer as a JSON object with a single "entries" field, and
 * hands the map itself to a Moshi adapter built for Map<String, EncryptedData>. While reading,
 * fromJson records in a bit mask whether "entries" appeared. If it did, the primary constructor is
 * called directly. If not, a reflective constructor that takes the mask is looked up once, cached
 * and used, so that the Kotlin default of an empty map applies. toJson always writes the field.
 */
package de.torvonia.common.security.pbe.util

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class EncryptedDataContainerJsonAdapter(moshi: Moshi) : JsonAdapter<EncryptedDataContainer>() {
    private val options: JsonReader.Options = JsonReader.Options.of("entries")

    private val entriesAdapter: JsonAdapter<Map<String, EncryptedData>> =
        moshi.adapter<Map<String, EncryptedData>>(Types.newParameterizedType(Map::class.java,
            String::class.java, EncryptedData::class.java), emptySet(),
            "entries")

    /**
     * Cached reflective constructor, volatile so a lookup on one thread is seen by others; two
     * threads racing only repeat an equivalent lookup.
     */
    @Volatile
    private var constructorRef: Constructor<EncryptedDataContainer>? = null

    override fun toString(): String = "GeneratedJsonAdapter(" + "EncryptedDataContainer" + ')'.toString()

    override fun fromJson(reader: JsonReader): EncryptedDataContainer {
        reader.beginObject()
        // Bit 0 is cleared once "entries" has been read; otherwise the default value is used
        var mask0 = -1
        var entries: Map<String, EncryptedData>? = null

        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    entries = this.entriesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("entries",
                        "entries", reader)
                    mask0 = mask0 and 1.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The mask equals -2 only when reading entries cleared bit 0, so the cast below never sees
        // null.
        if (mask0 == -2) {
            return EncryptedDataContainer(entries as Map<String, EncryptedData>)
        }
        val localConstructor: Constructor<EncryptedDataContainer> = this.constructorRef
            ?: EncryptedDataContainer::class.java.getDeclaredConstructor(Map::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // The null fills the marker parameter, and a mask of -1 makes the constructor substitute
        // the default empty map for entries.
        return localConstructor.newInstance(entries, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value_: EncryptedDataContainer?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("entries")
            this.entriesAdapter.toJson(writer, value_.entries)
            writer.endObject()
        }
    }
}
