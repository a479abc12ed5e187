/*
 * Item mapper that ignores its argument and always returns null.
 */
package de.torvonia.amg.documentscanner.screens.childsickreport

import kotlin.jvm.internal.Lambda

object NullItemMapper : Lambda<Nothing?>(1), Function1<Any?, Nothing?> {
    override fun invoke(item: Any?): Nothing? = null
}
