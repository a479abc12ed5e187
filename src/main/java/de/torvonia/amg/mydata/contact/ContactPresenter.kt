/*
 * Loads the contact communications into the shared ContactCache, validates them and checks for
 * duplicates, and reports the results to a ContactView. The cache holds the communication list and
 * the error messages keyed by uniqueID, and this presenter rewrites those messages on every check.
 * save() either reloads the cache or reuses it, depending on viewMode, and then hands the cache to
 * the view. In EditMode a completed save also subscribes to communicationChanges to keep the
 * continue button in step. A separate welrenia subscription shows pending communication-data items
 * in ReadMode, and all subscriptions go into the inherited compositeDisposable.
 */
package de.torvonia.amg.mydata.contact

import de.torvonia.amg.base.core.dialogs.DialogConstants
import de.torvonia.amg.mydata.R

import android.os.Parcelable
import androidx.annotation.VisibleForTesting
import de.torvonia.amg.base.core.fragment.FragmentEvent
import de.torvonia.amg.base.core.fragment.FragmentEventListener
import de.torvonia.amg.base.core.utils.UrlValidator
import de.torvonia.amg.base.mvp.MvpViewContract
import de.torvonia.amg.libraries.jalsaria.InsuranceBundleManager
import de.torvonia.amg.libraries.jalsaria.InsuranceConfig
import de.torvonia.amg.mydata.MyDataBasePresenter
import de.torvonia.amg.mydata.changeable.ViewMode
import de.torvonia.amg.odatamodel.model.Action
import de.torvonia.amg.odatamodel.model.Country
import de.torvonia.amg.odatamodel.model.Welrenia
import de.torvonia.amg.odatamodel.model.communication.Communication
import de.torvonia.amg.odatamodel.model.communication.CommunicationType
import de.torvonia.common.core.android.Message
import app.form.MyDataMessage
import app.form.MyDataMessage.MessageArea
import io.reactivex.Completable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import javax.inject.Inject
import org.koin.java.KoinJavaComponent
import timber.log.Timber

