/*
 * Reads and writes ChangeCommunicationEntity for Moshi, mapping wire names such as
 * kommunikationsArt and aktion onto properties such as type and action. fromJson walks the
 * object's keys through the options table and reads each value with one of two delegate adapters.
 * It builds the entity only after every field has been seen. toJson writes the same seven keys
 * back in a fixed order.
 */
package de.torvonia.amg.odata.model.communication

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Moshi JsonAdapter for ChangeCommunicationEntity
 */
class ChangeCommunicationEntityJsonAdapter(moshi: Moshi) : JsonAdapter<ChangeCommunicationEntity>() {

    /**
     * selectName returns a key's position in this list, so the order here must match the branch
     * numbers 0 to 6 in fromJson; a key not in the list gives -1.
     */
    private val options = JsonReader.Options.of(
        "uniqueId",
        "kommunikationsArt",
        "kommId",
        "counter",
        "kommunikation",
        "laenderVorwahl",
        "aktion"
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "uniqueId")
    /**
     * One string adapter serves all six String fields; the "type" label is only the property name
     * handed to Moshi with the lookup.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "type")

    /**
     * Each local starts as null so an absent key can be detected after the loop. A JSON null value
     * throws unexpectedNull at once, while a missing key throws missingProperty when the entity is
     * built. If a key repeats, the later value overwrites the earlier one.
     */
    override fun fromJson(reader: JsonReader): ChangeCommunicationEntity {
        var uniqueId: Int? = null
        var type: String? = null
        var commId: String? = null
        var counter: String? = null
        var value: String? = null
        var countryCode: String? = null
        var action: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> uniqueId = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("uniqueId", "uniqueId", reader)

                1 -> type = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("type", "kommunikationsArt", reader)

                2 -> commId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("commId", "kommId", reader)

                3 -> counter = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("counter", "counter", reader)

                4 -> value = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("value__", "kommunikation", reader)

                5 -> countryCode = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("countryCode", "laenderVorwahl", reader)

                6 -> action = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("action", "aktion", reader)

                -1 -> {
                    // Unknown keys are consumed, name then value, and dropped, so extra fields in
                    // the payload do not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // All seven fields are required, and the first absent one in this argument order raises
        // the error; a payload lacking both kommId and aktion reports kommId.
        return ChangeCommunicationEntity(
            uniqueId = uniqueId ?: throw Util.missingProperty("uniqueId", "uniqueId", reader),
            type = type ?: throw Util.missingProperty("type", "kommunikationsArt", reader),
            commId = commId ?: throw Util.missingProperty("commId", "kommId", reader),
            counter = counter ?: throw Util.missingProperty("counter", "counter", reader),
            value = value ?: throw Util.missingProperty("value__", "kommunikation", reader),
            countryCode = countryCode ?: throw Util.missingProperty("countryCode", "laenderVorwahl", reader),
            action = action ?: throw Util.missingProperty("action", "aktion", reader)
        )
    }

    /**
     * A null entity is rejected rather than written as JSON null; callers that need null output
     * wrap the adapter with nullSafe(). Keys go out under the same wire names that fromJson reads.
     */
    override fun toJson(writer: JsonWriter, value_: ChangeCommunicationEntity?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        writer.name("uniqueId")
        intAdapter.toJson(writer, value_.uniqueId)
        writer.name("kommunikationsArt")
        stringAdapter.toJson(writer, value_.type)
        writer.name("kommId")
        stringAdapter.toJson(writer, value_.commId)
        writer.name("counter")
        stringAdapter.toJson(writer, value_.counter)
        writer.name("kommunikation")
        stringAdapter.toJson(writer, value_.value)
        writer.name("laenderVorwahl")
        stringAdapter.toJson(writer, value_.countryCode)
        writer.name("aktion")
        stringAdapter.toJson(writer, value_.action)

        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ChangeCommunicationEntity)"
    }
}
