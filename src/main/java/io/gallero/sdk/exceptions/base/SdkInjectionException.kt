/*
 * Unchecked injection error, an UnsupportedOperationException whose message may be null.
 */
package io.gallero.sdk.exceptions.base

class SdkInjectionException(message: String?) : UnsupportedOperationException(message)
