/*
 * Drives the main mailbox screen by keeping the chosen tab, the selected messages, the message
 * lists for each tab and the postbox retention info in LiveData, and by turning user actions into
 * dialogs, service calls and listener events. Dialogs appear when a CustomDialog is written into
 * loadingState, and each dialog's onClose sets it back to null. Restore, archive and delete go
 * through doIfOnline and call reload once they finish, whether they succeed or fail. A false
 * emission from mailboxService.isBusy also triggers a reload. openMailbox fills tabMessages and
 * starts the refresh and the postbox lookup, so the screen gets no lists until it is called.
 */
package de.torvonia.amg.mailboxui.main.viewmodel

import android.content.res.Resources
import androidx.compose.ui.semantics.CustomAccessibilityAction
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import de.torvonia.amg.feature.environment.AppEnvironmentApi
import de.torvonia.amg.libraries.jalsaria.InsuranceBundleManager
import de.torvonia.amg.mailbox.MailboxService
import de.torvonia.amg.mailboxui.R
import de.torvonia.amg.mailboxui.main.MailboxTab
import de.torvonia.amg.notification.AppNotificationChannel
import de.torvonia.amg.notification.NotificationChannelManager
import de.torvonia.amg.odatamodel.model.MailboxMessage
import de.torvonia.amg.repositories.selfservice.ExternalFormCustomizingRepository
import de.torvonia.amg.repositories.selfservice.PostboxRepository
import de.torvonia.amg.repositories.selfservice.messages.MessageRepository
import de.torvonia.common.core.android.Message
import de.torvonia.common.core.android.ResourceProvider
import de.torvonia.common.core.android.mvvm.ViewBroadcaster
import de.torvonia.common.ui.compose.components.buttons.LabelCheckBoxComponent
import de.torvonia.common.ui.compose.components.dialogs.CustomDialog
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import java.io.File
import java.util.EnumMap
import timber.log.Timber

/**
 * The service, bundle manager, attachment store and customizing repository are passed to the
 * superclass, and the method bodies use them through the superclass members of the same names.
 */
