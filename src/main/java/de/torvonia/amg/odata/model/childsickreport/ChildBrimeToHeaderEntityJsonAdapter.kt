/*
 * Reads and writes ChildBrimeToHeaderEntity as a JSON object with three keys, using the same
 * streaming scheme as the entity adapter. Keys are matched by index and unknown keys are skipped.
 * The entity is built only once all three values are present and non-null. One String adapter
 * serves both text fields, and one Int adapter serves the day count.
 */
package de.torvonia.amg.odata.model.childsickreport

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class ChildBrimeToHeaderEntityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ChildBrimeToHeaderEntity>() {
    private val options: JsonReader.Options = JsonReader.Options.of("kvNummer",
        "vorname", "genommeneTageJahr")

    /**
     * This adapter is shared by kvNumber and firstName, although it is created with kvNumber as
     * its field name.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "kvNumber")

    /**
     * A JSON number that is not a whole int, such as 1.5, fails here instead of being rounded.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java,
        emptySet(), "takenDaysYear")

    /**
     * Capacity 49 is 21 for "GeneratedJsonAdapter(", 27 for "ChildBrimeToHeaderEntity" and 1
     * for ")".
     */
    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(").append("ChildBrimeToHeaderEntity").append(')') }

    override fun fromJson(reader: JsonReader): ChildBrimeToHeaderEntity {
        var kvNumber: String? = null
        var firstName: String? = null
        var takenDaysYear: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> kvNumber = this.stringAdapter.fromJson(reader) ?: throw unexpectedNull("kvNumber",
                    "kvNummer", reader)
                1 -> firstName = this.stringAdapter.fromJson(reader) ?: throw unexpectedNull("firstName",
                    "vorname", reader)
                // A JSON null for the count throws instead of defaulting to 0, because
                // takenDaysYear is a non-null Int.
                2 -> takenDaysYear = this.intAdapter.fromJson(reader) ?: throw unexpectedNull("takenDaysYear",
                    "genommeneTageJahr", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: an object that holds only kvNummer and vorname ends here with missingProperty
        // for takenDaysYear.
        return ChildBrimeToHeaderEntity(kvNumber ?: throw missingProperty(
            "kvNumber", "kvNummer", reader), firstName ?: throw missingProperty(
            "firstName", "vorname", reader), takenDaysYear ?: throw missingProperty(
            "takenDaysYear", "genommeneTageJahr", reader))
    }

    override fun toJson(writer: JsonWriter, value: ChildBrimeToHeaderEntity?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("kvNummer")
        this.stringAdapter.toJson(writer, value.kvNumber)
        writer.name("vorname")
        this.stringAdapter.toJson(writer, value.firstName)
        writer.name("genommeneTageJahr")
        this.intAdapter.toJson(writer, value.takenDaysYear)
        writer.endObject()
    }
}
