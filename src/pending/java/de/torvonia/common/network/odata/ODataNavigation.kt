package de.torvonia.common.network.odata

import com.serjltt.moshi.adapters.Wrapped
import com.squareup.moshi.JsonQualifier

/**
 * Reads a field's value from its nested results object.
 */
@Wrapped(path = ["results"])
@JsonQualifier
@Target(AnnotationTarget.FIELD)
annotation class ODataNavigation
