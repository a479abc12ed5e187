/*
 * Converts CommunicationEntity to and from JSON for Moshi. fromJson matches each key against
 * options by index and decodes it with one of the per-type adapters built in the constructor. It
 * records in a bit mask which optional keys appeared, and that mask chooses between the plain
 * constructor and a lazily cached synthetic defaults constructor. toJson writes all ten keys in a
 * fixed order. The only state kept between calls is that cached constructor.
 */
package de.torvonia.amg.odata.model.communication

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CommunicationEntityJsonAdapter(moshi: Moshi) : JsonAdapter<CommunicationEntity>() {

    /**
     * The index of each name here must match its branch in fromJson, from uniqueId at 0 to
     * tooltipId at 9; reordering one list without the other puts values into the wrong properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("uniqueId",
        "kommunikationsArt", "kommId", "counter", "kommunikation", "laenderVorwahl", "isReadOnly",
        "isDeleteForbidden", "tooltip", "tooltipId")

    /**
     * One adapter per Java type is shared by every property of that type, so stringAdapter also
     * decodes commId and counter despite being created for type.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!,
            emptySet(), "uniqueId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "type")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "value")

    /**
     * The boxed Boolean and Integer classes give adapters that accept JSON null, unlike the
     * primitive int adapter used for uniqueId.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
            emptySet(), "isReadOnly")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "toolTipId")

    /**
     * Filled on first use by fromJson's reflective path; volatile so other threads see the stored
     * value, and a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<CommunicationEntity>? = null

    override fun toString(): String {
        // Capacity 41 is the exact length of GeneratedJsonAdapter(CommunicationEntity): 21 + 19 +
        // 1 characters.
        return buildString(41) {
            append("GeneratedJsonAdapter(").append("CommunicationEntity").append(')')
        }
    }

    /**
     * Reads one JSON object whose keys may come in any order; unknown keys are skipped, and a
     * required key that is null or absent throws.
     */
    override fun fromJson(reader: JsonReader): CommunicationEntity {
        reader.beginObject()
        // Each cleared bit marks an optional parameter that was present in the JSON
        var mask0 = -1
        // Bits 4 to 9 of mask0 stand for value through toolTipId, the fifth to tenth constructor
        // parameters; bits 0 to 3 belong to required parameters and stay set.
        var uniqueId: Int? = null
        var type: String? = null
        var commId: String? = null
        var counter: String? = null
        var value: String? = null
        var countryCode: String? = null
        var isReadOnly: Boolean? = null
        var isDeleteForbidden: Boolean? = null
        var toolTip: String? = null
        var toolTipId: Int? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A key that is present but JSON null fails here for a non-null property, before
                // the absence check after the loop.
                0 -> uniqueId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uniqueId",
                            "uniqueId", reader)
                1 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
                            "kommunikationsArt", reader)
                2 -> commId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("commId",
                            "kommId", reader)
                3 -> counter = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("counter",
                            "counter", reader)
                // JSON null is accepted, and the bit is still cleared because the key was present;
                // 0x10 is bit 4, the fifth parameter.
                4 -> {
                    value = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    countryCode = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    isReadOnly = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    isDeleteForbidden = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    toolTip = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100.inv()
                }
                9 -> {
                    toolTipId = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x200.inv()
                }
                -1 -> { // Unknown name, skip it.
                    // selectName leaves an unmatched name unconsumed, so the name and then its
                    // value must both be skipped before the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -1009 is -1 with bits 0x10 through 0x200 (together 1008) cleared, meaning all six
        // optional keys were seen. With only kommunikation and tooltip present, mask0 is -1 - 16 -
        // 256 = -273, so the reflective path runs.
        if (mask0 == -1009) {
            // All optional parameters were present, so the primary constructor is used
            return CommunicationEntity(
                uniqueId = uniqueId ?: throw Util.missingProperty("uniqueId", "uniqueId", reader),
                type = type ?: throw Util.missingProperty("type", "kommunikationsArt", reader),
                commId = commId ?: throw Util.missingProperty("commId", "kommId", reader),
                counter = counter ?: throw Util.missingProperty("counter", "counter", reader),
                value = value,
                countryCode = countryCode,
                isReadOnly = isReadOnly,
                isDeleteForbidden = isDeleteForbidden,
                toolTip = toolTip,
                toolTipId = toolTipId
            )
        }
        // Otherwise the synthetic defaults constructor is invoked reflectively
        val localConstructor: Constructor<CommunicationEntity> = this.constructorRef
            ?: CommunicationEntity::class.java.getDeclaredConstructor(
                Int::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Boolean::class.javaObjectType,
                Boolean::class.javaObjectType,
                String::class.java,
                Int::class.javaObjectType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // Each set bit in mask0 makes the synthetic constructor use the declared default, null
        // here, for that parameter. The looked-up signature is the ten property types plus the int
        // mask and the marker type, so any change to CommunicationEntity's parameters must be
        // mirrored there.
        return localConstructor.newInstance(
            uniqueId ?: throw Util.missingProperty("uniqueId", "uniqueId", reader),
            type ?: throw Util.missingProperty("type", "kommunikationsArt", reader),
            commId ?: throw Util.missingProperty("commId", "kommId", reader),
            counter ?: throw Util.missingProperty("counter", "counter", reader),
            value,
            countryCode,
            isReadOnly,
            isDeleteForbidden,
            toolTip,
            toolTipId,
            mask0,
            /* DefaultConstructorMarker */ null
        )
    }

    /**
     * A null root value throws; callers that need null support wrap this adapter with nullSafe.
     */
    override fun toJson(writer: JsonWriter, value_: CommunicationEntity?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("uniqueId")
        intAdapter.toJson(writer, value_.uniqueId)
        writer.name("kommunikationsArt")
        stringAdapter.toJson(writer, value_.type)
        writer.name("kommId")
        stringAdapter.toJson(writer, value_.commId)
        writer.name("counter")
        stringAdapter.toJson(writer, value_.counter)
        writer.name("kommunikation")
        // The nullable adapters emit a JSON null for an unset optional property, and JsonWriter
        // drops such an entry with its name unless serializeNulls is on.
        nullableStringAdapter.toJson(writer, value_.value)
        writer.name("laenderVorwahl")
        nullableStringAdapter.toJson(writer, value_.countryCode)
        writer.name("isReadOnly")
        nullableBooleanAdapter.toJson(writer, value_.isReadOnly)
        writer.name("isDeleteForbidden")
        nullableBooleanAdapter.toJson(writer, value_.isDeleteForbidden)
        writer.name("tooltip")
        nullableStringAdapter.toJson(writer, value_.toolTip)
        writer.name("tooltipId")
        nullableIntAdapter.toJson(writer, value_.toolTipId)
        writer.endObject()
    }

}
