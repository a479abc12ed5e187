/*
 * Wraps Resources so that code such as Message can resolve strings, plurals and raw streams
 * without a Context. Each method forwards directly, and the formatted variants spread their
 * varargs into the Resources format call.
 */
package de.torvonia.common.core.android

import android.annotation.SuppressLint
import android.content.res.Resources
import androidx.annotation.PluralsRes
import androidx.annotation.StringRes
import java.io.InputStream

class ResourceProvider(private val resources: Resources) {

    /**
     * count picks the plural form according to the current locale's rules.
     */
    fun getQuantityString(@PluralsRes resourceId: Int, count: Int): CharSequence = resources.getQuantityString(resourceId, count)

    fun getFormattedQuantityString(@PluralsRes resourceId: Int, count: Int, vararg formatArgs: Any): CharSequence =
            resources.getQuantityString(resourceId, count, *formatArgs)

    fun getString(@StringRes id: Int): String = resources.getString(id)

    fun getFormattedString(@StringRes id: Int, vararg formatArgs: String): String = resources.getString(id, *formatArgs)

    /**
     * The ResourceType lint check is suppressed because the id is marked as a string resource
     * while openRawResource takes a raw one.
     */
    @SuppressLint("ResourceType")
    fun openRawResource(@StringRes resourceId: Int): InputStream = resources.openRawResource(resourceId)
}
