/*
 * Single-method interface supplying a header string, implementable by a lambda.
 */
package app.csrf

fun interface MetadataHeader {
    fun header(): String
}
