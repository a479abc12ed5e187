package app.json.adapters

import de.torvonia.common.network.odata.model.StatusEntity.StatusType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

class StatusEntityAdapter : JsonAdapter<StatusType>() {
    override fun fromJson(reader: JsonReader): StatusType? {
        if (reader.peek() == JsonReader.Token.NULL) {
            return reader.nextNull()
        }

        val value = reader.nextString()

        // Any other string decodes to null rather than throwing, so "s" or "W" both yield null.
        return when (value) {
            "S" -> StatusType.SUCCESS
            "I" -> StatusType.INFORMATION
            "E" -> StatusType.ERROR
            else -> null
        }
    }

    override fun toJson(writer: JsonWriter, value: StatusType?) {
        when {
            null == value -> writer.nullValue()
            StatusType.SUCCESS == value -> writer.value("S")
            StatusType.INFORMATION == value -> writer.value("I")
            StatusType.ERROR == value -> writer.value("E")
        }
    }
}
