package de.torvonia.amg.base.core.domain

object StringCipher {

    /**
     * The key also embeds the decimal text of the computed double, so changing that expression
     * changes every encoded value.
     */
    private val key = "CIPHER_KEY_PLACEHOLDER" + Math.log(2.0) / 3

    // Shifts each character up by the matching key character
    fun encode(text: String): String {
        val result = CharArray(text.length)
        for (i in text.indices)
            // Char plus Int wraps within 16 bits, so decode reverses this exactly.
            result[i] = text[i] + key[i % key.length].code
        return String(result)
    }

    // Shifts each character down by the matching key character
    fun decode(text: String): String {
        val result = CharArray(text.length)
        for (i in text.indices)
            result[i] = text[i] - key[i % key.length].code
        return String(result)
    }
}
