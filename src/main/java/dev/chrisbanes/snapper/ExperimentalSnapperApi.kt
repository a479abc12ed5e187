/*
 * Marks the experimental Snapper API: any use requires an explicit opt-in, and binary retention
 * keeps the marker in compiled classes.
 */
package dev.chrisbanes.snapper

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@RequiresOptIn(message = "Snapper is experimental. The API may be changed in the future.")
@Retention(value = AnnotationRetention.BINARY)
annotation class ExperimentalSnapperApi
