/*
 * Converts a parsed InsuranceConfigJson into the InsuranceConfig domain model. toInsuranceConfig
 * is the only public entry point, and each private helper maps one section of the JSON. Relative
 * file names are resolved against the bundle's data directory into file URI strings. Missing
 * optional strings become "", missing optional lists become empty lists, and numeric flags become
 * booleans through isPositive. The only explicit failure in this code is a missing helpFaqFile,
 * which throws JsonDataException and aborts the whole mapping.
 */
package de.torvonia.amg.libraries.jalsaria

import android.net.Uri
import de.torvonia.amg.base.core.extensions.isNotNullOrBlank
import com.squareup.moshi.JsonDataException
import java.io.File
import java.util.Locale

/**
 * Holds no state, so every result depends only on the JSON passed in and the bundle directory.
 */
internal object InsuranceConfigMapper {
    @Throws(JsonDataException::class)
    private fun resolveFileUri(
        filePath: String?,
        bundleDataDir: File,
    ): String {
        return filePath?.let { path ->
            Uri.fromFile(File(bundleDataDir, path)).toString()
        } ?: throw JsonDataException("Failed to read relative filePath paths from InsuranceConfig JSON model.")
    }

    private fun toAdditionalFeatures(
        additionalFeaturesJson: List<InsuranceConfigJson.AdditionalFeatureJson>?
    ): List<BundleConfig.AdditionalFeature> {
        // A null list yields an empty list. id and url are copied unchanged.
        return additionalFeaturesJson?.map { json ->
            BundleConfig.AdditionalFeature(id = json.id, url = json.url)
        } ?: emptyList()
    }

    private fun toAppRecommendations(
        appRecommendationsJsons: List<InsuranceConfigJson.AppRecommendationsJson>?,
        bundleDataDir: File,
    ): List<InsuranceConfig.AppRecommendationsInfo> {
        // The icon is a relative file name, so it is resolved against bundleDataDir. The title,
        // short text and url pass through untouched.
        return appRecommendationsJsons?.map { json ->
            InsuranceConfig.AppRecommendationsInfo(
                title = json.title,
                shortText = json.shortText,
                icon = Uri.fromFile(File(bundleDataDir, json.icon)).toString(),
                url = json.url,
            )
        }?.toList() ?: emptyList()
    }

    private fun toCertificates(
        certificates: List<InsuranceConfigJson.Certificates>?
    ): List<InsuranceConfig.Certificates> {
        return certificates?.map { certJson ->
            InsuranceConfig.Certificates(id = certJson.id, description = certJson.description)
        }?.toList() ?: emptyList()
    }

    /**
     * The contact section itself must be present, but each text field inside it falls back to "".
     * useAlwaysBundles is converted to Int, so 1 gives true, while 0 or a missing value gives
     * false.
     */
    private fun toContact(contactJson: InsuranceConfigJson.ContactJson): InsuranceConfig.ContactInfo {
        return InsuranceConfig.ContactInfo(
            useAlwaysBundles = isPositive(contactJson.useAlwaysBundles?.toInt()),
            name = contactJson.name ?: "",
            street = contactJson.street ?: "",
            zip = contactJson.zip ?: "",
            city = contactJson.city ?: "",
            openingHours = toOpeningHours(contactJson.openingHours),
            contactPerson = contactJson.contactPerson ?: "",
            contactNumbers = toPhoneNumbers(contactJson.phoneNumbers),
            mail = contactJson.mail ?: "")
    }

