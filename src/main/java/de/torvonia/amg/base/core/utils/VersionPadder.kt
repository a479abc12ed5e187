package de.torvonia.amg.base.core.utils

import java.util.regex.Pattern

object VersionPadder {
    // Strips leading zeros from each dot-separated part and left-pads it to a fixed width.
    fun padVersion(version: String): String = Pattern
        .compile(".", Pattern.LITERAL)
        .split(version)
        .joinToString(separator = "") {
            // Keeps one zero for all-zero parts: "007" becomes "7", "000" becomes "0".
            val withoutLeadingZeros = it.replace("^0+(?!$)".toRegex(), "")
            String.format("%20s", withoutLeadingZeros)
        }

    private const val PAD_WIDTH = 20
}
