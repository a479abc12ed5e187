package de.torvonia.common.network.odata

import com.serjltt.moshi.adapters.Wrapped
import com.squareup.moshi.JsonQualifier

/**
 * Reads the value nested directly under d; functions only.
 */
@Wrapped(path = ["d"])
@JsonQualifier
@Target(AnnotationTarget.FUNCTION)
annotation class ODataSingle
