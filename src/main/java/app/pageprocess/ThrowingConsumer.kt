/*
 * A single-method callback that accepts one value and may throw IOException.
 */
package app.pageprocess

import java.io.IOException

fun interface ThrowingConsumer<T> {
    @Throws(IOException::class)
    fun accept(objectToProcess: T)
}
