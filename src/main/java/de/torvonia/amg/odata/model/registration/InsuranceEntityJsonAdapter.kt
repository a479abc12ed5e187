/*
 * Reads and writes InsuranceEntity as JSON through Moshi's streaming API. fromJson walks the
 * object once, maps each known key to a local by its index in options, skips unknown keys, and
 * builds the entity only after endObject. There are two distinct failures. A key present with a
 * JSON null throws unexpectedNull at once. A key never seen throws missingProperty when the entity
 * is built. toJson writes all five keys in a fixed order through the string and boolean adapters.
 */
package de.torvonia.amg.odata.model.registration

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class InsuranceEntityJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<InsuranceEntity>() {
    /**
     * The position in this list is the selectName result, so indices 0 to 4 must line up with the
     * when branches below.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("kasseBeschreibung", "kassenIk", "regionId", "leading", "isAbfrageKommdaten")
    /**
     * One adapter is shared by the three text fields, and the next one is shared by both flags.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "insuranceDescription")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "leading")
    override fun fromJson(
        reader: JsonReader,
    ): InsuranceEntity {
        // These nullable locals record whether a key was seen. A null after the loop means the key
        // never appeared.
        var insuranceDescription: String? = null
        var insuranceNumber: String? = null
        var regionId: String? = null
        var leading: Boolean? = null
        var useCommunication: Boolean? = null
        reader.beginObject()
        // A repeated key overwrites the earlier local, so the last occurrence wins.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Unknown name: skip it and its value
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // Example: {"kasseBeschreibung": null} fails here through unexpectedNull. Leaving
                // the key out entirely fails later, at construction.
                0 -> {
                    insuranceDescription =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("insuranceDescription", "kasseBeschreibung", reader)
                }

                1 -> {
                    insuranceNumber =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("insuranceNumber", "kassenIk", reader)
                }

                2 -> {
                    regionId =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("regionId", "regionId", reader)
                }

                3 -> {
                    leading =
                        booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("leading", "leading", reader)
                }

                4 -> {
                    useCommunication =
                        booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("useCommunication", "isAbfrageKommdaten", reader)
                }
            }
        }
        reader.endObject()
        // The checks run in argument order, so only the first absent required property is
        // reported, and construction stops there.
        return InsuranceEntity(
            insuranceDescription = insuranceDescription ?: throw Util.missingProperty("insuranceDescription", "kasseBeschreibung", reader),
            insuranceNumber = insuranceNumber ?: throw Util.missingProperty("insuranceNumber", "kassenIk", reader),
            regionId = regionId ?: throw Util.missingProperty("regionId", "regionId", reader),
            leading = leading ?: throw Util.missingProperty("leading", "leading", reader),
            useCommunication = useCommunication ?: throw Util.missingProperty("useCommunication", "isAbfrageKommdaten", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: InsuranceEntity?,
    ) {
        // A null entity is rejected because the adapter itself is not null-safe; nullable values
        // need nullSafe.
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("kasseBeschreibung")
        stringAdapter.toJson(writer, value_.insuranceDescription)
        writer.name("kassenIk")
        stringAdapter.toJson(writer, value_.insuranceNumber)
        writer.name("regionId")
        stringAdapter.toJson(writer, value_.regionId)
        writer.name("leading")
        booleanAdapter.toJson(writer, value_.leading)
        writer.name("isAbfrageKommdaten")
        booleanAdapter.toJson(writer, value_.useCommunication)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(${"InsuranceEntity"})"
}
