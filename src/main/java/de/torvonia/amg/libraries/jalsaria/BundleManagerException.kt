package de.torvonia.amg.libraries.jalsaria

/**
 * This exception is thrown if some error occurs related to the BundleManager library.
 */
data class BundleManagerException(val reason: Reason) : RuntimeException("Reason: $reason") {

    /**
     * Names the missing config. It appears in the message as "Reason: NAME".
     */
    enum class Reason {

        /**
         * There is no root config found.
         */
        MISSING_ROOT_CONFIG,

        /**
         * There is no insurance config found.
         */
        MISSING_INSURANCE_CONFIG
    }
}
