package io.gallero.licenseplate

/**
 * Config contains settings related to combined algorithms of image recognition.
 */
data class NativeLicensePlateScannerConfig(
    /** Min number of required frames with the same scan result */
    @JvmField val minimumNumberOfRequiredFramesWithEqualScanResult: Int,

    /** Max number of accumulated frames */
    @JvmField val maximumNumberOfAccumulatedFrames: Int,

    /** Scanning strategy.
     * @see NativeLicensePlateScanStrategy
     */
    @JvmField val scannerStrategy: Int = NativeLicensePlateScanStrategy.LicensePlateML.nativeId,

    /**
     * Whether license plate image should be cropped
     */
    @JvmField val shouldProvideCroppedImage: Boolean = true
)