class ContactPresenter @Inject constructor(
    private val bundleManager: InsuranceBundleManager
) : MyDataBasePresenter<ContactPresenter.ContactView>() {

    /**
     * Resolved from Koin on first access rather than through the constructor, so every use reads
     * the same cache instance that the view receives in showContent.
     */
    private val viewModel: ContactCache by lazy { KoinJavaComponent.getKoin().get<ContactCache>() }
    /**
     * Read by save(), the welrenia callback and showEditView at the moment they run, so a mode
     * change applies to later emissions as well.
     */
    var viewMode: ViewMode = ViewMode.ReadMode
    private var welrenia: Welrenia? = null
    private var welreniaDisposable: Disposable? = null
    private var communicationsDisposable: Disposable? = null
    /**
     * Both this action and saveAction call save(), which reloads or reuses the cache according to
     * viewMode.
     */
    val loadAction: () -> Unit = { save() }
    val saveAction: () -> Unit = { save() }
    val closeAction: () -> Unit = {
        errorNavigator.navigateToDocumentScanner()
        view?.close()
    }

    /**
     * Each pair is (tag, communication); pairs with a null communication are skipped. For Phone,
     * Mobile and Fax, only the LENGTH_VALIDATION tag selects the generic single-input error, and
     * any other tag selects the type-specific error. Email always gets the email error. Other
     * types write nothing. A later pair for the same uniqueID overwrites the earlier message.
     */
    private fun showValidationErrors(validations: List<Pair<String?, Communication?>>) {
        for (validation in validations) {
            validation.second?.let { communication ->
                val communicationTypeTitle: Int? = when (communication.communicationType) {
                    is CommunicationType.Phone -> {
                        if (validation.first == "LENGTH_VALIDATION") {
                            R.string.error_check_single_input
                        } else {
                            R.string.my_data_contact_phone_validation_error
                        }
                    }

                    is CommunicationType.Mobile -> {
                        if (validation.first == "LENGTH_VALIDATION") {
                            R.string.error_check_single_input
                        } else {
                            R.string.my_data_contact_mobile_validation_error
                        }
                    }

                    is CommunicationType.Fax -> {
                        if (validation.first == "LENGTH_VALIDATION") {
                            R.string.error_check_single_input
                        } else {
                            R.string.my_data_contact_fax_validation_error
                        }
                    }

                    is CommunicationType.Email -> {
                        R.string.my_data_contact_email_validation_error
                    }

                    else -> null
                }
                if (communicationTypeTitle != null) {
                    viewModel.messages[communication.uniqueID] =
                        Message.Text(resourceProvider.getString(communicationTypeTitle))
                }
            }
        }
    }

    @VisibleForTesting
    fun checkDuplicates(): Boolean {
        // Clears all earlier messages. In onConfirm this runs only after validate() has passed, so
        // validation errors are never wiped here.
        viewModel.messages = mutableMapOf()

        // Groups first by type and then by (countryCallingCode, value), keeping every member of
        // groups larger than one. Two Mobile entries with the same code and number are both
        // flagged, but the same number under Phone and Mobile is not. Entries take part whatever
        // their action.
        val duplicates = viewModel.currentCommunications
            .groupBy { it.type }
            .map {
                it.value
                    .groupBy { communication ->
                        Pair(
                            communication.countryCallingCode,
                            communication.value
                        )
                    }
                    .filter { entry -> entry.value.count() > 1 }.flatMap { it.value }
            }
            .flatten()

        duplicates.forEach { communication ->
            val communicationTypeTitle: Int? = when (communication.communicationType) {
                is CommunicationType.Phone -> {
                    R.string.my_data_contact_phone_duplicate_error
                }

                is CommunicationType.Mobile -> {
                    R.string.my_data_contact_mobile_duplicate_error
                }

                is CommunicationType.Fax -> {
                    R.string.my_data_contact_fax_duplicate_error
                }

                is CommunicationType.Email -> {
                    R.string.my_data_contact_email_duplicate_error
                }

                else -> null
            }

            if (communicationTypeTitle != null) {
                viewModel.messages[communication.uniqueID] =
                    Message.Text(resourceProvider.getString(communicationTypeTitle))
            }
        }

        // One summary message is shown for all duplicates, while the per-item texts stay in the
        // cache for the view to display.
        if (duplicates.isNotEmpty()) {
            view?.showMessage(Message.Id(R.string.error_check_multiple_inputs))
            view?.focusFirstInvalidField()
        }

        return duplicates.isEmpty()
    }

    internal fun observeCommunications() {
        // CompositeDisposable.remove also disposes the old subscription, so repeated calls from
        // save() leave only one listener.
        communicationsDisposable?.let { compositeDisposable.remove(it) }
        // The button is enabled only while the cache reports changes; otherwise it is disabled and
        // shows the no-changes hint.
        communicationsDisposable = viewModel
            .communicationChanges
            .subscribe { (old, new) ->
                view?.setContinueButtonEnabled(
                    isEnabled = viewModel.hasChanges(),
                    message = if (!viewModel.hasChanges()) {
                        Message.Id(R.string.my_data_no_changes)
                    } else {
                        null
                    }
                )
                // Identity check: refocus unless the value instance was replaced
                if (old == null || new == null || old.value === new.value) view?.focusFirstInvalidField()
            }
            .addTo(compositeDisposable)
    }

    @VisibleForTesting
    fun observeWelrenia() {
        // Same replace-then-subscribe pattern as observeCommunications, so calls from
        // onViewResumed and switchViewMode don't stack subscriptions.
        welreniaDisposable?.let { compositeDisposable.remove(it) }
        // Work runs on the io scheduler and results arrive on main. An error is only logged, which
        // ends this stream until the next observeWelrenia() call.
        welreniaDisposable = welreniaRepository
            .observeWelrenia()
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.main())
            .subscribeBy(
                onError = { Timber.e(it, it.message ?: "") },
                onNext = { welreniaOpt ->
                    if (welreniaOpt.isPresent) {
                        welrenia = welreniaOpt.get()
                        // The welrenia is stored in every mode, but pending communication-data
                        // items are shown only in ReadMode. An empty Optional keeps the previous
                        // welrenia.
                        if (viewMode == ViewMode.ReadMode) {
                            // Only messages in the COMMUNICATION_DATA area count; a null message
                            // list becomes empty, so nothing is shown.
                            val pendingItems = welrenia?.messages
                                ?.filter {
                                    it.messageArea == MessageArea.COMMUNICATION_DATA
                                }.orEmpty()
                            if (pendingItems.isNotEmpty()) {
                                view?.showPendingItems(pendingItems)
                            }
                        }
                    }
                })
            .addTo(compositeDisposable)
    }

    /**
     * Regaining the connection runs save() again, which reloads in ReadMode or whenever no data
     * has been fetched yet.
     */
    override fun onNetworkAvailabilityChanged(connected: Boolean) {
        if (connected) {
            save()
        }
    }

    fun closeView() {
        view?.close()
    }

    fun onConfirm() {
        view?.clearDialogs()
        // The && short-circuits, so checkDuplicates() runs only when validate() passed. The list
        // is shown only if both checks pass.
        if (validate() && checkDuplicates()) {
            view?.showCommunications(viewModel.currentCommunications)
        }
    }

    /**
     * A uniqueId with no matching communication is ignored. Otherwise a copy that carries the
     * picked country's calling code replaces it through the cache.
     */
    fun onCountryChanged(selectedValue: Parcelable, uniqueId: Int) {
        when (selectedValue) {
            is Country -> {
                val communication =
                    viewModel.currentCommunications.firstOrNull { it.uniqueID == uniqueId }
                if (communication != null) {
                    viewModel.updateCommunication(
                        communication.copy(
                            countryCallingCode = (selectedValue as Country).countryCallingCode
                        )
                    )
                }
            }

            else -> Timber.w("Unhandled $selectedValue")
        }
    }

    fun openCountryList() {
        view?.showCountryPicker()
    }

    /**
     * Passes the raw text, which may be null, to errorNavigator.openUrl.
     */
    fun onTextChanged(text: String?) {
        errorNavigator.openUrl(text)
    }

    fun onViewResumed() {
        if (viewMode == ViewMode.ReadMode) {
            // Only ReadMode subscribes to the welrenia here. switchViewMode() subscribes in any
            // mode, and both replace the earlier subscription.
            observeWelrenia()
        }
        // Runs in every mode, after the optional welrenia subscription.
        save()
    }

    fun switchViewMode(viewMode: ViewMode) {
        // The field is set before observeWelrenia() so that its ReadMode check sees the new mode.
        this.viewMode = viewMode
        this.showEditView(this.viewMode)
        observeWelrenia()
    }

    fun showEditView(viewMode: ViewMode) {
        // Only EditMode raises the progress indicator, and other modes do nothing here.
        if (viewMode is ViewMode.EditMode) {
            view?.onEvent(FragmentEvent.ShowProgressIndicator())
        }
    }

    @VisibleForTesting
    fun validate(): Boolean {
        viewModel.messages = mutableMapOf()
        // Entries whose action is Delete or NothingToDo are skipped. For Phone, Mobile and Fax the
        // length check comes first, so a value that fails both checks gets LENGTH_VALIDATION. A
        // null value is checked as an empty string. Because the map repeats the filter's checks,
        // every pair that reaches showValidationErrors carries a communication.
        val validations = viewModel.currentCommunications
            .filter { it.action !in listOf(Action.Delete, Action.NothingToDo) }
            .filter {
                when (it.communicationType) {
                    is CommunicationType.Phone,
                    is CommunicationType.Mobile,
                    is CommunicationType.Fax -> {
                        !UrlValidator.isValidLength(it.value.orEmpty()) ||
                                !UrlValidator.isValidInput(it.value.orEmpty())
                    }

                    is CommunicationType.Email -> {
                        !UrlValidator.isValidEmail(it.value.orEmpty())
                    }

                    else -> {
                        false
                    }
                }
            }
            .map {
                when (it.communicationType) {
                    is CommunicationType.Phone,
                    is CommunicationType.Mobile,
                    is CommunicationType.Fax -> {
                        if (!UrlValidator.isValidLength(it.value.orEmpty())) {
                            Pair("LENGTH_VALIDATION", it)
                        } else if (!UrlValidator.isValidInput(it.value.orEmpty())) {
                            Pair("INPUT_VALIDATION", it)
                        } else {
                            Pair(null, null)
                        }
                    }

                    is CommunicationType.Email -> {
                        Pair("EMAIL_VALIDATION", it)
                    }

                    else -> Pair(null, null)
                }
            }

        showValidationErrors(validations)

        // Any failing entry causes one summary message and a false result, which stops onConfirm
        // before the duplicate check.
        if (validations.isNotEmpty()) {
            view?.showMessage(Message.Id(R.string.error_check_multiple_inputs))
            view?.focusFirstInvalidField()
        }

        return validations.isEmpty()
    }

    @VisibleForTesting
    fun save() {
        // Outside ReadMode, already-fetched data is reused without a request. For example,
        // EditMode after a first load completes at once and shows the cache as it is. ReadMode
        // always reloads.
        val execution = if (viewMode != ViewMode.ReadMode && viewModel.isDataFetched) {
            Completable.complete()
        } else {
            // Loading is switched on before the request. doOnTerminate switches it off on both
            // completion and error.
            view?.setLoading(true)
            viewModel
                .reload()
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.main())
                .doOnTerminate {
                    view?.setLoading(false)
                }
        }
        // Both branches share this subscription. Errors go to handleErrorGlobal, and a network
        // error shows the no-connection dialog with the contact-specific result code.
        execution
            .subscribeBy(
                onError = { error ->
                    handleErrorGlobal(error,
                        onRetry = {
                            view?.retryRequest()
                        }, onNetworkError = {
                            view?.showMessage(
                                Message.Id(R.string.network_no_connection_try_again),
                                DialogConstants.RESULT_CODE_CONTACT_NO_CONNECTION
                            )
                        }
                    )
                },
                onComplete = {
                    view?.showContent(viewModel, viewMode, bundleManager.getInsuranceConfig())
                    if (viewMode == ViewMode.EditMode) {
                        // Each completed save in EditMode replaces the communicationChanges
                        // subscription in disposables.
                        view?.showCreateHint()
                        observeCommunications()
                    }
                }
            )
            .addTo(compositeDisposable)
    }

    /**
     * Every call on it goes through the nullable view, so calls made while no view is attached are
     * dropped.
     */
    interface ContactView : MvpViewContract, FragmentEventListener {

        /**
         * The message explains a disabled button; observeCommunications passes null whenever there
         * are changes.
         */
        fun setContinueButtonEnabled(isEnabled: Boolean, message: Message? = null)

        fun showCommunications(communications: List<Communication>)

        /**
         * Receives the cache itself, so the view reads communications and messages from the same
         * instance that this presenter writes to.
         */
        fun showContent(
            viewModel: ContactCache,
            viewMode: ViewMode,
            insuranceConfig: InsuranceConfig?
        )

        fun showCreateHint()

        fun showCountryPicker()

        /**
         * Called after failed validation, after duplicates are found, and on communication changes
         * unless the value instance was replaced.
         */
        fun focusFirstInvalidField()

        fun setLoading(isLoading: Boolean)

        fun showPendingItems(messages: List<MyDataMessage>)

        fun close()

        fun clearDialogs()
    }
}
