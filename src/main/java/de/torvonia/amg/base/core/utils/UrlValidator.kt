package de.torvonia.amg.base.core.utils

import android.util.Patterns

/**
 * Checks of user and bundle input: web addresses, e-mail addresses and phone numbers.
 * Each check tests the whole string.
 */
object UrlValidator {
    private const val MAX_PHONE_LENGTH = 20
    private val PHONE_INPUT = Regex("[0-9 +()/-]+")
    private val PHONE_FORMAT = Regex("\\+?[0-9][0-9 ()/-]*")
    private val ENTRY_SEPARATORS = Regex("[,;|]")

    /**
     * A web address, with or without scheme, or an e-mail address (WEB_URL admits a user part
     * only after a scheme).
     */
    fun isValid(value: String): Boolean =
        Patterns.WEB_URL.matcher(value).matches() || Patterns.EMAIL_ADDRESS.matcher(value).matches()

    fun isValidEmail(value: String): Boolean = Patterns.EMAIL_ADDRESS.matcher(value).matches()

    /**
     * A phone or fax number of at most [MAX_PHONE_LENGTH] characters, not empty.
     */
    fun isValidLength(value: String): Boolean = value.isNotBlank() && value.length <= MAX_PHONE_LENGTH

    /**
     * Only digits, blanks and the characters + ( ) / - are admitted in a phone or fax number.
     */
    fun isValidInput(value: String): Boolean = PHONE_INPUT.matches(value)

    /**
     * An optional leading +, then a digit, then digits and separators.
     */
    fun isValidPhoneNumberFormat(value: String): Boolean = PHONE_FORMAT.matches(value.trim())

    /**
     * One number only: no list separators and at most one +.
     */
    fun isSingleEntry(value: String): Boolean =
        !ENTRY_SEPARATORS.containsMatchIn(value) && value.count { it == '+' } <= 1
}
