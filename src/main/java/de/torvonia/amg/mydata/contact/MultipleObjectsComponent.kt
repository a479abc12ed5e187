/*
 * Shows a user's pending contact-detail changes for review, sends them, and routes the server's
 * answers to the screen or the navigator. updateChanges stores the changes that need work and
 * builds two summaries: the values being replaced or removed, and the values being added or
 * written. submitRequest sends the stored changes, calls clearCachedValues on the notification
 * repository, refetches the communications and then passes the send responses to dispatchResults
 * on the main thread. The communication repository and contactCache are fetched from Koin lazily
 * on first use instead of being injected.
 */
package de.torvonia.amg.mydata.contact

import androidx.annotation.VisibleForTesting
import communication.ChangeCommunicationResponse
import de.torvonia.amg.base.mvp.MvpViewContract
import de.torvonia.amg.mydata.MyDataBasePresenter
import de.torvonia.amg.mydata.R
import de.torvonia.amg.odatamodel.model.Action
import de.torvonia.amg.odatamodel.model.StatusMessage
import de.torvonia.amg.odatamodel.model.StatusMessage.ResultType
import de.torvonia.amg.odatamodel.model.communication.Communication
import de.torvonia.amg.odatamodel.model.communication.CommunicationType
import de.torvonia.amg.repositories.selfservice.NotificationRepository
import de.torvonia.amg.repositories.selfservice.communication.ChangeCommunicationRepository
import de.torvonia.amg.repositories.selfservice.communication.CommunicationRepository
import de.torvonia.common.core.android.Message
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import javax.inject.Inject
import org.koin.java.KoinJavaComponent

