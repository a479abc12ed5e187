/*
 * Holds one insurance's app configuration as immutable data: service URLs, bundled file names,
 * feature flags, contact details and several lists of content entries. The top-level class
 * implements BundleConfig and reuses its TermsAndConditions, MaintenanceInfo and AdditionalFeature
 * types, while the nested classes group related settings.
 */
package de.torvonia.amg.libraries.jalsaria

/**
 * Being a data class, equals, hashCode and copy cover every constructor property, including all
 * nested lists and sections; deviceManagementUrl is the only top-level property with a default, so
 * callers may omit it.
 */
data class InsuranceConfig(
    val dataVersion: Int,
    val urlLandingPage: String?,
    val urlSickChildInfo: String?,
    val registrationUrl: String?,
    val deviceManagementUrl: String? = null,
    val passwordForgottenUrl: String?,
    val helpFaqFile: String,
    val privacyPolicyFiles: List<BundleConfig.TermsAndConditions>,
    val maintenanceInfos: List<BundleConfig.MaintenanceInfo>,
    val termsAndConditions: List<BundleConfig.TermsAndConditions>,
    val additionalFeatures: List<BundleConfig.AdditionalFeature>,
    val useBiometric: Boolean,
    val appRecommendationsInfo: List<AppRecommendationsInfo>,
    val promotionBannerInfo: List<PromotionBannerInfo>,
    val showContact: Boolean,
    val contactFallbackNumber: String?,
    val contactInfo: ContactInfo,
    val scanContextsInfo: ScanContextsInfo,
    val privacyProtectionUrl: String,
    val termsAndConditionsUrl: String,
    val registration: RegistrationInfo,
    val emailSenderBlacklist: EmailSenderBlacklist,
    val newFeatures: List<NewFeatures>,
    val certificates: List<Certificates>,
    val noBankConnectionsText: String?,
    val qrCodes: QRCodes
) : BundleConfig {

    /**
     * Marker interface with no members; seven of the nested types implement it, while
     * EmailSenderBlacklist, NewFeatures, Certificates and QRCodes do not.
     */
    interface ConfigSection

    data class AppRecommendationsInfo(
        val title: String,
        val shortText: String,
        val icon: String,
        val url: String,
    ) : ConfigSection

    data class PromotionBannerInfo(
        val url: String,
        val image: String,
        val alternativeText: String?
    ) : ConfigSection

    data class ContactInfo(
        val useAlwaysBundles: Boolean,
        val name: String?,
        val street: String?,
        val zip: String?,
        val city: String?,
        val openingHours: OpeningHoursInfo?,
        val contactPerson: String?,
        val contactNumbers: List<PhoneNumberInfo>,
        val mail: String?
    ) : ConfigSection

    /**
     * Each weekday is a separate nullable string, so a day can be left out individually.
     */
    data class OpeningHoursInfo(
        val monday: String?,
        val tuesday: String?,
        val wednesday: String?,
        val thursday: String?,
        val friday: String?,
        val saturday: String?,
        val sunday: String?
    ) : ConfigSection

    data class PhoneNumberInfo(
        val number: String
    ) : ConfigSection

    /**
     * sickChildCategoryKey defaults to null, unlike the two required keys.
     */
    data class ScanContextsInfo(
        val specialCategoryKey: String,
        val brimeToCategoryKey: String,
        val sickChildCategoryKey: String? = null
    ) : ConfigSection

    data class RegistrationInfo(
        val successTutorialSlides: List<String>,
        val securityQuestions: List<String>
    ) : ConfigSection

    data class EmailSenderBlacklist(
        val enabled: Boolean,
        val blacklist: List<String>
    )

    /**
     * Both properties are var, so changing them after the object is placed in a hash-based set
     * changes its hashCode.
     */
    data class NewFeatures(
        var version: String,
        var text: String
    )

    data class Certificates(
        val id: String?,
        val description: String?
    )

    /**
     * Every flag defaults to false, so QRCodes() leaves all three switched off.
     */
    data class QRCodes(
        val userActivation: Boolean = false,
        val deviceActivation: Boolean = false,
        val passwordForgotten: Boolean = false
    )
}
