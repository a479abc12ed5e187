/*
 * Declares a parameterless Moshi JSON qualifier that applies only to fields.
 */
package de.torvonia.common.network.odata

import com.squareup.moshi.JsonQualifier

@JsonQualifier
@Target(AnnotationTarget.FIELD)
annotation class ODataNavigation
