package de.torvonia.amg.base.core.extensions

import android.view.Menu
import android.view.MenuItem

/**
 * Returns the list of [MenuItem]s in this given [Menu].
 */
val Menu.items: List<MenuItem>
    get() = mutableListOf<MenuItem>().also { items ->
        (0 until size()).forEach { index ->
            items.add(getItem(index))
        }
    }
