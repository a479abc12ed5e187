package io.gallero.sdk.di

/**
 * Tells which feature tiers this SDK package contains and records which features were built.
 * The package carries every tier; whether a feature may run is still decided by the licence
 * (SapManager.isFeatureEnabled).
 */
object FeatureGate {

    enum class Feature {
        Barcode,
        Check,
        ContourDetection,
        Ehic,
        IdCard,
        ImageProcessing,
        LicensePlate,
        MedicalCertificate,
        Recognition,
        TextLine,
    }

    private val reported = mutableSetOf<Feature>()

    @JvmStatic
    fun isTier1(): Boolean = true

    @JvmStatic
    fun isTier2(): Boolean = true

    @JvmStatic
    fun isTier3(): Boolean = true

    /** Notes that the full implementation of [feature] was built. */
    @JvmStatic
    @Synchronized
    fun reportFeature(feature: Feature) {
        reported.add(feature)
    }

}
