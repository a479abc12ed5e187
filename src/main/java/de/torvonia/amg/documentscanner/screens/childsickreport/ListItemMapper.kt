/*
 * Maps a list index to a value by applying mapper to items[index]; bad indices throw.
 */
package de.torvonia.amg.documentscanner.screens.childsickreport

import kotlin.jvm.internal.Lambda

class ListItemMapper(private val mapper: Function1<Any?, Any?>, private val items: List<Any?>) : Lambda<Any?>(1), Function1<Int, Any?> {
    override fun invoke(index: Int): Any? = mapper(items[index])
}
