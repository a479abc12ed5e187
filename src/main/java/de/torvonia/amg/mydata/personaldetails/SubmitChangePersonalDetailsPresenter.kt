/*
 * Shows a pending personal-details change next to the person's current Welrenia data and submits
 * it. loadRequest stores the request, shows the proof-document state and subscribes to Welrenia
 * updates. Each update renders both records as newline-joined summaries and refreshes the reason
 * section. submitRequest builds a ChangeName in a coroutine, resolving display texts to keys and
 * attaching the latest scanner snapshot, then sends it, refetches the Welrenia, clears scanner
 * data and routes the response messages. The shared request field is read by many methods, so
 * loadRequest should run before the summary, preview or submit steps.
 */
package de.torvonia.amg.mydata.personaldetails

import androidx.annotation.StringRes
import androidx.annotation.VisibleForTesting
import app.form.ChangeName
import app.form.MyDataMessage
import de.torvonia.amg.base.core.extensions.appendIfNotBlank
import de.torvonia.amg.mydata.CloseConfirmPresenter
import de.torvonia.amg.mydata.R
import de.torvonia.amg.odatamodel.model.Welrenia
import de.torvonia.amg.odatamodel.model.StatusMessage
import de.torvonia.amg.repositories.selfservice.CountryRepository
import de.torvonia.amg.repositories.selfservice.mydata.ChangeNameRepository
import de.torvonia.amg.repositories.selfservice.mydata.NameAdditionsRepository
import de.torvonia.common.core.android.Message
import de.torvonia.common.core.android.coroutines.DispatcherProvider
import de.torvonia.common.core.android.ext.launchWithProgress
import de.torvonia.common.features.scannercore.ScannerCore
import de.torvonia.common.ui.compose.components.dialogs.ProgressDialog
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.rxSingle
import kotlinx.coroutines.withContext

