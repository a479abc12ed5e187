package de.torvonia.amg.base.core.extensions

import android.view.View
import android.widget.AdapterView
import android.widget.ListView
import io.reactivex.Single

/**
 * Creates a new list which results from interleaving the elements of this list with the elements of the given
 * list.
 *
 * @param other The list whose elements should be interleaved with the elements of this list.
 */
fun <T> List<T>.interleave(
    other: List<T>
): List<T> {
    val resultList = mutableListOf<T>()

    val thisIter = this.iterator()
    val otherIter = other.iterator()

    // Alternates one element from each list, starting with this one; the longer list's rest is
    // appended in order. Example: [1, 2, 3] with [a] gives [1, a, 2, 3]. Two empty lists give an
    // empty list.
    while (thisIter.hasNext() || otherIter.hasNext()) {
        if (thisIter.hasNext()) {
            resultList.add(thisIter.next())
        }
        if (otherIter.hasNext()) {
            resultList.add(otherIter.next())
        }
    }

    return resultList
}

fun <V> Iterator<V>.nextOrDefault(fallback: V): V {
    return if (this.hasNext()) this.next() else fallback
}

fun <V> Iterator<V>.nextOrNull(): V? {
    return if (this.hasNext()) this.next() else null
}

/**
 * Sets a [AdapterView.OnItemClickListener] to a [ListView]. If none given, item clicks are ignored.
 */
fun ListView.setItemClickListener(
    listener: ((
        parent: AdapterView<*>,
        view: View,
        position: Int,
        id: Long
    ) -> Unit)? = null
) {
    // A listener is always installed, so with no listener given, item clicks are taken and do
    // nothing.
    setOnItemClickListener { parent, view, position, id ->
        listener?.invoke(parent, view, position, id)
    }
}

/**
 * Converts an [Iterable] to a [Single] containing the elements of the list.
 *
 * @receiver The list
 * @return A new [Single] containing the elements of this list.
 */
fun <T> Iterable<T>.toSingle(): Single<List<T>> {
    // toList() copies the elements when this is called, so later changes to the receiver are not
    // seen by the Single.
    return Single.just(this.toList())
}
