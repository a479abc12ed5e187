/*
 * Converts ForgotPasswordEntity to and from a JSON object using Moshi's streaming reader and
 * writer. The constructor fetches one adapter per value type from the given Moshi instance, and
 * both directions share those adapters. fromJson matches each key against the options table to
 * pick a slot, while toJson writes the same thirteen keys under literal names. The keys appear
 * twice as fixed strings, so renaming a @Json key in the entity means changing both the options
 * list and the matching writer.name call.
 */
package de.torvonia.amg.odata.model.password

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import de.torvonia.common.network.odata.model.StatusEntity
import java.io.IOException

class ForgotPasswordEntityJsonAdapter(moshi: Moshi) : JsonAdapter<ForgotPasswordEntity>() {

    /**
     * Order matters here: selectName returns a matched name's position in this list, and the when
     * branches in fromJson depend on those indices, so inserting a key shifts every later branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "regionId",
        "versichertenId",
        "name",
        "vorname",
        "kassenIk",
        "kvNummer",
        "frage",
        "antwort",
        "hatVersuch",
        "hatFehlVersuch",
        "email",
        "perPostSenden",
        "statusmeldung"
    )

    /**
     * One shared String adapter reads and writes all eight text fields, in both directions.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "regionId")

    /**
     * javaObjectType requests the boxed Boolean rather than the primitive, which matches the
     * nullable Boolean? properties it fills.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "canTryAgain")

    private val statusEntityAdapter: JsonAdapter<StatusEntity?> =
        moshi.adapter(StatusEntity::class.java, emptySet(), "statusMessage")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): ForgotPasswordEntity {
        // Throws unless the next token opens an object, so a top-level array or scalar is rejected
        // before any field is read.
        reader.beginObject()
        // Each slot starts as null and stays null if its key never appears, so a missing key gives
        // a null property rather than an error.
        var regionId: String? = null
        var welreniaId: String? = null
        var lastName: String? = null
        var firstName: String? = null
        var insuranceNumber: String? = null
        var welreniaNumber: String? = null
        var question: String? = null
        var answer: String? = null
        var canTryAgain: Boolean? = null
        var hasFailedAtLeastOneTime: Boolean? = null
        var email: String? = null
        var deliverWithPostOffice: Boolean? = null
        var statusMessage: StatusEntity? = null
        // Duplicate keys are not rejected, and a later occurrence overwrites the earlier slot. For
        // example, {"frage":"a","x":1,"frage":"b"} gives question "b", and "x" is skipped.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> regionId = stringAdapter.fromJson(reader)
                1 -> welreniaId = stringAdapter.fromJson(reader)
                2 -> lastName = stringAdapter.fromJson(reader)
                3 -> firstName = stringAdapter.fromJson(reader)
                4 -> insuranceNumber = stringAdapter.fromJson(reader)
                5 -> welreniaNumber = stringAdapter.fromJson(reader)
                6 -> question = stringAdapter.fromJson(reader)
                7 -> answer = stringAdapter.fromJson(reader)
                8 -> canTryAgain = booleanAdapter.fromJson(reader)
                9 -> hasFailedAtLeastOneTime = booleanAdapter.fromJson(reader)
                10 -> email = stringAdapter.fromJson(reader)
                11 -> deliverWithPostOffice = booleanAdapter.fromJson(reader)
                12 -> statusMessage = statusEntityAdapter.fromJson(reader)
                -1 -> {
                    // On -1 the name was not consumed by selectName, so both the name and its
                    // value must be skipped to keep the reader aligned on the next pair.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace, so the entity is built only after the whole object has been
        // read.
        reader.endObject()
        return ForgotPasswordEntity(
            regionId = regionId,
            welreniaId = welreniaId,
            lastName = lastName,
            firstName = firstName,
            insuranceNumber = insuranceNumber,
            welreniaNumber = welreniaNumber,
            question = question,
            answer = answer,
            canTryAgain = canTryAgain,
            hasFailedAtLeastOneTime = hasFailedAtLeastOneTime,
            email = email,
            deliverWithPostOffice = deliverWithPostOffice,
            statusMessage = statusMessage
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, entity: ForgotPasswordEntity?) {
        // A null entity is refused rather than written as a JSON null. Callers holding a nullable
        // value need to wrap this adapter with nullSafe().
        if (entity == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All thirteen keys are written in the same fixed order, whatever the values. Null
        // properties are still handed to the value adapters.
        writer.beginObject()
        writer.name("regionId")
        stringAdapter.toJson(writer, entity.regionId)
        writer.name("versichertenId")
        stringAdapter.toJson(writer, entity.welreniaId)
        writer.name("name")
        stringAdapter.toJson(writer, entity.lastName)
        writer.name("vorname")
        stringAdapter.toJson(writer, entity.firstName)
        writer.name("kassenIk")
        stringAdapter.toJson(writer, entity.insuranceNumber)
        writer.name("kvNummer")
        stringAdapter.toJson(writer, entity.welreniaNumber)
        writer.name("frage")
        stringAdapter.toJson(writer, entity.question)
        writer.name("antwort")
        stringAdapter.toJson(writer, entity.answer)
        writer.name("hatVersuch")
        booleanAdapter.toJson(writer, entity.canTryAgain)
        writer.name("hatFehlVersuch")
        booleanAdapter.toJson(writer, entity.hasFailedAtLeastOneTime)
        writer.name("email")
        stringAdapter.toJson(writer, entity.email)
        writer.name("perPostSenden")
        booleanAdapter.toJson(writer, entity.deliverWithPostOffice)
        writer.name("statusmeldung")
        statusEntityAdapter.toJson(writer, entity.statusMessage)
        writer.endObject()
    }

    /**
     * Returns a fixed label that names the target type and carries none of the field values.
     */
    override fun toString(): String {
        val result = StringBuilder(42)
            .append("GeneratedJsonAdapter(")
            .append("ForgotPasswordEntity")
            .append(')')
            .toString()
        return result
    }
}
