/*
 * Reads and writes ChangeCommunicationMessageEntity for Moshi, pairing the required integer
 * uniqueId with an optional statusmeldung object. fromJson collects both keys in one pass and
 * fails only when uniqueId is absent or null. toJson writes both keys and hands the status object
 * to the StatusEntity adapter.
 */
package de.torvonia.amg.odata.model.communication

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import de.torvonia.common.network.odata.model.StatusEntity

/**
 * Moshi JsonAdapter for ChangeCommunicationMessageEntity
 */
class ChangeCommunicationMessageEntityJsonAdapter(moshi: Moshi) :
    JsonAdapter<ChangeCommunicationMessageEntity>() {

    /**
     * Positions 0 and 1 in this list are the branch numbers that fromJson matches on.
     */
    private val options = JsonReader.Options.of("uniqueId", "statusmeldung")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "uniqueId")
    private val statusMessageAdapter: JsonAdapter<StatusEntity?> =
        moshi.adapter(StatusEntity::class.java, emptySet(), "statusMessage")

    override fun fromJson(reader: JsonReader): ChangeCommunicationMessageEntity {
        var uniqueId: Int? = null
        var statusMessage: StatusEntity? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> uniqueId = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("uniqueId", "uniqueId", reader)

                // No null check here: a JSON null and an absent statusmeldung both leave
                // statusMessage as null.
                1 -> statusMessage = statusMessageAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Only uniqueId can throw missingProperty here; statusMessage passes through as it was
        // read.
        return ChangeCommunicationMessageEntity(
            uniqueId = uniqueId ?: throw Util.missingProperty("uniqueId", "uniqueId", reader),
            statusMessage = statusMessage
        )
    }

    override fun toJson(writer: JsonWriter, value_: ChangeCommunicationMessageEntity?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        writer.name("uniqueId")
        intAdapter.toJson(writer, value_.uniqueId)
        writer.name("statusmeldung")
        // statusmeldung is written even when statusMessage is null, and statusMessageAdapter
        // decides what value goes out.
        statusMessageAdapter.toJson(writer, value_.statusMessage)

        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ChangeCommunicationMessageEntity)"
    }
}
