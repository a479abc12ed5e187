package de.torvonia.amg.base.core.extensions

/**
 * Adds a blank space between characters and therefore spaces them.
 *
 * @return the letter-spaced text
 */
fun String.spaceOut(): String {
    // matches every character except the last one, so each of them is followed by a blank space
    return Regex(".(?!$)").replace(this, "$0 ")
}

/**
 * Returns the concatenation of two (nullable) strings.
 *
 * @param text the string you want to concat to this string
 *
 * @return the string with the text at its end
 */
fun String?.concat(text: String?) =
    this.joinWith("", text)

/**
 * Concatenates the Strings if the passed condition is true
 *
 * @return the concatenated text if the condition is true, else the original string
 */
fun String?.concatIf(
    condition: Boolean,
    text: String?
) = if (condition) concat(text) else this

/**
 * Appends the given String, if it is neither null nor blank, to this StringBuilder, followed by
 * the separator if that is non-null. Otherwise the StringBuilder stays untouched
 *
 * @return the StringBuilder.
 */
fun StringBuilder.appendIfNotBlank(
    text: String?,
    separator: String? = null
) = apply {
        // Blank means null, empty or whitespace only; the separator is never written without text
        // before it.
        val notBlank = text.isNotNullOrBlank()
        if (notBlank) {
            append(text)
            separator?.let {
                append(it)
            }
        }
    }

/**
 * Appends the text if the string is non null and not blank.
 *
 * @return the concatenation of the strings
 */
fun String?.appendIfNotEmpty(text: String) = concatIf(this.isNotNullOrBlank(), text)

/**
 * Concatenate this String and the String representation of the passed CharSequence in a safe way
 * @return the concatenation of the strings
 */
fun String?.join(
    connector: String,
    text: CharSequence?
) =
    joinWith(connector, text?.toString())

/**
 * Concatenates the non-null Strings and returns the unified String.
 * It will return null only in the case where both string values are null.
 */
fun String?.joinWith(
    connector: String,
    text: String?
) = when {
    // The connector appears only when both sides are non-null: "a".joinWith("-", "b") gives "a-b",
    // null.joinWith("-", "b") gives "b". Blank strings still count as present here.
    this == null && text == null -> null
    this == null -> text
    text == null -> this
    else -> this + connector + text
}

/**
 * Safe function that probes for the Strings presence within another String
 * By default all checks are made case insensitive
 * The boolean can be used for validations if been used in high order functions
 *
 * @return true if this string is not null and contains any of the given items
 */
fun String?.containsAny(items: List<String>, ignoreCase: Boolean = true): Boolean {

    // An empty list and a null receiver both give false; the first match returns early.
    if (items.isEmpty()) {
        return false
    } else {
        for (txt in items) {
            // With the default ignoreCase, "Berlin".containsAny(listOf("LIN")) is true.
            if (this?.contains(txt, ignoreCase) == true) {
                return true
            }
        }
    }
    return false
}

/**
 * Handy if in some occasions you want to pass along the old value.
 *
 * @return this String if non null and not blank, otherwise the one you will provide
 */
fun String?.orIfBlank(
    fallback: String?
) =
    if (this.isNullOrBlank()) fallback else this

/**
 * Executes the given block if the String is null or blank.
 *
 * @param block the function to execute
 */
fun String?.ifNullOrBlank(block: () -> Unit) {
    if (this.isNullOrBlank()) {
        block()
    }
}

/**
 * Executes the given block with the String if it is neither null nor blank.
 *
 * @param block is a high order function that will provide access to the String.
 */
fun String?.ifNotNullOrBlank(block: (String) -> Unit) {
    // Whitespace-only strings are skipped; the block receives the non-null string.
    if (this != null && !this.isBlank()) {
        block(this)
    }
}

/**
 * Determines whether the string is null or blank
 *
 * @return true if the string is null or blank
 */
fun String?.isNullOrBlank() = this == null || this.isBlank()

/**
 * Determines whether the string is none-null and also not blank
 *
 * @return true if the string is neither null nor blank
 */
fun String?.isNotNullOrBlank() = !isNullOrBlank()

/**
 * Only capital umlauts are replaced: "Äpfel" becomes "Aepfel", while lowercase ä, ö, ü and ß stay
 * unchanged.
 */
fun String.replaceUmlauts(): String {
    return this.replace("Ä", "Ae")
        .replace("Ö", "Oe")
        .replace("Ü", "Ue")
}

/**
 * Makes null out of empty strings
 */
fun String.emptyToNull() = if (length == 0) null else this
