package de.torvonia.amg.dashboard.usecases

import de.torvonia.amg.base.core.domain.WelreniaData
import de.torvonia.amg.base.core.utils.VersionPadder
import de.torvonia.amg.libraries.jalsaria.InsuranceBundleManager
import de.torvonia.amg.libraries.jalsaria.InsuranceConfig
import de.torvonia.common.core.android.coroutines.DispatcherProvider
import app.preferences.AppPreferences
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.withContext

class CheckForNewFeatures(
    private val bundleManager: InsuranceBundleManager,
    private val appInfo: WelreniaData,
    private val dispatchers: DispatcherProvider,
    private val commonPreferences: AppPreferences,
    private val setNewFeaturesShownForVersionUseCase: SetNewFeaturesShownForVersionUseCase
) {

    /**
     * Failures come back as Error rather than being thrown to the caller.
     */
    sealed class CheckResult {
        object CheckResultNone: CheckResult()
        data class Found(val htmlContent: String): CheckResult()
        data class Error(val throwable: Throwable): CheckResult()
    }

    suspend operator fun invoke(): CheckResult {
        return try {
            val appVersion = appInfo.code

            // A missing or blank accepted version is written first, so the comparison below reads
            // a stored value.
            if (commonPreferences.acceptedNewFeaturesForVersion.isNullOrBlank()) {
                setNewFeaturesShownForVersionUseCase.execute()
            }

            // No features are loaded when the stored value already equals the app version.
            if (appVersion == commonPreferences.acceptedNewFeaturesForVersion) {
                return CheckResult.CheckResultNone
            }

            // The Rx source is awaited on the io dispatcher.
            val newFeatures = withContext(dispatchers.io) {
                bundleManager.loadInsuranceNewFeatures().await()
            }

            // The bundle manager gives us a list of features, but we are only
            // interested in the textValue of the one with the latest version,
            // which can't be greater than the version of the app.
            val result = selectLatestFeature(
                newFeatures,
                acceptedVersion = commonPreferences.acceptedNewFeaturesForVersion,
                appVersion = appVersion
            )

            if (result != null) {
                CheckResult.Found(result.text)
            } else {
                CheckResult.CheckResultNone
            }
        } catch (t: Throwable) {
            CheckResult.Error(t)
        }
    }

    private fun selectLatestFeature(
        list: List<InsuranceConfig.NewFeatures>,
        acceptedVersion: String,
        appVersion: String
    ): InsuranceConfig.NewFeatures? {
        // Returns null for an empty list or when nothing passes the filter. Otherwise it picks the
        // candidate with the highest versionValue.
        return list
            .mapNotNull {
                // Versions are compared only in their padded form.
                val version1 = VersionPadder.padVersion(appVersion)
                val version2 = VersionPadder.padVersion(it.version)
                // The check is strict, so a feature at exactly the accepted version is skipped.
                val versionComparisonToLastAccepted = version2 > (VersionPadder.padVersion(acceptedVersion))

                // A feature is a candidate if it is newer than the accepted version,
                // not newer than the app version and its textValue is not blank.
                if (
                    versionComparisonToLastAccepted &&
                    version2 <= version1 &&
                    it.text.isNotBlank()
                ) {
                    it
                } else {
                    null
                }
            }.maxByOrNull { VersionPadder.padVersion(it.version) }
    }
}
