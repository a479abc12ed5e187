/*
 * Serves the app's root and insurance-company configuration bundles from a BundleCustomizer
 * repository, while ConsentPreferences stores which insurance company is selected. Loading goes
 * through loadRootBundle and loadInsuranceBundle, which share one in-flight Completable per bundle
 * and record the outcome in the two updated flags. loadBundles starts whichever loads those flags
 * and the current selection still call for. After a successful insurance update the fresh
 * InsuranceConfig is pushed into a BehaviorSubject that getSubDomain exposes. The other accessors
 * read the repository's current configs, either failing with BundleManagerException or falling
 * back to empty values when a config is absent.
 */
package de.torvonia.amg.libraries.jalsaria

import app.consent.ConsentPreferences
import de.torvonia.amg.libraries.jalsaria.BundleConfig.AdditionalFeature
import de.torvonia.amg.libraries.jalsaria.BundleConfig.MaintenanceInfo
import de.torvonia.amg.libraries.jalsaria.BundleConfig.TermsAndConditions
import de.torvonia.amg.libraries.jalsaria.InsuranceConfig.ContactInfo
import de.torvonia.amg.libraries.jalsaria.InsuranceConfig.EmailSenderBlacklist
import de.torvonia.amg.libraries.jalsaria.InsuranceConfig.NewFeatures
import de.torvonia.amg.libraries.jalsaria.InsuranceConfig.ScanContextsInfo
import de.torvonia.amg.libraries.jalsaria.RootConfig.InsuranceCompany
import de.torvonia.amg.libraries.jalsaria.RootConfig.PasswordRecommendation
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import java.util.Locale
import java.util.Optional
import timber.log.Timber

