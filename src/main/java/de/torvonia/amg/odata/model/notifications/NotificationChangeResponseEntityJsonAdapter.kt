/*
 * Converts NotificationChangeResponseEntity to and from JSON with Moshi, using one delegate
 * adapter per property. All three properties are required: reading gathers them into nullable
 * locals and builds the object only after the whole JSON object has been consumed. Writing emits
 * the three keys in a fixed order.
 */
package de.torvonia.amg.odata.model.notifications

import de.torvonia.common.network.odata.model.StatusEntity
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NotificationChangeResponseEntityJsonAdapter(moshi: Moshi) : JsonAdapter<NotificationChangeResponseEntity>() {

    /**
     * selectName returns indices 0 to 2 in this key order.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("regionId", "meldungsBereich", "statusmeldung")

    /**
     * The empty set means these adapters are looked up without qualifier annotations.
     */
    private val uniqueIdAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "uniqueId")
    private val somethingAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "something")
    private val statusAdapter: JsonAdapter<StatusEntity> =
        moshi.adapter(StatusEntity::class.java, emptySet(), "status")

    override fun fromJson(reader: JsonReader): NotificationChangeResponseEntity {
        // A null local means the key has not been seen yet; a duplicate key overwrites the earlier
        // value.
        var uniqueId: Int? = null
        var something: String? = null
        var status: StatusEntity? = null

        reader.run {
            beginObject()

            while (hasNext()) {
                when (selectName(options)) {
                    0 -> {
                        // A JSON null for any of the three keys throws unexpectedNull at once.
                        uniqueId = uniqueIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uniqueId","regionId", reader)
                    }
                    1 -> {
                        something = somethingAdapter.fromJson(reader) ?: throw Util.unexpectedNull("something","meldungsBereich", reader)
                    }
                    2 -> {
                        status = statusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status","statusmeldung", reader)
                    }
                    -1 -> {
                        // Unknown keys and their values are discarded.
                        skipName()
                        skipValue()
                    }
                }
            }
            endObject()
        }

        // The checks run in property order, so a body with regionId and meldungsBereich but no
        // statusmeldung fails with missingProperty naming status and statusmeldung.
        return NotificationChangeResponseEntity(
            uniqueId = uniqueId ?: throw Util.missingProperty("uniqueId","regionId", reader),
            something = something ?: throw Util.missingProperty("something","meldungsBereich", reader),
            status = status ?: throw Util.missingProperty("status","statusmeldung", reader)
        )
    }

    /**
     * Every property is written unconditionally because none of them is nullable.
     */
    override fun toJson(writer: JsonWriter, value_: NotificationChangeResponseEntity?) {
        value_?.run {
            writer.run {
                beginObject()

                name("regionId")
                uniqueIdAdapter.toJson(writer, uniqueId)
                name("meldungsBereich")
                somethingAdapter.toJson(writer, something)
                name("statusmeldung")
                statusAdapter.toJson(writer, status)

                endObject()
            }
        } ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    override fun toString(): String = "GeneratedJsonAdapter(NotificationChangeResponseEntity)"
}
