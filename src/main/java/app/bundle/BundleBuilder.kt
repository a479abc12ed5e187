/*
 * Fills a Bundle from key-value pairs, choosing the typed put call from each value's runtime type.
 * The Bundle comes from bundleProvider on each call, so the builder keeps none of its own. Pairs
 * are written in argument order, so a repeated key keeps its last value. An unsupported type
 * throws IllegalArgumentException naming the type and key, and any pairs before it have already
 * been put into that Bundle.
 */
package app.bundle

import android.os.Bundle
import android.os.Parcelable
import timber.log.Timber
import java.io.Serializable

/**
 * a helper class to create a [android.os.Bundle] with a list of key-value-pairs.
 */
class BundleBuilder(
    val bundleProvider: () -> Bundle,
) {
    /**
     * create a [Bundle] with all given key-value-pairs
     */
    @Suppress("ComplexMethod")
    fun toBundle(vararg pairs: Pair<String, Any?>): Bundle = bundleProvider().apply {
        Timber.d("Creating bundle for $pairs")
        for (pair in pairs) {
            val key = pair.first
            val value = pair.second
            // Branch order decides the put call. A String is both a CharSequence and Serializable,
            // so it reaches putCharSequence because that branch comes first. A value that is both
            // Serializable and Parcelable is stored with putSerializable.
            when (value) {
                // Null has no runtime type to dispatch on, so it is stored as a null String under
                // the key.
                null -> putString(key, null)
                is Boolean -> putBoolean(key, value)
                is Byte -> putByte(key, value)
                is Char -> putChar(key, value)
                is Double -> putDouble(key, value)
                is Float -> putFloat(key, value)
                is Int -> putInt(key, value)
                is Long -> putLong(key, value)
                is Short -> putShort(key, value)
                is Bundle -> putBundle(key, value)
                is CharSequence -> putCharSequence(key, value)
                is BooleanArray -> putBooleanArray(key, value)
                is ByteArray -> putByteArray(key, value)
                is CharArray -> putCharArray(key, value)
                is DoubleArray -> putDoubleArray(key, value)
                is FloatArray -> putFloatArray(key, value)
                is IntArray -> putIntArray(key, value)
                is LongArray -> putLongArray(key, value)
                is ShortArray -> putShortArray(key, value)
                is Serializable -> putSerializable(key, value)
                is Parcelable -> putParcelable(key, value)
                is Array<*> -> {
                    val componentType = value.javaClass.componentType!!
                    @Suppress("UNCHECKED_CAST")
                    when {
                        String::class.java.isAssignableFrom(componentType) ->
                            putStringArray(key, value as Array<String>)
                        CharSequence::class.java.isAssignableFrom(componentType) -> putCharSequenceArray(
                            key,
                            value as Array<CharSequence>
                        )

                        else -> {
                            val valueType = componentType.canonicalName
                            throw IllegalArgumentException(
                                "Illegal value array type $valueType for key \"" +
                                        key + "\""
                            )
                        }
                    }
                }

                else -> {
                    // canonicalName is null for anonymous or local classes, so the message can
                    // show "null" as the type.
                    val valueType = value.javaClass.canonicalName
                    throw IllegalArgumentException(
                        "Illegal value type $valueType for key \"" + key
                                + "\""
                    )
                }
            }
        }
    }
}
