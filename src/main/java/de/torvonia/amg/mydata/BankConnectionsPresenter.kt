/*
 * Presenter for a bank-connections screen that combines three reactive streams started by
 * refreshAll: bank-data messages from welreniaRepository, currently valid bank connections from
 * the repository's observed data, and a one-shot fetch that waits for the network to be online.
 * The fetch is attempted only while the repository holds no cached values, and retryAction repeats
 * that same network-gated path. All subscriptions run on the io scheduler, deliver results on the
 * main scheduler and are added to compositeDisposable. dismissAction navigates to the document
 * scanner and then closes the view.
 */
package de.torvonia.amg.mydata

import androidx.annotation.VisibleForTesting
import banking.BankConnection
import de.torvonia.amg.base.core.dialogs.DialogIds
import de.torvonia.amg.base.core.utils.DateTimeUtils
import de.torvonia.amg.base.mvp.MvpViewContract
import de.torvonia.amg.libraries.jalsaria.InsuranceBundleManager
import de.torvonia.amg.repositories.selfservice.mydata.BankConnectionRepository
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import javax.inject.Inject
import app.form.MyDataMessage
import timber.log.Timber

class BankConnectionsPresenter @Inject constructor(
    private val bankConnectionRepository: BankConnectionRepository,
    private val bundleManager: InsuranceBundleManager,
) : MyDataBasePresenter<BankConnectionsPresenter.BankConnectionsView>() {

    interface BankConnectionsView : MvpViewContract {
        fun showLoading(loading: Boolean)
        fun showBankConnectionList(items: List<BankConnection>?)
        fun close()
        fun showBankDataItems(items: List<MyDataMessage>)
        fun showSubtitle(subtitle: String)
    }

    /**
     * Retrying goes through refreshWhenOnline, so it does nothing once the repository has cached
     * values.
     */
    val retryAction: () -> Unit = { refreshWhenOnline() }

    private val closeAction: () -> Unit = {
        errorNavigator.navigateToDocumentScanner()
        view?.close()
    }

    /**
     * The getter returns the same private closeAction each time, so callers cannot swap the close
     * behaviour.
     */
    val dismissAction: () -> Unit
        get() = closeAction

    @VisibleForTesting
    internal fun refreshBankConnections() {
        // Only errors are handled here, with dialog id CODE_BANK_CONNECTIONS_ERROR on both paths. This subscriber does
        // not consume the fetched list. Loading is hidden on success and on error alike.
        bankConnectionRepository.fetchAll()
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.main())
            .doOnSubscribe { view?.showLoading(true) }
            .doOnTerminate { view?.showLoading(false) }
            .subscribeBy(
                onError = {
                    handleErrorGlobal(
                        throwable = it,
                        onMessage = { message, _ -> view?.showMessage(message, DialogIds.CODE_BANK_CONNECTIONS_ERROR) },
                        onRetry = { view?.retryRequest() }
                    )
                }
            )
            .addTo(compositeDisposable)
    }

    @VisibleForTesting
    internal fun filterValidBankConnections(bankConnections: List<BankConnection>): List<BankConnection> {
        return bankConnections.filter {
            // A missing start date becomes -1 epoch millis and a missing end date becomes
            // Long.MAX_VALUE before the isInFuture checks.
            val endTime = it.endDate?.toInstant()?.toEpochMilli() ?: Long.MAX_VALUE
            val startTime = it.startDate?.toInstant()?.toEpochMilli() ?: -1L
            // A connection is kept only when isInFuture holds for its end time and fails for its
            // start time. With both dates missing, the check runs on Long.MAX_VALUE and -1.
            DateTimeUtils.isInFuture(endTime) && !DateTimeUtils.isInFuture(startTime)
        }
    }

    @VisibleForTesting
    internal fun showBankConnections() {
        bankConnectionRepository.observeData()
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.main())
            .subscribe(
                { bankConnectionOptional ->
                    when {
                        // An absent Optional is ignored, so the view keeps whatever it showed
                        // before.
                        bankConnectionOptional.isPresent -> {
                            with(filterValidBankConnections(bankConnectionOptional.get())) {
                                if (this.isEmpty()) {
                                    // When every connection is filtered out, the subtitle is shown
                                    // instead of the list. It is an empty string if the insurance
                                    // config or its text is null.
                                    view?.showSubtitle(bundleManager.getInsuranceConfig()?.noBankConnectionsText ?: "")
                                } else {
                                    view?.showBankConnectionList(this)
                                }
                            }
                        }

                        else -> {}
                    }
                },
                { throwable ->
                    Timber.e(throwable, throwable.message ?: "")
                }
            )
            .addTo(compositeDisposable)
    }

    @VisibleForTesting
    internal fun showBankDataItems() {
        welreniaRepository.observeWelrenia()
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.main())
            .subscribe(
                { welrenia ->
                    when {
                        welrenia.isPresent -> {
                            // Only messages in the BANK_DATA area reach the view. If there are
                            // none, showBankDataItems is not called at all.
                            val bankDataItems = welrenia.get().messages.filter { it.messageArea == MyDataMessage.MessageArea.BANK_DATA }
                            if (bankDataItems.isNotEmpty()) {
                                view?.showBankDataItems(bankDataItems)
                            }
                        }

                        else -> {}
                    }
                },
                { throwable ->
                    Timber.e(throwable, throwable.message ?: "")
                }
            )
            .addTo(compositeDisposable)
    }

    @VisibleForTesting
    internal fun refreshWhenOnline() {
        // The outer check avoids subscribing when data is already cached. The filter below repeats
        // it per emission, so a cache filled while waiting stops further emissions from reaching
        // the view or triggering a fetch.
        if (!bankConnectionRepository.cachedValues.isPresent) {
            networkStatusProvider.observeNetworkStatusRx()
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.main())
                .filter { !bankConnectionRepository.cachedValues.isPresent }
                .doOnNext { isOnline -> view?.hideProgress(isOffline = !isOnline) }
                .filter { it }
                .firstOrError()
                .subscribeBy(
                    onError = { Timber.e(it, it.message ?: "") },
                    onSuccess = { refreshBankConnections() }
                )
                .addTo(compositeDisposable)
        }
    }

    fun showConfirmationDialog() {
        // Opens the message composer with a fixed subject and a text template from string
        // resources, ignoring any existing draft and not returning to the dashboard.
        errorNavigator.navigateToComposeMessage(
            navigateToDashboard = false,
            ignoreDraft = true,
            fixedSubject = resourceProvider.getString(R.string.mydata_bank_connection_subject),
            textTemplate = resourceProvider.getString(R.string.mydata_bank_connection_message_template),
        )
    }

    fun refreshAll() {
        // Both observers are subscribed before refreshWhenOnline, which may start a fetch.
        showBankDataItems()
        showBankConnections()
        refreshWhenOnline()
    }
}