    /**
     * A present maintenance block becomes a one-element list, so callers always see either zero or
     * one entry.
     */
    private fun toMaintenanceInfo(
        maintenanceJson: InsuranceConfigJson.MaintenanceJson?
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

    private fun toNewFeatures(
        newFeatures: List<InsuranceConfigJson.NewFeatures>?
    ): List<InsuranceConfig.NewFeatures> {
        // A missing text becomes "", while version is copied as is.
        return newFeatures?.map { newFeatureJson ->
            InsuranceConfig.NewFeatures(version = newFeatureJson.version, text = newFeatureJson.text ?: "")
        }?.toList() ?: emptyList()
    }

    private fun toOpeningHours(
        openingHoursJson: InsuranceConfigJson.OpeningHoursJson
    ): InsuranceConfig.OpeningHoursInfo {
        // Each weekday without a value becomes "", so the UI always receives seven non-null
        // strings.
        return InsuranceConfig.OpeningHoursInfo(
            monday = openingHoursJson.monday ?: "",
            tuesday = openingHoursJson.tuesday ?: "",
            wednesday = openingHoursJson.wednesday ?: "",
            thursday = openingHoursJson.thursday ?: "",
            friday = openingHoursJson.friday ?: "",
            saturday = openingHoursJson.saturday ?: "",
            sunday = openingHoursJson.sunday ?: "",
        )
    }

    private fun toPhoneNumbers(
        phoneNumbersJsons: List<InsuranceConfigJson.PhoneNumbersJson>
    ): List<InsuranceConfig.PhoneNumberInfo> {
        // Keeps only entries whose type is "telefon" in any letter case. Lowercasing with
        // Locale.ROOT keeps that check independent of the device language. The non-null assertion
        // in map depends on isNotNullOrBlank having rejected entries with a null number.
        return phoneNumbersJsons
            .filter { json ->
                json.type?.lowercase(Locale.ROOT) == "telefon" && json.number.isNotNullOrBlank()
            }
            .map { json -> InsuranceConfig.PhoneNumberInfo(number = json.number!!) }
    }

    private fun toPromotionBanners(
        promotionBannerJsons: List<InsuranceConfigJson.PromotionBannerJson>?,
        bundleDataDir: File,
    ): List<InsuranceConfig.PromotionBannerInfo> {
        // The banner image is resolved to a file URI under the bundle directory. A missing
        // alternative text becomes "".
        return promotionBannerJsons?.map { json ->
            InsuranceConfig.PromotionBannerInfo(
                url = json.url,
                image = Uri.fromFile(File(bundleDataDir, json.image)).toString(),
                alternativeText = json.alternativeText ?: "",
            )
        }?.toList() ?: emptyList()
    }

    private fun toRegistration(
        registrationJson: InsuranceConfigJson.RegistrationJson,
        bundleDataDir: File,
    ): InsuranceConfig.RegistrationInfo {
        // The tutorial slide paths are resolved like other bundle files. The security questions
        // are passed through unchanged.
        return InsuranceConfig.RegistrationInfo(
            successTutorialSlides = resolveUris(registrationJson.successTutorialSlides, bundleDataDir),
            securityQuestions = registrationJson.securityQuestions,
        )
    }

    private fun toTermsOfUse(
        termsOfUseJsons: List<InsuranceConfigJson.TermsOfUseJson>?,
        bundleDataDir: File,
    ): List<BundleConfig.TermsAndConditions> {
        // Serves both the terms of use and the privacy policy files. Here the URI is built through
        // java.nio Path.toUri rather than Uri.fromFile, so its exact string form follows that API.
        return termsOfUseJsons?.map { json ->
            BundleConfig.TermsAndConditions(
                name = json.name,
                filePath = File(bundleDataDir, json.fileName).toPath().toUri().toString(),
                version = json.version,
                hiddenInOnboarding = json.hiddenInOnboarding,
            )
        }?.toList() ?: emptyList()
    }

    /**
     * A null list yields an empty list. Each entry is resolved against bundleDataDir in the
     * original order.
     */
    private fun resolveUris(relativeTutorialImagePaths: List<String>?, bundleDataDir: File): List<String> =
        relativeTutorialImagePaths?.map { uri ->
            Uri.fromFile(File(bundleDataDir, uri)).toString()
        }?.toMutableList() ?: emptyList()

    /**
     * Null, zero and negative values all give false. For example, 1 gives true, while 0 and -1
     * give false.
     */
    private fun isPositive(value: Int?): Boolean = value != null && value > 0

    /**
     * Applies the same rule to useBiometric, so only a positive number turns biometrics on.
     */
    private fun isFingerprintEnabled(useFingerprint: Int?): Boolean = isPositive(useFingerprint)

    /**
     * Arguments are evaluated in order, so a missing helpFaqFile throws before any later section
     * is mapped. The scanContexts and registrationJson sections are read without null handling.
     * emailSenderBlacklist and qrCodes may be absent, and then every flag inside them becomes
     * false and the blacklist is empty. The privacy and terms URLs are taken from the registration
     * section, not from the top level.
     */
    @Throws(JsonDataException::class)
    fun toInsuranceConfig(insuranceConfigJson: InsuranceConfigJson, bundleDataDir: File): InsuranceConfig {
        return InsuranceConfig(
            dataVersion = insuranceConfigJson.dataVersion,
            urlLandingPage = insuranceConfigJson.urlLandingPage,
            urlSickChildInfo = insuranceConfigJson.urlSickChildInfo,
            registrationUrl = insuranceConfigJson.registrationUrl,
            deviceManagementUrl = insuranceConfigJson.deviceManagementUrl,
            passwordForgottenUrl = insuranceConfigJson.passwordForgottenUrl,
            helpFaqFile = resolveFileUri(insuranceConfigJson.helpFaqFile, bundleDataDir),
            privacyPolicyFiles = toTermsOfUse(insuranceConfigJson.privacyPolicyFiles, bundleDataDir),
            maintenanceInfos = toMaintenanceInfo(insuranceConfigJson.maintenance),
            termsAndConditions = toTermsOfUse(insuranceConfigJson.termsOfUse, bundleDataDir),
            additionalFeatures = toAdditionalFeatures(insuranceConfigJson.additionalFeatures),
            useBiometric = isFingerprintEnabled(insuranceConfigJson.useBiometric),
            appRecommendationsInfo = toAppRecommendations(insuranceConfigJson.appRecommendations, bundleDataDir),
            promotionBannerInfo = toPromotionBanners(insuranceConfigJson.promotionBanner, bundleDataDir),
            showContact = isPositive(insuranceConfigJson.showContact?.toInt()),
            contactFallbackNumber = insuranceConfigJson.contactFallbackNumber,
            contactInfo = toContact(insuranceConfigJson.contact),
            scanContextsInfo = insuranceConfigJson.scanContexts.let { scanContextsJson ->
                InsuranceConfig.ScanContextsInfo(
                    specialCategoryKey = scanContextsJson.extra,
                    brimeToCategoryKey = scanContextsJson.brimeTo,
                    sickChildCategoryKey = scanContextsJson.sickChild
                )
            },
            privacyProtectionUrl = insuranceConfigJson.registrationJson.privacyPolicyUrl,
            termsAndConditionsUrl = insuranceConfigJson.registrationJson.termsAndConditionsUrl,
            registration = toRegistration(
                registrationJson = insuranceConfigJson.registrationJson,
                bundleDataDir = bundleDataDir
            ),
            emailSenderBlacklist = insuranceConfigJson.emailSenderBlacklist.let { emailSenderBlackListJson ->
                InsuranceConfig.EmailSenderBlacklist(
                    enabled = isPositive(emailSenderBlackListJson?.enabled),
                    blacklist = emailSenderBlackListJson?.blacklist ?: emptyList()
                )
            },
            newFeatures = toNewFeatures(insuranceConfigJson.newFeatures),
            certificates = toCertificates(insuranceConfigJson.certificates),
            noBankConnectionsText = insuranceConfigJson.noBankConnectionsText,
            qrCodes = insuranceConfigJson.qrCodes.let { qrCodesJson ->
                InsuranceConfig.QRCodes(
                    userActivation = isPositive(qrCodesJson?.userActivation),
                    deviceActivation = isPositive(qrCodesJson?.deviceActivation),
                    passwordForgotten = isPositive(qrCodesJson?.passwordForgotten),
                )
            }
        )
    }
}
