/*
 * Builds the Gson instance for configuration parsing. One custom deserializer lets a color written
 * as a plain JSON string become a JsonColor.
 */
package io.gallero.sdk.ui.configuration.json

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

internal object GsonHelper {

    fun prepareGson(): Gson {
        val gsonBuilder = GsonBuilder()
        // Only JsonColor gets a custom adapter, so every other type uses Gson's default reflective
        // mapping.
        gsonBuilder.registerTypeAdapter(JsonColor::class.java,
                object : JsonDeserializer<JsonColor> {
                    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): JsonColor? {
                        return if (json != null) {
                            // The text is only wrapped, not checked; a bad color fails later in
                            // toColorInt. A JSON object makes asString throw instead of returning
                            // null.
                            json.asString?.let { JsonColor(it) }
                        } else {
                            null
                        }
                    }
                })
        return gsonBuilder.create()
    }
}
