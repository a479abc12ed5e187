/*
 * Keeps the bottom navigation's state in LiveData and passes button clicks on to navigation calls
 * on domainService. When the view model is created, it subscribes to the unread count and loads
 * the additional features, receiving results on the main scheduler. Both subscriptions are added
 * to disposables, so they are tied to the view model. The selected item starts at initialItem.
 */
package de.torvonia.amg.feature.bottomnavigation.viewmodel

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.MutableLiveData
import de.torvonia.amg.base.core.widget.BottomMenu
import de.torvonia.amg.base.mvvm.base.BaseViewModel
import de.torvonia.amg.libraries.jalsaria.BundleConfig
import de.torvonia.amg.libraries.jalsaria.InsuranceBundleManager
import de.torvonia.amg.base.core.domain.UnreadCountProvider
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import timber.log.Timber

class BottomNavigationViewModel(
    private val mailCount: UnreadCountProvider,
    private val bundleManager: InsuranceBundleManager,
    initialItem: BottomMenu.NavigationItem = BottomMenu.NavigationItem.DASHBOARD
) : BaseViewModel() {

    /**
     * Starts empty, so observers see an empty list until the load succeeds; if the load fails, the
     * list stays empty.
     */
    val additionalFeatures = MutableLiveData<List<BundleConfig.AdditionalFeature>>(emptyList())

    val unreadCount = MutableLiveData(0)

    val selectedItem = MutableLiveData<BottomMenu.NavigationItem>(initialItem)

    init {
        observeMailboxBadge()
        loadAdditionalFeatures()
    }

    @VisibleForTesting
    fun loadAdditionalFeatures() {
        // The stream delivers at most one result through onSuccess; a failure is only logged, and
        // the last posted list is kept.
        bundleManager.loadAdditionalFeaturesStream()
            .observeOn(schedulerProvider.main())
            .subscribeBy(
                onSuccess = { features ->
                    additionalFeatures.postValue(features)
                },
                onError = {
                    Timber.e(it, "Failed to load additional features.")
                }
            )
            .addTo(disposables)
    }

    @VisibleForTesting
    fun observeMailboxBadge() {
        // Each emitted count replaces the badge value; an error is logged and ends the
        // subscription, so no later counts arrive.
        mailCount.unreadCount.observeOn(schedulerProvider.main())
            .subscribeBy(
                onNext = { count ->
                    Timber.d("Updating mailbox badge count to $count")
                    unreadCount.postValue(count)
                },
                onError = {
                    Timber.e(it, "Failed to update mailbox badge count.")
                }
            )
            .addTo(disposables)
    }

    fun onDashboardButtonClicked() {
        domainService.navigateToDashboard()
    }

    fun onComposeMessageClick() {
        domainService.navigateToComposeMessage(navigateToDashboard = false, ignoreDraft = false)
    }

    fun onMyDataButtonClicked() {
        domainService.navigateToInbox()
    }

    fun onMoreButtonClicked() {
        domainService.navigateToOnboarding()
    }

    fun onMailboxButtonClicked() {
        domainService.navigateToMailbox()
    }

    fun onSelbeTroClick() {
        domainService.navigateToSelbeTro()
    }

    fun onPregnancyCompanionClick() {
        domainService.navigateToSettings()
    }

    /**
     * The url is passed on unchanged, even when it is null.
     */
    fun onUrlClick(url: String?) {
        domainService.openUrl(url)
    }

    fun selectItem(selectedItem: BottomMenu.NavigationItem) {
        // Uses setValue, unlike the postValue calls above, so this must be called on the main
        // thread.
        this.selectedItem.value = selectedItem
    }
}
