/*
 * Declares a Moshi JSON qualifier carrying an integer, for classes and fields.
 */
package de.torvonia.common.network.odata

import com.squareup.moshi.JsonQualifier

@JsonQualifier
@MustBeDocumented
@Target(AnnotationTarget.CLASS, AnnotationTarget.FIELD)
annotation class NumericEnum(val name: Int)
