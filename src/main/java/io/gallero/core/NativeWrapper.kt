package io.gallero.core

/**
 * Marks a class whose methods are implemented in the SDK's native core.
 */
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.CLASS)
annotation class NativeWrapper
