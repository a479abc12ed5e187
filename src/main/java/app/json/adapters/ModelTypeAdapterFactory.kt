package app.json.adapters

import app.common.guid.Guid
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import de.torvonia.common.core.android.model.Password
import de.torvonia.common.network.odata.NumericEnum
import de.torvonia.common.network.odata.model.StatusEntity
import java.lang.reflect.Type
import java.math.BigDecimal
import java.time.ZonedDateTime
import java.util.Date

/**
 * Provides [JsonAdapter]s for commonly used application-specific or
 * third-party model types that are not natively supported by Moshi.
 *
 * This factory handles creating the appropriate adapters on demand.
 */
object ModelTypeAdapterFactory : JsonAdapter.Factory {

    /**
     * Creates a [JsonAdapter] for types annotated with [NumericEnum].
     */
    private fun createNumericEnumAdapter(rawType: Class<*>): JsonAdapter<*>? {
        // Enums without @NumericEnum get null here, leaving them to Moshi's other adapters.
        val annotation: NumericEnum = rawType.getAnnotation(NumericEnum::class.java)
            ?: return null
        // The enum's annotation value becomes the fallback number, which must belong to one of its
        // constants or construction throws.
        @Suppress("UNCHECKED_CAST")
        return NumericEnumAdapter(rawType as Class<out Enum<*>>, annotation.name)
    }

    /**
     * Creates the appropriate enum adapter if the type is an enum.
     */
    private fun createEnumAdapter(type: Type): JsonAdapter<*>? {
        // Strips type arguments so the enum check works on parameterized types too.
        val rawType = Types.getRawType(type)
        return if (rawType.isEnum) {
            createNumericEnumAdapter(rawType)
        } else {
            null
        }
    }

    override fun create(
        type: Type,
        annotations: MutableSet<out Annotation?>,
        moshi: Moshi
    ): JsonAdapter<*>? {
        // Types match by equality and annotations are ignored, so qualified fields still get these
        // adapters. Returning null passes the type to the next factory.
        return when (type) {
            BigDecimal::class.java -> BigDecimalAdapter()
            ZonedDateTime::class.java -> ZonedDateTimeAdapter()
            Date::class.java -> ODataDateAdapter()
            StatusEntity.StatusType::class.java -> StatusEntityAdapter()
            Guid::class.java -> StringValueAdapter()
            Password::class.java -> PasswordAdapter()
            else -> createEnumAdapter(type) // Delegate enum creation
        }
    }
}
