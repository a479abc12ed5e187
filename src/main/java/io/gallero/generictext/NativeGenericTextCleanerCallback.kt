/*
 * Single-method hook that turns a raw recognized string into another string.
 */
package io.gallero.generictext

fun interface NativeGenericTextCleanerCallback {
    fun process(rawText: String): String
}
