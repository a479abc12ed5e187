/*
 * Bitwise helpers that set, clear, mask and test bits in an Int flag set; removeFlags and
 * clearFlags compute the same result.
 */
package de.torvonia.amg.base.core.utils

object BitFlags {
    fun setFlags(source: Int, flag: Int): Int = source or flag

    fun removeFlags(source: Int, flag: Int): Int = source and flag.inv()

    fun clearFlags(source: Int, flag: Int): Int = source and flag.inv()

    /**
     * True only when every bit of flag is set, so a zero flag always matches.
     */
    fun hasFlag(source: Int, flag: Int): Boolean = (source and flag) == flag

    fun containsAnyFlag(source: Int, flags: List<Int>): Boolean = flags.any { hasFlag(source, it) }

    fun mask(source: Int, mask: Int): Int = source and mask
}
