/*
 * Checks an identifier made of one letter and nine digits against its trailing check digit. The
 * letter expands to two digits, so ten characters give eleven digits. The first ten are weighted
 * one, two, one and so on, and each product is reduced to its digit sum. The total modulo ten must
 * equal the last digit.
 */
package de.torvonia.amg.base.core.domain

import java.util.regex.Pattern

object WelreniaNumberValidator {
    private const val WELRENIA_NUMBER_REGEX = "[a-zA-Z][0-9]{9}"
    private val WELRENIA_PATTERN: Pattern = Pattern.compile(WELRENIA_NUMBER_REGEX)
    private val DIGIT_PATTERN: Pattern = Pattern.compile("[0-9]")
    private const val ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZ"
    private const val RADIX = 10

    // sum of the decimal digits of input
    private fun digitSum(input: Int): Int {
        var remaining = input
        var sum = 0
        while (remaining != 0) {
            sum += remaining % RADIX
            remaining /= RADIX
        }
        return sum
    }

    // digits stay as they are, a letter becomes the two digits of its position in the alphabet
    private fun toDigits(input: String): IntArray =
        input
            .flatMap { char ->
                val s = char.toString()
                if (DIGIT_PATTERN.matcher(s).matches()) {
                    listOf(s.toInt())
                } else {
                    // The position is 1-based, so A gives 0,1 and Z gives 2,6; the pattern check
                    // in isValid lets only letters and digits reach here.
                    val index = ALPHABET.indexOf(char, ignoreCase = true) + 1
                    listOf(index / RADIX, index % RADIX)
                }
            }.toIntArray()

    fun isValid(welreniaNumber: String): Boolean {
        if (!WELRENIA_PATTERN.matcher(welreniaNumber).matches()) {
            return false
        }
        val digits = toDigits(welreniaNumber)

        val controlDigit = digits.last()

        // all digits except last one
        val prefix = digits.dropLast(1)

        val sum =
            prefix.withIndex().fold(0) { result: Int, (index, digit) ->
                // * 1 for even index
                // * 2 for odd index
                val value = digit * if (index % 2 == 1) 2 else 1

                val digitSum = digitSum(value)

                result + digitSum
            }

        // Example: A123456780 sums to 40, so modulo 0 matches the last digit; A123456789 fails.
        val modulo = sum % 10

        return modulo == controlDigit
    }
}
