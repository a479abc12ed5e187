/*
 * Converts RegistrationPreValidationEntity to and from JSON with Moshi's streaming API. fromJson
 * walks the object once, matches each key to options by index, and keeps values in nullable
 * locals. The entity is built only after endObject, so key order in the input never matters. One
 * shared string adapter serves all six text fields, while each list has its own qualified adapter.
 */
package de.torvonia.amg.odata.model.registration

import de.torvonia.amg.odata.model.ReportEntity
import de.torvonia.common.network.odata.ODataNavigation
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class RegistrationPreValidationEntityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RegistrationPreValidationEntity>() {
    /**
     * Positions here are the case numbers in fromJson and must stay in step; inserting a new name
     * at position 2, for example, would send regionId to case 3, which stores kvnummer.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "password", "kassennummer", "regionId",
        "kvnummer", "egkkennnummer", "benutzername",
        "RegPruefToMeldung", "toVerfuegbar"
    )

    /**
     * This adapter is reused for all six string properties and is typed non-null, so the readers
     * below turn a JSON null into an error themselves.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "password")

    /**
     * This adapter is requested with ODataNavigation in its qualifier set, so Moshi resolves it by
     * that annotation together with List<ReportEntity>. processListAdapter below is built the same
     * way.
     */
    private val reportsAdapter: JsonAdapter<List<ReportEntity>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, ReportEntity::class.java),
        setOf(ODataNavigation()),
        "reports"
    )

    private val processListAdapter: JsonAdapter<List<RegistrationProcessEntity>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, RegistrationProcessEntity::class.java),
        setOf(ODataNavigation()),
        "processList"
    )


    /**
     * A repeated key overwrites the earlier value. An explicit JSON null throws unexpectedNull at
     * once. A key that never appears throws missingProperty once the object ends. Both errors name
     * the Kotlin property first and the JSON key second.
     */
    override fun fromJson(reader: JsonReader): RegistrationPreValidationEntity {
        var password: String? = null
        var kassennummer: String? = null

        var regionId: String? = null
        var kvnummer: String? = null
        var egkkennnummer: String? = null
        var benutzername: String? = null

        var reports: List<ReportEntity>? = null
        var processList: List<RegistrationProcessEntity>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for a key outside options without consuming it, so that branch
            // must skip both the name and its value before the loop can advance.
            when (reader.selectName(options)) {
                -1 -> { reader.skipName(); reader.skipValue() }
                0 -> {
                    password = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "password", "password", reader
                    )
                }
                1 -> {
                    kassennummer = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "kassennummer", "kassennummer", reader
                    )
                }
                2 -> {
                    regionId = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "regionId", "regionId", reader
                    )
                }
                3 -> {
                    kvnummer = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "kvnummer", "kvnummer", reader
                    )
                }
                4 -> {
                    egkkennnummer = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "egkkennnummer", "egkkennnummer", reader
                    )
                }
                5 -> {
                    benutzername = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "benutzername", "benutzername", reader
                    )
                }
                6 -> {
                    val key = "reports"
                    reports = reportsAdapter.fromJson(reader) ?: throw unexpectedNull(
                        key, "RegPruefToMeldung", reader
                    )
                }
                7 -> {
                    processList = processListAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "processList", "toVerfuegbar", reader
                    )
                }
            }
        }
        reader.endObject()
        // Named arguments are evaluated in the order written, so when several keys are absent the
        // error names the first in this list, for example password before benutzername.
        return RegistrationPreValidationEntity(
            password = password ?: throw missingProperty(
                "password", "password", reader
            ),
            kassennummer = kassennummer ?: throw missingProperty(
                "kassennummer", "kassennummer", reader
            ),
            regionId = regionId ?: throw missingProperty(
                "regionId", "regionId", reader
            ),
            kvnummer = kvnummer ?: throw missingProperty(
                "kvnummer", "kvnummer", reader
            ),
            egkkennnummer = egkkennnummer ?: throw missingProperty(
                "egkkennnummer", "egkkennnummer", reader
            ),
            benutzername = benutzername ?: throw missingProperty(
                "benutzername", "benutzername", reader
            ),
            reports = reports ?: throw missingProperty(
                "reports", "RegPruefToMeldung", reader
            ),
            processList = processList ?: throw missingProperty(
                "processList", "toVerfuegbar", reader
            ),
        )

    }

    /**
     * A null value is rejected here, so callers that need to write null must use nullSafe. All
     * eight keys are written in this fixed order whatever order they were read in.
     */
    override fun toJson(writer: JsonWriter, value_: RegistrationPreValidationEntity?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("password")
        stringAdapter.toJson(writer, value_.password)
        writer.name("kassennummer")
        stringAdapter.toJson(writer, value_.kassennummer)
        writer.name("regionId")
        stringAdapter.toJson(writer, value_.regionId)
        writer.name("kvnummer")
        stringAdapter.toJson(writer, value_.kvnummer)
        writer.name("egkkennnummer")
        stringAdapter.toJson(writer, value_.egkkennnummer)
        writer.name("benutzername")
        stringAdapter.toJson(writer, value_.benutzername)
        writer.name("RegPruefToMeldung")
        reportsAdapter.toJson(writer, value_.reports)
        writer.name("toVerfuegbar")
        processListAdapter.toJson(writer, value_.processList)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity of 53 is the exact result length: 21 characters for GeneratedJsonAdapter(,
        // 31 for the class name and 1 for the closing parenthesis.
        return buildString(53) {
            append("GeneratedJsonAdapter(").append("RegistrationPreValidationEntity")
                .append(')')
        }
    }
}
