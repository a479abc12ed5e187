/*
 * Backs the detail screen of one mailbox message. On initialization it marks the message read and
 * zips five sources (attachments, the stored message, form customizings, the sender blacklist and
 * the postbox) into one MessageResources. From that it publishes action callbacks in messageState
 * and display data in detailsState. The confirmation dialogs only call the actions held in
 * messageState, so they do nothing until loading has finished. Saving takes two steps: saveMessage
 * or prepareAttachmentShare stores the content and asks the view for a target document through
 * onLinkClicked, and saveAttachment then writes that content and clears it.
 */
package de.torvonia.amg.mailboxui.details

import android.content.Context
import android.content.res.Resources
import android.net.Uri
import android.print.PrintAttributes
import android.print.PrintDocumentAdapter
import android.print.PdfPrint
import android.webkit.MimeTypeMap
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import de.torvonia.amg.base.core.extensions.containsAny
import de.torvonia.amg.base.core.extensions.isNotNullOrBlank
import de.torvonia.amg.base.core.utils.DateTimeUtils
import de.torvonia.amg.base.core.utils.IoUtils
import de.torvonia.amg.libraries.jalsaria.InsuranceBundleManager
import de.torvonia.amg.libraries.jalsaria.InsuranceConfig
import de.torvonia.amg.mailbox.MailboxService
import de.torvonia.amg.mailboxui.R
import de.torvonia.amg.mailboxui.attachments.AttachmentItem
import de.torvonia.amg.mailboxui.viewmodel.MailboxViewModel
import de.torvonia.amg.odatamodel.model.Attachment
import de.torvonia.amg.odatamodel.model.ExternalFormCustomizing
import de.torvonia.amg.odatamodel.model.MailboxMessage
import de.torvonia.amg.odatamodel.model.PostBox
import de.torvonia.amg.repositories.selfservice.ExternalFormCustomizingRepository
import de.torvonia.amg.repositories.selfservice.ExternalFormRepository
import de.torvonia.amg.repositories.selfservice.PostboxRepository
import de.torvonia.amg.repositories.selfservice.messages.MessageRepository
import de.torvonia.common.core.android.Message
import de.torvonia.common.core.android.ResourceProvider
import de.torvonia.common.core.android.mvvm.ViewBroadcaster
import de.torvonia.common.ui.compose.components.dialogs.CustomDialog
import io.reactivex.Completable
import io.reactivex.Single
import kotlinx.coroutines.launch
import network.errors.ApiErrorCode
import java.io.File
import java.io.FileInputStream
import java.net.URLDecoder

/**
 * The constructor's message is used only for its id and for marking it read; everything shown on
 * screen comes from the stored copy loaded in onInitialized.
 */
