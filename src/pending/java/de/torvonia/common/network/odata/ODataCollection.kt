package de.torvonia.common.network.odata

import com.serjltt.moshi.adapters.Wrapped
import com.squareup.moshi.JsonQualifier

/**
 * Reads the value nested under d, then results; functions only.
 */
@Wrapped(path = ["d", "results"])
@JsonQualifier
@Target(AnnotationTarget.FUNCTION)
annotation class ODataCollection
