/*
 * Describes the shape of a JSON configuration document that Moshi turns into Kotlin objects
 * through generated adapters. InsuranceConfigJson is the root, and each nested class maps one
 * sub-object or list element: maintenance, contact with its opening hours and phone numbers, scan
 * contexts, registration, and the optional lists. Parsing fails when dataVersion, maintenance,
 * contact, scanContexts or registration is missing. Properties with defaults fall back to them
 * when their key is absent. Nearly every field is a var, so parsed objects can be changed after
 * reading.
 */
package de.torvonia.amg.libraries.jalsaria

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import config.BundleConfigJson

@JsonClass(generateAdapter = true)
data class InsuranceConfigJson(
        @Json(name = "dataVersion")
        override val dataVersion: Int,
        @Json(name = "urlLandingPage")
        var urlLandingPage: String? = null,
        @Json(name = "urlSickChildInfo")
        var urlSickChildInfo: String? = null,
        @Json(name = "registrationUrl")
        var registrationUrl: String? = null,
        @Json(name = "deviceManagementUrl")
        var deviceManagementUrl: String? = null,
        @Json(name = "passwordForgottenUrl")
        var passwordForgottenUrl: String? = null,
        @Json(name = "faqAndroid")
        var helpFaqFile: String? = null,
        @Json(name = "dataProtection")
        var privacyPolicyFiles: List<TermsOfUseJson>? = null,
        @Json(name = "maintenance")
        var maintenance: MaintenanceJson,
        @Json(name = "termsAndConditions")
        var termsOfUse: List<TermsOfUseJson>? = null,
        @Json(name = "useFingerprint")
        var useBiometric: Int? = null,
        @Json(name = "passwordPolicy")
        var passwordPolicy: PasswordPolicyJson? = null,
        @Json(name = "appRecommendations")
        var appRecommendations: List<AppRecommendationsJson>? = null,
        @Json(name = "promotionBanners")
        var promotionBanner: List<PromotionBannerJson>? = null,
        @Json(name = "showContact")
        var showContact: Int? = null,
        @Json(name = "contactFallbackNumber")
        var contactFallbackNumber: String? = null,
        @Json(name = "contact")
        var contact: ContactJson,
        @Json(name = "scanContexts")
        var scanContexts: ScanContextsJson,
        @Json(name = "registration")
        var registrationJson: RegistrationJson,
        @Json(name = "emailSenderBlacklist")
        var emailSenderBlacklist: EmailSenderBlacklistJson? = null,
        @Json(name = "newFeatures")
        var newFeatures: List<NewFeatures>? = null,
        @Json(name = "certificates")
        var certificates: List<Certificates>? = null,
        @Json(name = "noBankConnectionsText")
        var noBankConnectionsText: String? = null,
        @Json(name = "qrCodes")
        var qrCodes: QRCodesJson? = null,
        @Json(name = "additionalFeaturesUrls")
        var additionalFeatures: List<AdditionalFeatureJson>? = null
) : BundleConfigJson {

    // Holds the maintenance window exactly as the payload sends it. Date and time are separate
    // strings, and none of them is parsed here, so an empty object yields four nulls.
    @JsonClass(generateAdapter = true)
    data class MaintenanceJson(
            @Json(name = "fromDate")
            var fromDate: String? = null,
            @Json(name = "fromTime")
            var fromTime: String? = null,
            @Json(name = "toDate")
            var toDate: String? = null,
            @Json(name = "toTime")
            var toTime: String? = null
    )

    // Used both for privacyPolicyFiles and termsOfUse. name and fileName must be present. An
    // absent version becomes 0. hiddenInOnboarding becomes 0 when the key is missing but null when
    // the payload sends an explicit null.
    @JsonClass(generateAdapter = true)
    data class TermsOfUseJson(
            @Json(name = "name")
            var name: String,
            @Json(name = "fileName")
            var fileName: String,
            @Json(name = "version")
            var version: Int = 0,
            @Json(name = "hiddenInOnboarding")
            var hiddenInOnboarding: Int? = 0
    )

    // The keys are snake_case and every numeric limit defaults to 0. A payload of
    // {"length_required":8} therefore gives lengthRequired 8, and every other limit, retryLimit
    // included, is 0. Code that applies these limits cannot tell an absent rule from one that was
    // explicitly set to zero.
    @JsonClass(generateAdapter = true)
    data class PasswordPolicyJson(
            @Json(name = "length_required")
            var lengthRequired: Int = 0,
            @Json(name = "length_optimal")
            var lengthOptimal: Int = 0,
            @Json(name = "length_max")
            var lengthMax: Int = 0,
            @Json(name = "retry_limit")
            var retryLimit: Int = 0,
            @Json(name = "digit_required")
            var digitRequired: Int = 0,
            @Json(name = "digit_optimal")
            var digitOptimal: Int = 0,
            @Json(name = "lower_required")
            var lowerRequired: Int = 0,
            @Json(name = "lower_optimal")
            var lowerOptimal: Int = 0,
            @Json(name = "unique_chars_required")
            var uniqueCharsRequired: Int = 0,
            @Json(name = "unique_chars_optimal")
            var uniqueCharsOptimal: Int = 0,
            @Json(name = "special_required")
            var specialRequired: Int = 0,
            @Json(name = "special_optimal")
            var specialOptimal: Int = 0,
            @Json(name = "upper_required")
            var upperRequired: Int = 0,
            @Json(name = "upper_optimal")
            var upperOptimal: Int = 0,
            @Json(name = "password_recommendation_text")
            var passwordRecommendationText: String? = null,
            @Json(name = "conditions")
            var conditions: String? = null
    )

    // All four fields are required and have no defaults, so an entry without one of them makes the
    // whole document fail to parse. url is read from the playStoreUrl key.
    @JsonClass(generateAdapter = true)
    data class AppRecommendationsJson(
            @Json(name = "title")
            var title: String,
            @Json(name = "shortText")
            var shortText: String,
            @Json(name = "icon")
            var icon: String,
            @Json(name = "playStoreUrl")
            var url: String
    )

    // url and image must be present in every banner. alternativeText is optional and falls back to
    // null.
    @JsonClass(generateAdapter = true)
    data class PromotionBannerJson(
            @Json(name = "url")
            var url: String,
            @Json(name = "image")
            var image: String,
            @Json(name = "alternativeText")
            var alternativeText: String? = null
    )

    // openingHours and phoneNumbers have no defaults, so each contact object must include them. An
    // empty phoneNumbers array is still accepted. useAlwaysBundles is an Int flag, and this class
    // gives it no meaning.
    @JsonClass(generateAdapter = true)
    data class ContactJson(
            @Json(name = "useAlwaysBundles")
            var useAlwaysBundles: Int? = null,
            @Json(name = "name")
            var name: String? = null,
            @Json(name = "street")
            var street: String? = null,
            @Json(name = "zip")
            var zip: String? = null,
            @Json(name = "city")
            var city: String? = null,
            @Json(name = "openingHours")
            var openingHours: OpeningHoursJson,
            @Json(name = "contactPerson")
            var contactPerson: String? = null,
            @Json(name = "phoneNumbers")
            var phoneNumbers: List<PhoneNumbersJson>,
            @Json(name = "mail")
            var mail: String? = null
    )

    // Each day is a free-form string, and a day that is absent becomes null. The thursday property
    // is read from the key "thuersday", so the payload must use that spelling for the value to be
    // filled.
    @JsonClass(generateAdapter = true)
    data class OpeningHoursJson(
            @Json(name = "monday")
            var monday: String? = null,
            @Json(name = "tuesday")
            var tuesday: String? = null,
            @Json(name = "wednesday")
            var wednesday: String? = null,
            @Json(name = "thuersday")
            var thursday: String? = null,
            @Json(name = "friday")
            var friday: String? = null,
            @Json(name = "saturday")
            var saturday: String? = null,
            @Json(name = "sunday")
            var sunday: String? = null
    )

    // Both type and number are optional, so a phone entry can arrive with neither set.
    @JsonClass(generateAdapter = true)
    data class PhoneNumbersJson(
            @Json(name = "type")
            var type: String? = null,
            @Json(name = "number")
            var number: String? = null
    )

    // extra and brimeTo are required, while sickChild may be absent.
    @JsonClass(generateAdapter = true)
    data class ScanContextsJson(
            @Json(name = "extra")
            var extra: String,
            @Json(name = "brimeTo")
            var brimeTo: String,
            @Json(name = "sickChild")
            var sickChild: String? = null
    )

    // All four fields are required. The two lists must be present, but either of them may be
    // empty.
    @JsonClass(generateAdapter = true)
    data class RegistrationJson(
            @Json(name = "dataProtectionUrl")
            var privacyPolicyUrl: String,
            @Json(name = "termsAndConditionsUrl")
            var termsAndConditionsUrl: String,
            @Json(name = "successTutorialSlides")
            var successTutorialSlides: List<String>,
            @Json(name = "securityQuestions")
            var securityQuestions: List<String>
    )

    // enabled is an Int with no default, so the key must appear whenever the blacklist object is
    // sent.
    @JsonClass(generateAdapter = true)
    data class EmailSenderBlacklistJson(
            @Json(name = "enabled")
            var enabled: Int,
            @Json(name = "blacklist")
            var blacklist: List<String>?
    )

    // version is a non-null String, so each entry needs it. text is read from textAndroid.
    @JsonClass(generateAdapter = true)
    data class NewFeatures(
            @Json(name = "version")
            var version: String,
            @Json(name = "textAndroid")
            var text: String?
    )

    // Both fields default to null, so an empty object in the certificates array parses into an
    // entry with no id and no description.
    @JsonClass(generateAdapter = true)
    data class Certificates(
            @Json(name = "id")
            var id: String? = null,

            @Json(name = "certificateDescription")
            var description: String? = null
    )

    // These are the only properties here declared val, so a QRCodesJson cannot be changed after
    // parsing. Each one falls back to null.
    @JsonClass(generateAdapter = true)
    data class QRCodesJson(
            @Json(name = "userActivation")
            val userActivation: Int? = null,
            @Json(name = "deviceActivation")
            val deviceActivation: Int? = null,
            @Json(name = "passwordForgotten")
            val passwordForgotten: Int? = null)

    // id is required for every entry read from additionalFeaturesUrls. url is nullable but has no
    // default.
    @JsonClass(generateAdapter = true)
    data class AdditionalFeatureJson(
            @Json(name = "id")
            var id: String,
            @Json(name = "url")
            var url: String?
    )
}
