/*
 * Drives the message compose screen by keeping the form state (subject, body, category,
 * attachments, focus and send lock) in a MediatorLiveData and publishing a recomputed copy as
 * uiState. The mode, the attachment list and the sending flag live in their own LiveData sources,
 * and the mediator folds each change into a fresh immutable state copy. Construction pre-fills the
 * form by mode and may offer to restore a draft. It then loads categories, the upload limit and
 * the scanner at the same time. Sending, draft saving and attachment changes run their use cases
 * on the IO dispatcher and report back through dialogs on loadingState, snackbars on viewState and
 * view commands on eventChannel.
 */
package de.torvonia.amg.composemessage.viewmodel

import androidx.annotation.StringRes
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import de.torvonia.amg.base.core.domain.LoadingNavigator
import de.torvonia.amg.base.core.domain.usecase.AppRatingPolicy
import de.torvonia.amg.base.core.extensions.isNotNullOrBlank
import de.torvonia.amg.base.core.utils.DateTimeUtils
import de.torvonia.amg.base.mvvm.base.BaseViewModel
import de.torvonia.amg.composemessage.R
import de.torvonia.amg.composemessage.usecases.AttachmentResult
import de.torvonia.amg.composemessage.usecases.AttachmentUseCase
import de.torvonia.amg.composemessage.usecases.DraftLookupState
import de.torvonia.amg.composemessage.usecases.DraftUseCase
import de.torvonia.amg.composemessage.usecases.SendMailUseCase
import de.torvonia.amg.mailbox.MailboxService
import de.torvonia.amg.mailbox.MessageDraft
import de.torvonia.amg.mailbox.MessageValidator
import de.torvonia.amg.mailboxui.attachments.AttachmentItem
import de.torvonia.amg.odatamodel.model.Attachment
import de.torvonia.amg.odatamodel.model.MailboxMessage
import de.torvonia.amg.odatamodel.model.MessageCategory
import de.torvonia.common.core.android.Message
import de.torvonia.common.core.android.coroutines.DispatcherProvider
import de.torvonia.common.core.android.ext.launchWithProgress
import de.torvonia.common.core.android.ext.runSafely
import de.torvonia.common.core.android.ext.runWithContext
import de.torvonia.common.core.android.mvvm.ViewBroadcaster
import de.torvonia.common.features.scannercore.ScannerCore
import de.torvonia.common.features.scannercore.util.components.ScannerPermissionDeniedDialog
import de.torvonia.common.features.scannercore.util.result.ScannerMediaResult
import de.torvonia.common.features.scannercore.viewmodel.ScannerParameter
import de.torvonia.common.ui.compose.components.dialogs.CustomDialog
import de.torvonia.common.ui.compose.components.dialogs.ProgressDialog
import de.torvonia.common.ui.compose.components.snackbar.SnackbarEvent
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.withContext
import timber.log.Timber

