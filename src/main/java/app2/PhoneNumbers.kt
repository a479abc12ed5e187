/*
 * Groups constants used across the app into nested objects for event names, an external link,
 * storage keys and quantity choices, with top-level schemes, numeric limits and a phone-number
 * pattern that is compiled once.
 */
package app2

import java.util.regex.Pattern

public object PhoneNumbers {
    public object EventNames {
        public const val IMAGE_UPDATE: String = "Bildaktualisierung"
    }

    public object ExternalLinks {
        public const val PORTAL_URL: String = "https://www.insurer.example/kp/uni/portal/"
    }

    public object StorageKeys {
        public const val COMMON: String = "common"

        public const val BUNDLE: String = "bundle"

        public const val FILES_DIR: String = "filesDir"

        public const val BUNDLES_JSON_RETROFIT: String = "bundlesJsonRetrofit"

        public const val SHARED_PREFERENCES_AMG: String = "sharedPreferencesAmg"

        public const val SHARED_PREFERENCES_SECOND_FACTOR: String = "sharedPreferencesSecondFactor"

        public const val SHARED_PREFERENCES_BUNDLE: String = "sharedPreferencesBundle"

        public const val LAUNCH_FLOW: String = "launchFlow"

        public const val ACTIVATION_FLOW: String = "activationFlow"

        public const val AUKG_SERVICE: String = "aukgService"

        public const val STB_SERVICE: String = "stbService"

        public const val SELF_SERVICE: String = "selfService"

        public const val TERMS_TYPE: String = "termsType"

        public const val MANAGEMENT_SERVICE: String = "managementService"

        public const val GATEWAY_REGISTRATION_SERVICE: String = "gatewayRegistrationService"
    }

    public object QuantityOptions {
        /**
         * Offered quantities in ascending order, exposed as a read-only List.
         */
        public val quantities: List<Int> = listOf(1, 2, 5, 10, 15)

        internal const val STEP: Int = 2
    }

    internal const val ZERO: Int = 0

    internal const val ONE: Int = 1

    internal const val APPLICATION_ID: String = "com.example.app"

    internal const val MAILTO_SCHEME: String = "mailto://"

    internal const val HTTPS_PORT: Int = 443

    internal const val TEL_SCHEME: String = "tel://"

    internal const val SPACE: String = " "

    /**
     * Matches a German-style number: a +49 or 0049 prefix or a leading 0, then an area code of two
     * to five digits starting with 1 to 9, optionally in parentheses, followed by digit groups
     * split by an optional space, hyphen or slash; an optional en dash may precede the final
     * digit, which must not be followed by a letter, digit or underscore.
     */
    public val phonePattern: Pattern = Pattern.compile("(((((((00|\\+)49[ \\-/]?)|0)[1-9][0-9]{1,4})[ \\-/]?)|((((00|\\+)49\\()|\\(0)[1-9][0-9]{1,4}\\)[ \\-/]?))[0-9]{1,7}([ \\-/]?[0-9]{0,5})?([ \\-/]?[0-9]{1,5})?([ \\-/]?[0-9]{1,5})?)(\u2013)?(\\d)(?!\\w)")

    internal const val MAX_BYTE_VALUE: Int = 255
}
