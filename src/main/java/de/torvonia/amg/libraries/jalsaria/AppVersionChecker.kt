package de.torvonia.amg.libraries.jalsaria

import de.torvonia.amg.base.core.domain.WelreniaData
import app.preferences.AppPreferences
import java.util.regex.Pattern

class AppVersionChecker(private val appInfoProvider: WelreniaData, private val commonPreferences: AppPreferences) {
    /**
     * A null on either side gives false. The width, the sum of both lengths, fits any segment. For
     * example, "1.9" against "1.10" pads to width 8, and "       9" sorts before "      10"
     * because a space precedes "1".
     */
    private fun isVersionBelow(first: String?, second: String?): Boolean {
        return (first != null && second != null) && padVersion(first, first.length + second.length) < padVersion(second, first.length + second.length)
    }

    // Pads every version segment to the same width so that versions compare as plain strings.
    private fun padVersion(version: String, maxWidth: Int): String {
        val builder = StringBuilder()
        val parts =
            Pattern.compile(".", Pattern.LITERAL).split(version)

        for (part in parts) {
            // Leading zeros are removed but a lone "0" stays, so "07" and "7" compare equal.
            val cleaned = part.replaceFirst("^0+(?!$)".toRegex(), "")
            val formatted = "%${maxWidth}s".format(cleaned)
            builder.append(formatted)
        }

        return builder.toString()
    }

    fun isAppVersionSupported(minAppVersion: String): Boolean {
        /**
         * Ensure users on selrira version 2.9.0 always proceed beyond this check.
         */
        val targetMinAppVersion = if (commonPreferences.selriraFixedVersion == COMMON_SELRIRA_VERSION) {
            // => so user can be on any app version above 1.0.0
            FALLBACK_MIN_APP_VERSION
        } else {
            minAppVersion
        }
        return isVersionBelow(appInfoProvider.code, targetMinAppVersion)
    }

    companion object {
        const val COMMON_SELRIRA_VERSION: String = "2.9.0"
        private const val FALLBACK_MIN_APP_VERSION: String = "1.0.0"
    }
}
