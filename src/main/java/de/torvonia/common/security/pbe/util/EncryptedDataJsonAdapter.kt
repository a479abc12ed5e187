/*
 * Converts EncryptedData to and from a JSON object with the keys iv, data, salt, iterations and
 * algorithm. One shared string adapter handles the four text fields and an int adapter handles
 * iterations. fromJson accepts keys in any order and skips unknown ones. It rejects an explicit
 * null as soon as it is read, and after the object closes it throws if any of the five fields
 * never appeared. toJson writes all five fields in a fixed order.
 */
package de.torvonia.common.security.pbe.util

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class EncryptedDataJsonAdapter(moshi: Moshi) : JsonAdapter<EncryptedData>() {
    private val options: JsonReader.Options = JsonReader.Options.of("iv", "data", "salt", "iterations",
        "algorithm")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
        "iv")

    /**
     * Int::class.javaPrimitiveType is non-null for Int, so the !! cannot fail here.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType!!,
        emptySet(), "iterations")

    override fun toString(): String = "GeneratedJsonAdapter(" + "EncryptedData" + ')'.toString()

    override fun fromJson(reader: JsonReader): EncryptedData {
        reader.beginObject()
        var iv: String? = null
        var data: String? = null
        var salt: String? = null
        var iterations: Int? = null
        var algorithm: String? = null

        while (reader.hasNext()) {
            // Indices follow the order of names in options, and -1 means a name that is not in
            // that list.
            when (reader.selectName(this.options)) {
                0 -> iv = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("iv", "iv",
                    reader)
                // The first argument "data_" is the property name reported in errors, which
                // differs from the JSON key "data".
                1 -> data = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data",
                    reader)
                2 -> salt = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("salt", "salt",
                    reader)
                3 -> iterations = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("iterations",
                    "iterations", reader)
                4 -> algorithm = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("algorithm",
                    "algorithm", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing-field checks run only after endObject, so a repeated key keeps the last value
        // read.
        return EncryptedData(
            iv ?: throw Util.missingProperty("iv", "iv", reader),
            data ?: throw Util.missingProperty("data_", "data", reader),
            salt ?: throw Util.missingProperty("salt", "salt", reader),
            iterations ?: throw Util.missingProperty("iterations", "iterations", reader),
            algorithm ?: throw Util.missingProperty("algorithm", "algorithm", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: EncryptedData?) {
        // Null is rejected, so callers that want null output must wrap this adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("iv")
            this.stringAdapter.toJson(writer, value_.iv)
            writer.name("data")
            this.stringAdapter.toJson(writer, value_.data)
            writer.name("salt")
            this.stringAdapter.toJson(writer, value_.salt)
            writer.name("iterations")
            this.intAdapter.toJson(writer, value_.iterations)
            writer.name("algorithm")
            this.stringAdapter.toJson(writer, value_.algorithm)
            writer.endObject()
        }
    }
}
