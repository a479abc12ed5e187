/*
 * Converts StudentCertificateRequestEntity to and from a JSON object keyed "bescheinigungId" and
 * "Hochschule", using Moshi adapters built once per instance. Reading skips unknown keys and
 * records in a bit mask whether the defaulted id was present. It then builds the entity through
 * the primary constructor or through a cached Kotlin default-arguments constructor. Writing emits
 * both keys in that order.
 */
package de.torvonia.amg.odata.model.certificates

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import de.torvonia.common.network.odata.ODataNavigation
import java.lang.reflect.Constructor

class StudentCertificateRequestEntityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<StudentCertificateRequestEntity>() {
    /**
     * Order matters: selectName returns 0 for "bescheinigungId" and 1 for "Hochschule", matching
     * the when branches below, and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("bescheinigungId",
            "Hochschule")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "certificateId")

    /**
     * Passing the ODataNavigation qualifier makes Moshi resolve a list adapter registered for that
     * qualifier.
     */
    private val universityListAdapter: JsonAdapter<List<UniversityEntity>> =
            moshi.adapter<List<UniversityEntity>>(Types.newParameterizedType(List::class.java,
            UniversityEntity::class.java), setOf(ODataNavigation()), "universityList")

    /**
     * Filled on the first read that needs defaults, then reused; volatile so other threads see it.
     */
    @Volatile
    private var constructorRef: Constructor<StudentCertificateRequestEntity>? = null

    override fun fromJson(reader: JsonReader): StudentCertificateRequestEntity {
        reader.beginObject()
        var certificateId: String? = null
        var universityList: List<UniversityEntity>? = null
        // Bit 0 stays set until "bescheinigungId" is read; -2 (bit 0 cleared) means every
        // defaulted parameter was supplied.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    certificateId = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("certificateId", "bescheinigungId", reader)
                    mask0 = mask0 and (0x00000001).inv()
                }
                1 -> {
                    universityList = universityListAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        // Example: {"Hochschule":[]} leaves mask0 at -1, so the else branch passes null with bit 0
        // set and Kotlin fills in "001".
        return if (mask0 == -2) {
            StudentCertificateRequestEntity( certificateId as String, universityList)
        } else {
            val localConstructor: Constructor<StudentCertificateRequestEntity> =
                this.constructorRef ?:
            StudentCertificateRequestEntity::class.java.getDeclaredConstructor(String::class.java,
            List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            localConstructor.newInstance(
                certificateId,
                universityList,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: StudentCertificateRequestEntity?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("bescheinigungId")
        stringAdapter.toJson(writer, value_.certificateId)
        writer.name("Hochschule")
        universityListAdapter.toJson(writer, value_.universityList)
        writer.endObject()
    }

    override fun toString(): String = buildString(53) {
        append("GeneratedJsonAdapter(").append("StudentCertificateRequestEntity").append(')') }
}
