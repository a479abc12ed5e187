/*
 * Converts BrimeToItemEntity to and from a JSON object, handing each field to a Moshi adapter for
 * its type. Reading gathers fields into nullable locals in whatever order keys arrive and skips
 * unknown keys. It builds the entity only once every field is set. Writing emits all six keys in a
 * fixed order. The Moshi passed in must already handle ZonedDateTime and
 * BrimeToDiagnosisSetEntity, or the adapter lookups below fail during construction.
 */
package de.torvonia.amg.documentscanner.data.datamodel

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.ZonedDateTime

@StabilityInferred(parameters = 0)
class BrimeToItemEntityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BrimeToItemEntity>() {

    /**
     * The position in this list is the index selectName returns, so it must match the when
     * branches in fromJson: ClaimId is 0 and DiagnosisSet is 5.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "ClaimId",
        "ItemId",
        "DateFrom",
        "DateTo",
        "ParticipantName",
        "DiagnosisSet"
    )

    /**
     * One string adapter serves claimId, itemId and participantName; the last argument only names
     * the field in lookup error messages.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "claimId")
    private val zonedDateTimeAdapter: JsonAdapter<ZonedDateTime> = moshi.adapter(ZonedDateTime::class.java, emptySet(), "dateFrom")
    private val diagnosisSetEntityAdapter: JsonAdapter<BrimeToDiagnosisSetEntity> = moshi.adapter(BrimeToDiagnosisSetEntity::class.java, emptySet(), "diagnosisSet")

    override fun fromJson(reader: JsonReader): BrimeToItemEntity {
        var claimId: String? = null
        var itemId: String? = null
        var dateFrom: ZonedDateTime? = null
        var dateTo: ZonedDateTime? = null
        var participantName: String? = null
        var diagnosisSet: BrimeToDiagnosisSetEntity? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName yields -1 for a key not in options without consuming it, which is why
            // both the name and its value are skipped, e.g. an extra "Note": 1.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A key present with JSON null fails here with a JsonDataException; a repeated
                    // key simply overwrites the earlier value.
                    claimId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("claimId", "ClaimId", reader)
                }
                1 -> {
                    itemId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("itemId", "ItemId", reader)
                }
                2 -> {
                    dateFrom = zonedDateTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dateFrom", "DateFrom", reader)
                }
                3 -> {
                    dateTo = zonedDateTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dateTo", "DateTo", reader)
                }
                4 -> {
                    participantName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("participantName", "ParticipantName", reader)
                }
                5 -> {
                    diagnosisSet = diagnosisSetEntityAdapter.fromJson(reader) ?: throw Util.unexpectedNull("diagnosisSet", "DiagnosisSet", reader)
                }
            }
        }
        reader.endObject()

        // Absent keys are caught only here, after the whole object is read, and the first missing
        // one in this order is reported.
        return BrimeToItemEntity(
            claimId = claimId ?: throw Util.missingProperty("claimId", "ClaimId", reader),
            itemId = itemId ?: throw Util.missingProperty("itemId", "ItemId", reader),
            dateFrom = dateFrom ?: throw Util.missingProperty("dateFrom", "DateFrom", reader),
            dateTo = dateTo ?: throw Util.missingProperty("dateTo", "DateTo", reader),
            participantName = participantName ?: throw Util.missingProperty("participantName", "ParticipantName", reader),
            diagnosisSet = diagnosisSet ?: throw Util.missingProperty("diagnosisSet", "DiagnosisSet", reader)
        )
    }

    /**
     * Null input throws instead of producing JSON null, so only non-null entities reach the field
     * writes below.
     */
    override fun toJson(writer: JsonWriter, value: BrimeToItemEntity?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Keys are written in this fixed order, though fromJson accepts them in any order.
        writer.beginObject()
        writer.name("ClaimId")
        stringAdapter.toJson(writer, value.claimId)

        writer.name("ItemId")
        stringAdapter.toJson(writer, value.itemId)

        writer.name("DateFrom")
        zonedDateTimeAdapter.toJson(writer, value.dateFrom)

        writer.name("DateTo")
        zonedDateTimeAdapter.toJson(writer, value.dateTo)

        writer.name("ParticipantName")
        stringAdapter.toJson(writer, value.participantName)

        writer.name("DiagnosisSet")
        diagnosisSetEntityAdapter.toJson(writer, value.diagnosisSet)

        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(BrimeToItemEntity)"
    }
}
