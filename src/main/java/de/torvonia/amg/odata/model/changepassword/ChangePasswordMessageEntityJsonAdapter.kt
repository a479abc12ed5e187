/*
 * Converts between JSON objects and ChangePasswordMessageEntity using Moshi, in the same way as
 * the ChangePasswordEntity adapter. fromJson matches each key against options by position, reads
 * the status with the StatusEntity adapter and the region ID with a String adapter, and skips keys
 * it does not know. toJson always writes both keys in order. A null entity throws.
 */
package de.torvonia.amg.odata.model.changepassword

import de.torvonia.common.network.odata.model.StatusEntity
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ChangePasswordMessageEntityJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ChangePasswordMessageEntity>() {
    /**
     * The when branches in fromJson depend on this order: 0 is the status and 1 is the region.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("statusmeldung", "regionId")
    private val statusMessageAdapter: JsonAdapter<StatusEntity?> =
        moshi.adapter(
            StatusEntity::class.java,
            emptySet(),
            "statusMessage",
        )
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "regionId",
        )

    override fun fromJson(reader: JsonReader): ChangePasswordMessageEntity {
        var statusMessage: StatusEntity? = null
        var regionId: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> statusMessage = statusMessageAdapter.fromJson(reader)
                1 -> regionId = stringAdapter.fromJson(reader)
                else -> {
                    // The unknown key's full value is consumed, so nested objects under foreign
                    // keys do not break the read loop.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that is missing leaves its field null, and no error is raised.
        return ChangePasswordMessageEntity(
            statusMessage = statusMessage,
            regionId = regionId,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: ChangePasswordMessageEntity?,
    ) {
        // Writing a nullable entity requires wrapping this adapter with nullSafe.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("statusmeldung")
        statusMessageAdapter.toJson(writer, value.statusMessage)
        writer.name("regionId")
        stringAdapter.toJson(writer, value.regionId)
        writer.endObject()
    }

    override fun toString(): String {
        return StringBuilder(49).append("GeneratedJsonAdapter(").append("ChangePasswordMessageEntity")
            .append(')')
            .toString()
    }
}
