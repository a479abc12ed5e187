/*
 * Maps an enum to and from the integer stored in each constant's NumericEnum annotation name
 * field. The constructor builds both lookup maps once by reflection and fails unless some constant
 * carries the fallback integer. Reading an unknown integer yields the fallback constant, and
 * writing null yields the fallback integer.
 */
package app.json.adapters

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import de.torvonia.common.network.odata.NumericEnum
import java.io.IOException

class NumericEnumAdapter(
    enumType: Class<out Enum<*>>,
    fallback: Int
) : JsonAdapter<Enum<*>>() {

    private val valueToEnum: MutableMap<Int, Enum<*>> = mutableMapOf()
    private val enumToValue: MutableMap<Enum<*>, Int> = mutableMapOf()

    private var fallbackValue: Int = 0
    private var fallbackEnum: Enum<*>? = null

    init {
        enumType.enumConstants?.let { constants ->
            for (enum in constants) {
                // Every constant must carry the annotation or construction fails; if two constants
                // share one integer, the later constant overwrites the earlier in valueToEnum.
                val annotation = enumType.getField(enum.name)
                    .getAnnotation<NumericEnum>(NumericEnum::class.java)
                    ?: throw JsonDataException("${enum.name} is not annotated with @${NumericEnum::class.java}")

                valueToEnum[annotation.name] = enum
                enumToValue[enum] = annotation.name
                if (annotation.name == fallback) {
                    fallbackValue = annotation.name
                    fallbackEnum = enum
                }
            }
        }
        if (fallbackEnum == null) {
            throw JsonDataException("Fallback value not found in enum value set")
        }
    }

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): Enum<*>? {
        // nextInt is called without a peek, so a JSON null or non-integer token fails here.
        return valueToEnum[reader.nextInt()] ?: fallbackEnum
    }

    @Throws(IOException::class)
    override fun toJson(
        writer: JsonWriter,
        value: Enum<*>?
    ) {
        writer.value(
            if (value == null)
                fallbackValue
            else
                enumToValue[value]
        )
    }
}
