/*
 * Gson adapter that stores a PointF as a two-element JSON array [x, y], widening the floats to
 * doubles on write and narrowing them back on read.
 */
package io.gallero.sdk.process.adapter

import android.graphics.PointF
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

class PointFAdapter : TypeAdapter<PointF>() {
    override fun write(out: JsonWriter, point: PointF) {
        out.beginArray()
                .value(point.x.toDouble())
                .value(point.y.toDouble())
                .endArray()
    }

    override fun read(reader: JsonReader): PointF {

        reader.beginArray()

        // Kotlin evaluates arguments left to right, so the first array element becomes x and the
        // second y.
        val point = PointF(
                reader.nextDouble().toFloat(),
                reader.nextDouble().toFloat()
        )

        reader.endArray()

        return point
    }
}
