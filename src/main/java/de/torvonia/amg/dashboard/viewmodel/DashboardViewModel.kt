package de.torvonia.amg.dashboard.viewmodel

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import de.torvonia.amg.base.core.domain.LoadingNavigator
import de.torvonia.amg.base.core.domain.WelreniaData
import de.torvonia.amg.base.core.extensions.getOrNull
import de.torvonia.amg.base.core.utils.VersionPadder
import de.torvonia.amg.base.mvvm.base.BaseViewModel
import de.torvonia.amg.dashboard.R
import de.torvonia.amg.libraries.jalsaria.InsuranceBundleManager
import de.torvonia.amg.libraries.jalsaria.InsuranceConfig
import de.torvonia.amg.odatamodel.model.activefeature.ActiveFeature
import de.torvonia.amg.repositories.selfservice.WelreniaRepository
import de.torvonia.amg.repositories.selfservice.activefeature.ActiveFeaturesRepository
import de.torvonia.common.core.android.Message
import de.torvonia.common.core.android.coroutines.DispatcherProvider
import de.torvonia.common.core.android.mvvm.ViewBroadcaster
import de.torvonia.common.ui.compose.components.InfoSpeechBubble
import de.torvonia.common.ui.compose.components.dialogs.CustomDialog
import de.torvonia.common.ui.compose.components.dialogs.ErrorDialog
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.withContext

