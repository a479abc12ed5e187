/*
 * Converts a parsed RootConfigJson into the RootConfig domain model, following the same pattern as
 * the insurance mapper. Bundle-relative file names are resolved to file URIs under bundleDataDir,
 * and absent optional lists become empty lists. Insurance companies are filtered against the
 * current system clock, so the same JSON can give different company lists depending on when
 * toRootConfig runs. Required values are checked by helpers that throw JsonEncodingException, and
 * these helpers run as constructor arguments.
 */
package de.torvonia.amg.libraries.jalsaria

import android.net.Uri
import androidx.annotation.VisibleForTesting
import de.torvonia.amg.base.core.utils.DateTimeUtils
import com.squareup.moshi.JsonEncodingException
import java.io.File

@Suppress("UseIfInsteadOfWhen")
internal object RootConfigMapper {
    /**
     * A null path throws JsonEncodingException. Otherwise the path resolves against bundleDataDir into a file URI.
     */
    private fun resolveFileUri(uri: String?, bundleDataDir: File): String {
        return when (uri) {
            null -> throw JsonEncodingException("Failed to read relative filePath paths from InsuranceConfig JSON model.")
            else -> Uri.fromFile(File(bundleDataDir, uri)).toString()
        }
    }

    /**
     * A null list yields an empty list. id and url are copied unchanged.
     */
    private fun toAdditionalFeatures(
        additionalFeaturesJson: List<RootConfigJson.AdditionalFeatureJson>?
    ): List<BundleConfig.AdditionalFeature> {
        return additionalFeaturesJson?.map { json ->
            BundleConfig.AdditionalFeature(id = json.id, url = json.url)
        } ?: emptyList()
    }

    /**
     * The JSON identifier becomes bundleBasename, and ogsSubdomain becomes subdomain. The region
     * ids are passed through unchanged.
     */
    private fun toInsuranceCompanies(
        insuranceCompaniesJson: List<RootConfigJson.InsuranceCompanyJson>?
    ): List<RootConfig.InsuranceCompany> {
        // A missing list throws JsonEncodingException. A list whose entries all fall outside their validity period
        // yields an empty list instead. hidden is true only when the hidden value is exactly 1.
        return insuranceCompaniesJson?.filter { json -> isValidPeriod(json.validFrom, json.validTo) }
            ?.map { json ->
                RootConfig.InsuranceCompany(
                    name = json.name,
                    bundleBasename = json.identifier,
                    regionIds = json.regionIds,
                    hidden = json.hidden == 1,
                    subdomain = json.ogsSubdomain
                )
            }?.toList() ?: throw JsonEncodingException("Failed to read insurance companies from RootConfig JSON model.")
    }

    /**
     * A present maintenance block becomes a one-element list, and an absent block becomes an empty
     * list.
     */
    private fun toMaintenanceInfo(
        maintenanceJson: RootConfigJson.MaintenanceJson?
    ): List<BundleConfig.MaintenanceInfo> {
        return maintenanceJson?.let { maintenanceJson ->
            listOf(
                BundleConfig.MaintenanceInfo(
                    fromDate = maintenanceJson.fromDate,
                    fromTime = maintenanceJson.fromTime,
                    toDate = maintenanceJson.toDate,
                    toTime = maintenanceJson.toTime,
                )
            )
        } ?: emptyList()
    }

    private fun extractMinAppVersion(rootConfigJson: RootConfigJson): String {
        // Throws JsonEncodingException when either the minAppVersion block or its android entry is missing.
        return rootConfigJson.minAppVersion?.android
            ?: throw JsonEncodingException("Failed to read min app version from RootConfig JSON model.")
    }

    /**
     * Used for both the terms and conditions and the privacy policy files. Each file name is
     * resolved with Uri.fromFile against bundleDataDir.
     */
    private fun toTermsAndConditions(
        termsAndConditionsJsons: List<RootConfigJson.TermsAndConditionsJson>?,
        bundleDataDir: File,
    ): List<BundleConfig.TermsAndConditions> {
        return termsAndConditionsJsons?.map { json ->
            BundleConfig.TermsAndConditions(
                name = json.name,
                filePath = Uri.fromFile(File(bundleDataDir, json.fileName)).toString(),
                version = json.version,
                hiddenInOnboarding = json.hiddenInOnboarding
            )
        }?.toList() ?: emptyList()
    }

    /**
     * Dates use the day.month.year pattern "d.M.yyyy". Both bounds are exclusive: a company is
     * kept only if its start lies strictly before now and its end strictly after now. The clock is
     * read separately for each comparison.
     */
    private fun isValidPeriod(fromDate: String, toDate: String): Boolean =
        DateTimeUtils.parseToMillis(fromDate, "d.M.yyyy") < System.currentTimeMillis() &&
                DateTimeUtils.parseToMillis(toDate, "d.M.yyyy") > System.currentTimeMillis()

    /**
     * Always returns an object. When the passwordRecommendation block is missing, both text and
     * axText are null rather than the call throwing.
     */
    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun toPasswordRecommendation(rootConfigJson: RootConfigJson): RootConfig.PasswordRecommendation =
        RootConfig.PasswordRecommendation(
            text = rootConfigJson.passwordRecommendation?.text,
            axText = rootConfigJson.passwordRecommendation?.axText
        )

    /**
     * A missing minAppVersion, imprintFile or company list aborts the whole mapping with JsonEncodingException.
     */
    fun toRootConfig(rootConfigJson: RootConfigJson, bundleDataDir: File): RootConfig =
        RootConfig(
            minAppVersion = extractMinAppVersion(rootConfigJson),
            maintenanceInfo = toMaintenanceInfo(rootConfigJson.maintenance),
            imprint = resolveFileUri(rootConfigJson.imprintFile, bundleDataDir),
            passwordRecommendation = toPasswordRecommendation(rootConfigJson),
            usernameRecommendationText = rootConfigJson.usernameRecommendationText,
            termsAndConditions = toTermsAndConditions(rootConfigJson.termsAndConditions, bundleDataDir),
            insuranceCompanies = toInsuranceCompanies(rootConfigJson.insuranceCompanies),
            additionalFeatures = toAdditionalFeatures(rootConfigJson.additionalFeatures),
            privacyPolicyFiles = toTermsAndConditions(rootConfigJson.privacyPolicyFiles, bundleDataDir),
            passwordMaxLength = rootConfigJson.passwordMaxLength
        )
}
