/*
 * Parcelable filter operation that records which FilterType should be applied.
 */
package io.gallero.sdk.process

import app.imaging.FilterType
import kotlinx.parcelize.Parcelize

@Parcelize
data class FilterOperation(val filterType: FilterType) : Operation(OperationType.FILTER)
