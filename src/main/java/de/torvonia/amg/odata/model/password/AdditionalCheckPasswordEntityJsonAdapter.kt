/*
 * Converts AdditionalCheckPasswordEntity to and from JSON with Moshi. fromJson reads the object
 * key by key, maps each known key to a slot through options, skips unknown keys, and records in a
 * bitmask which of the five defaulted flags were present. When all five were present it calls the
 * constructor directly. Otherwise it calls Kotlin's synthetic defaults constructor, which is found
 * once by reflection and cached in constructorRef, so absent flags get their default false. toJson
 * writes all seven keys in a fixed order.
 */
package de.torvonia.amg.odata.model.password

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * [JsonAdapter] for [AdditionalCheckPasswordEntity].
 */
class AdditionalCheckPasswordEntityJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AdditionalCheckPasswordEntity>() {
    /**
     * selectName returns a key's position in this list, or -1 for an unknown key. The order here
     * must therefore match the branch numbers in fromJson, which also match the constructor
     * parameter positions used as mask bits.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "regionId", "tanId", "reqUserId", "reqKvNummer",
        "reqRvNummer", "reqGeburtsdatum", "reqEmail",
    )

    /**
     * One nullable String adapter serves both regionId and tanId; the last argument is only a
     * property name Moshi uses for diagnostics.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(), "regionId"
    )

    /**
     * Built for the primitive boolean type and shared by all five flags, even though it is
     * labelled with userId.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "userId")

    @Volatile
    private var constructorRef: Constructor<AdditionalCheckPasswordEntity>? = null

    /**
     * Capacity 51 is the exact length of the result: 21 characters for the prefix, 29 for the
     * class name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(51) {
        append("GeneratedJsonAdapter(").append("AdditionalCheckPasswordEntity").append(')')
    }

    override fun fromJson(reader: JsonReader): AdditionalCheckPasswordEntity {
        var regionId: String? = null
        var tanId: String? = null
        // The flags start at false, their default, but are typed nullable so the adapter's result
        // can be checked for null before it is used.
        var userId: Boolean? = false
        var welreniaNumber: Boolean? = false
        var rvNumber: Boolean? = false
        var birthDate: Boolean? = false
        var email: Boolean? = false

        // Bit n stands for constructor parameter n, and a set bit tells the synthetic constructor
        // to use that parameter's default. Starting at -1 sets every bit, and bits 2 to 6, which
        // are the five flags, are cleared as their keys are read. regionId and tanId have no
        // defaults and are never tracked.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> regionId = stringAdapter.fromJson(reader)
                1 -> tanId = stringAdapter.fromJson(reader)
                2 -> {
                    userId = booleanAdapter.fromJson(reader)
                    if (userId == null) {
                        // A flag whose adapter returns null fails here with an error naming both
                        // the property and its JSON key, instead of falling back to the default.
                        throw Util.unexpectedNull("userId", "reqUserId", reader)
                    }

                    // Clears bit 2 (value 4) for the third parameter. A repeated key clears it
                    // again, and the last value read wins.
                    mask = mask and 4.inv()
                }
                3 -> {
                    welreniaNumber = booleanAdapter.fromJson(reader)
                    if (welreniaNumber == null) {
                        throw Util.unexpectedNull("welreniaNumber", "reqKvNummer", reader)
                    }

                    mask = mask and 8.inv()
                }
                4 -> {
                    rvNumber = booleanAdapter.fromJson(reader)
                    if (rvNumber == null) {
                        throw Util.unexpectedNull("rvNumber", "reqRvNummer", reader)
                    }

                    mask = mask and 16.inv()
                }
                5 -> {
                    birthDate = booleanAdapter.fromJson(reader)
                    if (birthDate == null) {
                        throw Util.unexpectedNull("birthDate", "reqGeburtsdatum", reader)
                    }

                    mask = mask and 32.inv()
                }
                6 -> {
                    email = booleanAdapter.fromJson(reader)
                    if (email == null) {
                        throw Util.unexpectedNull("email", "reqEmail", reader)
                    }

                    mask = mask and 64.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes the unknown key's whole value, including nested objects
                    // or arrays, so the loop resumes at the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -125 is -1 with bits 4+8+16+32+64 = 124 cleared, meaning every flag key was present, so
        // each flag local is non-null and the !! assertions hold.
        if (mask == -125) {
            // All parameters with defaults are set, invoke the constructor directly
            return AdditionalCheckPasswordEntity(
                regionId = regionId,
                tanId = tanId,
                userId = userId!!,
                welreniaNumber = welreniaNumber!!,
                rvNumber = rvNumber!!,
                birthDate = birthDate!!,
                email = email!!,
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            var localConstructor: Constructor<AdditionalCheckPasswordEntity>? = constructorRef
            // The parameters are the seven properties, the Int mask and a marker type that keeps
            // this synthetic signature apart from the public constructor.
            if (localConstructor == null) {
                localConstructor = AdditionalCheckPasswordEntity::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                )
                // Stored so later reads with missing flags skip the reflective lookup.
                constructorRef = localConstructor
            }

            // Example: JSON with only reqEmail leaves mask at -1 and not 64 = -65. The constructor
            // keeps the email value read and uses false for the other four flags, and the trailing
            // null fills the marker parameter.
            return localConstructor.newInstance(
                regionId,
                tanId,
                userId,
                welreniaNumber,
                rvNumber,
                birthDate,
                email,
                mask,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: AdditionalCheckPasswordEntity?,
    ) {
        // A null entity is rejected with an exception rather than written as JSON null.
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }

        // Writes every key each time, under the same names fromJson accepts, so output read back
        // by fromJson yields an equal entity.
        writer.beginObject()
        writer.name("regionId")
        stringAdapter.toJson(writer, value_.regionId)
        writer.name("tanId")
        stringAdapter.toJson(writer, value_.tanId)
        writer.name("reqUserId")
        booleanAdapter.toJson(writer, value_.userId)
        writer.name("reqKvNummer")
        booleanAdapter.toJson(writer, value_.welreniaNumber)
        writer.name("reqRvNummer")
        booleanAdapter.toJson(writer, value_.rvNumber)
        writer.name("reqGeburtsdatum")
        booleanAdapter.toJson(writer, value_.birthDate)
        writer.name("reqEmail")
        booleanAdapter.toJson(writer, value_.email)
        writer.endObject()
    }
}