class MailboxViewModel(
    private val environment: AppEnvironmentApi,
    private val postboxRepository: PostboxRepository,
    private val notificationHandler: NotificationChannelManager,
    private val resourceProvider: ResourceProvider,
    mailboxService: MailboxService,
    bundleManager: InsuranceBundleManager,
    attachmentsStore: MessageRepository.AttachmentStore,
    externalFormCustomizingRepository: ExternalFormCustomizingRepository
) : de.torvonia.amg.mailboxui.viewmodel.MailboxViewModel(
    bundleManager,
    mailboxService,
    attachmentsStore,
    externalFormCustomizingRepository
) {

    /**
     * Starts on INBOX, and selectTab always clears the selection whenever it changes the tab.
     */
    val selectedTab = MutableLiveData(MailboxTab.INBOX)

    val actionEvents = ViewBroadcaster<MailboxMainListener>()

    val actions = MutableLiveData<List<CustomAccessibilityAction>>()

    /**
     * An empty set means the screen is not in selection mode. onMessageClicked opens a message
     * only while this is null or empty, and otherwise it toggles the selection.
     */
    val selectedMessages = MutableLiveData<Set<MailboxMessage>>(setOf())

    val mailboxState = mailboxService.refreshEvents

    /**
     * Holds the default MailBoxMainData until observePostboxStatus replaces it with the postbox's
     * storeDays and whether they are set.
     */
    val deletionInfo = MutableLiveData(MailBoxMainData())

    /**
     * Stays empty until openMailbox fills it.
     */
    val tabMessages = MutableLiveData<EnumMap<MailboxTab, LiveData<List<MailboxMessage>>>>()

    /**
     * Only sets up the busy-flag listener and a background customizing load, and openMailbox does
     * the actual data loading.
     */
    override fun onInitialized() {
        super.onInitialized()
        observeDataChanges()
        observeMailboxService()
    }

    /**
     * Clears mailbox notifications, starts a network refresh, points tabMessages at the service's
     * live lists, and then looks up the postbox, which may show the deletion reminder.
     */
    fun openMailbox() {
        notificationHandler.cancelChannelNotifications(AppNotificationChannel.MAILBOX)
        refreshMailbox()
        updateTabMessages()
        observePostboxStatus()
    }

    fun emitRefresh() {
        actionEvents.dispatch {
            onRefresh()
        }
    }

    fun setActions(actions: List<CustomAccessibilityAction>) {
        this.actions.value = actions
    }

    fun clearSelectionState() {
        clearSelection()
    }

    /**
     * The plural text takes its form from the set size, so one message and three messages get
     * different wording, and confirming passes the same set to restoreMessages.
     */
    fun showRestoreDialog(messages: Set<MailboxMessage>) {
        showConfirmation(
            Message.Id(R.string.mailbox_restore_message_dialog_title),
            Message.Text(
                resourceProvider.getQuantityString(
                    R.plurals.mailbox_restore_message_dialog_text,
                    messages.size
                )
            ),
            { restoreMessages(messages) }
        )
    }

    fun showArchiveDialog(messages: Set<MailboxMessage>) {
        showConfirmation(
            Message.Id(R.string.mailbox_archive_message_dialog_title),
            Message.Text(
                resourceProvider.getQuantityString(
                    R.plurals.mailbox_archive_message_dialog_text,
                    messages.size
                )
            ),
            { archiveMessages(messages) }
        )
    }

    /**
     * Formats the text with the caller's Resources and the storeDays count, for example 30, uses
     * understood and cancel labels, and archives the messages on the primary button.
     */
    fun showArchiveStoreDaysDialog(resources: Resources, storeDays: Int, messages: Set<MailboxMessage>) {
        loadingState.value = CustomDialog(
            title = Message.Id(R.string.mailbox_archive_message_dialog_title),
            message = Message.Text(
                resources.getString(
                    R.string.mailbox_archive_message_dialog_storedays_text,
                    storeDays
                )
            ),
            primaryButton = Message.Id(R.string.understood),
            secondaryButton = Message.Id(R.string.cancel),
            onPrimaryButtonClick = { archiveMessages(messages) },
            onClose = { loadingState.value = null }
        )
    }

    fun showDeleteDialog(messages: Set<MailboxMessage>) {
        showConfirmation(
            Message.Id(R.string.mailbox_delete_message_dialog_title),
            Message.Text(
                resourceProvider.getQuantityString(
                    R.plurals.mailbox_delete_message_dialog_text,
                    messages.size
                )
            ),
            { deleteMessages(messages) }
        )
    }

    fun selectTab(tab: MailboxTab) {
        selectedTab.value = tab
        clearSelection()
    }

    /**
     * Sends the message to the listener's onMessageDeleted callback.
     */
    fun showMessageDetail(message: MailboxMessage) {
        actionEvents.dispatch {
            onMessageDeleted(message)
        }
    }

    fun onMessageSelected(message: MailboxMessage) {
        toggleMessageSelection(message)
    }

    /**
     * A tap opens the message when nothing is selected, so with selection {A} a tap on B gives {A,
     * B} and opens nothing.
     */
    fun onMessageClicked(message: MailboxMessage) {
        val selected = selectedMessages.value
        if (selected.isNullOrEmpty()) {
            openMessageWithLoading(message)
        } else {
            toggleMessageSelection(message)
        }
    }

    /**
     * Shows the reminder again without the checkbox, because confirm is false, and does nothing
     * while storeDays is null.
     */
    fun showDeletionInfoFromState() {
        deletionInfo.value?.storeDays?.let { showDeletionInfoDialog(it, false) }
    }

    fun reload() {
        refreshMailbox()
    }

    /**
     * The share runs only when online and fetches the attachment, writes it to a file under
     * filesDir while showing share progress, and then hands that file and the app package to the
     * listener.
     */
    fun shareDocuments(
        messages: Set<MailboxMessage>,
        filesDir: File
    ) = doIfOnline {
        // single() throws when the set is empty or holds more than one message, so callers must
        // pass exactly one message.
        val message = messages.single()
        mailboxService.getMessageAttachment(message)
                .flatMap { attachment ->
                    createShareFileSingle(
                        filesBaseDir = filesDir,
                        filename = attachment.fileName,
                        content = attachment.binContent
                    )
                }
                .monitorProgressSingle(R.string.share_attachment_progress).defaultSubscribeBy(
            onError = {
                showSnackbarMessage(Message.Id(R.string.mailbox_loading_single_message_error))
            },
            onSuccess = { shareFile ->
                actionEvents.dispatch {
                    onAttachmentSaved(
                        shareFile,
                        R.string.share_attachment_title,
                        environment.appPackage
                    )
                }
            }
        )
    }

    /**
     * doFinally reloads after both success and error, so the lists are refreshed either way, and
     * on failure the snackbar wording follows the message count.
     */
    fun restoreMessages(messages: Set<MailboxMessage>) = doIfOnline {
        val operation = mailboxService.restoreMessages(messages.toList())
            .doFinally { reload() }

        operation.defaultSubscribeBy(
            onError = {
                showSnackbarMessage(
                    createTextMessage(R.plurals.mailbox_action_restore_messages_error, messages.size)
                )
            }
        )
    }

    /**
     * Same flow as restoreMessages, with the archive call and its error plural.
     */
    fun archiveMessages(messages: Set<MailboxMessage>) = doIfOnline {
        val operation = mailboxService.archiveMessages(messages.toList())
            .doFinally { reload() }

        operation.defaultSubscribeBy(
            onError = {
                showSnackbarMessage(
                    createTextMessage(R.plurals.mailbox_action_archive_messages_error, messages.size)
                )
            }
        )
    }

    /**
     * Same flow as restoreMessages, with the delete call and its error plural.
     */
    fun deleteMessages(messages: Set<MailboxMessage>) = doIfOnline {
        val operation = mailboxService.deleteMessages(messages.toList())
            .doFinally { reload() }

        operation.defaultSubscribeBy(
            onError = {
                showSnackbarMessage(
                    createTextMessage(R.plurals.mailbox_action_delete_messages_error, messages.size)
                )
            }
        )
    }

    /**
     * The branches are checked in order. For example, a message with hasAttachment true but an
     * empty attachment list fails the second and third checks and ends in openHtmlMessage.
     */
    private fun openMessage(message: MailboxMessage) {
        when {
            message.document -> openDocument(message)
            message.hasAttachment && !message.attachments.isNullOrEmpty() -> {
                when (val attachments = message.attachments) {
                    // This arm is never reached because the branch condition already rules out
                    // null, and it exists only to satisfy the type.
                    null -> Completable.complete()
                    else -> attachmentsStore.addAttachments(attachments)
                }
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.main())
                    .subscribeBy {
                        // The open event fires only after addAttachments completes on the io
                        // scheduler, and it is dispatched back on the main scheduler.
                        actionEvents.dispatch {
                            onMessageOpened(message)
                        }
                    }
                    .addTo(disposables)
            }
            // A message with no attachment and no HTML opens directly, without any network call.
            !message.hasAttachment &&
                !message.isHtml -> {
                actionEvents.dispatch {
                    onMessageOpened(message)
                }
            }
            else -> openHtmlMessage(message)
        }
    }

    /**
     * Loads the form customizings with a progress message first, and the message is opened only if
     * that load succeeds.
     */
    private fun openMessageWithLoading(message: MailboxMessage) {
        doIfOnline {
            val fetch = externalFormCustomizingRepository.getCustomizings().monitorProgressSingle(R.string.mailbox_loading_message)
            fetch.defaultSubscribeBy(onSuccess = { openMessage(message) })
        }
    }

    private fun openDocument(
        message: MailboxMessage
    ) = doIfOnline {
        val operation = mailboxService.getMessageAttachment(message)
            .monitorProgressSingle(R.string.mailbox_loading_document)
        operation.defaultSubscribeBy(
            onError = { showSnackbarMessage(Message.Id(R.string.loading_document_error)) },
            onSuccess = { attachment ->
                actionEvents.dispatch {
                    onAttachmentOpened(attachment)
                }
            }
        )
    }

    private fun openHtmlMessage(
        message: MailboxMessage
    ) = doIfOnline {
        // Fetches the attachment list and, when the message is HTML and has an HTML attachment,
        // also fetches that attachment by id, otherwise it emits Unit. The result is discarded,
        // and only success or failure decides what follows.
        val loading = mailboxService.getAttachments(message)
            .flatMap { attachments ->
                val attachment = attachments.firstOrNull { it.isHtml }
                if (message.isHtml && attachment != null) {
                    mailboxService.getAttachment(attachment.attachmentId)
                } else {
                    Single.just(Unit)
                }
            }
            .monitorProgressSingle(
                if (message.isHtml) {
                    R.string.mailbox_loading_message
                } else {
                    R.string.mailbox_loading_attachments
                }
            )

        loading.defaultSubscribeBy(
            onError = { showSnackbarMessage(Message.Id(R.string.loading_attachments_error)) },
            onSuccess = {
                actionEvents.dispatch {
                    onMessageOpened(message)
                }
            }
        )
    }

    /**
     * The Completable is turned into a Single of Unit for defaultSubscribeBy. Only a failure gives
     * feedback, as a snackbar.
     */
    private fun refreshMailbox() = doIfOnline {
        mailboxService.refreshMessages().toSingleDefault(Unit).defaultSubscribeBy(
            onError = {
                showSnackbarMessage(
                    Message.Id(
                        R.string.mailbox_loading_messages_error
                    )
                )
            }
        )
    }

    /**
     * Gets the cached postbox or fetches it on io, and handles the result on the main scheduler.
     */
    private fun observePostboxStatus() = postboxRepository
        .getPostboxOrFetch()
        .observeOn(schedulerProvider.main())
        .subscribeOn(schedulerProvider.io())
        .subscribeBy(
            onSuccess = { postbox ->
                deletionInfo.value = MailBoxMainData(postbox.storeDays, postbox.storeDays != null)

                if (postbox.storeDays != null && progressState.isShowMailboxDeletionReminder) {
                    // Shows the reminder automatically only when storeDays is set and the user has
                    // not turned the reminder off, and passes confirm as true so the checkbox is
                    // offered.
                    showDeletionInfoDialog(postbox.storeDays!!, true)
                }
            }
        )
        .addTo(disposables)

    private fun showDeletionInfoDialog(
        storageDays: Int,
        confirm: Boolean
    ) {
        // The checkbox starts ticked when isShowMailboxDeletionReminder is false; ticking it sets the flag to
        // false, and an automatic dialog is only shown while the flag is true.
        val checked = MutableLiveData(!progressState.isShowMailboxDeletionReminder)
        // The checkbox is only offered when the dialog is shown automatically
        val checkbox = if (confirm) {
            LabelCheckBoxComponent(
                Message.Id(R.string.deletion_info_checkbox),
                checked,
                enabled = true,
                onCheckedChange = {
                    progressState.isShowMailboxDeletionReminder = !it
                    checked.value = it
                }
            )
        } else null
        // The checkbox sits above the single button, and closing the dialog clears loadingState.
        loadingState.value = CustomDialog(
            title = Message.Id(R.string.deletion_info_title),
            icon = R.drawable.img_deletion_reminder,
            message = Message.Text(
                getFormattedString(
                    R.string.deletion_info_text,
                    storageDays.toString()
                )
            ),
            primaryButton = Message.Id(R.string.deletion_info_button),
            aboveButtons = checkbox,
            onClose = { loadingState.value = null }
        )
    }

    /**
     * Every false emission of isBusy calls reload, which goes through doIfOnline. Errors are
     * logged and not shown to the user.
     */
    private fun observeDataChanges() {
        mailboxService.isBusy
            .observeOn(schedulerProvider.main())
            .subscribeBy(
                onNext = { isBusy ->
                    if (!isBusy) {
                        reload()
                    }
                },
                onError = LogErrorHandler.instance
            )
            .addTo(disposables)
    }

    /**
     * Starts a customizing load on io and ignores its result.
     */
    private fun observeMailboxService() {
        externalFormCustomizingRepository
            .getCustomizings()
            .subscribeOn(schedulerProvider.io())
            .subscribe()
    }

    /**
     * Maps three tabs to the service's LiveData lists, so any other tab value has no entry.
     */
    private fun updateTabMessages() {
        val messagesByTab = EnumMap<MailboxTab, LiveData<List<MailboxMessage>>>(MailboxTab::class.java)
        messagesByTab[MailboxTab.INBOX] = mailboxService.inboxMessages
        messagesByTab[MailboxTab.SENT] = mailboxService.outboxMessages
        messagesByTab[MailboxTab.ARCHIVED] = mailboxService.archivedMessages
        tabMessages.value = messagesByTab
    }

    /**
     * Yes and no are the default labels, and closing the dialog clears loadingState.
     */
    private fun showConfirmation(
        title: Message.Id,
        text: Message,
        onConfirmed: () -> Unit,
        positiveLabel: Message.Id = Message.Id(R.string.yes),
        negativeLabel: Message.Id = Message.Id(R.string.no),
    ) {
        loadingState.value = CustomDialog(
            title = title,
            message = text,
            primaryButton = positiveLabel,
            secondaryButton = negativeLabel,
            onPrimaryButtonClick = onConfirmed,
            onClose = { loadingState.value = null }
        )
    }

    /**
     * A new set is built each time so that observers get a new value. For example, toggling A in
     * {A} gives {}, which leaves selection mode.
     */
    private fun toggleMessageSelection(message: MailboxMessage) {
        val selection = selectedMessages.value.orEmpty()
        selectedMessages.value = if (selection.contains(message)) {
            selection - message
        } else {
            selection + message
        }
    }

    /**
     * Public, and also used by selectTab and clearSelectionState.
     */
    fun clearSelection() {
        selectedMessages.value = setOf()
    }

    /**
     * A single shared error callback that logs the throwable through Timber, using an empty string
     * when the throwable has no message.
     */
    private class LogErrorHandler private constructor() : (Throwable) -> Unit {

        override fun invoke(throwable: Throwable) {
            Timber.e(throwable, throwable.message.orEmpty())
        }

        companion object {

            val instance = LogErrorHandler()
        }
    }
}