class SubmitChangePersonalDetailsPresenter @Inject constructor(
    private val changeNameRepository: ChangeNameRepository,
    private val countryRepository: CountryRepository,
    private val nameAdditionsRepository: NameAdditionsRepository,
    private val scannerCore: ScannerCore,
    private val dispatchers: DispatcherProvider,
) : CloseConfirmPresenter<SubmitChangePersonalDetailsPresenter.View>() {

    /**
     * viewScope is where the presenter launches scanner reads and clears, so that work is tied to
     * the view's coroutine scope.
     */
    interface View : CloseConfirmPresenter.CloseConfirmView {
        fun showPreview(fileName: String, bytes: ByteArray, mimeType: String)
        fun setSubmitEnabled(enabled: Boolean)
        fun setBusy(busy: Boolean)
        fun showRequestSummary(summary: String)
        fun showWelreniaSummary(summary: String)
        fun showProofDocument(fileName: String?, sizeText: String?)
        fun showProofAttached(attached: Boolean)
        fun setReasonError(error: Boolean)
        fun showReasonForNameChange(reason: String?)
        val viewScope: CoroutineScope
    }

    @VisibleForTesting
    var request: ChangePersonalDetailsRequest? = null

    /**
     * File name and size are only sent to the view when a proof document exists; otherwise only
     * the attached flag is cleared.
     */
    private fun applyProofDocument() {
        val proofDocument = request?.proofDocument
        if (proofDocument != null) {
            view?.showProofAttached(true)
            view?.showProofDocument(proofDocument.fileName, proofDocument.sizeText)
        } else {
            view?.showProofAttached(false)
        }
    }

    /**
     * takeIf posts the ProgressDialog when show is true and posts null when show is false.
     */
    private fun showMessageDialog(show: Boolean = true, @StringRes messageRes: Int) =
        messages.postValue(ProgressDialog(Message.Id(messageRes)).takeIf { show })

    /**
     * Parts follow the same order as buildWelreniaSummary, so the two summaries line up field by
     * field; only the nationality is appended without a newline separator.
     */
    private fun buildRequestSummary() =
        buildString {
            appendIfNotBlank(request?.title, "\n")
            appendIfNotBlank(request?.firstName, "\n")
            appendIfNotBlank(request?.lastName, "\n")
            appendIfNotBlank(request?.prefixKey, "\n")
            appendIfNotBlank(request?.additionKey, "\n")
            // The ISO code is shown as a nationality name when the cached country list has a
            // match.
            appendIfNotBlank(mapCountryToNationality(request?.nationalityIso))
        }

    private fun buildWelreniaSummary(welrenia: Welrenia): String =
        buildString {
            appendIfNotBlank(welrenia.academicTitle, "\n")
            appendIfNotBlank(welrenia.firstName, "\n")
            appendIfNotBlank(welrenia.lastName, "\n")
            appendIfNotBlank(welrenia.namePrefix, "\n")
            appendIfNotBlank(welrenia.nameSuffix, "\n")
            appendIfNotBlank(mapCountryToNationality(welrenia.nationalityIso))
        }

    /**
     * Keeps only NAME_DATA entries, drops those without a status message, then keeps the requested
     * result type.
     */
    private fun filterMessages(changeName: ChangeName, messageType: StatusMessage.ResultType) =
        changeName.messages.filter { it.messageArea == MyDataMessage.MessageArea.NAME_DATA }
            .mapNotNull { it.statusMessage }
            .filter { it.resultType == messageType }

    /**
     * Two or more messages become one multiline message. One message becomes plain text, and an
     * empty list would give Text("").
     */
    private fun toMessage(list: List<StatusMessage>): Message =
        if (list.size > 1) {
            Message.MultilineText(list.map { it.message })
        } else {
            Message.Text(list.firstOrNull()?.message ?: "")
        }

    /**
     * Each call runs filterMessages once per result type over the same response.
     */
    private fun handleResult(changeName: ChangeName) {
        val errors = filterMessages(changeName, StatusMessage.ResultType.ERROR)
        val infos = filterMessages(changeName, StatusMessage.ResultType.INFORMATION)
        val successes = filterMessages(changeName, StatusMessage.ResultType.SUCCESS)

        // Errors win over information, and information wins over success. Errors and information
        // go to the view. Success goes to the navigator, with a generic text when the response has no
        // matching message.
        when {
            errors.isNotEmpty() -> {
                view?.showMessage(toMessage(errors))
            }
            infos.isNotEmpty() -> {
                view?.showMessage(toMessage(infos))
            }
            successes.isNotEmpty() -> {
                navigator.showMessage(toMessage(successes))
            }
            else -> {
                navigator.showMessage(Message.Id(R.string.change_successful))
            }
        }
    }

    override fun onNetworkAvailabilityChanged(connected: Boolean) {
        // Submitting is only possible while a network connection is reported.
        view?.setSubmitEnabled(connected)
    }

    @VisibleForTesting
    fun populateForm(welrenia: Welrenia) {
        // The current Welrenia summary is shown before the requested summary.
        view?.showWelreniaSummary(buildWelreniaSummary(welrenia))
        view?.showRequestSummary(buildRequestSummary())
    }

    @VisibleForTesting
    fun showWelrenia(welrenia: Welrenia) {
        populateForm(welrenia)
        // Runs on every Welrenia emission, so the proof-document state is refreshed together with
        // the summaries.
        applyProofDocument()

        // The reason section is only shown when both the reason text and its key are set
        if (!request?.reasonForNameChange.isNullOrEmpty() && !request?.reasonForNameChangeKey.isNullOrEmpty()) {
            view?.setReasonError(true)
            view?.showReasonForNameChange(request?.reasonForNameChange)
        } else {
            view?.setReasonError(false)
        }
    }

    @VisibleForTesting
    fun observeWelrenia() {
        // Errors are swallowed and empty Optional emissions are skipped. Each call adds another
        // subscription to compositeDisposable.
        welreniaRepository
            .observeWelrenia()
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.main())
            .subscribeBy(
                onError = {},
                onNext = { welrenia ->
                    if (welrenia.isPresent) {
                        showWelrenia(welrenia.get())
                    }
                }
            )
            .addTo(compositeDisposable)
    }

    fun resetForm() {
        // Scanner data is cleared asynchronously, so the close confirmation is hidden before the
        // clear finishes.
        resetScanner()
        view?.showCloseConfirmation(false)
    }

    /**
     * The preview bytes come from the scanner's latest snapshot, not from the request. File name
     * and MIME type come from the request's proof document.
     */
    fun previewProofDocument() {
        val pdf = request?.proofDocument
        if (pdf != null) {
            // The progress dialog is toggled through showMessageDialog while the snapshot is read
            // on the io dispatcher.
            view?.viewScope?.launchWithProgress(onProgress = { showMessageDialog(it, R.string.loading_data) }, block = {
                val bytes = withContext(dispatchers.io) {
                    scannerCore.getLatestSnapshot()
                }
                if (bytes != null) {
                    view?.showPreview(pdf.fileName, bytes, pdf.mimeType)
                } else {
                    view?.showMessage(Message.Id(R.string.internal_error))
                }
            })
        } else {
            view?.showMessage(Message.Id(R.string.internal_error))
        }
    }

    /**
     * Even without a new request, the proof state is reapplied and a Welrenia subscription is
     * started.
     */
    fun loadRequest(request: ChangePersonalDetailsRequest?) {
        if (request != null) {
            this.request = request
        }

        applyProofDocument()
        observeWelrenia()
    }

    fun submitRequest() {
        // The progress dialog opens before the chain starts, and doFinally closes it after both
        // success and error.
        showMessageDialog(messageRes = R.string.send_progress)

        // rxSingle runs the suspend prepareRequest inside the Single. After fetchWelrenia, map
        // passes on the submit response, so handleResult sees that response and not the refetched
        // data. Scanner data is cleared only on success, so it is still present after a failed
        // submit.
        rxSingle { prepareRequest() }
            .flatMap(changeNameRepository::submitNameChange)
            .flatMap { changeName ->
                welreniaRepository.fetchWelrenia().map { changeName }
            }
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.main())
            .doFinally { showMessageDialog(false, R.string.send_progress) }
            .doOnSuccess { resetScanner() }
            .subscribeBy(
                onSuccess = ::handleResult,
                onError = { handleErrorGlobal(it) }
            ).addTo(compositeDisposable)
    }

    /**
     * Prefix, suffix and title keys are found by matching the request's display text against the
     * repository lists. If no text matches, the key is null.
     */
    suspend fun prepareRequest(): ChangeName {
        val regionId = request?.regionId
        val firstname = request?.firstName
        val lastname = request?.lastName
        val prefixKey = nameAdditionsRepository.getPrefixes().firstOrNull { it.text == request?.prefixKey }?.key
        val additionKey = nameAdditionsRepository.getSuffixes().firstOrNull { it.text == request?.additionKey }?.key
        val titleKey = nameAdditionsRepository.getTitles().firstOrNull { it.text == request?.title }?.key
        val nationalityIso = request?.nationalityIso
        val changeName =
            ChangeName(
                regionId,
                firstname,
                lastname,
                prefixKey,
                additionKey,
                titleKey,
                nationalityIso
            )

        // The reason key and document fields are only added when a proof document is attached. A
        // 2048-byte snapshot gives docLength "2048", and docType is always "PDF".
        if (request?.proofDocument != null) {
            val bs: ByteArray? = scannerCore.getLatestSnapshot()
            return changeName.copy(
                reasonForNameChangeKey = request?.reasonForNameChangeKey,
                docName = request?.proofDocument?.fileName,
                docContent = bs,
                docLength = "${bs?.size}",
                docType = "PDF"
            )
        }
        return changeName
    }

    @VisibleForTesting
    fun resetScanner() {
        // Does nothing when there is no view. Otherwise the clear runs on the io dispatcher inside
        // the view's scope.
        view?.viewScope?.launch(dispatchers.io) { scannerCore.clearScannerData() }
    }

    @VisibleForTesting
    fun mapCountryToNationality(countryIso: String?): String? {
        // For example, "DE" returns the nationality of the cached entry with that ISO code. With
        // no cached list, or no match, the ISO code itself is returned.
        return if (countryRepository.cachedValues.isPresent) {
            countryRepository.cachedValues.get().find { it.countryIsoCode == countryIso }
                ?.nationality ?: countryIso
        } else countryIso
    }
}
