/*
 * Holds top-level configuration as a data class whose properties are read-only except
 * additionalFeatures; the nested types group password hints and insurance companies.
 */
package de.torvonia.amg.libraries.jalsaria

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Fields typed as nullable, such as imprint and passwordMaxLength, can be absent.
 */
data class RootConfig(
    val minAppVersion: String,
    val maintenanceInfo: List<BundleConfig.MaintenanceInfo>,
    val imprint: String?,
    val passwordRecommendation: PasswordRecommendation,
    val usernameRecommendationText: String?,
    val termsAndConditions: List<BundleConfig.TermsAndConditions>?,
    val insuranceCompanies: List<InsuranceCompany>,
    var additionalFeatures: List<BundleConfig.AdditionalFeature>,
    val privacyPolicyFiles: List<BundleConfig.TermsAndConditions>,
    val passwordMaxLength: Int?
) : BundleConfig {

    data class PasswordRecommendation(
        val text: String?,
        val axText: String?
    )

    @Parcelize
    data class InsuranceCompany(
        val name: String,
        val bundleBasename: String,
        val regionIds: List<String>,
        val hidden: Boolean,
        val subdomain: String?
    ) : Parcelable
}
