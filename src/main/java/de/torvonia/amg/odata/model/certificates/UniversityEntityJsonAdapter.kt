/*
 * Converts between JSON objects with German-keyed members and UniversityEntity, mapping each key
 * to one constructor property. fromJson accepts members in any order, matching names against a
 * fixed options table whose positions select the target field, and skips unknown members. toJson
 * writes all eight members in table order. Only "hochschulID" is required: it must be present and
 * non-null, while the other seven accept absence and null alike.
 */
package de.torvonia.amg.odata.model.certificates

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * controls the conversion between json and `UniversityEntity`
 */
class UniversityEntityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UniversityEntity>() {

    /**
     * Order matters: each name's position is the index selectName returns, and the when branches
     * below depend on it, e.g. "plz" is index 4 and fills postcode.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "hochschulID",
            "bezeichnung",
            "strasse",
            "hausnummer",
            "plz",
            "ort",
            "land",
            "landText"
    )

    /**
     * Non-null adapter, used only for the required id so that a JSON null can be detected and
     * rejected.
     */
    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "universityId")

    /**
     * One nullable adapter serves all seven optional fields.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "description")


    override fun fromJson(reader: JsonReader): UniversityEntity {
        var universityId: String? = null
        var description: String? = null
        var street: String? = null
        var houseNumber: String? = null
        var postcode: String? = null
        var city: String? = null
        var countryCode: String? = null
        var countryText: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // The id fails in two ways: an explicit null throws here, while a missing member
                // throws after the object ends. A repeated key keeps the last value, for this and
                // every other field.
                0 -> universityId = this.stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("universityId", "hochschulID", reader)

                1 -> description = this.nullableStringAdapter.fromJson(reader)

                2 -> street = this.nullableStringAdapter.fromJson(reader)

                3 -> houseNumber = this.nullableStringAdapter.fromJson(reader)

                4 -> postcode = this.nullableStringAdapter.fromJson(reader)

                5 -> city = this.nullableStringAdapter.fromJson(reader)

                6 -> countryCode = this.nullableStringAdapter.fromJson(reader)

                7 -> countryText = this.nullableStringAdapter.fromJson(reader)

                -1 -> {
                    // Unrecognised members are consumed, name and value, so reading continues at
                    // the next member.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Fields never seen stay null, which the optional properties accept; for
        // {"hochschulID":"X"} only universityId is set.
        return UniversityEntity(
                universityId = universityId
                        ?: throw Util.missingProperty("universityId", "hochschulID", reader),
                description = description,
                street = street,
                houseNumber = houseNumber,
                postcode = postcode,
                city = city,
                countryCode = countryCode,
                countryText = countryText
        )
    }

    override fun toJson(writer: JsonWriter, value: UniversityEntity?) {
        // Same null rule as reading: a null entity throws; wrap with nullSafe() to allow it.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("hochschulID")
        this.stringAdapter.toJson(writer, value.universityId)
        writer.name("bezeichnung")
        // Optional values may be null; whether such a name/null pair actually appears in the
        // output depends on the writer's serializeNulls setting.
        this.nullableStringAdapter.toJson(writer, value.description)
        writer.name("strasse")
        this.nullableStringAdapter.toJson(writer, value.street)
        writer.name("hausnummer")
        this.nullableStringAdapter.toJson(writer, value.houseNumber)
        writer.name("plz")
        this.nullableStringAdapter.toJson(writer, value.postcode)
        writer.name("ort")
        this.nullableStringAdapter.toJson(writer, value.city)
        writer.name("land")
        this.nullableStringAdapter.toJson(writer, value.countryCode)
        writer.name("landText")
        this.nullableStringAdapter.toJson(writer, value.countryText)
        writer.endObject()
    }

    override fun toString(): String = StringBuilder(38)
            .append("GeneratedJsonAdapter(")
            .append("UniversityEntity")
            .append(')').toString()
}
