/*
 * Converts SessionId to and from a one-key JSON object, {"sessionId": "..."}, in which the string
 * is required. readSessionId and writeSessionId carry the work for fromJson and toJson.
 */
package de.torvonia.common.network.kobilsession

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SessionIdJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SessionId>() {

    /**
     * 31 is the length of GeneratedJsonAdapter(SessionId).
     */
    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("SessionId").append(')')
    }

    private val options: JsonReader.Options = JsonReader.Options.of("sessionId")

    private val stringAnyAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "sessionId")

    override fun fromJson(reader: JsonReader): SessionId {
        return SessionId(
            readSessionId(reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: SessionId?) {
        // A null SessionId passes null on, so writeSessionId throws; nullSafe() is needed for
        // nullable values.
        writeSessionId(writer, value_?.sessionId)
    }

    fun readSessionId(reader: JsonReader): String {
        var result: String? = null
        reader.beginObject()
        while (reader.hasNext())
            when (reader.selectName(options)) {
                // A sessionId of JSON null fails here at once rather than being treated as absent.
                0 -> result = stringAnyAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("sessionId", "sessionId", reader)
                else -> {
                    reader.skipName()  // Unknown name, skip it.
                    reader.skipValue()  // Skip value for unknown name.
                }
            }
        reader.endObject()
        // Reaching the end with no sessionId key fails with missingProperty; a repeated key keeps
        // its last value.
        return result ?: throw Util.missingProperty("sessionId", "sessionId", reader)
    }

    fun writeSessionId(writer: JsonWriter, value: String?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("sessionId")
        stringAnyAdapter.toJson(writer, value)
        writer.endObject()
    }
}
