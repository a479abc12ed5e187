/*
 * Declares a parameterless Moshi JSON qualifier that applies only to functions.
 */
package de.torvonia.common.network.odata

import com.squareup.moshi.JsonQualifier

@JsonQualifier
@Target(AnnotationTarget.FUNCTION)
annotation class ODataSingle
