/*
 * Builds the startup loading sequence as a lazy Completable: it first reloads the welrenia, and
 * only after that succeeds does it start a background batch of loads and reset the auth session.
 * The batch runs in parallel on the io scheduler. It covers pending events, mailbox, message
 * categories, scanner categories and countries. Each part swallows its own error, so one failure
 * never stops the others. That batch's subscription is held in a CompositeDisposable that is
 * disposed when the observed process lifecycle reports destruction.
 */
package de.torvonia.amg.domain

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import app.preferences.AppPreferences
import de.torvonia.amg.base.core.domain.AppLogger
import de.torvonia.amg.base.core.domain.CompletableProvider
import de.torvonia.amg.base.core.domain.ServerClock
import de.torvonia.amg.library.userauth.AuthSession
import de.torvonia.amg.mailbox.MailboxService
import de.torvonia.amg.repositories.DataSource
import de.torvonia.amg.repositories.selfservice.CountryRepository
import de.torvonia.amg.repositories.selfservice.WelreniaRepository
import de.torvonia.amg.repositories.selfservice.MessageCategoryRepository
import de.torvonia.amg.repositories.selfservice.ScannerRepository
import de.torvonia.amg.repositories.selfservice.events.EventRepository
import de.torvonia.common.core.android.rx.SchedulerProvider
import io.reactivex.Completable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

class InitialDataLoader(
        private val serverTimeProvider: ServerClock,
        private val eventRepository: EventRepository,
        private val mailboxService: MailboxService,
        private val messageCategoryRepository: MessageCategoryRepository,
        private val welreniaRepository: WelreniaRepository,
        private val scannerRepository: ScannerRepository,
        private val countryRepository: CountryRepository,
        private val schedulerProvider: SchedulerProvider,
        private val commonPreferences: AppPreferences,
        private val userAuthService: AuthSession
) : DefaultLifecycleObserver, CompletableProvider {

    /**
     * Holds the background batch subscriptions, one added per call of loadFurtherInitialData; the
     * welrenia chain handed out by completable is not tracked here.
     */
    private val disposables = CompositeDisposable()

    init {
        // Registering in init ties disposal of the background loads to the process lifecycle
        // without any extra setup by callers.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    private fun loadFurtherInitialData() {
        // mergeArray subscribes all five sources at once; the per-source onErrorComplete keeps one
        // failure from cancelling the siblings that are still running.
        Completable.mergeArray(
                sendPendingEvents().onErrorComplete(),
                loadMailbox().onErrorComplete(),
                loadMessageCategories().onErrorComplete(),
                loadScannerCategories().onErrorComplete(),
                loadCountries().onErrorComplete()
        )
                .subscribeOn(schedulerProvider.io())
                .doOnSubscribe { AppLogger.i { "Starting to load further initial data." } }
                .doOnComplete { AppLogger.i { "Finished loading further initial data." } }
                .doOnError { AppLogger.e(it) { "Failed to load further initial data." } }
                .subscribeBy(onError = { AppLogger.e(it) { it.message ?: "" } })
                .addTo(disposables)
    }

    @VisibleForTesting
    internal fun loadWelrenia(): Completable {
        // ignoreElement drops the loaded value, so callers only learn success or failure.
        return welreniaRepository.reloadWelrenia()
                .ignoreElement()
                .doOnComplete { AppLogger.i { "Finished loading welrenia." } }
                .doOnError { AppLogger.e(it) { "Failed to load welrenia." } }
    }

    @VisibleForTesting
    internal fun loadMailbox(): Completable {
        return mailboxService.refreshMessages()
                .doOnComplete { AppLogger.i { "Finished loading mailbox contents." } }
                .doOnError { AppLogger.e(it) { "Failed to load mailbox contents." } }
    }

    @VisibleForTesting
    internal fun loadMessageCategories(): Completable {
        return messageCategoryRepository.fetchMessageCategories()
                .ignoreElement()
                .doOnComplete { AppLogger.i { "Finished loading message categories." } }
                .doOnError { AppLogger.e(it) { "Failed to load message categories." } }
    }

    @VisibleForTesting
    internal fun loadScannerCategories(): Completable {
        // NetworkOnly makes this call go to the network for the categories.
        return scannerRepository.fetchDocumentCategories(DataSource.NetworkOnly)
                .ignoreElement()
                .doOnComplete { AppLogger.i { "Finished loading scanner categories." } }
                .doOnError { AppLogger.e(it) { "Failed to load scanner categories." } }
    }

    @VisibleForTesting
    internal fun sendPendingEvents() : Completable {
        // The flag makes the send happen at most once: on the first run it is false, so the server
        // time is sent and a success sets it true, and later calls complete at once. A failure
        // leaves it false, so the next run tries again.
        return if (commonPreferences.isDeviceActivatedSendToBackend) {
            Completable.complete()
        } else {
            // The server time is read when this method is called, not when the returned
            // Completable is subscribed.
            val serverTime = serverTimeProvider.parseDate()
            return eventRepository.sendServerTime(serverTime)
                    .doOnComplete {
                        commonPreferences.isDeviceActivatedSendToBackend = true
                    }
                    .doOnError {
                        commonPreferences.isDeviceActivatedSendToBackend = false
                    }
                    .onErrorComplete()
        }
    }

    override val completable: Completable
        get() {
            // A new chain is built on every access and nothing runs until it is subscribed; each
            // subscription refreshes the welrenia again.
            return loadWelrenia()
                    .subscribeOn(schedulerProvider.io())
                    .doOnSubscribe { AppLogger.i { "Starting to create session and load welrenia data." } }
                    .doOnComplete {
                        AppLogger.i { "Finished to create session and to load welrenia data." }
                        // Runs inside the completion callback, so the batch is started before
                        // userAuthService.reset() and before downstream completion; the batch
                        // itself does not block that completion.
                        loadFurtherInitialData()
                        userAuthService.reset()
                    }
                    .doOnError { AppLogger.e(it) { "Failed to create session or load welrenia data." } }
        }

    override fun onDestroy(owner: LifecycleOwner) {
        // Cancels any background loads still in flight; a disposed CompositeDisposable also
        // disposes anything added to it later.
        disposables.dispose()
    }

    @VisibleForTesting
    internal fun loadCountries(): Completable {
        // Like the other loaders, the country list value is discarded and only logging is attached
        // here.
        return countryRepository.getCountries()
                .ignoreElement()
                .doOnComplete { AppLogger.i { "Finished loading countries." } }
                .doOnError { AppLogger.e(it) { "Failed to load countries." } }
    }
}
