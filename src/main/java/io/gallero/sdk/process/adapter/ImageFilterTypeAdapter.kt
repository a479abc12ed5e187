/*
 * Gson adapter for FilterType: the read string is parsed with toInt and looked up with fromCode,
 * and writing emits the type's code.
 */
package io.gallero.sdk.process.adapter

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import app.imaging.FilterType

class ImageFilterTypeAdapter : TypeAdapter<FilterType>() {
    override fun read(reader: JsonReader): FilterType {
        val name = reader.nextString()
        // A non-numeric string makes toInt throw NumberFormatException.
        return FilterType.fromCode(name.toInt())
    }

    override fun write(out: JsonWriter, imageFilterType: FilterType) {
        out.value(imageFilterType.code)
    }

}
