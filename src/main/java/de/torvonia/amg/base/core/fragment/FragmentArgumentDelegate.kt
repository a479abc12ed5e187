package de.torvonia.amg.base.core.fragment

import android.os.Binder
import android.os.Bundle
import android.os.Parcelable
import androidx.core.app.BundleCompat
import androidx.fragment.app.Fragment
import java.io.Serializable
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Delegate, das Werte in den Argumenten eines [Fragment] ablegt und daraus liest.
 * Unterstützt werden u.a.:
 * * [String], [Int], [Short], [Long], [Byte], [Char], [Float]
 * * [ByteArray], [CharArray], [CharSequence]
 * * [Bundle], [Binder], [Parcelable]
 * * [Serializable]
 */
class FragmentArgumentDelegate<T : Any> : ReadWriteProperty<Fragment, T> {
    /**
     * Zwischengespeicherter Wert der Property
     */
    var cachedValue: T? = null

    /**
     * Gibt den Property-Wert aus den Argumenten des [Fragment] zurück.
     * @param thisRef das [Fragment], an das die Property gebunden ist
     * @param property Eine Beschreibung der Property
     */
    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        // A null cache means the value has not been read yet. A missing key leaves it null, so
        // each later read checks the bundle again and then fails.
        if (cachedValue == null) {
            val arguments = thisRef.arguments ?: error("Cannot read property ${property.name} if no arguments have been set")
            // This cast is unchecked, so a stored value of another type is not caught here. It
            // only fails where the caller uses it as T.
            @Suppress("UNCHECKED_CAST")
            cachedValue = arguments[property.name] as T
        }

        return cachedValue ?: error("Property ${property.name} could not be read")
    }

    /**
     * Speichert den Property-Wert im [Bundle].
     * @param thisRef das [Fragment], an das die Property gebunden ist
     * @param property Eine Beschreibung der Property
     * @param value Der zu speichernde Wert
     */
    override fun setValue(thisRef: Fragment, property: KProperty<*>, value: T) {
        // When the fragment has no arguments yet, an empty bundle is created and attached.
        val args = thisRef.arguments ?: Bundle().also { thisRef.arguments = it }
        args.apply {
            val key = property.name
            // Order matters. String is checked before CharSequence so that it is stored with
            // putString.
            when (value) {
                is String -> putString(key, value)
                is Int -> putInt(key, value)
                is Short -> putShort(key, value)
                is Long -> putLong(key, value)
                is Byte -> putByte(key, value)
                is ByteArray -> putByteArray(key, value)
                is Char -> putChar(key, value)
                is CharArray -> putCharArray(key, value)
                is CharSequence -> putCharSequence(key, value)
                is Float -> putFloat(key, value)
                is Bundle -> putBundle(key, value)
                is Binder -> BundleCompat.putBinder(args, key, value)
                is Parcelable -> putParcelable(key, value)
                is Serializable -> putSerializable(key, value)

                else -> error("Type ${value.javaClass.canonicalName} of property ${property.name} is not supported")
            }
        }
        cachedValue = value
    }
}
