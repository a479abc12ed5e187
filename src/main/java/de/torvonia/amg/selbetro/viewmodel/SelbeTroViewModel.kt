/*
 * Drives a screen that lists archived entries. It loads a customizing value and the entry list
 * through SelbeTroManager on the io scheduler, then writes the results into the single state
 * LiveData on the main scheduler. Entries are selected by their list position, so the selection
 * map is cleared whenever the list is replaced. A delete removes entries from the shown list at
 * once, then deletes them remotely, and reloads from cache if that fails. Opening, sending and
 * sharing a file all go through openFile, which fetches the archive file and passes it to a
 * callback.
 */
package de.torvonia.amg.selbetro.viewmodel

import android.content.res.Resources
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.selbetro.SelbeTroFile
import app.selbetro.SelbeTroEntry
import dagger.hilt.android.lifecycle.HiltViewModel
import de.torvonia.amg.base.core.domain.Navigator
import de.torvonia.amg.base.core.domain.usecase.AppRatingPolicy
import de.torvonia.amg.base.core.extensions.greaterThanOrNull
import de.torvonia.amg.base.core.utils.IoUtils
import de.torvonia.amg.base.mvvm.base.BaseViewModel
import de.torvonia.amg.base.mvvm.extensions.update
import de.torvonia.amg.repositories.DataSource
import de.torvonia.amg.repositories.selfservice.WelreniaRepository
import de.torvonia.amg.selbetro.R
import de.torvonia.amg.selbetro.SelbeTroManager
import de.torvonia.common.core.android.Message
import de.torvonia.common.ui.compose.components.dialogs.CustomDialog
import app.common.guid.Guid
import io.reactivex.Completable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import javax.inject.Inject

/**
 * Gets its manager, repository and rating policy from Hilt. Subscriptions are added to
 * disposables.
 */
