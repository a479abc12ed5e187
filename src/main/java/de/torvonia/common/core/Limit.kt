/*
 * Orders limits by their wrapped int, so Custom(Int.MAX_VALUE) compares equal to MaxLimit.
 */
package de.torvonia.common.core

sealed class Limit(private val value: Int) : Comparable<Limit> {

 object ZeroLimit : Limit(0)
 object MinLimit : Limit(Int.MIN_VALUE)
 object MaxLimit : Limit(Int.MAX_VALUE)
 data class Custom(val value: Int) : Limit(value)

 override fun compareTo(other: Limit): Int = this.value.compareTo(other.value)
}
