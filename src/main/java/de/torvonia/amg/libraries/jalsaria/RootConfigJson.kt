package de.torvonia.amg.libraries.jalsaria

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import config.BundleConfigJson

/**
 * Represents the root model for the configuration in a customization bundle.
 */
@JsonClass(generateAdapter = true)
data class RootConfigJson(
    @Json(name = "dataVersion") override val dataVersion: Int,
    /**
     * Contains information about the minimum app version that should be used by the user.
     */
    @Json(name = "minAppVersion") var minAppVersion: MinAppVersionJson? = null,
    /**
     * Contains information about the date and period of a maintenance.
     */
    @Json(name = "maintenance") var maintenance: MaintenanceJson? = null,
    /**
     * File name of the imprint file.
     */
    @Json(name = "imprintFile") var imprintFile: String? = null,
    /**
     * Texts for password recommendations.
     */
    @Json(name = "passwordRecommendation") var passwordRecommendation: PasswordRecommendationJson? = null,
    /**
     * Text for password recommendations.
     */
    @Json(name = "passwordRecommendationText") var passwordRecommendationText: String? = null,
    /**
     * Text for user name recommendations.
     */
    @Json(name = "usernameRecommendationText") var usernameRecommendationText: String? = null,
    /**
     * The documents to be displayed as terms and conditions.
     */
    @Json(name = "termsAndConditions") var termsAndConditions: List<TermsAndConditionsJson>? = null,
    /**
     * The configured insurance companies.
     */
    @Json(name = "insurances") var insuranceCompanies: List<InsuranceCompanyJson>? = null,
    /**
     * The documents for the privacy policy.
     */
    @Json(name = "privacyPolicy") var privacyPolicyFiles: List<TermsAndConditionsJson>? = null,
    @Json(name = "passwordMaxLength") var passwordMaxLength: Int? = null,
    /**
     * Mapping between IDs of additional features and their URLs.
     */
    @Json(name = "additionalFeaturesUrls") var additionalFeatures: List<AdditionalFeatureJson>? = null
) : BundleConfigJson {


    @JsonClass(generateAdapter = true)
    data class PasswordRecommendationJson(
        @Json(name = "text") var text: String? = null,
        @Json(name = "axText") var axText: String? = null
    )

    /**
     * Only the Android minimum version is read from this object.
     */
    @JsonClass(generateAdapter = true)
    data class MinAppVersionJson(
        @Json(name = "android") var android: String? = null
    )

    /**
     * Dates and times stay as separate unparsed strings, and any of them may be absent.
     */
    @JsonClass(generateAdapter = true)
    data class MaintenanceJson(
        @Json(name = "fromDate") var fromDate: String? = null,
        @Json(name = "fromTime") var fromTime: String? = null,
        @Json(name = "toDate") var toDate: String? = null,
        @Json(name = "toTime") var toTime: String? = null
    )

    /**
     * name and fileName have no default and are non-null, so the generated adapter rejects an
     * entry where either is missing or null. A missing version reads as 0.
     */
    @JsonClass(generateAdapter = true)
    data class TermsAndConditionsJson(
        @Json(name = "name") var name: String,
        @Json(name = "fileName") var fileName: String,
        @Json(name = "version") var version: Int = 0,
        @Json(name = "hiddenInOnboarding") var hiddenInOnboarding: Int? = 0
    )

    /**
     * id is required; an entry without it fails to parse.
     */
    @JsonClass(generateAdapter = true)
    data class AdditionalFeatureJson(
        @Json(name = "id") var id: String,
        @Json(name = "url") var url: String?
    )

    /**
     * Identifies an insurance company by its bundle basename; equality depends on the identifier only.
     */
    @JsonClass(generateAdapter = true)
    open class InsuranceCompanyIdentifier(
        @Json(name = "bundleBasename")
        open var identifier: String
    ) {
        /**
         * Any subclass instance counts as equal when its identifier matches.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is InsuranceCompanyIdentifier) return false
            // Only the bundle basename counts, so other fields never affect equality here.
            return identifier == other.identifier
        }

        /**
         * Hashes the identifier alone, to stay consistent with equals for set and map use.
         */
        override fun hashCode(): Int = identifier.hashCode()
    }

    /**
     * identifier is overridden so the bundleBasename key fills the value the parent compares.
     * Fields without defaults must be present in the JSON. A missing hidden reads as 0.
     */
    @JsonClass(generateAdapter = true)
    data class InsuranceCompanyJson(
        /**
         * Insurance company name.
         */
        @Json(name = "name") var name: String,
        /**
         * Basename of the insurance bundle in the config bundle.
         */
        @Json(name = "bundleBasename") override var identifier: String,
        /**
         * Date from which the insurance company is valid.
         */
        @Json(name = "validFrom") var validFrom: String,
        /**
         * Date until which the insurance company is valid.
         */
        @Json(name = "validTo") var validTo: String,
        /**
         * IDs of the regions this insurance belongs to.
         */
        @Json(name = "regionIds") var regionIds: List<String>,
        /**
         * Indication whether the insurance is displayed to the user or not.
         */
        @Json(name = "hidden") var hidden: Int = 0,
        @Json(name = "ogsSubdomain") var ogsSubdomain: String?
    ) : InsuranceCompanyIdentifier(identifier)
}
