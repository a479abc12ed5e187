/*
 * Signals an unsupported filter as an IllegalArgumentException with an optional message.
 */
package io.gallero.sdk.exceptions.tiff

class UnsupportedFilterException(message: String?) : IllegalArgumentException(message)
