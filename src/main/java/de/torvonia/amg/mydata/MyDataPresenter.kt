/*
 * Loads welrenia details for a screen and shows them. When nothing is cached, loadIfNeeded watches
 * network status, reports the offline state through hideProgress, and on the first online signal
 * calls loadWithProgress. That fetch toggles the loading indicator and sends errors to a message
 * dialog or a retry. observeDetails passes each present repository value to showDetails. All
 * subscriptions go into compositeDisposable, which closeAction clears before closing the view.
 */
package de.torvonia.amg.mydata

import androidx.annotation.VisibleForTesting
import de.torvonia.amg.base.core.dialogs.DialogIds
import de.torvonia.amg.base.core.domain.AppLogger
import de.torvonia.amg.base.mvp.MvpViewContract
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import javax.inject.Inject

class MyDataPresenter @Inject
constructor() : MyDataBasePresenter<MyDataPresenter.MyDataView>() {

    interface MyDataView : MvpViewContract {
        fun setLoading(loading: Boolean)
        fun close()
        fun showDetails(welreniaNumberAlias: String?, insuranceNumberAlias: String?)
    }

    val loadAction = { loadIfNeeded() }

    // Clearing first disposes pending loads and observers, so none reach the view after it closes.
    val closeAction: () -> Unit = {
        compositeDisposable.clear()
        view?.close()
    }

    @VisibleForTesting
    fun loadWithProgress() {
        // The success value is ignored; the details reach the view only through observeDetails.
        // doFinally hides the indicator on success, error or disposal.
        welreniaRepository.fetchWelrenia()
                .observeOn(schedulerProvider.main())
                .doOnSubscribe { view?.setLoading(true) }
                .doFinally { view?.setLoading(false) }
                .subscribeBy(onError = {
                    handleErrorGlobal(it, { message, _ ->
                        view?.showMessage(message, DialogIds.CODE_WELRENIA_LOAD_ERROR)
                    }, onRetry = {
                        view?.retryRequest()
                    })
                })
                .addTo(compositeDisposable)
    }

    @VisibleForTesting
    fun observeDetails() {
        welreniaRepository.observeWelrenia()
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.main())
                .subscribeBy(
                        onError = { AppLogger.logError(it) },
                        onNext = {
                            if (it.isPresent) {
                                // Empty values are skipped, so the view keeps the last details it
                                // was shown.
                                view?.showDetails(it.get().welreniaNumber, it.get().insuranceNumber)
                            }
                        }
                ).addTo(compositeDisposable)
    }

    @VisibleForTesting
    fun loadIfNeeded() {
        // Loads only while no welrenia is cached. Each call waits for the first online signal and
        // then loads once, so the offline message shows until the device goes online.
        if(!welreniaRepository.cachedValues.isPresent) {
            // The cache is checked again for each status. Once a value is cached, status changes
            // no longer reach the view or start a load.
            networkStatusProvider.observeNetworkStatusRx()
                    .observeOn(schedulerProvider.main())
                    .filter { (!welreniaRepository.cachedValues.isPresent) }
                    .doOnNext { view?.hideProgress(isOffline = !it) }
                    .filter { isOnline -> isOnline }
                    .firstOrError()
                    .subscribeBy(
                            onError = { AppLogger.logError(it) },
                            onSuccess = {
                                loadWithProgress()
                              }
                    ).addTo(compositeDisposable)
        }
    }
    fun reload() {
        // Subscribes before loading so the loaded welrenia reaches the view. Every call adds new
        // subscriptions.
        observeDetails()
        loadIfNeeded()
    }
}
