/*
 * Reads and writes RegistrationProcessEntity with Moshi's streaming API, in the same shape as the
 * pre-validation adapter but lenient. Neither field is checked: a missing key leaves its field
 * null and nothing is thrown for absent data. Unknown keys are skipped.
 */
package de.torvonia.amg.odata.model.registration

import de.torvonia.amg.odatamodel.model.MailDeliveryType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class RegistrationProcessEntityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RegistrationProcessEntity>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "regionId", "regprozess"
    )

    /**
     * Both adapters are declared nullable to match the optional fields, and their results are
     * stored without any null check.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "regionId")
    private val methodAdapter: JsonAdapter<MailDeliveryType?> = moshi.adapter(MailDeliveryType::class.java, emptySet(), "method")

    /**
     * An empty object {} yields an entity with regionId and method both null, and a repeated key
     * keeps its last value.
     */
    override fun fromJson(reader: JsonReader): RegistrationProcessEntity {
        var regionId: String? = null
        var method: MailDeliveryType? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName does not consume an unknown key, so both its name and its value are
            // skipped.
            when (reader.selectName(options)) {
                -1 -> { reader.skipName(); reader.skipValue() }
                0 -> {
                    regionId = stringAdapter.fromJson(reader)
                }
                1 -> {
                    method = methodAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        return RegistrationProcessEntity(
            regionId = regionId,
            method = method,
        )
    }

    override fun toJson(writer: JsonWriter, value_: RegistrationProcessEntity?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Both keys are always named, and null field values are handed to the adapters unchanged.
        writer.beginObject()
        writer.name("regionId")
        stringAdapter.toJson(writer, value_.regionId)
        writer.name("regprozess")
        methodAdapter.toJson(writer, value_.method)
        writer.endObject()
    }

    override fun toString(): String {
        // 47 = 21 for GeneratedJsonAdapter( + 25 for the class name + 1 for the parenthesis.
        return buildString(47) {
            append("GeneratedJsonAdapter(").append("RegistrationProcessEntity")
                .append(')')
        }
    }
}
