/*
 * Maps Endpoint to and from a JSON object with Moshi, pairing the keys "id", "name", "hostName",
 * "port" and "application" with the constructor parameters name, description, host, port and
 * applicationName. fromJson collects each key into a local nullable variable and tracks in a bit
 * mask whether "application" appeared. If it did, Endpoint is built directly; if not, a cached
 * default-filling constructor is called so the declared default applies. toJson writes the five
 * keys back in a fixed order.
 */
package de.torvonia.common.domain.environment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class EndpointJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Endpoint>() {
    /**
     * The key order here fixes the indices 0 to 4 that selectName returns in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "hostName", "port", "application")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "port")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "application")

    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("Endpoint").append(')')
    }

    override fun fromJson(reader: JsonReader): Endpoint {
        var id: String? = null
        var name: String? = null
        var hostName: String? = null
        var port: Int? = null
        var application: String? = null
        // Starts with all bits set; a set bit 4 (0x10) means applicationName takes its default.
        // Reading "application" clears it, giving -1 and 0x10.inv(), which is -17.
        var _mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys outside options are skipped together with their values, so extra JSON
                    // fields never fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }

                // An explicit JSON null for a required key fails here; a key that is wholly absent
                // is caught later by missingProperty.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                2 -> hostName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hostName", "hostName", reader)
                3 -> port = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("port", "port", reader)
                // An explicit null still clears the bit, so the result is the read value rather
                // than the default.
                4 -> application = nullableStringAdapter.fromJson(reader).also { _mask0 = _mask0 and 0x00000010.inv() }
            }
        }
        reader.endObject()
        // "application" was read, so no default value is needed
        if (_mask0 == 0x00000010.inv().toInt()) {
            return Endpoint(
                name = id ?: throw Util.missingProperty("id", "id", reader),
                description = name ?: throw Util.missingProperty("name", "name", reader),
                host = hostName ?: throw Util.missingProperty("hostName", "hostName", reader),
                port = port ?: throw Util.missingProperty("port", "port", reader),
                applicationName = application
            )
        } else {
            // The synthetic constructor takes the five parameters plus the mask and a marker. It
            // is looked up once and stored in constructorRef; simultaneous first calls may each
            // look it up, which only repeats the same work.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<Endpoint> = this.constructorRef ?: Endpoint::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Missing required keys throw before construction; _mask0 tells the constructor to
            // apply the default for application.
            return localConstructor.newInstance(
                id ?: throw Util.missingProperty("id", "id", reader),
                name ?: throw Util.missingProperty("name", "name", reader),
                hostName ?: throw Util.missingProperty("hostName", "hostName", reader),
                port ?: throw Util.missingProperty("port", "port", reader),
                application,
                _mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: Endpoint?) {
        if (value_ == null) {
            // Null values are rejected unless the adapter is wrapped with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.name)
        writer.name("name")
        stringAdapter.toJson(writer, value_.description)
        writer.name("hostName")
        stringAdapter.toJson(writer, value_.host)
        writer.name("port")
        intAdapter.toJson(writer, value_.port)
        writer.name("application")
        nullableStringAdapter.toJson(writer, value_.applicationName)
        writer.endObject()
    }

    /**
     * Volatile so a constructor cached by one thread is visible to others.
     */
    @Volatile
    private var constructorRef: Constructor<Endpoint>? = null
}