@HiltViewModel
class SelbeTroViewModel @Inject constructor(
    private val selbeTroService: SelbeTroManager,
    private val welreniaRepository: WelreniaRepository,
    private var shouldShowFeedback: AppRatingPolicy
) : BaseViewModel() {

    /**
     * Holds the whole screen state. Handlers change it in place through update rather than
     * replacing it, and it starts from a default SelbeTroData so it has a value from construction
     * on.
     */
    val state: MutableLiveData<SelbeTroData> = MutableLiveData(SelbeTroData())

    /**
     * Starts both loads side by side. Here the entry list comes from the network only, unlike in
     * refresh.
     */
    override fun onInitialized() {
        loadCustomizing()
        loadEntries(DataSource.NetworkOnly)
    }

    @VisibleForTesting
    fun getMutableState() = state

    fun getState(): LiveData<SelbeTroData> = state

    /**
     * While a selection is active, a tap goes to deleteEntryAt, which in that case only toggles
     * the tapped position. With no selection, the tap starts one at that position.
     */
    fun onItemClicked(position: Int) {
        if (currentState().hasSelectedEntries) {
            deleteEntryAt(position)
        } else {
            setSelected(position, true)
        }
    }

    /**
     * Toggles selection while a selection is active. Otherwise the file at the position is fetched
     * and handed to sendMessageWithAttachment. Its name is documentName plus an extension taken
     * from the MIME type, or no extension when mimeType is null. The entry is removed only from
     * that call's callback. The position must lie within dataList, because it is read by index.
     */
    fun deleteEntryAt(position: Int) {
        if (currentState().hasSelectedEntries) {
            setSelected(position, isSelected(position).not())
        } else {
            val item = currentState().dataList[position]

            openFile(item.docId) {
                domainService.sendMessageWithAttachment(
                    attachmentName = item.documentName + (it.mimeType?.let { "." + IoUtils.getExtension(it) } ?: ""),
                    content = it.content,
                    type = it.mimeType,
                    callback = {
                        deleteEntries(listOf(item))
                    },
                    recipientName = coreServices.getQuantityString(R.plurals.scan_archive_delete_confirm, 1).toString()
                )
            }
        }
    }

    fun onBackClicked() {
        domainService.navigateToDashboard()
    }

    fun clearAllSelection() {
        resetSelection()
    }

    /**
     * Shows the progress dialog until the welrenia-then-customizing chain ends, whether it
     * succeeds or fails. On success, removeAfterDays is passed through greaterThanOrNull(0) before
     * it is stored. On an internal error a snackbar is shown, and other throwables are left to
     * errorHandler.
     */
    @VisibleForTesting
    fun loadCustomizing() {
        state.update {
            showProgressDialog = true
        }

        // The customizing request names the welrenia, so the welrenia is fetched first.
        welreniaRepository.fetchWelrenia().flatMap {
            selbeTroService.getCustomizing(it.welreniaNumber)
        }.subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.main())
            .subscribeBy(
                onError = {
                    getMutableState().update {
                        showProgressDialog = false
                    }
                    errorHandler.handleThrowable(it, onInternalError = {
                        showSnackbarMessage(Message.Id(R.string.scan_archive_loading_document_error))
                    })
                },
                onSuccess = { customizing ->
                    getMutableState().update {
                        showProgressDialog = false
                        removeAfterDays = customizing.removeAfterDays?.greaterThanOrNull(0)
                    }
                }
            )
            .addTo(disposables)
    }

    /**
     * Sets showWaitingForNetwork while the load runs. For modes that use the network, the load is
     * chained after observeConnectivity(true), so it starts only once that Completable completes.
     * Other modes load at once.
     */
    @VisibleForTesting
    fun loadEntries(mode: DataSource) {
        state.update {
            showWaitingForNetwork = true
        }
        val request = if (mode.usesNetwork()) {
            networkStatus
                .observeConnectivity(true)
                .andThen(selbeTroService.loadEntries(mode))
        } else {
            selbeTroService.loadEntries(mode)
        }

        request.subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.main())
            .subscribeBy(
                onSuccess = { entryList ->
                    getMutableState().update {
                        dataList = entryList
                        showWaitingForNetwork = false
                        // Selection is keyed by position, so it is cleared whenever a new list
                        // replaces the old one.
                        selectedEntries.clear()
                    }
                },
                onError = {
                    getMutableState().update { showWaitingForNetwork = false }
                    showErrorDialog(Message.Id(R.string.data_clould_not_be_loaded))
                }
            )
            .addTo(disposables)
    }

    /**
     * Does nothing when no entry is selected. Otherwise it asks for confirmation with the selected
     * count, so three selected entries pick the plural text for 3.
     */
    fun onDeleteClicked(res: Resources) {
        currentState()
            .selectedEntriesList
            .size
            .takeIf { it != 0 }
            ?.also {
            showDeleteConfirmation(it, res)
        }
    }

    fun confirmDelete() {
        deleteEntries(currentState().selectedEntriesList)
    }

    /**
     * Publishes the dialog through loadingState. The yes button runs confirmDelete, and closing
     * the dialog sets loadingState back to null.
     */
    private fun showDeleteConfirmation(amount: Int, resources: Resources) {
        loadingState
            .value =
            CustomDialog(
                title = Message.Id(R.string.delete),
                message = Message.Text(
                    resources.getQuantityText(
                        R.plurals.scan_archive_delete_confirm,
                        amount
                    )
                ),
                primaryButton = Message.Id(R.string.yes),
                secondaryButton = Message.Id(R.string.no),
                onPrimaryButtonClick = {
                    confirmDelete()
                },
                onClose = {
                    loadingState.value = null
                }
            )
    }

    /**
     * Removes the entries from the shown list first, matching them by equality, and clears the
     * selection because later positions shift: with A, B, C and B deleted, C moves from position 2
     * to 1. Then, once online, it deletes the docIds remotely and reloads from the network. Any
     * failure in that chain shows a snackbar and reloads from cache.
     */
    @VisibleForTesting
    fun deleteEntries(entries: List<SelbeTroEntry>) {
        currentState().dataList.toMutableList()
            .apply {
                removeAll(entries)
            }.also {
                state.update {
                    dataList = it
                    selectedEntries.clear()
                }
            }

        networkStatus
            .onOnline()
            .andThen(
                selbeTroService.deleteFiles(entries.map { it.docId })
            )
            // Refreshes the entries from the network once the deletion went through.
            .andThen(Completable.defer {
                // defer builds the reload request only after the deletion has completed. Its entry
                // list is discarded, and state is not updated from it.
                selbeTroService.loadEntries(DataSource.NetworkOnly).ignoreElement()
            })
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.main())
            .subscribeBy(
                onError = {
                    showSnackbarMessage(Message.Id(R.string.scan_archive_deletion_error))
                    loadEntries(DataSource.CacheOnly)
                }
            )
            .addTo(disposables)
    }

    /**
     * Keeps the progress dialog up during the fetch and hides it before calling action on the main
     * scheduler. On error, action is never called.
     */
    @VisibleForTesting
    fun openFile(docId: Guid, action: (SelbeTroFile) -> Unit) {
        state.update {
            showProgressDialog = true
        }
        selbeTroService.getArchiveFile(docId)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.main())
            .subscribeBy(
                onSuccess = { file ->
                    getMutableState().update {
                        showProgressDialog = false
                    }
                    action(file)
                },
                onError = {
                    getMutableState().update {
                        showProgressDialog = false
                    }
                    errorHandler.handleThrowable(it, onInternalError = {
                        showSnackbarMessage(
                            Message.Id(R.string.scan_archive_loading_document_error)
                        )
                    })
                }
            )
            .addTo(disposables)
    }

    /**
     * Shares only the first entry of selectedEntriesList and does nothing when that list is empty.
     */
    fun shareEntry() {
        currentState().selectedEntriesList.firstOrNull()
            ?.also { item ->
                openFile(item.docId) {
                    // A file with no content reports an internal error and leaves the lambda
                    // without sharing.
                    val content = it.content ?: run {
                        showInternalError()
                        return@openFile
                    }
                    // openFile has already hidden the progress dialog, so it is shown again for
                    // the share and hidden when the share completes or fails.
                    getMutableState().update { showProgressDialog = true }
                    domainService.shareAttachment(
                        fileName = item.documentName + (it.mimeType?.let { "." + IoUtils.getExtension(it) } ?: ""),
                        fileContent = content,
                        shareAttachmentTitle = R.string.share_attachment_title,
                        ioScheduler = schedulerProvider.io(),
                        uiScheduler = schedulerProvider.main()
                    )
                        .subscribeBy(
                            onError = {
                                getMutableState().update { showProgressDialog = false }
                                when (it) {
                                    is Navigator.NoShareIntentException -> {
                                        // Only a missing share target is reported. Other share
                                        // errors just hide the progress dialog.
                                        showInternalError()
                                    }
                                }
                            },
                            onComplete = {
                                getMutableState().update { showProgressDialog = false }
                            }
                        ).addTo(disposables)
                }
            }
    }

    /**
     * Uses CacheAndNetwork, unlike onInitialized and reloadEntries, which use NetworkOnly. It may
     * also show the rating prompt.
     */
    fun refresh() {
        loadCustomizing()
        loadEntries(DataSource.CacheAndNetwork)
        onFeedbackPrompt()
    }

    fun reloadEntries() {
        loadEntries(DataSource.NetworkOnly)
    }

    /**
     * Returns null for a position outside dataList.
     */
    private fun entryAt(position: Int): SelbeTroEntry? =
        currentState().dataList.getOrNull(position)

    /**
     * Falls back to a fresh default when state holds null, and posts that default so later reads
     * see it once the post is delivered.
     */
    private fun currentState(): SelbeTroData {
        return state.value ?: SelbeTroData().also {
            state.postValue(it)
        }
    }

    private fun isSelected(position: Int): Boolean {
        return currentState().selectedEntries.containsKey(position)
    }

    /**
     * Ignores positions with no entry. Otherwise it adds or removes the position-to-entry pair in
     * selectedEntries.
     */
    private fun setSelected(position: Int, selected: Boolean) {
        (entryAt(position) ?: return).also {
            state.update {
                if (selected) {
                    selectedEntries[position] = it
                } else {
                    selectedEntries.remove(position)
                }
            }
        }
    }

    private fun resetSelection() {
        state.update {
            selectedEntries.clear()
        }
    }

    /**
     * Shows the feedback dialog only when the rating policy allows it, and counts each showing in
     * progressState.feedbackSuccessCounter.
     */
    @VisibleForTesting
    fun onFeedbackPrompt() {
        if (shouldShowFeedback.shouldShowRatingPrompt()) {
            domainService.showFeedbackDialog(false)
            progressState.feedbackSuccessCounter += 1
        }
    }
}
