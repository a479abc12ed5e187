/*
 * Reads and writes TaxOfficeCertificateRequestEntity as a JSON object with the single key "jahr".
 * Reading tracks in a bit mask whether "jahr" appeared. If it did, the primary constructor is
 * called; otherwise a cached Kotlin default-arguments constructor fills in the declared default.
 */
package de.torvonia.amg.odata.model.certificates

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TaxOfficeCertificateRequestEntityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TaxOfficeCertificateRequestEntity>() {
    private val options: JsonReader.Options = JsonReader.Options.of("jahr")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "year")

    /**
     * Cached after the first lookup; volatile so other threads see the stored reference.
     */
    @Volatile
    private var constructorRef: Constructor<TaxOfficeCertificateRequestEntity>? = null

    override fun fromJson(reader: JsonReader): TaxOfficeCertificateRequestEntity {
        reader.beginObject()
        var year: String? = null
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // There is no null check, so a JSON null is stored as null, and because the
                    // key was seen, the bit is still cleared.
                    year = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (0x00000001).inv()
                }
            }
        }
        reader.endObject()
        // Example: {"jahr":null} gives -2 and the direct call, while {} keeps -1 and goes through
        // reflection with bit 0 set.
        return if (mask0 == -2) {
            TaxOfficeCertificateRequestEntity( year)
        } else {
            val localConstructor: Constructor<TaxOfficeCertificateRequestEntity> =
                this.constructorRef ?:
            TaxOfficeCertificateRequestEntity::class.java.getDeclaredConstructor(String::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            localConstructor.newInstance(
                year,
                mask0,
                null
            )
        }
    }

    /**
     * A null value throws; callers must wrap the adapter with nullSafe() to serialize a null
     * entity.
     */
    override fun toJson(writer: JsonWriter, value_: TaxOfficeCertificateRequestEntity?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("jahr")
        stringAdapter.toJson(writer, value_.year)
        writer.endObject()
    }

    override fun toString(): String = buildString(55) {
        append("GeneratedJsonAdapter(").append("TaxOfficeCertificateRequestEntity").append(')') }
}