class ComposeMessageViewModel(
    private val mailboxService: MailboxService,
    private val scannerCore: ScannerCore,
    private val dispatchers: DispatcherProvider,
    private val attachmentUseCase: AttachmentUseCase,
    private val sendMail: SendMailUseCase,
    private val draftUseCase: DraftUseCase,
    private val securityHandler: LoadingNavigator,
    private val shouldShowFeedback: AppRatingPolicy,
    messageMode: ComposeMessageMode
) : BaseViewModel() {

    /**
     * Set once a draft has been restored. It moves focus to the end of the message, is passed to
     * sendMail, and makes back-press offer to overwrite the draft instead of saving a new one.
     */
    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    var isDraftLoaded = false

    /**
     * Fallback when modeLiveData holds no value. Unlike modeLiveData it never switches to Reply
     * after a reply draft is restored, so loadCategories reads the preselected category from the
     * constructor mode.
     */
    private val mode = messageMode

    /**
     * Baseline that hasSubjectChanged and hasTextChanged compare against. It is replaced after the
     * reply pre-fill and after a draft restore, so text filled in by the code does not count as an
     * unsaved change.
     */
    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    var composeState: ComposeMessageState? = ComposeMessageState()
    /**
     * Upload limit handed to the scanner through scannerParameter. It is overwritten only when
     * loadMaxUploadSize succeeds.
     */
    private var maxUploadSize: Int? = 12

    /**
     * One-shot commands for the view (close, remove attachment, scanner handling) go through here
     * instead of through the state.
     */
    val eventChannel = ViewBroadcaster<ComposeAttachmentHandler>()
    private val modeLiveData = MutableLiveData(messageMode)

    /**
     * Latest list from the attachment use case. computeSendLock checks it against the upload
     * limit, and sendMail and drafts receive it.
     */
    private val attachmentsData = MutableLiveData<List<Attachment>>(emptyList())
    /**
     * Becomes true after a successful send. It locks the send button and lets back-press close
     * without any draft prompt.
     */
    private val sendingData = MutableLiveData(false)

    /**
     * Every mutation copies the current value, so while it is null, updates through ?.let or
     * ?.copy have no effect.
     */
    private val liveData = MediatorLiveData<ComposeMessageState>()

    /**
     * Category enablement, focus and send lock are recomputed on each emission, so they stay
     * correct after plain copies such as a subject edit.
     */
    val uiState: LiveData<ComposeMessageState> = liveData.map { state ->
        computeState(state)
    }

    init {

        // pre-fill state for a new message
        liveData.value = applyMode(
            ComposeMessageState(
                message = (messageMode as? ComposeMessageMode.NewMessage)?.textTemplate ?: "",
                subject = (messageMode as? ComposeMessageMode.NewMessage)?.fixedSubject ?: ""
            ),
            messageMode
        )

        // When the mediator becomes active, each source delivers its current value, so the initial
        // mode, the empty attachment list and the false sending flag are also folded in.
        liveData.addSource(modeLiveData) { newMode ->
            liveData.value = liveData.value?.let { applyMode(it, newMode) }
        }
        liveData.addSource(attachmentsData) { attachments ->
            liveData.value = liveData.value?.let { withAttachments(it, attachments) }
        }
        liveData.addSource(sendingData) { isSendingFinished ->
            liveData.value = liveData.value?.let { withSendingStatus(it, isSendingFinished) }
        }

        // initial status depending on compose mode (calculated once during instantiation)
        if (messageMode is ComposeMessageMode.NewMessage) {
            // Only new messages that do not opt out look for a draft. Replies never offer a
            // restore.
            if (!messageMode.ignoreDraft) {
                checkForRestorableDraft()
            }
        } else if (messageMode is ComposeMessageMode.Reply) {
            // Replies get a prefixed subject and a quoted body. Both are copied into composeState
            // so that leaving unedited is not treated as an unsaved change.
            val state = liveData.value
            liveData.value = state?.copy(
                subject = buildReplySubject(messageMode.replyMessage),
                message = buildReplyBody(messageMode.replyMessage)
            )
            composeState = liveData.value
        }

        // reflect the connection state in the form and show it as snackbar
        networkStatus.observeNetworkStatus { isOnline ->
            liveData.value = liveData.value?.copy(isEnabled = isOnline)
            // Going offline shows a loading snackbar, and reconnecting dismisses it. isEnabled
            // also feeds computeSendLock, which then reports the internet reason.
            viewState.value = if (isOnline) SnackbarEvent.DismissEvent else SnackbarEvent.LoadingEvent
        }

        // schedule initialization tasks
        viewModelScope.launch {
            // Runs the four tasks concurrently. resetAttachments, loadCategories and
            // loadMaxUploadSize pass failures to errorHandler instead of throwing them.
            awaitAll(
                async { resetAttachments() },
                async { loadCategories() },
                async { loadMaxUploadSize().onSuccess { maxUploadSize = it } },
                async { awaitScannerCore() },
            )
        }
    }

    /**
     * The order of the cases sets priority. A reply starts at the top of the message, then a
     * restored draft continues at its end. Only with exactly one category (nothing to pick) does
     * focus go to the message when the subject is fixed, or to the subject otherwise. Example: a
     * new message with one category and no fixed subject gives SUBJECT.
     */
    private fun determineFocusTarget(
        messageMode: ComposeMessageMode,
        state: ComposeMessageState
    ): ComposeFocusTarget = when {
        messageMode is ComposeMessageMode.Reply -> ComposeFocusTarget.MESSAGE_START
        isDraftLoaded -> ComposeFocusTarget.MESSAGE_END
        state.availableCategories.size == 1 && hasFixedSubject() -> ComposeFocusTarget.MESSAGE_START
        state.availableCategories.size == 1 -> ComposeFocusTarget.SUBJECT
        else -> ComposeFocusTarget.UNSPECIFIED
    }

    /**
     * The picker is enabled only for new messages with more than one category. With exactly one,
     * loadCategories selects it automatically.
     */
    private fun shouldShowCategorySelection(
        messageMode: ComposeMessageMode,
        state: ComposeMessageState
    ): Boolean = messageMode is ComposeMessageMode.NewMessage &&
            state.availableCategories.size > 1

    /**
     * Replaces the whole UI attachment list with items mapped from the domain attachments.
     */
    private fun withAttachments(
        state: ComposeMessageState,
        attachments: List<Attachment>
    ): ComposeMessageState = state.copy(attachments = attachments.map {
        AttachmentItem(
            attachmentId = it.attachmentId,
            fileName = it.fileName,
            fileSize = it.fileSize,
            mimeType = it.mimeType
        )
    })

    /**
     * Visibility depends only on the mode, while enablement also needs more than one category. A
     * new message with a single category therefore shows a disabled picker.
     */
    private fun applyMode(
        state: ComposeMessageState,
        messageMode: ComposeMessageMode
    ): ComposeMessageState = state.copy(
        isCategorySelectionVisible = messageMode is ComposeMessageMode.NewMessage,
        focus = determineFocusTarget(messageMode, state),
        isCategorySelectionEnabled = shouldShowCategorySelection(
            messageMode,
            state
        ),
        screenTitle = getModeTitleRes(messageMode)
    )

    /**
     * Hiding clears loadingState only while it holds a ProgressDialog, so a dialog shown in the
     * meantime, such as an error or the sent dialog, stays visible.
     */
    private fun showProgressDialog(show: Boolean = true, @StringRes resId: Int = R.string.send_progress) {
        if (show)
            loadingState.value =
                ProgressDialog(Message.Id(resId))
        else if (loadingState.value is ProgressDialog)
            loadingState.value = null
    }

    /**
     * Uses the stored isCategorySelectionEnabled. computeState later recomputes that flag from the
     * mode and the categories.
     */
    private fun withSendingStatus(
        state: ComposeMessageState,
        isSendingFinished: Boolean
    ) = state.copy(
        sendButtonState = computeSendLock(
            state = state,
            isSendingFinished = isSendingFinished,
            isCategorySelectionEnabled = state.isCategorySelectionEnabled
        )
    )

    /**
     * Prefers modeLiveData, so a Reply mode set by a draft restore wins over the constructor mode.
     */
    private fun computeState(state: ComposeMessageState) = run {
        val messageMode = modeLiveData.value ?: mode
        val categorySelectionEnabled = shouldShowCategorySelection(messageMode, state)
        val sendButtonState = computeSendLock(
            state = state,
            isSendingFinished = sendingData.value ?: false,
            isCategorySelectionEnabled = categorySelectionEnabled
        )
        state.copy(
            isCategorySelectionEnabled = categorySelectionEnabled,
            focus = determineFocusTarget(modeLiveData.value ?: mode, state),
            sendButtonState = sendButtonState
        )
    }

    /**
     * Any mode other than NewMessage gets the reply title.
     */
    private fun getModeTitleRes(messageMode: ComposeMessageMode) =
        if (messageMode is ComposeMessageMode.NewMessage)
            R.string.mailbox_compose_new_message_title
        else
            R.string.mailbox_compose_reply_to_message_title

    /**
     * Sending is allowed only when the subject and message are non-blank, the form is online,
     * attachments are within the limit, a category is chosen wherever the picker is enabled, and
     * nothing has been sent yet. The reason shown has its own priority: sent, missing text,
     * attachment limit, then offline. A missing category alone gives no reason. Example: subject
     * "Hi", empty message, online gives a disabled button with the missing-text reason.
     */
    private fun computeSendLock(
        state: ComposeMessageState,
        isSendingFinished: Boolean,
        isCategorySelectionEnabled: Boolean
    ): SendButtonState {

        // With no attachment list, the limit counts as exceeded, which keeps sending disabled.
        val isWithinLimit =
            attachmentsData.value?.let { attachmentUseCase.isWithinUploadLimit(it) } ?: false

        val enableControls =
            state.subject.isNotNullOrBlank() &&
                    state.message.isNotNullOrBlank() &&
                    state.isEnabled &&
                    isWithinLimit &&
                    ((state.category != null) || !isCategorySelectionEnabled) &&
                    !isSendingFinished

        return SendButtonState(enableControls, when {
            enableControls -> null
            isSendingFinished -> R.string.mailbox_compose_message_locked_sending
            state.subject.isBlank() || state.message.isBlank() ->
                R.string.mailbox_compose_message_locked_missing
            !isWithinLimit -> R.string.mailbox_compose_message_locked_attachment
            !state.isEnabled -> R.string.mailbox_compose_message_locked_internet
            else -> null
        })
    }

    /**
     * Picks the text by whether attachments were sent. Closing the dialog continues with
     * finishAfterSend.
     */
    private fun showSentDialog(attachmentsSent: Boolean) {
        loadingState.value = CustomDialog(
            message = Message.Id(if (attachmentsSent) R.string.mailbox_compose_message_sent_attachment
            else R.string.mailbox_compose_message_sent),
            primaryButton = Message.Id(R.string.confirm),
            neutralButton = null,
            onClose = {
                loadingState.value = null
                finishAfterSend()
            }
        )
    }

    /**
     * Either hands off to the feedback dialog or closes directly, passing the dashboard flag
     * either way. The success counter in progressState is incremented after both branches.
     */
    @VisibleForTesting
    fun finishAfterSend() {
        if (shouldShowFeedback.shouldShowRatingPrompt()) {
            domainService.showFeedbackDialog(shouldNavigateToDashboard())
        } else {
            cleanUpAndClose(shouldNavigateToDashboard())
        }
        val settings = progressState
        settings.feedbackSuccessCounter = settings.feedbackSuccessCounter + 1
    }

    /**
     * Runs on IO. A failure goes to errorHandler and the result is returned to the caller.
     */
    private suspend fun discardSelectedDraft() =
        runWithContext(dispatchers.io) { draftUseCase.discardDraft() }
            .onFailure { errorHandler.handleThrowable(it) }

    /**
     * The text comes from coreServices using the plural resource and both values. Closing the
     * dialog only clears it.
     */
    @VisibleForTesting
    fun showAttachmentsTooHeavy(
        bytesAttached: Int,
        maxByteSize: Int,
    ) {
        val dialog = CustomDialog(
            message = Message.Text(
                coreServices.getFormattedQuantityString(
                    R.plurals.mailbox_compose_message_too_heavy_attachments,
                    bytesAttached,
                    maxByteSize
                )
            ),
            onClose = { loadingState.value = null }
        )
        loadingState.value = dialog
    }

    /**
     * Yes closes without saving, and No only dismisses the prompt so editing continues.
     */
    @VisibleForTesting
    fun showDraftNotSavedPrompt() {
        loadingState.value = CustomDialog(
            message = Message.Id(R.string.mailbox_compose_draft_not_saved_propmpt),
            primaryButton = Message.Id(R.string.yes),
            onPrimaryButtonClick = {
                eventChannel.dispatch { close() }
            },
            neutralButton = Message.Id(R.string.no),
            onClose = { loadingState.value = null }
        )
    }

    /**
     * Yes goes through saveDraft to replace the stored draft, No closes without saving, and Cancel
     * stays on the screen.
     */
    @VisibleForTesting
    fun showOverwriteDraftPrompt() {
        loadingState.value = CustomDialog(
            message = Message.Id(R.string.mailbox_compose_message_overwrite_draft_prompt),
            primaryButton = Message.Id(R.string.yes),
            onPrimaryButtonClick = { saveDraft() },
            neutralButton = Message.Id(R.string.no),
            onNeutralButtonClick = {
                eventChannel.dispatch { close() }
            },
            secondaryButton = Message.Id(R.string.cancel),
            onClose = { loadingState.value = null }
        )
    }

    /**
     * The caller's action runs only on the primary button. Every other way out just clears the
     * dialog.
     */
    @VisibleForTesting
    fun showDeleteAttachmentConfirm(onPositiveClick: () -> Unit) {
        loadingState.value = CustomDialog(
            message = Message.Id(R.string.attachments_delete_confirm),
            primaryButton = Message.Id(R.string.yes),
            onPrimaryButtonClick = onPositiveClick,
            neutralButton = Message.Id(R.string.no),
            onClose = { loadingState.value = null }
        )
    }

    /**
     * Includes the draft's subject when it has one. Yes restores the draft, No leaves it stored
     * and untouched, and Discard deletes it in the background.
     */
    @VisibleForTesting
    fun showRestoreDraftPrompt(subject: String) {
        val message = Message.Text(
            if (subject.isNotNullOrBlank()) {
                getFormattedString(
                    R.string.mailbox_compose_message_existing_draft_with_subject,
                    subject
                )
            } else {
                getString(R.string.mailbox_compose_message_existing_draft_without_subject)
            }
        )

        loadingState.value = CustomDialog(
            message = message,
            primaryButton = Message.Id(R.string.yes),
            onPrimaryButtonClick = {
                restoreSelectedDraft()
            },
            neutralButton = Message.Id(R.string.no),
            secondaryButton = Message.Id(R.string.discard),
            onSecondaryButtonClick = {
                viewModelScope.launch { discardSelectedDraft() }
            },
            onClose = { loadingState.value = null }
        )
    }

    /**
     * Same buttons as the overwrite prompt, used for a message that was never saved.
     */
    @VisibleForTesting
    fun showSaveDraftPrompt() {
        loadingState.value = CustomDialog(
            message = Message.Id(R.string.mailbox_compose_save_draft_propmpt),
            primaryButton = Message.Id(R.string.yes),
            onPrimaryButtonClick = ::saveDraft,
            neutralButton = Message.Id(R.string.no),
            onNeutralButtonClick = { eventChannel.dispatch { close() } },
            secondaryButton = Message.Id(R.string.cancel),
            onClose = { loadingState.value = null }
        )
    }

    /**
     * Over-long input is dropped entirely, not truncated, so the last valid subject stays. A
     * 100-character subject is accepted and a 101-character one is ignored.
     */
    fun onSubjectChanged(subject: String) {
        if (subject.length <= MAX_SUBJECT_LENGTH) {
            val state = liveData.value
            liveData.value = state?.copy(subject = subject)
        }
    }

    /**
     * Only a DraftFound result leads to the prompt. Other lookup states do nothing, and exceptions
     * go to errorHandler.
     */
    @VisibleForTesting
    fun checkForRestorableDraft() {
        viewModelScope.launch {
            runSafely({ errorHandler.handleThrowable(it) }) {
                (draftUseCase.checkForDraftCatching() as? DraftLookupState.DraftFound)?.draft?.let { draft ->
                    showRestoreDraftPrompt(draft.subject ?: "")
                }
            }
        }
    }

    /**
     * Navigation happens before close. File-cache clearing runs in a launched coroutine, so close
     * is dispatched without waiting for it.
     */
    @VisibleForTesting
    fun cleanUpAndClose(navigateToDashboard: Boolean) {
        if (navigateToDashboard) {
            domainService.navigateToDashboard()
        }
        viewModelScope.launch {
            resetAttachments(true)
        }
        eventChannel.dispatch { close() }
    }

    @VisibleForTesting
    fun restoreSelectedDraft(): Job = viewModelScope.launch {

        // Loads the stored draft on the IO dispatcher. The copy below keeps the current category
        // for replies and takes the draft's category otherwise.
        val result = runWithContext(dispatchers.io) {
            draftUseCase.restoreDraft()
        }

        result.getOrNull()?.run {

            isDraftLoaded = true

            liveData.value?.copy(
                subject = subject ?: "",
                message = message ?: "",
                // only change category for non-replies
                category = if (isReply) liveData.value?.category else category
            ).run { liveData.value = this }

            // Changing modeLiveData makes the mediator re-apply the mode, which updates the title,
            // focus and picker for the reply.
            if (isReply && messageToAnswer != null) {
                modeLiveData.value = ComposeMessageMode.Reply(messageToAnswer)
            }

            attachmentsData.value = attachments
            // The restored content becomes the new baseline for change detection.
            composeState = liveData.value
        }

        // A failed restore is only logged. The form keeps its current content.
        result.exceptionOrNull()
            ?.run { Timber.e(this, message ?: "") }
    }

    /**
     * The cache is cleared only when cleanUpAndClose passes true. At startup the argument is
     * false.
     */
    private suspend fun resetAttachments(clearFileCache: Boolean = false) =
        runWithContext(dispatchers.io) { attachmentUseCase.clearAttachments(clearFileCache) }
            .onFailure { errorHandler.handleThrowable(it) }

    /**
     * The use case returns the updated list, and that list is applied on the main dispatcher.
     */
    private fun deleteAttachment(attachmentId: String) =
        viewModelScope.launch {
            val result =
                withContext(dispatchers.io) { attachmentUseCase.removeAttachment(attachmentId) }
            applyUseCaseResult(result)
        }

    /**
     * A too-large result still publishes the returned list before showing the size dialog. An
     * error goes to errorHandler and is logged when dismissed.
     */
    private fun applyUseCaseResult(result: AttachmentResult) {
        when (result) {
            is AttachmentResult.Success ->
                attachmentsData.value = result.attachments
            is AttachmentResult.AttachmentTooLarge -> {
                attachmentsData.value = result.attachments
                showAttachmentsTooHeavy(
                    bytesAttached = result.attachments.size,
                    maxByteSize = result.maxSize
                )
            }
            is AttachmentResult.Error -> errorHandler.handleThrowable(
                result.throwable,
                onDismiss = { Timber.e(result.throwable) }
            )
        }
    }

    /**
     * Shows only the first match in this order: category missing, subject missing, subject too
     * long, message too long. Any other error is only logged.
     */
    private fun showValidationErrors(exception: MessageValidator.ValidationException) {
        Timber.w(
            exception,
            "Received message validation errors. This shouldn't happen, since we enforce all restrictions directly in the UI."
        )
        val errors = exception.validationErrors
        if (errors.contains(MessageValidator.ValidationError.CATEGORY_MISSING)) {
            showSnackbar(R.string.mailbox_compose_missing_category_error)
        } else if (errors.contains(MessageValidator.ValidationError.SUBJECT_MISSING)) {
            showSnackbar(R.string.mailbox_compose_missing_subject_error)
        } else if (errors.contains(MessageValidator.ValidationError.SUBJECT_TOO_LONG)) {
            showSnackbar(
                R.string.mailbox_compose_subject_too_long_error,
                "$MAX_SUBJECT_LENGTH"
            )
        } else if (errors.contains(MessageValidator.ValidationError.MESSAGE_TOO_LONG)) {
            showSnackbar(
                R.string.mailbox_compose_message_too_long_error,
                "${MessageValidator.MAX_MESSAGE_LENGTH}"
            )
        }
    }

    /**
     * The messageSegment values are passed as format arguments to the string resource.
     */
    private fun showSnackbar(@StringRes message: Int, vararg messageSegment: String) {
        viewState.value = SnackbarEvent.Error(
            Message.Text(coreServices.getFormattedString(message, *messageSegment)),
        )
    }

    /**
     * Any non-null fixedSubject counts, even an empty one. Replies never count.
     */
    private fun hasFixedSubject(): Boolean = (modeLiveData.value as? ComposeMessageMode.NewMessage)?.fixedSubject != null

    /**
     * A single category is auto-selected only if none has been chosen. The list is then stored,
     * and a preselected ID is matched by comparing its string form, which overrides the
     * auto-selection. Example: categories 3 and 7 with preselectedCategoryId "7" select category
     * 7. Failures go to errorHandler.
     */
    private suspend fun loadCategories() {
        runWithContext(dispatchers.io) {
            mailboxService.getMessageCategories().await()
        }.apply {
            onSuccess { categories ->
                if (categories.size == 1 && liveData.value?.category == null) {
                    selectCategory(categories[0])
                }
                liveData.value?.copy(
                    availableCategories = categories,
                ).run { liveData.value = this }
                // Reads the constructor mode, not modeLiveData.
                val categoryId = (mode as? ComposeMessageMode.NewMessage)?.preselectedCategoryId

                categories.find { it.categoryId.toString() == categoryId }?.run {
                    liveData.value = liveData.value?.copy(category = this)
                }
            }
            onFailure {
                errorHandler.handleThrowable(it)
            }
        }
    }

    /**
     * Returns the Result so that the init block can store the size on success.
     */
    private suspend fun loadMaxUploadSize() =
        runWithContext(dispatchers.io) { attachmentUseCase.findMaxUploadSize() }
            .onFailure { errorHandler.handleThrowable(it) }

    /**
     * Suspends until the scanner instance is available.
     */
    private suspend fun awaitScannerCore() {
        scannerCore.awaitInstance()
    }

    private fun buildReplySubject(replyMessage: MailboxMessage) =
        coreServices.getFormattedString(
            R.string.mailbox_compose_reply_subject,
            replyMessage.subject ?: ""
        ).let {
            // A result longer than the limit is cut to 99 characters plus an ellipsis, which is
            // exactly 100. Example: a 120-character result becomes 99 characters plus "…".
            if (it.length > MAX_SUBJECT_LENGTH)
                it.substring(0, MAX_SUBJECT_LENGTH - 1) + "…"
            else
                it
        }

    private fun buildReplyBody(replyMessage: MailboxMessage): String {
        // A missing sent date, sender or body becomes an empty string in the quoted reply.
        val sentDate = replyMessage.sentDate?.let { DateTimeUtils.formatMillis(it.toInstant().toEpochMilli()) } ?: ""
        return coreServices.getFormattedString(
            R.string.mailbox_compose_reply_text,
            replyMessage.sender ?: "",
            sentDate,
            replyMessage.body ?: ""
        )
    }

    /**
     * The snackbar for validation errors appears only after the error dialog is dismissed.
     */
    @VisibleForTesting
    fun acceptError(throwable: Throwable) {
        errorHandler.handleThrowable(
            throwable,
            onDismiss = {
                if (throwable is MessageValidator.ValidationException) {
                    showValidationErrors(throwable)
                }
            }
        )
    }

    fun onAttachmentClick(attachment: AttachmentItem) {
        // Looks up the domain attachment by ID and asks the view to handle it. Unknown IDs are
        // ignored.
        attachmentsData.value?.find { it.attachmentId == attachment.attachmentId }?.run {
            eventChannel.dispatch { removeAttachment(this@run) }
        }
    }

    fun onDeleteAttachmentRequested(attachment: AttachmentItem) {
        // The attachment is deleted only after the user confirms.
        showDeleteAttachmentConfirm {
            deleteAttachment(attachment.attachmentId)
        }
    }

    fun onMediaScanned(result: ScannerMediaResult) {
        // Passes the result to the view together with the current scanner parameters.
        eventChannel.dispatch {
            onScannerResult(scannerParameter(), result)
        }
    }

    fun onMessageChanged(message: String) {
        // Over-long text is dropped rather than truncated. Accepted edits are reported to
        // securityHandler as user interaction, which subject edits are not.
        if (message.length <= MessageValidator.MAX_MESSAGE_LENGTH) {
            val composeMessageState = liveData.value
            liveData.value = composeMessageState?.copy(message = message)
            securityHandler.onUserInteraction()
        }
    }

    fun showScannerDialog() {
        // Closing the dialog only clears it.
        loadingState.value = ScannerPermissionDeniedDialog { loadingState.value = null }
    }

    fun onSendClick(): Job = viewModelScope.launch {
        showProgressDialog(show = true, resId = R.string.mailbox_sending_message)

        // State, attachments and mode are taken as a snapshot before the switch to IO, so edits
        // made during sending do not change what is sent. checkNotNull throws if the mode or the
        // state is null.
        val state = liveData.value
        val attachmentsSnapshot = attachmentsData.value
        val messageMode = modeLiveData.value

        val result = runWithContext(dispatchers.io) {
            sendMail(
                checkNotNull(messageMode),
                checkNotNull(state).subject,
                state.message,
                attachmentsSnapshot.orEmpty(),
                isDraftLoaded,
                state.category
            )
        }

        // On success the form is disabled, the send lock is set, and the progress dialog is
        // swapped for the sent dialog. On failure the progress dialog is hidden first, then the
        // error is shown.
        if (result.isSuccess) {
            liveData.value = liveData.value?.copy(isEnabled = false)
            sendingData.value = true
            showProgressDialog(show = false)
            showSentDialog(attachmentsSent = attachmentsSnapshot?.isNotEmpty() ?: false)
        }
        result.exceptionOrNull()?.run {
            showProgressDialog(show = false)
            acceptError(this)
        }
    }

    /**
     * The checks run in this order. When drafts are ignored, the user is prompted only if the
     * message text changed (the subject is not checked), and otherwise the screen closes. After a
     * successful send it closes. A restored draft gets the overwrite prompt. Other unsaved changes
     * get the save prompt. Otherwise it closes.
     */
    fun onBackPressed() {
        if (getIgnoreDraft() && hasTextChanged()) {
            showDraftNotSavedPrompt()
        } else if (getIgnoreDraft()) {
            cleanUpAndClose(false)
        } else if (sendingData.value ?: false) {
            cleanUpAndClose(false)
        } else if (isDraftLoaded) {
            showOverwriteDraftPrompt()
        } else if (hasUnsavedChanges()) {
            showSaveDraftPrompt()
        } else {
            cleanUpAndClose(false)
        }
    }

    /**
     * Any attachment counts as an unsaved change, even when the text is unchanged.
     */
    private fun hasUnsavedChanges() =
        hasAttachments() || hasTextChanged() || hasSubjectChanged()

    fun selectCategory(category: MessageCategory) {
        liveData.value = liveData.value?.copy(category = category)
    }

    private fun hasAttachments() = liveData.value?.attachments?.isNotEmpty() == true
    private fun hasSubjectChanged() = composeState?.subject != liveData.value?.subject
    private fun hasTextChanged() = composeState?.message != liveData.value?.message

    /**
     * A single capture, titled with the compose title and the category description, limited by the
     * stored upload size.
     */
    private fun scannerParameter() =
        ScannerParameter(
            getString(R.string.mailbox_compose_new_message_title),
            getScreenTitle(),
            allowMultiple = false,
            maxUploadSize = maxUploadSize
        )

    /**
     * Falls back to the first available category, then to an empty string.
     */
    private fun getScreenTitle() = uiState.value?.category?.description
        ?: uiState.value?.availableCategories?.firstOrNull()?.description ?: ""

    @VisibleForTesting
    fun saveDraft() {
        // Repeats the back-press conditions, so nothing is saved when drafts are ignored or when
        // there is no restored draft and no change.
        if (!getIgnoreDraft() && (isDraftLoaded || hasUnsavedChanges())) {
            viewModelScope.launchWithProgress({ isLoading ->
                showProgressDialog(isLoading, R.string.saving_message_draft)
            }) {
                val result = runWithContext(dispatchers.io) {
                    draftUseCase.saveDraft(draftState())
                }
                if (result.isSuccess) {
                    cleanUpAndClose(shouldNavigateToDashboard())
                }
                // On failure the error is shown, and the screen closes without dashboard
                // navigation once the error is dismissed.
                result.exceptionOrNull()?.let {
                    errorHandler.handleThrowable(it, onDismiss = { cleanUpAndClose(false) })
                }
            }
        }
    }

    /**
     * Trims characters up to and including space (space and control characters) at both ends. The
     * !! throws if the state is null.
     */
    private fun draftState() =
        liveData.value!!.run {
            MessageDraft(
                isReply = modeLiveData.value is ComposeMessageMode.Reply,
                messageToAnswer = (modeLiveData.value as? ComposeMessageMode.Reply)?.replyMessage,
                category = category,
                subject = subject.trim { it <= ' ' },
                message = message.trim { it <= ' ' },
                attachments = attachmentsData.value ?: emptyList(),
            )
        }

    fun onScannerResult(scannerParameter: ScannerParameter) {
        viewModelScope.launchWithProgress({ isLoading ->
            showProgressDialog(isLoading, R.string.adding_attachment)
        }) {
            // Reading the snapshot, adding the attachment and clearing the scanner data all run in
            // one IO block. The result is then applied on the main dispatcher.
            val result = withContext(dispatchers.io) {
                val bytes = scannerCore.getLatestSnapshot()
                val attachmentResult = attachmentUseCase.addAttachment(
                    bytes,
                    scannerParameter.category
                )
                scannerCore.clearScannerData()
                attachmentResult
            }
            applyUseCaseResult(result)
        }
    }

    /**
     * Always false for replies.
     */
    private fun getIgnoreDraft() = (modeLiveData.value as? ComposeMessageMode.NewMessage)?.ignoreDraft ?: false

    /**
     * True only for a new message whose navigateToDashboard flag is set.
     */
    private fun shouldNavigateToDashboard() =
        (modeLiveData.value as? ComposeMessageMode.NewMessage)?.navigateToDashboard == true

    companion object {
        /**
         * Shared by the subject input limit, the reply subject truncation and the too-long
         * validation snackbar.
         */
        const val MAX_SUBJECT_LENGTH = 100
    }
}
