/*
 * Backs an environment selection screen. onInitialized fills one EnvironmentSelectionData in
 * uiState with endpoint lists, default endpoints and flags, and the select, toggle and show-all
 * methods replace it with modified copies. Nothing leaves the screen state until restartApp pushes
 * it to analytics, progressState and the endpoint loader and then restarts the process. Backend
 * choices come from availableEndpoints and customizing choices from endpoints on the same loader.
 */
package de.torvonia.amg.splash.environment

import analytics.core.AnalyticsManager
import androidx.lifecycle.MutableLiveData
import app.bundle.BuildConstants
import app.config3.AppConfig
import de.torvonia.amg.base.mvvm.base.BaseViewModel
import de.torvonia.amg.feature.environment.selection.EndpointSelection
import de.torvonia.amg.splash.environment.utilities.ProvokeCrash
import de.torvonia.amg.splash.environment.utilities.RestartApp
import de.torvonia.amg.splash.environment.utilities.UniversalLinkVerification
import de.torvonia.common.domain.environment.Endpoint
import timber.log.Timber

class EnvironmentViewModel(
    private val environmentEndpointLoader: EndpointSelection,
    private val analyticsManager: AnalyticsManager,
    private val provokeCrash: ProvokeCrash,
    private val universalLinkVerification: UniversalLinkVerification,
    private val restartApp: RestartApp,
    private val buildConstants: BuildConstants,
    val environment: AppConfig
) : BaseViewModel() {

    /**
     * Each mutator reads this value, copies it with changed fields and writes it back; setting
     * value directly requires the main thread.
     */
    val uiState = MutableLiveData(EnvironmentSelectionData())

    /**
     * Falls back to a default instance when the LiveData holds null, so callers always copy from a
     * non-null state.
     */
    private fun _uiState(): EnvironmentSelectionData = uiState.value ?: EnvironmentSelectionData()

    /**
     * Both endpoint fields must be set, as onInitialized does; a null one makes requireNotNull
     * throw IllegalArgumentException after the flags above are already applied.
     */
    private fun refreshEnvironmentSelection(dialogState: EnvironmentSelectionData) {
        analyticsManager.setRecording(dialogState.isErrorAnalysisEnabled)
        progressState.setOnboardingFlowEnabled(dialogState.newOnboardingFlowEnabled)
        progressState.isDarkModeEnabled = dialogState.darkModeEnabled
        progressState.isDevelopmentBundlesEnabled = dialogState.developmentBundleEnabled
        progressState.screenCapturingPermitted = dialogState.isScreenshotAllowed
        progressState.selriraFixedVersion = dialogState.fixedSelriraVersion

        environmentEndpointLoader.selectEndpoint(
            requireNotNull(dialogState.selectedBackendEndpoint)
        )
        environmentEndpointLoader.storeSelectedEndpoint(
            requireNotNull(dialogState.selectedCustomizingEndpoint)
        )
    }

    companion object {
        /**
         * Caps the endpoint names shown before a show-all call.
         */
        const val RECENT_ENDPOINT_LIMIT = 3
        const val PREVIEW_ENDPOINT_LIMIT = 2

        //ENVIRONMENT ENDPOINT
        var environmentKey = ""
        /**
         * Like environmentKey, this is shared by every instance, rewritten by each
         * initEnvironmentKeys call and used as the endpoint id to preselect.
         */
        var environmentVariant = ""

        const val LAST_ENDPOINT_COUNT = RECENT_ENDPOINT_LIMIT
    }

    /**
     * Development bundles win over production when both are enabled; with neither, both values are
     * empty strings.
     */
    private fun initEnvironmentKeys() {
        environmentKey = when {
            environment.isDevelopmentBundlesEnabled -> "hotfix-g"
            environment.isProduction -> "sapw"
            else -> ""
        }

        environmentVariant =
            if (environment.isDevelopmentBundlesEnabled) "develop" else if (environment.isProduction) "sapw" else ""
    }

    /**
     * When no name matches, first throws NoSuchElementException, which is caught and logged,
     * leaving the selection unchanged.
     */
    fun selectPrimaryEndpoint(endpointName: String) {
        val environmentDialogState = _uiState()
        try {
            val selectedEndpoint =
                environmentEndpointLoader.availableEndpoints.first { it.endpointName == endpointName }
            uiState.value = environmentDialogState.copy(selectedBackendEndpoint = selectedEndpoint)

        } catch (e: Throwable) {
            Timber.d("Selected endpoint not found in the list!")
        }
    }

    /**
     * Same lookup as selectPrimaryEndpoint, but over the loader's endpoints list, setting the
     * customizing selection.
     */
    fun select2ndEndpoint(endpointName: String) {
        val environmentDialogState = _uiState()
        try {
            val selectedEndpoint =
                environmentEndpointLoader.endpoints.first { it.endpointName == endpointName }
            uiState.value = environmentDialogState.copy(selectedCustomizingEndpoint = selectedEndpoint)
        } catch (e: Throwable) {
            Timber.d("Selected endpoint not found in the list!")
        }
    }

    /**
     * Flips darkModeEnabled, which refreshEnvironmentSelection later writes to
     * progressState.isDarkModeEnabled.
     */
    fun toggleOnboardingFlag() {
        uiState.value = _uiState().copy(darkModeEnabled = !_uiState().darkModeEnabled)
    }

    fun toggleDarkModeFlag() {
        uiState.value = _uiState().copy(developmentBundleEnabled = !_uiState().developmentBundleEnabled)
    }

    /**
     * Flips isErrorAnalysisEnabled, which later decides whether analytics recording is on.
     */
    fun toggleDevelopmentBundles() {
        uiState.value = _uiState().copy(isErrorAnalysisEnabled = !_uiState().isErrorAnalysisEnabled)
    }

    fun setFixedSelriraVersion(fixedSelriraVersion: String) {
        uiState.value = _uiState().copy(fixedSelriraVersion = fixedSelriraVersion)
    }

    fun toggleCustomFlag() {
        uiState.value = _uiState().copy(newOnboardingFlowEnabled = !_uiState().newOnboardingFlowEnabled)
    }

    fun triggerTestCrash() {
        provokeCrash.triggerCrash()
    }

    fun toggleDebugFlag() {
        uiState.value = _uiState().copy(isScreenshotAllowed = !_uiState().isScreenshotAllowed)
    }

    /**
     * Replaces the trimmed list from onInitialized with every name in loader order.
     */
    fun showAllEndpoints() {
        val environmentDialogState = _uiState()
        val endpoints: List<String> = environmentEndpointLoader.availableEndpoints.map { it.endpointName }
        uiState.value = environmentDialogState.copy(backendList = endpoints, showAllBackends = true)
    }

    fun showAll2ndEndpoints() {
        val environmentDialogState = _uiState()
        val endpoints: List<String> = environmentEndpointLoader.endpoints.map { it.endpointName }
        uiState.value = environmentDialogState.copy(customizingList = endpoints, showAllCustomizing = true)
    }

    /**
     * The selection is applied before ProcessPhoenix is asked to restart, so it is in place when
     * the restart is triggered.
     */
    fun restartApp() {
        uiState.value = _uiState().copy(isLoading = true)
        refreshEnvironmentSelection(_uiState())
        restartApp.restart()
        uiState.value = _uiState().copy(isLoading = false)
    }

    fun verifyUniversalLinks() {
        universalLinkVerification.showVerificationDialog(loadingState)
    }

    /**
     * initEnvironmentKeys must run first because the default lookups below read the keys it sets.
     */
    override fun onInitialized() {
        super.onInitialized()

        initEnvironmentKeys()

        val availableBackendEndpoints = environmentEndpointLoader.availableEndpoints
        val availableCustomizingEndpoints = environmentEndpointLoader.endpoints

        // Without a matching endpointId the first entry is used; first throws
        // NoSuchElementException if the loader returns no endpoints. The customizing default works
        // the same way with environmentVariant.
        val environmentDefault: Endpoint =
            availableBackendEndpoints.firstOrNull { it.endpointId == environmentKey }
                ?: availableBackendEndpoints.first()
        val environment2ndDefault: Endpoint =
            availableCustomizingEndpoints.firstOrNull { it.endpointId == environmentVariant }
                ?: availableCustomizingEndpoints.first()

        // Uses the flag of the state held before the copy below replaces it.
        analyticsManager.setRecording(_uiState().isErrorAnalysisEnabled)

        val environmentDialogState = _uiState()

        // Names A, B, C, D, E become C, D, E; the show-all methods expand the list.
        val customizingEndpoints: List<String> =
            availableCustomizingEndpoints.map { it.endpointName }.takeLast(RECENT_ENDPOINT_LIMIT)

        val backendEndpoints: List<String> =
            availableBackendEndpoints.map { it.endpointName }.takeLast(RECENT_ENDPOINT_LIMIT)

        val onboardingFlowEnabledFlag = environment.isFeatureEnabled("onboarding-flow")
        val darkModeEnabledFlag = environment.isFeatureEnabled("dark-mode")
        val developmentBundlesEnabled = environment.isFeatureEnabled("development-bundles")

        val selriraVersion = buildConstants.flavorSuffix
        // The screenshot flag starts from the stored permission, with null treated as false.
        val isScreenshotAllowed = progressState.screenCapturingPermitted ?: false

        uiState.value =
            environmentDialogState.copy(
                customizingList = customizingEndpoints,
                backendList = backendEndpoints,
                selectedBackendEndpoint = environmentDefault,
                selectedCustomizingEndpoint = environment2ndDefault,
                isScreenshotAllowed= isScreenshotAllowed,
                fixedSelriraVersion = selriraVersion,
                newOnboardingFlowEnabled = onboardingFlowEnabledFlag,
                darkModeEnabled = darkModeEnabledFlag,
                developmentBundleEnabled = developmentBundlesEnabled
            )
    }
}