class CommunicationChangePresenter @Inject constructor(
    private val changeRepository: ChangeCommunicationRepository,
    private val notificationRepository: NotificationRepository
) : MyDataBasePresenter<CommunicationChangePresenter.ContactView>() {

    /**
     * Resolved from Koin on first access, so the first call to showPreview or submitRequest
     * triggers the lookup.
     */
    private val communicationRepository: CommunicationRepository by lazy {
        KoinJavaComponent.getKoin().get<CommunicationRepository>()
    }
    private val contactCache: ContactCache by lazy {
        KoinJavaComponent.getKoin().get<ContactCache>()
    }
    /**
     * Stays null until updateChanges runs; while null, submitRequest shows progress but sends
     * nothing.
     */
    @VisibleForTesting
    var pendingChanges: List<Communication>? = null
    /**
     * Set true by updateChanges and false once the send in submitRequest is subscribed.
     */
    @VisibleForTesting
    var changesReady = true

    /**
     * Builds one line per communication as label, separator, "+code " and value. For example, a
     * Mobile entry with calling code 49 and value 1701234 gives "Mobil: +49 1701234" plus a
     * newline. Email lines leave out the calling code, other types add nothing, and a null or
     * empty list gives an empty string.
     */
    private fun buildSummaryText(request: List<Communication>?): String {
        return StringBuilder().apply {
            request?.forEach {
                val countryCode = "+${it.countryCallingCode} "
                when (it.communicationType) {
                    is CommunicationType.Phone -> {
                        append(PHONE_LABEL).append(LABEL_SEPARATOR).append(countryCode).append(it.value).append("\n")
                    }
                    is CommunicationType.Mobile -> {
                        append(MOBILE_LABEL).append(LABEL_SEPARATOR).append(countryCode).append(it.value).append("\n")
                    }
                    is CommunicationType.Fax -> {
                        append(FAX_LABEL).append(LABEL_SEPARATOR).append(countryCode).append(it.value).append("\n")
                    }
                    is CommunicationType.Email -> {
                        append(EMAIL_LABEL).append(LABEL_SEPARATOR).append(it.value).append("\n")
                    }
                    else -> {}
                }
            }
        }.toString()
    }


    /**
     * Only one branch runs, in this priority: global errors, then per-entry errors, then
     * information, then success, then a default success text. Global errors and information go to
     * the view, so they are dropped when no view is attached. Success messages go to the
     * navigator.
     */
    private fun dispatchResults(list: List<ChangeCommunicationResponse>) {
        // errors
        val errors = list.filter { it.statusMessage.resultType == ResultType.ERROR }

        val globalErrors: List<StatusMessage> = errors.filter { it.isGlobal }.map { it.statusMessage }
        // A response can be global and also carry a uniqueID, but entry errors are only used when
        // no global error exists.
        val entryErrors = errors.filter { it.uniqueID != null }

        val infoMessages: List<StatusMessage> =
            list.map { it.statusMessage }.filter { it.resultType == ResultType.INFORMATION }
        val successMessages: List<StatusMessage> =
            list.map { it.statusMessage }.filter { it.resultType == ResultType.SUCCESS }


        if (globalErrors.isNotEmpty()) {
            view?.apply {
                val message = when {
                    globalErrors.size > 1 -> {
                        Message.MultilineText(globalErrors.map { it.message })
                    }
                    else -> {
                        Message.Text(globalErrors[0].message)
                    }
                }

                showMessage(message)
            }
            return
        } else if (entryErrors.isNotEmpty()) {
            // A new map replaces the old one, so messages from an earlier submission do not
            // remain.
            contactCache.messages = mutableMapOf()
            // Each error is keyed by its uniqueID. A later error with the same id overwrites
            // an earlier one.
            entryErrors.forEach { error ->
                error.uniqueID?.let { contactCache.messages[it] = Message.Text(error.statusMessage.message) }
            }
            view?.onErrorsHandled()
            return
        } else if (infoMessages.isNotEmpty()) {
            view?.apply {
                val message = if (infoMessages.size > 1) {
                    Message.MultilineText(infoMessages.map { it.message })
                } else {
                    Message.Text(infoMessages[0].message)
                }

                showMessage(message)
            }
        } else if (successMessages.isNotEmpty()) {
            val message = if (successMessages.size > 1) {
                Message.MultilineText(successMessages.map { it.message })
            } else {
                Message.Text(successMessages[0].message)
            }
            navigator.showMessage(message)
        } else {
            // Used when the responses hold no error, information or success message, including an
            // empty response list.
            navigator.showMessage(Message.Id(R.string.change_successful))
        }
    }

    //triggered when user submitted changes
    fun submitRequest() {
        view?.showProgress(R.string.send_progress)
        pendingChanges?.let {
            // The doOnSuccess and flatMap steps run only after sendChanges succeeds.
            changeRepository.sendChanges(it)
                .doOnSuccess { notificationRepository.clearCachedValues() }
                .flatMap {
                    // The refetch reloads the repository, and its result is discarded in favour of
                    // the send responses. If the refetch fails, handleErrorGlobal is called even
                    // though the send succeeded.
                    communicationRepository.fetchCommunications()
                        .map { _ -> it }
                }
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.main())
                .doOnSubscribe {
                    changesReady = false
                }
                .doFinally { view?.hideProgress() }
                .subscribeBy(
                    onError = { handleErrorGlobal(it) },
                    onSuccess = { communications -> dispatchResults(communications) }
                ).addTo(compositeDisposable)
        }
    }

    /**
     * The network status is passed straight to the view as its loading flag.
     */
    override fun onNetworkAvailabilityChanged(newStatus: Boolean) {
        view?.setLoading(newStatus)
    }

    fun closeView() {
        view?.close()
    }

    interface ContactView : MvpViewContract {
        fun showSummary(text: String)
        fun setLoading(isLoading: Boolean)
        fun close()
        fun onErrorsHandled()
        fun showPreviewText(text: String)
        override fun showMessage(message: Message)
    }

    fun reloadView() {
        observeNetworkStatusLegacy()
    }

    /**
     * Entries marked NothingToDo are removed first, so both summaries and a later submitRequest
     * see only real changes.
     */
    fun updateChanges(changes: List<Communication>) {
        changesReady = true
        pendingChanges = changes.filter { it.action != Action.NothingToDo }
        showPreview(pendingChanges!!)
    }

    @VisibleForTesting
    fun showPreview(changes: List<Communication>) {

        // Falls back to an empty list when nothing is cached, so updated entries are then shown
        // with their own values.
        val cached =
            if (communicationRepository.cachedValues.isPresent)
                communicationRepository.cachedValues.get()
            else listOf()

        // Deleted and updated entries are listed with their old values. An update is swapped for
        // the cached entry that has the same uniqueID, or kept as it is if no cached entry
        // matches.
        view?.showSummary(buildSummaryText(changes.filter { it.action == Action.Delete || it.action == Action.Update }
            .map { comm ->
                if (comm.action == Action.Update) {
                    cached.firstOrNull { it.uniqueID == comm.uniqueID } ?: comm
                } else {
                    comm
                }
            }))
        // Inserted and updated entries are listed with their new values, so an update appears in
        // both summaries.
        view?.showPreviewText(buildSummaryText(changes.filter { it.action == Action.Insert || it.action == Action.Update }))
    }

    companion object {
        private const val PHONE_LABEL = "Telefon"
        private const val MOBILE_LABEL = "Mobil"
        private const val FAX_LABEL = "Fax"
        private const val EMAIL_LABEL = "E-Mail"
        private const val LABEL_SEPARATOR = ": "
    }
}
