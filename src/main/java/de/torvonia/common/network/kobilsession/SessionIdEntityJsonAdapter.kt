/*
 * Converts SessionIdEntity to and from JSON with keys geraetId, OTP and sessionId, all nullable.
 * fromJson records in a bit mask which keys appeared. It then builds the entity either through its
 * primary constructor or through Kotlin's synthetic defaults constructor, which is found by
 * reflection and cached in constructorRef. toJson always writes all three names.
 */
package de.torvonia.common.network.kobilsession

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SessionIdEntityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SessionIdEntity>() {

    /**
     * 37 is the exact length of the result: 21 + 15 + 1 characters.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("SessionIdEntity").append(')')
    }

    private val options: JsonReader.Options =
        JsonReader.Options.of("geraetId", "OTP", "sessionId")

    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "deviceId")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "otp")

    override fun fromJson(reader: JsonReader): SessionIdEntity {
        var deviceId: Int? = null
        var otp: String? = null
        var sessionId: String? = null
        // Starts with every bit set. Reading geraetId, OTP or sessionId clears bit 0, 1 or 2, and
        // an explicit JSON null still counts as present.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    deviceId = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    otp = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    sessionId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffff8 means all three bits were cleared, so every argument is known. Otherwise the
        // mask tells the defaults constructor which parameters to default: if only OTP was read,
        // mask0 is 0xfffffffd, and deviceId and sessionId fall back to their default null.
        return if (mask0 == 0xfffffff8.toInt()) {
            SessionIdEntity(
                deviceId = deviceId,
                otp = otp,
                sessionId = sessionId
            )
        } else {
            // Two threads may both look up the constructor here; each stores the same reflective
            // result.
            val localConstructor: Constructor<SessionIdEntity> = this.constructorRef ?:
            SessionIdEntity::class.java.getDeclaredConstructor(Int::class.javaObjectType,
                String::class.java, String::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            localConstructor.newInstance(
                deviceId,
                otp,
                sessionId,
                mask0,
                null
            )
        }
    }

    @Volatile
    private var constructorRef: Constructor<SessionIdEntity>? = null

    override fun toJson(writer: JsonWriter, value_: SessionIdEntity?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("geraetId")
        nullableIntAdapter.toJson(writer, value_.deviceId)
        writer.name("OTP")
        nullableStringAdapter.toJson(writer, value_.otp)
        writer.name("sessionId")
        nullableStringAdapter.toJson(writer, value_.sessionId)
        writer.endObject()
    }

}
