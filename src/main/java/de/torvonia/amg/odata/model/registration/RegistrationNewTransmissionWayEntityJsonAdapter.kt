/*
 * Converts RegistrationNewTransmissionWayEntity to and from a JSON object keyed LaenderVorwahl,
 * Mobilnummer, RegionId, statusmeldung and UewegId. fromJson reads the keys in any order into
 * nullable locals and skips unknown ones. After endObject it builds the entity and throws if any
 * of the three string keys was absent. Unlike the confirm adapter, UewegId is optional here, so a
 * null or missing value yields a null transmissionWayId. toJson emits all five keys in the same
 * fixed order.
 */
package de.torvonia.amg.odata.model.registration

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import de.torvonia.common.network.odata.model.StatusEntity
import app.common.guid.Guid

class RegistrationNewTransmissionWayEntityJsonAdapter(moshi: Moshi) : JsonAdapter<RegistrationNewTransmissionWayEntity>() {
    /**
     * Positions 0 to 4 match the when branches in fromJson, so the two must stay aligned.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("LaenderVorwahl", "Mobilnummer",
            "RegionId", "statusmeldung", "UewegId")
    /**
     * One String adapter serves LaenderVorwahl, Mobilnummer and RegionId alike.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "countryAreaCode")
    private val statusMessageAdapter: JsonAdapter<StatusEntity?> = moshi.adapter(StatusEntity::class.java,
            emptySet(), "statusMessage")
    private val transmissionWayIdAdapter: JsonAdapter<Guid?> = moshi.adapter(Guid::class.java,
            emptySet(), "transmissionWayId")

    override fun fromJson(reader: JsonReader): RegistrationNewTransmissionWayEntity {
        var countryAreaCode: String? = null
        var mobileNumber: String? = null
        var regionId: String? = null
        var statusMessage: StatusEntity? = null
        var transmissionWayId: Guid? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for a required string throws at once, before the object is
                // finished, whereas a missing key throws later in the constructor call.
                0 -> countryAreaCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("countryAreaCode",
                        "LaenderVorwahl", reader)
                1 -> mobileNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mobileNumber",
                        "Mobilnummer", reader)
                2 -> regionId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("regionId",
                        "RegionId", reader)
                3 -> statusMessage = statusMessageAdapter.fromJson(reader)
                // There is no null check here, so both "UewegId": null and an absent UewegId leave
                // transmissionWayId null.
                4 -> transmissionWayId = transmissionWayIdAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"LaenderVorwahl":"a","Mobilnummer":"b"} with no RegionId reaches this point
        // with regionId still null and throws missingProperty for RegionId.
        return RegistrationNewTransmissionWayEntity(
                countryAreaCode = countryAreaCode ?: throw Util.missingProperty("countryAreaCode",
                        "LaenderVorwahl", reader),
                mobileNumber = mobileNumber ?: throw Util.missingProperty("mobileNumber",
                        "Mobilnummer", reader),
                regionId = regionId ?: throw Util.missingProperty("regionId", "RegionId", reader),
                statusMessage = statusMessage,
                transmissionWayId = transmissionWayId
        )
    }

    override fun toJson(writer: JsonWriter, value_: RegistrationNewTransmissionWayEntity?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("LaenderVorwahl")
        stringAdapter.toJson(writer, value_.countryAreaCode)
        writer.name("Mobilnummer")
        stringAdapter.toJson(writer, value_.mobileNumber)
        writer.name("RegionId")
        stringAdapter.toJson(writer, value_.regionId)
        writer.name("statusmeldung")
        statusMessageAdapter.toJson(writer, value_.statusMessage)
        writer.name("UewegId")
        // A null transmissionWayId is passed through to its adapter, so whether UewegId is written
        // depends on the writer's null handling.
        transmissionWayIdAdapter.toJson(writer, value_.transmissionWayId)
        writer.endObject()
    }

    override fun toString(): String = buildString(58) {
        append("GeneratedJsonAdapter(")
        append("RegistrationNewTransmissionWayEntity")
        append(')')
    }
}