class MessageDetailsViewModel(private val messageStore: MessageRepository.MessageStore,
                              private val externalFormRepository: ExternalFormRepository,
                              private val postboxRepository: PostboxRepository,
                              private val resourceProvider: ResourceProvider,
                              private val filesDir: File,
                              mailboxService: MailboxService,
                              bundleManager: InsuranceBundleManager,
                              attachmentsStore: MessageRepository.AttachmentStore,
                              externalFormCustomizingRepository: ExternalFormCustomizingRepository,
                              private val message: MailboxMessage) : MailboxViewModel(bundleManager, mailboxService, attachmentsStore, externalFormCustomizingRepository) {

    companion object {
        /**
         * Used as both horizontal and vertical resolution of the PDF rendered by saveMessage and
         * shareMessage.
         */
        private const val PRINT_DPI = 600
    }

    /**
     * Lets loadMessageData hand every source to the state builders as one value.
     */
    private data class MessageResources(val message: MailboxMessage,
                                        val postBox: PostBox,
                                        val attachments: List<Attachment>,
                                        val externalFormCustomizing: List<ExternalFormCustomizing>,
                                        val senderBlacklist: InsuranceConfig.EmailSenderBlacklist)

    /**
     * Carries navigation and picker requests to the view, such as onLinkClicked,
     * onMessageSelected, onDismissed and onAttachmentClicked.
     */
    val events = ViewBroadcaster<MessageDetailsCallbacks>()

    /**
     * Stays null until loadMessageData succeeds; reply, restore, archive and delete have no effect
     * while it is null, and loadAttachment's fallback requires it to be set.
     */
    private var currentMessage: MailboxMessage? = null
    /**
     * Read by openExternalForm; while it is null no identifier can match, so every link is opened
     * directly.
     */
    private var externalFormCustomizings: List<ExternalFormCustomizing>? = null

    // Content waiting to be written to a user-chosen document: a printed PDF or the raw attachment bytes
    private var shareFile: File? = null
    private var saveData: ByteArray? = null

    /**
     * Both start null and are filled by updateState once loading succeeds.
     */
    val messageState = MutableLiveData<MessageActions>(null)
    val detailsState = MutableLiveData<MessageData>(null)

    private fun getSenderDisplayName(message: MailboxMessage): String {
        // Outgoing mail shows its receiver, so a message in the outbox, or an archived one whose
        // origin is OUTBOX, displays recieverName; any other message displays its sender.
        val sender = if ((message.outbox || (message.archived && message.origin == MailboxMessage.Origin.OUTBOX))) {
            message.recieverName
        } else {
            message.sender
        }
        // A null or blank name falls back to the app name.
        return sender.takeIf { it.isNotNullOrBlank() } ?: coreServices.getString(R.string.app_name)
    }

    // Falls back to fetching and storing all attachments of the message when the single one can't be loaded
    private fun loadAttachment(attachment: AttachmentItem, onLoaded: (Attachment) -> Unit) {
        doIfOnline {
            // Tries the single attachment first. On any error it fetches all of the message's
            // attachments, stores them, and then requests the single one once more.
            val single = mailboxService.getAttachment(attachment.attachmentId)
                    .onErrorResumeNext {
                        // Requires currentMessage, which means the initial data load must already
                        // have succeeded.
                        mailboxService.getAttachments(currentMessage!!)
                                .flatMap { attachments -> attachmentsStore.addAttachments(attachments).toSingleDefault(Unit).flatMap { mailboxService.getAttachment(attachment.attachmentId) } }
                    }
            // If the retry fails as well, only a snackbar is shown and onLoaded is not called.
            single.monitorProgressSingle(R.string.mailbox_loading_single_attachment).defaultSubscribeBy(onError = { showSnackbarMessage(Message.Id(R.string.loading_attachment_error)) }, onSuccess = onLoaded)
        }
    }

    /**
     * The five sources are requested together and combined by Single.zip. The zip emits only when
     * all of them succeed, so an error from any one fails the whole load and no state is
     * published.
     */
    private fun loadMessageData(messageId: String): Single<MessageResources> {
        val attachments = attachmentsStore.get(messageId)
        val message = messageStore.getMessage(messageId)
        val formCustomizings = externalFormCustomizingRepository.getCustomizings()
        val blacklist = bundleManager.loadEmailSenderBlackList()
        val postBox = postboxRepository.getPostboxOrFetch()

        return Single.zip(attachments, message, formCustomizings, blacklist, postBox, { attachments, messageData, formCustomizings, blacklist, postBox ->
            MessageResources(messageData, postBox, attachments, formCustomizings, blacklist)
        }).observeOn(schedulerProvider.io())
    }

    // Writes the printed PDF, or else the loaded attachment bytes, to the chosen document
    private fun writeAttachmentToUri(context: Context, uri: Uri, vm: MessageDetailsViewModel) {
        // If the resolver returns no stream, nothing is written, but the pending content is still
        // cleared below.
        context.contentResolver.openOutputStream(uri)?.use { outputStream ->
            val file = vm.shareFile
            if (file != null) {
                FileInputStream(file).use { inputStream ->
                    IoUtils.copy(inputStream, outputStream)
                }
            } else {
                vm.saveData?.let { outputStream.write(it) }
            }
        }

        // These lines are reached only when no exception occurred. If the copy or write throws,
        // the content stays pending and the error reaches saveAttachment's onError.
        vm.shareFile = null
        vm.saveData = null
    }

    /**
     * Renders the message through the print adapter into an A4, margin-free PDF under
     * filesDir/share and keeps the file in shareFile. It then asks the view for a target document;
     * saveAttachment copies the PDF there later.
     */
    private fun saveMessage(adapter: PrintDocumentAdapter) {
        val attributes = PrintAttributes.Builder().apply {
            setMinMargins(PrintAttributes.Margins.NO_MARGINS)
            setMediaSize(PrintAttributes.MediaSize.ISO_A4)
            setResolution(PrintAttributes.Resolution("pdf", "pdf", PRINT_DPI, PRINT_DPI))
        }

        val folder = File(filesDir, "share")
        // The current time in milliseconds is part of the name, so each save or share creates a
        // new file.
        val file = File(folder, "EMAIL-${System.currentTimeMillis()}.pdf")

        if (!file.exists()) {
            file.createNewFile()
        }

        PdfPrint(attributes.build()).print(adapter, file)

        shareFile = file

        // shareFile is assigned before this dispatch so the later saveAttachment call finds the
        // PDF.
        events.dispatch { onLinkClicked("Nachricht", "application/pdf") }
    }

    /**
     * Produces the same PDF as saveMessage, but passes it straight to the share sheet instead of
     * keeping it in shareFile.
     */
    private fun shareMessage(adapter: PrintDocumentAdapter) {
        val attributes = PrintAttributes.Builder().apply {
            setMinMargins(PrintAttributes.Margins.NO_MARGINS)
            setMediaSize(PrintAttributes.MediaSize.ISO_A4)
            setResolution(PrintAttributes.Resolution("pdf", "pdf", PRINT_DPI, PRINT_DPI))
        }

        val folder = File(filesDir, "share")
        val file = File(folder, "EMAIL-${System.currentTimeMillis()}.pdf")

        if (!file.exists()) {
            file.createNewFile()
        }

        PdfPrint(attributes.build()).print(adapter, file)

        domainService.shareFile(file, R.string.share_mail_title)
    }

    /**
     * Action callbacks are published before display data.
     */
    private fun updateState(messageRes: MessageResources) {
        messageState.value = buildMessageState(messageRes)
        detailsState.value = buildMessageDetails(messageRes)
    }

    /**
     * Failures are passed to the error handler rather than thrown, so the coroutine ends quietly.
     * Marking the message read runs independently of the data load.
     */
    private suspend fun markMessageAsRead(message: MailboxMessage) {
        try {
            mailboxService.markMessageAsRead(message)
        } catch (t: Throwable) {
            errorHandler.handleThrowable(t)
        }
    }

    /**
     * Combined with normalizeLineBreaks on plain bodies. Example: "a\r\nb\rc" becomes "a\r\nb\nc",
     * then "a\r<br>b<br>c".
     */
    private fun convertNewlinesToBr(text: String?): String? {
        return text?.replace("\n", "<br>")
    }

    // Turns lone carriage returns into line feeds
    private fun normalizeLineBreaks(text: String?): String? {
        return text?.replace("\\r(?!\\n)".toRegex(), "\n")
    }

    private fun getBodyHtml(message: MailboxMessage, htmlContent: Attachment?): String? {
        // The HTML attachment's bytes, decoded as UTF-8, win. The plain body is converted only
        // when there is no HTML attachment or it has no content.
        return htmlContent?.binContent?.let { String(it) } ?: convertNewlinesToBr(normalizeLineBreaks(message.body))
    }

    /**
     * Hands the loaded message to the view, which starts the reply.
     */
    private fun replyToMessage() {
        currentMessage?.let { message ->
            events.dispatch { onMessageSelected(message) }
        }
    }

    private fun restoreMessage() {
        val current = currentMessage ?: return
        doIfOnline {
            // onDismissed is dispatched only on completion; failures go to defaultSubscribeBy's
            // error handling.
            mailboxService.restoreMessages(listOf(current)).defaultSubscribeBy(onComplete = { events.dispatch { onDismissed() } })
        }
    }

    private fun archiveMessage() {
        val current = currentMessage ?: return
        doIfOnline {
            mailboxService.archiveMessages(listOf(current)).defaultSubscribeBy(onComplete = { events.dispatch { onDismissed() } })
        }
    }

    private fun deleteMessage() {
        val current = currentMessage ?: return
        doIfOnline {
            mailboxService.deleteMessages(listOf(current)).defaultSubscribeBy(onComplete = { events.dispatch { onDismissed() } })
        }
    }

    private fun buildMessageState(messageData: MessageResources): MessageActions {
        // Exactly one of archive and restore is non-null, depending on whether the message is
        // already archived.
        val archiveAction = if (!messageData.message.archived) { -> archiveMessage() } else null
        val restoreAction = if (messageData.message.archived) { -> restoreMessage() } else null
        // Replying is not offered to blacklisted senders
        val replyAction = if (!messageData.senderBlacklist.enabled || !messageData.senderBlacklist.blacklist.any { messageData.message.senderMail?.contains(it, ignoreCase = true) == true }) {
            { -> replyToMessage() }
        } else {
            // Reached only when the blacklist is enabled and an entry occurs in senderMail,
            // ignoring case. Example: the entry "noreply" matches a senderMail containing
            // "NoReply". A null senderMail never matches, so reply stays available.
            null
        }

        val shareAction = { adapter: PrintDocumentAdapter -> shareMessage(adapter) }
        val saveAction = { adapter: PrintDocumentAdapter -> saveMessage(adapter) }
        // Passed to the view, for example for showArchiveStoreDaysDialog.
        val storeDays = messageData.postBox.storeDays

        // Share, save and delete are offered for every message.
        return MessageActions(shareAction, saveAction, archiveAction, restoreAction, { deleteMessage() }, replyAction, storeDays)
    }

    private fun buildMessageDetails(messageRes: MessageResources): MessageData {
        // Only the first HTML attachment serves as the body, and every HTML attachment is left out
        // of the attachment list below.
        val htmlContent = messageRes.attachments.firstOrNull { it.isHtml }
        var bodyHtml = getBodyHtml(messageRes.message, htmlContent) ?: ""
        val formCustomizings = messageRes.externalFormCustomizing
        // True when the body contains none of the customized form identifiers.
        val noUrl = !bodyHtml.containsAny(formCustomizings.map { it.identifier })
        val sender = getSenderDisplayName(messageRes.message)
        // A missing sentDate yields empty date and time strings.
        val date = messageRes.message.sentDate?.let {
            DateTimeUtils.format(it)
        } ?: ""
        val timeString = messageRes.message.sentDate?.let {
            DateTimeUtils.formatTime(it)
        } ?: ""
        val subject = messageRes.message.subject ?: ""
        // A body without any form identifier is shown as WEB_VIEW; a body mentioning one is shown
        // as TEXT_VIEW.
        val bodyType = when (noUrl) {
            true -> BodyType.WEB_VIEW

            else -> BodyType.TEXT_VIEW
        }
        val attachments = messageRes.attachments.filterNot { it.isHtml }.map { AttachmentItem(it) }

        return MessageData(
                sender = sender,
                date = date,
                time = timeString,
                subject = subject,
                body = bodyHtml,
                bodyType = bodyType,
                attachments = attachments
        )
    }

    /**
     * The primary button invokes the archive action from messageState. Before loading has
     * finished, or when the message is already archived, that action is null and nothing happens.
     * Closing the dialog clears loadingState.
     */
    fun showArchiveDialog() {
        loadingState.value = CustomDialog(
                title = Message.Id(R.string.mailbox_archive_message_dialog_title),
                message = Message.Text(resourceProvider.getQuantityString(R.plurals.mailbox_archive_message_dialog_text, 1)),
                primaryButton = Message.Id(R.string.yes),
                onPrimaryButtonClick = {
                    messageState.value?.archiveMessage?.invoke()
                },
                secondaryButton = Message.Id(R.string.no),
                onClose = {
                    loadingState.value = null
                }
        )
    }

    /**
     * Same flow as showArchiveDialog, but the text includes storeDays and is built from the
     * caller's Resources.
     */
    fun showArchiveStoreDaysDialog(resources: Resources, storeDays: Int) {
        loadingState.value = CustomDialog(
                title = Message.Id(R.string.mailbox_archive_message_dialog_title),
                message = Message.Text(resources.getString(R.string.mailbox_archive_message_dialog_storedays_text, storeDays)),
                primaryButton = Message.Id(R.string.understood),
                onPrimaryButtonClick = {
                    messageState.value?.archiveMessage?.invoke()
                },
                secondaryButton = Message.Id(R.string.cancel),
                onClose = {
                    loadingState.value = null
                }
        )
    }

    /**
     * The primary button runs the delete action, which exists once loading has finished.
     */
    fun showDeleteDialog() {
        loadingState.value = CustomDialog(
                title = Message.Id(R.string.mailbox_delete_message_dialog_title),
                message = Message.Text(resourceProvider.getQuantityString(R.plurals.mailbox_delete_message_dialog_text, 1)),
                primaryButton = Message.Id(R.string.yes),
                onPrimaryButtonClick = {
                    messageState.value?.deleteMessage?.invoke()
                },
                secondaryButton = Message.Id(R.string.no),
                onClose = {
                    loadingState.value = null
                }
        )
    }

    /**
     * A URL containing a customized identifier is exchanged for the form's escapedUrl, which is
     * URL-decoded as UTF-8 before it is opened. A FunctionalError shows the internal error dialog,
     * and any other failure shows the invalid-form dialog.
     */
    fun openExternalForm(url: String) {
        // URLs of customized external forms are resolved through the repository before opening
        if (url.containsAny(externalFormCustomizings?.map { it.identifier } ?: emptyList())) {
            val call = externalFormRepository.fetchFormFromEmailUrl(url)
            val monitoredCall = call.monitorProgressSingle(R.string.loading_data)
            val decoded = monitoredCall.map { URLDecoder.decode(it.escapedUrl, "UTF-8") }
            decoded.defaultSubscribeBy(
                    onError = {
                        when (it) {
                            is ApiErrorCode.FunctionalError -> showInternalError()
                            else -> showErrorDialog(Message.Id(R.string.external_form_invalid))
                        }
                    },
                    onSuccess = {
                        domainService.openUrl(it)
                    })
        } else {
            domainService.openUrl(url)
        }
    }

    /**
     * The primary button runs the restore action, which is non-null only for archived messages
     * once loading has finished.
     */
    fun showRestoreDialog() {
        loadingState.value = CustomDialog(
                title = Message.Id(R.string.mailbox_restore_message_dialog_title),
                message = Message.Text(resourceProvider.getQuantityString(R.plurals.mailbox_restore_message_dialog_text, 1)),
                primaryButton = Message.Id(R.string.yes),
                onPrimaryButtonClick = {
                    messageState.value?.restoreMessage?.invoke()
                },
                secondaryButton = Message.Id(R.string.no),
                onClose = {
                    loadingState.value = null
                }
        )
    }

    /**
     * The primary button only triggers back navigation; it does not save anything.
     */
    fun showSaveDialog() {
        loadingState.value = CustomDialog(
                title = Message.Id(R.string.mailbox_save_dialog_title),
                message = Message.Id(R.string.mailbox_save_dialog_text),
                primaryButton = Message.Id(R.string.mailbox_save_dialog_understood),
                onPrimaryButtonClick = {
                    events.dispatch { onBackPressed() }
                },
                secondaryButton = Message.Id(R.string.cancel),
                onClose = {
                    loadingState.value = null
                }
        )
    }

    fun prepareAttachmentShare(attachment: AttachmentItem) {
        loadAttachment(attachment) { attachment ->
            saveData = attachment.binContent
            val extension = MimeTypeMap.getFileExtensionFromUrl(attachment.fileName)
            val mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension) ?: "*/*"
            events.dispatch { onLinkClicked(attachment.fileName ?: "Anhang", mimeType) }
        }
    }

    /**
     * Writes only when both arguments are present and a PDF or attachment bytes are pending;
     * otherwise it shows the save error at once. The write runs inside a Completable under a
     * progress indicator.
     */
    fun saveAttachment(context: Context?, uri: Uri?) {
        if (context != null && uri != null && (shareFile != null || saveData != null)) {
            val completable = Completable.fromAction {
                writeAttachmentToUri(context, uri, this)
            }

            completable.monitorProgress(R.string.mailbox_action_save_message_progress).defaultSubscribeBy(onError = { showErrorDialog(R.string.mailbox_save_error) })
        } else {
            showErrorDialog(R.string.mailbox_save_error)
        }
    }

    /**
     * Needs both a file name and content; if either is missing, the onLoaded callback throws
     * instead of sharing.
     */
    fun shareAttachment(attachment: AttachmentItem) {
        loadAttachment(attachment) { attachment ->
            domainService.shareAttachment(
                    attachment.fileName ?: throw IllegalArgumentException("Filename is empty."),
                    attachment.binContent ?: throw IllegalArgumentException("File has no content."),
                    R.string.share_attachment_title,
                    schedulerProvider.io(),
                    schedulerProvider.main()
            ).defaultSubscribeBy(onComplete = {})
        }
    }

    /**
     * The view receives the fully loaded Attachment, including its content.
     */
    fun openAttachment(attachment: AttachmentItem) {
        loadAttachment(attachment) { attachment ->
            events.dispatch { onAttachmentClicked(attachment) }
        }
    }

    /**
     * Marking the message read and loading its data run in parallel. currentMessage and
     * externalFormCustomizings are assigned before updateState, so the published actions find them
     * set.
     */
    override fun onInitialized() {
        super.onInitialized()

        viewModelScope.launch {
            markMessageAsRead(message)
        }

        loadMessageData(message.messageId).defaultSubscribeBy(onSuccess = { messageRes ->
            externalFormCustomizings = messageRes.externalFormCustomizing
            currentMessage = messageRes.message
            updateState(messageRes)
        })
    }
}
