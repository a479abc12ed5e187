/*
 * Converts between JSON objects of the form {"results": [...]} and
 * UniversityCountryStatusListEntity, passing the list and its elements to the adapter Moshi
 * supplies for UniversityCountryStatusEntity. While reading, a bit mask records whether "results"
 * appeared. If it did, the entity is built directly; if not, a reflected default-argument
 * constructor is called so the class's own default fills the list. Writing always emits the single
 * "results" member.
 */
package de.torvonia.amg.odata.model.certificates

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * controls the conversion between json and `UniversityCountryStatusListEntity`
 */
class UniversityCountryStatusListEntityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UniversityCountryStatusListEntity>() {

    /**
     * Index 0 from selectName means "results"; any other name yields -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("results")

    /**
     * Resolved once from the Moshi instance when the adapter is built, and reused for every read
     * and write of the list.
     */
    private val universityCountryStatusListAdapter: JsonAdapter<List<UniversityCountryStatusEntity>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, UniversityCountryStatusEntity::class.java), emptySet(), "universityCountryStatusList")

    @Volatile
    private var constructorRef: Constructor<UniversityCountryStatusListEntity>? = null

    override fun fromJson(reader: JsonReader): UniversityCountryStatusListEntity {
        var universityCountryStatusList: List<UniversityCountryStatusEntity>? = null
        // bit 0 is cleared once "results" was read; a set bit makes the constructor use the default value
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    // An explicit JSON null for "results" fails here rather than producing a null
                    // list; a repeated "results" key overwrites the earlier value.
                    universityCountryStatusList = this.universityCountryStatusListAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("universityCountryStatusList", "results", reader)
                    mask0 = mask0 and 1.inv()
                }

                -1 -> {
                    // Unknown members are consumed, both name and value, so the reader stays
                    // aligned with the object's structure.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -2 means bit 0 was cleared, i.e. "results" was read (-1 and 1.inv() = -2), so the list
        // holds a non-null value and the plain constructor can be used.
        if (mask0 == -2) {
            @Suppress("UNCHECKED_CAST")
            return UniversityCountryStatusListEntity(
                    universityCountryStatusList as List<UniversityCountryStatusEntity>
            )
        }
        // Here mask0 is still -1; the synthetic constructor taking the list, an int mask and a
        // DefaultConstructorMarker is looked up once and cached.
        val localConstructor = this.constructorRef
                ?: UniversityCountryStatusListEntity::class.java.getDeclaredConstructor(
                        List::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
        // The list passed here is null; bit 0 still set in mask0 tells the constructor to
        // substitute its default.
        return localConstructor.newInstance(universityCountryStatusList, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value: UniversityCountryStatusListEntity?) {
        // Null entities are rejected rather than written; callers that need null output wrap the
        // adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("results")
        this.universityCountryStatusListAdapter.toJson(writer, value.universityCountryStatusList)
        writer.endObject()
    }

    override fun toString(): String = StringBuilder(55)
            .append("GeneratedJsonAdapter(")
            .append("UniversityCountryStatusListEntity")
            .append(')')
            .toString()

}
