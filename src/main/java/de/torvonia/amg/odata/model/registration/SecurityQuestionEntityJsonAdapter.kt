/*
 * Reads and writes a SecurityQuestionEntity as a JSON object with the keys "antwort" and "frage",
 * using one shared String adapter for both values. fromJson walks the object once and matches each
 * key by its position in the options list. Unknown keys are skipped, and a key that is missing or
 * null leaves that field null. toJson writes both keys in a fixed order and rejects a null entity.
 */
package de.torvonia.amg.odata.model.registration

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SecurityQuestionEntityJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SecurityQuestionEntity>() {

    /**
     * The order here must match the when branches below: index 0 is the answer and index 1 is the
     * question, while -1 means the name is not listed.
     */
    private val options   = JsonReader.Options.of("antwort","frage")
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "answer")

    override fun fromJson(reader: JsonReader): SecurityQuestionEntity {
        var answer : String? = null
        var question : String? = null
        reader.beginObject()

        while (reader.hasNext()) {
            when(reader.selectName(options)) {
                 -1 -> {
                        //Unknown Property (ignored)
                        reader.skipName()
                        reader.skipValue()
                     }
                 0 -> { answer = stringAdapter.fromJson(reader) }
                 1 -> { question = stringAdapter.fromJson(reader) }
            }
        }
        reader.endObject()
        return SecurityQuestionEntity(answer,question)
    }

    override fun toJson(writer: JsonWriter, value: SecurityQuestionEntity?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("antwort")
        this.stringAdapter.toJson(writer, value.answer)
        writer.name("frage")
        this.stringAdapter.toJson(writer, value.question)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(SecurityQuestionEntity)"
    }
}
