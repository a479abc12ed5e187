/*
 * Routes six step callbacks to navigator destinations and keeps the view informed about loading,
 * errors and whether insurants exist. refresh starts observing the repository's data stream, then
 * triggers a load when no cached values are present. The load waits for the first online network
 * status, then fetches data for the current user on the io scheduler, with results handled on the
 * main scheduler. Every subscription is added to compositeDisposable.
 */
package de.torvonia.amg.mydata

import androidx.annotation.VisibleForTesting
import de.torvonia.amg.base.mvp.MvpViewContract
import de.torvonia.amg.repositories.selfservice.mydata.MyDataFamilyWelreniaRepository
import de.torvonia.common.core.android.Message
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import javax.inject.Inject
import timber.log.Timber

class MyDataFamilyWelreniaPresenter @Inject constructor(
    familyWelreniaReporitory: MyDataFamilyWelreniaRepository,
) : MyDataBasePresenter<MyDataFamilyWelreniaPresenter.MyDataFamilyWelreniaView>() {

    private val repository: MyDataFamilyWelreniaRepository = familyWelreniaReporitory

    interface MyDataFamilyWelreniaView : MvpViewContract {

        fun setLoading(
            loading: Boolean,
        )

        fun close()

        fun setHasInsurants(
            hasInsurants: Boolean,
        )
    }

    fun onViewStepOne() {
        navigator.openAddress()
    }

    fun onViewStepTwo() {
        navigator.openContacts()
    }

    fun onViewStepThree() {
        navigator.openDataOverview()
    }

    fun onViewStepFour() {
        navigator.openCategoryDetails()
    }

    fun onViewStepFive() {
        navigator.openPersonalDetails()
    }

    fun onViewStepSix() {
        navigator.openProfileSettings()
    }


    /**
     * Goes through the cache check, so it does nothing when cached values already exist.
     */
    val reloadAction: () -> Unit = {
        loadWelreniaIfMissing()
    }

    /**
     * The navigation always runs; the close only happens while a view is attached.
     */
    val closeAction: () -> Unit = {
        errorNavigator.navigateToDocumentScanner()
        view?.close()
    }

    @VisibleForTesting
    fun submitChanges() {
        // Without a user, the method throws before any request is made or any loading state is
        // shown.
        val username = userAuthService.user
            ?: throw IllegalArgumentException("Required value was null.")
        // The fetched value is not read here; only the loading state and error handling reach the
        // view.
        repository.fetchWelrenia(
            userName = username,
        )
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.main())
            .doOnSubscribe { view?.setLoading(true) }
            .doOnTerminate { view?.setLoading(false) }
            .subscribeBy(
                onError = {
                    handleErrorGlobal(
                        it,
                        { message: Message, _: String ->
                            view?.showMessage(message, 1981956)
                        },
                        onRetry = {
                            view?.retryRequest()
                        },
                    )
                },
            )
            .addTo(compositeDisposable)
    }

    @VisibleForTesting
    fun observeFamilyInsurants() {
        // An empty Optional is ignored, so the view keeps its previous welrenia state; a present
        // but empty list reports no insurants.
        repository
            .observeData()
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.main())
            .subscribe(
                { welreniaList ->
                    if (welreniaList.isPresent) {
                        // Inside this branch isPresent is already true, so the value depends only
                        // on whether the list is non-empty.
                        view?.setHasInsurants(
                            hasInsurants = welreniaList.isPresent && !welreniaList.get()
                                .isEmpty(),
                        )
                    }
                },
                { error ->
                    Timber.e(error, error.message ?: "")
                },
            )
            .addTo(compositeDisposable)
    }

    // Loads the welrenia once the device is online, unless cached values exist.
    @VisibleForTesting
    fun loadWelreniaIfMissing() {
        // When the cache already holds values, no network subscription is made.
        if (!repository.cachedValues.isPresent) {
            // The cache is rechecked on each emission because it may fill while waiting. For
            // statuses false, false, true, hideProgress gets isOffline=true twice, then false,
            // then one fetch runs and firstOrError ends the subscription.
            networkStatusProvider.observeNetworkStatusRx()
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.main())
                .filter { !repository.cachedValues.isPresent }
                .doOnNext { b -> view?.hideProgress(isOffline = !b) }
                .filter { it }
                .firstOrError()
                .subscribeBy(
                    onError = { error ->
                        Timber.e(error, error.message ?: "")
                    },
                    onSuccess = {
                        submitChanges()
                    },
                )
                .addTo(compositeDisposable)
        }
    }

    /**
     * Each call adds new subscriptions to compositeDisposable.
     */
    fun refresh() {
        observeFamilyInsurants()
        loadWelreniaIfMissing()
    }
}
