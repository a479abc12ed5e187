package de.torvonia.amg.base.core.extensions

import android.util.SparseArray

/**
 * Pops an element of the SparseArray. Meaning: it returns the element referenced to the given
 * index and removes it from the SparseArray afterwards.
 *
 * @param index the index of the element the SparseArray
 *
 * @return the element as a nullable
 */
fun <T> SparseArray<T>.pop(index: Int): T? {
    // Looks up by key, not position; null means absent or mapped to null, and then nothing is
    // removed.
    val item = get(index)
    if (item != null) remove(index)
    return item
}
