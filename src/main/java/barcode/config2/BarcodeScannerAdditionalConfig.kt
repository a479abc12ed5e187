package barcode.config2

import java.util.EnumSet

/**
 * Immutable settings. Change them through copy or AdditionalConfigBuilder. The constructor
 * defaults come from the companion constants, so the defaults live in one place.
 */
data class BarcodeScannerAdditionalConfig(
    /**
     * The default value is 0.
     */
    val minimumTextLength: Int = DEFAULT_MINIMUM_TEXT_LENGTH,

    /**
     * The default value is 0.
     */
    val maximumTextLength: Int = DEFAULT_MAXIMUM_TEXT_LENGTH,

    /**
     * The default value is 10.
     */
    val minimum1DQuietZoneSize: Int = DEFAULT_MINIMUM_1D_QUIET_ZONE_SIZE,

    /**
     * The default value is true (enabled GS1 decoding).
     */
    val gs1DecodingEnabled: Boolean = DEFAULT_GS1_DECODING_ENABLED,

    /**
     * Configuration for the [BarcodeType.MSI_PLESSEY] checksum algorithms.
     *
     * The default value is the [ChecksumMode.Mod10] checksum algorithm.
     */
    val msiPlesseyChecksumAlgorithms: EnumSet<ChecksumMode> = defaultMsiPlesseyChecksumAlgorithms,

    /**
     * Set 'true' if you want the barcode scanner result to be stripped from any check digits that
     * are included in the barcode.
     *
     * The default value is false.
     */
    val stripCheckDigits: Boolean = DEFAULT_STRIP_CHECK_DIGITS,

    /**
     * When 'true', the scanner attempts to use low power consumption barcode detector engines
     * whenever possible.
     *
     * The default value is 'false'.
     */
    val lowPowerMode: Boolean = DEFAULT_LOW_POWER_MODE,

    /**
     * Controls the quality of 2D barcodes detection.
     *
     * The default value is [CodeDensity.LOW].
     */
    val codeDensity: CodeDensity = defaultCodeDensity,
) {

    /**
     * These constants let Java callers and the builders read the same defaults the constructor
     * uses.
     */
    companion object {

        const val DEFAULT_MINIMUM_TEXT_LENGTH = 0

        const val DEFAULT_MAXIMUM_TEXT_LENGTH = 0

        const val DEFAULT_MINIMUM_1D_QUIET_ZONE_SIZE = 10

        const val DEFAULT_GS1_DECODING_ENABLED = true

        /**
         * This EnumSet is mutable, and every config built with the default shares this one
         * instance. Copy the set before changing it, or the change reaches all of those configs.
         */
        @JvmStatic
        val defaultMsiPlesseyChecksumAlgorithms: EnumSet<ChecksumMode> =
            EnumSet.of(ChecksumMode.Mod10)

        const val DEFAULT_STRIP_CHECK_DIGITS = false

        const val DEFAULT_LOW_POWER_MODE = false

        @JvmStatic
        val defaultCodeDensity = CodeDensity.LOW
    }
}