class InsuranceBundleManager(
    private val bundleConfigRepository: BundleCustomizer,
    private val bundlePreferences: ConsentPreferences
) {

    /**
     * Null means the next call builds a new load chain. The field is set when the chain is
     * created, not when it is subscribed, and is cleared by the doFinally of the first subscriber
     * that terminates or disposes.
     */
    private var insuranceBundleLoad: Completable? = null
    /**
     * Same sharing rule as insuranceBundleLoad, for the root bundle.
     */
    private var rootBundleLoad: Completable? = null
    /**
     * Set true after a successful load and false after a failed one or resetLoadedFlags;
     * loadBundles skips the matching load while it is true.
     */
    var rootBundleUpdated = false
    var insuranceBundleUpdated = false

    /**
     * Seeded at construction with the insurance config the repository already holds, or an empty
     * Optional when there is none; being a BehaviorSubject, it replays the latest value to each
     * new subscriber.
     */
    private val insuranceConfigSubject = BehaviorSubject.createDefault(Optional.ofNullable(peekInsuranceConfig()))

    /**
     * Selects the insurance company whose region ids contain [regionId], ignoring case.
     */
    fun selectBundleForRegion(regionId: String) {
        // Both sides are lowercased with Locale.ROOT, so "BY" matches a company listing "by"; the
        // first matching company in list order wins.
        val insuranceCompany = getRootBundle()?.insuranceCompanies?.firstOrNull { insuranceCompany ->
            val insuranceRegionList = insuranceCompany.regionIds.map { it.lowercase(Locale.ROOT) }
            insuranceRegionList.contains(regionId.lowercase(Locale.ROOT))
        }

        // With no match, or no root bundle, the stored selection is left unchanged.
        insuranceCompany?.let {
            bundlePreferences.setSelectedInsuranceCompany(it.bundleBasename)
        }
    }

    // A running load is shared between callers until it terminates.
    fun loadRootBundle(): Completable {
        // cache() makes every subscriber share one run of updateRootBundle, and its success or
        // failure is replayed to late subscribers. doFinally sits after cache, so it clears the
        // field once a subscriber finishes, and the next call then starts a new update.
        return rootBundleLoad ?: bundleConfigRepository.updateRootBundle()
            .doOnComplete {
                Timber.w("Root bundle updated successfully.")
                rootBundleUpdated = true
            }
            .doOnError {
                rootBundleUpdated = false
            }
            .cache()
            .doFinally { rootBundleLoad = null }
            .also { rootBundleLoad = it }
    }

    // A running load is shared between callers until it terminates.
    fun loadInsuranceBundle(): Completable {
        // With no company selected, the chain fails with MISSING_INSURANCE_CONFIG, and doOnError
        // sets insuranceBundleUpdated to false.
        return insuranceBundleLoad ?: (bundlePreferences.getSelectedInsuranceCompany()?.let {
            // Single.defer reads the config only after updateInsuranceBundle completes, so the
            // subject receives the updated config, not the one present when the chain was
            // assembled.
            bundleConfigRepository.updateInsuranceBundle(it.identifier)
                .andThen(Single.defer { loadInsuranceConfig() }
                    .flatMapCompletable {
                        insuranceConfigSubject.onNext(Optional.ofNullable(it))
                        Completable.complete() })
        } ?: run { Completable.error(BundleManagerException(BundleManagerException.Reason.MISSING_INSURANCE_CONFIG)) })
            .doOnComplete {
                Timber.w("Insurance bundle updated successfully.")
                insuranceBundleUpdated = true
            }
            .doOnError {
                insuranceBundleUpdated = false
            }
            .cache()
            .doFinally { insuranceBundleLoad = null }
            .also { insuranceBundleLoad = it }
    }

    val companyRegionCode: String
        get() {
            // Only the first region id is used: regionIds ["by", "bw"] gives "BY". No selected
            // company, or an empty list, throws.
            return getInsuranceCompany()?.regionIds
                ?.map { it.uppercase(Locale.GERMANY) }
                ?.firstOrNull() ?: throw BundleManagerException(BundleManagerException.Reason.MISSING_INSURANCE_CONFIG)
        }

    fun loadAdditionalFeaturesStream(): Single<List<AdditionalFeature>> {
        return Single.fromCallable {
            // Runs on subscription, because of fromCallable, so it reads whatever configs the
            // repository holds at that moment.
            val rootFeatures = getRootBundle()?.additionalFeatures.orEmpty()
            val insuranceFeatures = peekInsuranceConfig()?.additionalFeatures.orEmpty()
            // distinctBy keeps the first entry per id, so a root feature wins over an insurance
            // feature with the same id. Root [a(id1)] plus insurance [b(id1), c(id2)] gives [a,
            // c].
            rootFeatures.plus(insuranceFeatures).distinctBy {
                it.id
            }
        }
    }

    fun refreshConfig() {
        bundleConfigRepository.reset()
    }

    fun getInsuranceCompany(): InsuranceCompany? {
        // Compares the selected company's identifier with each company's bundleBasename; returns
        // null when nothing is selected or nothing matches.
        return getRootBundle()?.insuranceCompanies
            ?.firstOrNull { getInsuranceCompanyId() == it.bundleBasename }
    }

    fun getInsuranceCompanyId(): String? {
        return bundlePreferences.getSelectedInsuranceCompany()?.identifier
    }

    private fun loadInsuranceConfig(): Single<InsuranceConfig> {
        // The config is read when this method is called, not on subscription, so the Singles built
        // from it carry the config present at call time. The fromCallable accessors instead read
        // it on subscription.
        return bundleConfigRepository.getInsuranceConfig()?.let {
            Single.just(it)
        } ?: run {
            Single.error(BundleManagerException(BundleManagerException.Reason.MISSING_INSURANCE_CONFIG))
        }
    }

    private fun peekInsuranceConfig(): InsuranceConfig? = bundleConfigRepository.getInsuranceConfig()

    fun loadContactInfo(): Single<ContactInfo> {
        return loadInsuranceConfig().map { it.contactInfo }
    }

    fun loadEmailSenderBlackList(): Single<EmailSenderBlacklist> {
        return loadInsuranceConfig().map { it.emailSenderBlacklist }
    }

    fun loadInsuranceTermsAndConditions(): Single<List<TermsAndConditions>> {
        // Inside fromCallable the thrown exception becomes the Single's error instead of escaping
        // to the caller.
        return Single.fromCallable {
            peekInsuranceConfig()?.privacyPolicyFiles ?: run {
                throw BundleManagerException(BundleManagerException.Reason.MISSING_INSURANCE_CONFIG)
            }
        }
    }

    @Deprecated("Use loadInsuranceTermsAndConditions instead")
    fun getInsuranceTermsAndConditionsStream(): Single<List<TermsAndConditions>> {
        return loadInsuranceConfig().map { it.termsAndConditions }
    }

    /**
     * Returns an empty list, not an error, when no insurance config is loaded.
     */
    fun getInsuranceMaintenanceInfos(): List<MaintenanceInfo> = getInsuranceConfig()?.maintenanceInfos.orEmpty()

    /**
     * Returns a map of all the available subdomains and their respectively mapped regionIds
     */
    fun getRegionSubdomainMap(): Map<String, List<String>> {
        // Companies without a subdomain are dropped. If two companies share a subdomain, toMap
        // keeps the later one's region ids.
        return getRootBundle()?.insuranceCompanies
            ?.mapNotNull { insuranceCompany ->
                insuranceCompany.subdomain?.let { it to insuranceCompany.regionIds }
            }
            ?.toMap() ?: emptyMap()
    }

    val rootBundleName: String
        get() = getRootBundle()?.minAppVersion
            ?: throw BundleManagerException(BundleManagerException.Reason.MISSING_ROOT_CONFIG)

    fun loadInsuranceNewFeatures(): Single<List<NewFeatures>> = loadInsuranceConfig().map { it.newFeatures }

    fun loadRootInfo(): Single<PasswordRecommendation> {
        return Single.fromCallable {
            getRootBundle()?.passwordRecommendation
                ?: throw BundleManagerException(BundleManagerException.Reason.MISSING_ROOT_CONFIG)
        }
    }

    fun loadPrivacyProtectionUrl(): Single<String> {
        return loadInsuranceConfig().map { it.privacyProtectionUrl }
    }

    fun loadSecurityQuestions(): Single<List<String>> {
        return loadInsuranceConfig().map { it.registration.securityQuestions }
    }

    fun loadSuccessTutorialSlides(): Single<List<String>> {
        return loadInsuranceConfig().map { it.registration.successTutorialSlides }
    }

    fun loadRootTermsAndConditions(): Single<List<TermsAndConditions>> {
        return Single.fromCallable {
            getRootBundle()?.privacyPolicyFiles
                ?: throw BundleManagerException(BundleManagerException.Reason.MISSING_ROOT_CONFIG)
        }
    }

    @Deprecated("Use loadRootTermsAndConditions instead")
    fun getRootTermsAndConditionsStream(): Single<List<TermsAndConditions>> {
        return Single.fromCallable {
            getRootBundle()?.termsAndConditions
                ?: throw BundleManagerException(BundleManagerException.Reason.MISSING_ROOT_CONFIG)
        }
    }

    fun loadScanContextsInfo(): Single<ScanContextsInfo> {
        return loadInsuranceConfig().map { it.scanContextsInfo }
    }

    fun loadTermsAndConditionsUrl(): Single<String> {
        return loadInsuranceConfig().map { it.termsAndConditionsUrl }
    }

    fun loadUseBiometric(): Single<Boolean> {
        return loadInsuranceConfig().map { it.useBiometric }
    }

    fun loadRepositoryUpdates(): Completable {
        // onErrorComplete turns any failure from logout into completion, so callers never see an
        // error from this Completable.
        return bundleConfigRepository.logout()
                .onErrorComplete()
    }

    fun loadRootMaintenanceInfos(): List<MaintenanceInfo> {
        return getRootBundle()?.maintenanceInfo.orEmpty()
    }

    fun getRootBundle(): RootConfig? {
        return bundleConfigRepository.getRootConfig()
    }

    fun getInsuranceConfig(): InsuranceConfig? = peekInsuranceConfig()

    /**
     * Synchronous counterpart of getRootTermsAndConditionsStream; it throws straight to the caller
     * instead of through a Single.
     */
    fun getRootTermsAndConditions(): List<TermsAndConditions> {
        return getRootBundle()?.termsAndConditions
            ?: throw BundleManagerException(BundleManagerException.Reason.MISSING_ROOT_CONFIG)
    }

    fun getInsuranceTermsAndConditions(): List<TermsAndConditions> {
        return peekInsuranceConfig()?.termsAndConditions
            ?: throw BundleManagerException(BundleManagerException.Reason.MISSING_INSURANCE_CONFIG)
    }

    fun getSubDomain(): Observable<Optional<InsuranceConfig>> = insuranceConfigSubject

    /**
     * Clearing both flags makes the next loadBundles call reload both bundles, the insurance one
     * only if a company is selected.
     */
    fun resetLoadedFlags() {
        rootBundleUpdated = false
        insuranceBundleUpdated = false
    }

    fun loadBundles(): Completable {
        // Both conditions are checked when loadBundles is called, not on subscription. mergeArray
        // runs the two loads concurrently, and the first error ends the merged Completable and
        // disposes the other load.
        return Completable.mergeArray(
                if (!rootBundleUpdated) loadRootBundle() else Completable.complete(),
                if (bundlePreferences.hasSelectedInsuranceCompany() && !insuranceBundleUpdated) {
                    loadInsuranceBundle()
                } else Completable.complete()
        )
    }
}