class DashboardViewModel(
    private val bundleManager: InsuranceBundleManager,
    private val welreniaRepository: WelreniaRepository,
    private val securityHandler: LoadingNavigator,
    private val appInfo: WelreniaData,
    private val activeFeaturesRepository: ActiveFeaturesRepository,
    private val dispatchers: DispatcherProvider
) : BaseViewModel() {
    private var recommendation: InsuranceConfig.AppRecommendationsInfo? = null
    val state: MutableLiveData<DashboardState> = MutableLiveData(DashboardState())
    val events = ViewBroadcaster<DashboardClosable>()

    /**
     * Shows at most one first-time bubble. The feature "19666" bubble takes precedence, and the
     * general one is considered only when that branch does not apply.
     */
    private suspend fun determineShowFirstTimeInfo() {
        // All four versions go through the same padding so they are compared in one format.
        val appVersion =
            VersionPadder.padVersion(appInfo.code)
        val firstTimeVersion =
            VersionPadder.padVersion(coreServices.getString(R.string.dashboard_first_time_version))
        val firstTimeVersionCr19666 =
            VersionPadder.padVersion(coreServices.getString(R.string.dashboard_first_time_cr19666_version))
        val acceptedVersion = VersionPadder.padVersion(progressState.acceptedFirstTimeInfoForVersion)
        // The feature lookup runs on the io dispatcher. State writes happen after resuming in
        // viewModelScope.
        val isCr19666Active = try {
            withContext(dispatchers.io) {
                activeFeaturesRepository.getActiveFeatures().await().contains(ActiveFeature("19666"))
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            false
        }

        // Shown only when the app has reached the threshold version and the stored accepted
        // version is still below it. Once accepted, the condition stays false until the threshold
        // resource is raised.
        if (isCr19666Active &&
            appVersion >= firstTimeVersionCr19666 && firstTimeVersionCr19666 > acceptedVersion
        ) {
            // Keeps the rest of the state; the update is skipped if the state value is null.
            state.value = state.value?.copy(
                infoSpeechBubble = InfoSpeechBubble(
                    "BottomBarMyData",
                    R.string.dashboard_first_time_info_CR19666_header_text,
                    R.string.dashboard_first_time_info_CR19666_description_text
                ) {
                    // Stores the threshold string rather than the app version, so a later, higher
                    // threshold shows the bubble again. The stored value is padded again on the
                    // next check.
                    progressState.acceptedFirstTimeInfoForVersion =
                        coreServices.getString(R.string.dashboard_first_time_cr19666_version)
                    state.value = state.value?.copy(infoSpeechBubble = null)
                }
            )
        } else if (appVersion >= firstTimeVersion && firstTimeVersion > acceptedVersion) {
            state.value = state.value?.copy(
                infoSpeechBubble = InfoSpeechBubble(
                    "BottomBarMyData",
                    R.string.dashboard_first_time_info_header_text,
                    R.string.dashboard_first_time_info_description_text
                ) {
                    // Same rule as the feature branch: records this threshold as accepted so the
                    // bubble is not offered again for it.
                    progressState.acceptedFirstTimeInfoForVersion =
                        coreServices.getString(R.string.dashboard_first_time_version)
                    state.value = state.value?.copy(infoSpeechBubble = null)
                }
            )
        }
    }

    /**
     * Loads the insurance config from the bundle manager.
     */
    private fun loadInsuranceConfig() {
        bundleManager.getSubDomain()
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.main())
            .subscribe({ config ->
                if (config.isPresent) {
                    updateBundleConfig(config.get())
                } else {
                    // Without a config only the contact entry is enabled. Recommendations and
                    // promotions keep their current values.
                    state.value = state.value?.copy(showContact = true)
                }
            }, {
                errorHandler.handleThrowable(it, onDismiss = null)
            })
            .addTo(disposables)
    }

    /**
     * Observes the welrenia name from the progress state.
     */
    private fun observeWelreniaName() {
        progressState.observeWelreniaFirstName().observeOn(schedulerProvider.main())
            .subscribe { name -> state.value = state.value?.copy(firstName = name.getOrNull()) }
            .addTo(disposables)
    }

    /**
     * Shows an alert that there is no application installed to handle the intent.
     */
    private fun onAppRecommendationError() {
        loadingState.value = ErrorDialog(
            message = Message.Id(R.string.no_intent_found_error_message)
        )
    }

    /**
     * Reloads the welrenia when no welrenia id is known and handles the errors.
     */
    private fun observeRecommendationErrors() {
        // Reloads only when the welrenia id is null or blank. In that case alone a subscription is
        // added, and its errors go to the error handler.
        welreniaRepository.cachedValues.orElse(null)?.username?.takeIf { it.isNotBlank() }
            ?: welreniaRepository.reloadWelrenia()
                .subscribeBy(onError = {
                    errorHandler.handleThrowable(it, onDismiss = null)
                }).addTo(disposables)
    }

    /**
     * Sets the bundle configuration.
     */
    private fun updateBundleConfig(config: InsuranceConfig) {
        state.value = state.value?.copy(
            showContact = config.showContact,
            recommendations = config.appRecommendationsInfo,
            promotions = config.promotionBannerInfo
        )
    }

    /**
     * Shows the alert dialog that informs the user he is going to leave the app.
     */
    private fun showLeaveAppDialog() {
        loadingState.value = CustomDialog(
            message = Message.Id(R.string.dialog_leave_app),
            primaryButton = Message.Id(R.string.yes),
            onPrimaryButtonClick = { openRecommendation() },
            neutralButton = Message.Id(R.string.no),
            onNeutralButtonClick = {
                loadingState.value = null
            },
            onClose = {}
        )
    }

    /**
     * When a app-recommended is selected, set it as the currently-selected recommendation and show
     * a leave-app dialog.
     *
     * @param recommendation the app-recommendation that was selected
     */
    fun onRecommendationSelected(recommendation: InsuranceConfig.AppRecommendationsInfo) {
        // Stored before the dialog opens, so confirming opens exactly this recommendation.
        this.recommendation = recommendation
        showLeaveAppDialog()
    }

    /**
     * Opens the selected recommendation.
     */
    fun openRecommendation() {
        // Does nothing if no recommendation was ever selected. A failure to open reports through
        // onAppRecommendationError.
        recommendation?.let { recommendation ->
            domainService.openExternalApp(recommendation.url, ::onAppRecommendationError)
        }
    }

    /**
     * Shows the dialog to lock the app.
     */
    fun lockApp() {
        showLockAppDialog()
    }

    /**
     * Called when the recommendation dialog is dismissed.
     */
    fun onRecommendationDismissed() {
        domainService.navigateToStart()
        state.value = state.value?.copy(isLoading = false)
    }

    /**
     * Shows the lock app dialog.
     */
    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun showLockAppDialog() {
        loadingState.value = CustomDialog(
            title = Message.Id(R.string.lock_app_dialog_title),
            message = Message.Id(R.string.lock_app_dialog_text),
            primaryButton = Message.Id(R.string.lock_app),
            neutralButton = Message.Id(R.string.cancel),
            onPrimaryButtonClick = {
                confirmLockApp()
            },
            onNeutralButtonClick = {
                loadingState.value = null
            },
            onClose = {}
        )
    }

    /**
     * Confirms locking the app and closes the dashboard.
     */
    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun confirmLockApp() {
        // Clears the loading flag before the close event, so it is already reset when the
        // dashboard closes.
        securityHandler.setLoading(false)

        events.dispatch { close() }
    }

    /**
     * When an info is dismissed, navigate to the FAQ page and set the state
     * to no longer be loading.
     */
    fun onInfoDismissed() {
        domainService.navigateToFaq()
        state.value = state.value?.copy(isLoading = false)
    }

    fun enableAppLock() {
        // Counterpart of confirmLockApp, which sets the same flag to false.
        securityHandler.setLoading(true)
    }

    /**
     * Opens the url of a selected promotion.
     *
     * @param promotion the promotion that was selected
     */
    fun onPromotionSelected(promotion: InsuranceConfig.PromotionBannerInfo) {
        domainService.openUrl(promotion.url)
    }

    /**
     * Opens the ePQ receipts; the app's navigator starts them from navigateToFaq.
     */
    fun onEpqClicked() {
        domainService.navigateToFaq()
    }

    /**
     * Opens the document scanner.
     */
    fun onScannerClicked() {
        domainService.navigateToDocumentScanner()
    }

    /**
     * Opens the document scanner for the sick report.
     */
    fun onBrimeToClicked() {
        domainService.navigateToDocumentScanner(null, true)
    }

    /**
     * Opens the certificates; the app's navigator starts them from navigateToStart.
     */
    fun onCertificatesClicked() {
        domainService.navigateToStart()
    }

    /**
     * Logout when the notice was dismissed.
     */
    fun onNoticeDismissed() {
        domainService.logout()
        state.value = state.value?.copy(isLoading = false)
    }

    override fun onInitialized() {
        observeWelreniaName()
        // A present config overwrites showContact, recommendations and promotions together.
        loadInsuranceConfig()
        observeRecommendationErrors()
        // Runs as a coroutine because the feature check suspends. The bubble may therefore appear
        // after the other observers have started.
        viewModelScope.launch {
            determineShowFirstTimeInfo()
        }
    }

    /**
     * Logout and accept the notice when confirmed.
     */
    fun onNoticeAccepted() {
        domainService.logout(privacyPolicyAccepted = true)
        state.value = state.value?.copy(isLoading = false)
    }
}
