/*
 * Index-based versions of common List operations, each looping over indices with get instead of an
 * iterator. Because they are inline, the passed lambdas can return from the enclosing function.
 */
package app.util4

inline fun <T> List<T>.forEachItem(action: (T) -> Unit) {
    for (i in this.indices) {
        action(this[i])
    }
}

inline fun <T> List<T>.any(predicate: (T) -> Boolean): Boolean {
    for (i in this.indices) {
        if (predicate(this[i])) return true
    }
    return false
}

inline fun <T> List<T>.all(predicate: (T) -> Boolean): Boolean {
    for (i in this.indices) {
        if(!predicate(this[i])) return false
    }
    return true
}

inline fun <T, R> List<T>.mapList(transform: (T) -> R): List<R> {
    // The list is presized to the input size, so adding every result needs no regrowth.
    val r = ArrayList<R>(size)
    for (i in this.indices) {
        val item = transform(this[i])
        r.add(item)
    }
    return r
}


inline fun <T> List<T>.forEachIndexed(action: (Int, T) -> Unit) {
    for (i in this.indices) {
        action(i, this[i])
    }
}

inline fun <T> List<T>.firstOrNull(predicate: (T) -> Boolean): T? {
    for (i in this.indices) {
        if (predicate(this[i])) return this[i]
    }
    return null
}


inline fun <T> List<T>.sumOfInts(selector: (T) -> Int): Int {
    var sum = 0
    for (i in this.indices) {
        val item = selector(this[i])
        sum += item
    }
    return sum
}

inline fun <T, R : Comparable<R>> List<T>.maxByOrNull(selector: (T) -> R): T? {
    // An empty list returns null before selector is ever called.
    if (isEmpty()) return null
    var maxElem = this[0]
    var maxVal = selector(maxElem)
    for (i in 1..lastIndex) {
        val e = this[i]
        val v = selector(e)
        // The strict comparison keeps the earliest of equal maxima, so selector values 3, 5, 5
        // return the second element.
        if (maxVal < v) {
            maxElem = e
            maxVal = v
        }
    }
    return maxElem
}

inline fun <T, R, C : MutableCollection<in R>> List<T>.mapTo(destination: C, transform: (T) -> R): C {
    for (i in this.indices) {
        destination.add(transform(this[i]))
    }
    return destination
}
