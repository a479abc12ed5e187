/*
 * Holds a BarcodeScannerAdditionalConfig and changes it by replacing it with an altered copy on
 * every call, leaving the passed-in instance unchanged. Each with-method returns the builder, so
 * calls chain, and a later call for the same field overwrites an earlier one. The result is read
 * from additionalConfig once the last call is done.
 */
package barcode.config2

import java.util.EnumSet

class AdditionalConfigBuilder(
    additionalConfig: BarcodeScannerAdditionalConfig
) {

    var additionalConfig: BarcodeScannerAdditionalConfig = additionalConfig
        private set

    fun withGs1DecodingEnabled(enabled: Boolean) = apply {
        additionalConfig = additionalConfig.copy(gs1DecodingEnabled = enabled)
    }

    fun withLowPowerMode(lowPowerMode: Boolean) = apply {
        additionalConfig = additionalConfig.copy(lowPowerMode = lowPowerMode)
    }

    fun withMaximumTextLength(maximumTextLength: Int) = apply {
        additionalConfig = additionalConfig.copy(maximumTextLength = maximumTextLength)
    }

    fun withMinimum1DQuietZoneSize(minimum1DQuietZoneSize: Int) = apply {
        additionalConfig = additionalConfig.copy(minimum1DQuietZoneSize = minimum1DQuietZoneSize)
    }

    fun withMinimumTextLength(minimumTextLength: Int) = apply {
        additionalConfig = additionalConfig.copy(minimumTextLength = minimumTextLength)
    }

    /**
     * The set is stored by reference, not cloned, so later changes the caller makes to it show up
     * in the built config.
     */
    fun withMsiPlesseyChecksumAlgorithms(msiPlesseyChecksumAlgorithms: EnumSet<ChecksumMode>) = apply {
        additionalConfig =
            additionalConfig.copy(msiPlesseyChecksumAlgorithms = msiPlesseyChecksumAlgorithms)
    }

    fun withStripCheckDigits(stripCheckDigits: Boolean) = apply {
        additionalConfig = additionalConfig.copy(stripCheckDigits = stripCheckDigits)
    }
}
