/*
 * Parcelable resize operation carrying a maxSize value, stored as given without checks.
 */
package io.gallero.sdk.process

import kotlinx.parcelize.Parcelize

@Parcelize
data class ResizeOperation(val maxSize: Int) : Operation(OperationType.RESIZE)
