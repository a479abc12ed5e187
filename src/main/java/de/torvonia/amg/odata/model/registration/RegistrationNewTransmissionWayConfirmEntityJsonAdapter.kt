/*
 * Reads and writes RegistrationNewTransmissionWayConfirmEntity as a JSON object with the keys
 * mTAN, RegionId, statusmeldung and UewegId. fromJson walks the object once and matches each key
 * against options by index. It collects the values into nullable locals and skips unknown keys.
 * The constructor call after endObject then rejects any required key that never appeared. toJson
 * writes all four keys in a fixed order and hands each value to an adapter that was fetched from
 * the Moshi instance at construction. mTAN and RegionId share one String adapter.
 */
package de.torvonia.amg.odata.model.registration

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import de.torvonia.common.network.odata.model.StatusEntity
import app.common.guid.Guid

class RegistrationNewTransmissionWayConfirmEntityJsonAdapter(moshi: Moshi) : JsonAdapter<RegistrationNewTransmissionWayConfirmEntity>() {
    /**
     * The index of each name here is the branch number in fromJson's when, so reordering this list
     * requires renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("mTAN", "RegionId", "statusmeldung",
            "UewegId")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "mtan")
    private val statusMessageAdapter: JsonAdapter<StatusEntity?> = moshi.adapter(StatusEntity::class.java,
            emptySet(), "statusMessage")
    private val transmissionWayIdAdapter: JsonAdapter<Guid> = moshi.adapter(Guid::class.java, emptySet(),
            "transmissionWayId")

    override fun fromJson(reader: JsonReader): RegistrationNewTransmissionWayConfirmEntity {
        var mtan: String? = null
        var regionId: String? = null
        var statusMessage: StatusEntity? = null
        var transmissionWayId: Guid? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> mtan = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mtan",
                        "mTAN", reader)
                1 -> regionId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("regionId",
                        "RegionId", reader)
                // statusmeldung is nullable, so an explicit JSON null is kept here instead of
                // throwing.
                2 -> statusMessage = statusMessageAdapter.fromJson(reader)
                3 -> transmissionWayId = transmissionWayIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("transmissionWayId",
                        "UewegId", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If a key is repeated in the input, only its last value survives, because each branch
        // overwrites its local.
        return RegistrationNewTransmissionWayConfirmEntity(
                mtan = mtan ?: throw Util.missingProperty("mtan", "mTAN", reader),
                regionId = regionId ?: throw Util.missingProperty("regionId", "RegionId", reader),
                statusMessage = statusMessage,
                transmissionWayId = transmissionWayId ?: throw Util.missingProperty("transmissionWayId",
                        "UewegId", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: RegistrationNewTransmissionWayConfirmEntity?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("mTAN")
        stringAdapter.toJson(writer, value_.mtan)
        writer.name("RegionId")
        stringAdapter.toJson(writer, value_.regionId)
        writer.name("statusmeldung")
        // A null statusMessage is still handed to its adapter, so whether statusmeldung appears in
        // the output depends on the writer's null handling.
        statusMessageAdapter.toJson(writer, value_.statusMessage)
        writer.name("UewegId")
        transmissionWayIdAdapter.toJson(writer, value_.transmissionWayId)
        writer.endObject()
    }

    override fun toString(): String = buildString(65) {
        append("GeneratedJsonAdapter(")
        append("RegistrationNewTransmissionWayConfirmEntity")
        append(')')
    }
}
