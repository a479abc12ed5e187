/*
 * Single-method hook that reports whether a recognized string is accepted.
 */
package io.gallero.generictext

fun interface NativeGenericTextValidationCallback {
    fun validate(string: String): Boolean
}
