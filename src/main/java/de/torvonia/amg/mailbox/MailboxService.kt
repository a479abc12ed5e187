package de.torvonia.amg.mailbox

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.ProcessLifecycleOwner

import de.torvonia.amg.base.core.domain.UnreadCountProvider
import de.torvonia.amg.base.core.domain.UserSession
import de.torvonia.amg.odatamodel.model.Attachment
import de.torvonia.amg.odatamodel.model.Welrenia
import de.torvonia.amg.odatamodel.model.MailboxMessage
import de.torvonia.amg.odatamodel.model.MessageCategory
import de.torvonia.amg.odatamodel.model.ValidFileType
import de.torvonia.amg.odatamodel.model.ValidUploadSize
import de.torvonia.amg.repositories.selfservice.WelreniaRepository
import de.torvonia.amg.repositories.selfservice.MessageCategoryRepository
import de.torvonia.amg.repositories.selfservice.PostboxRepository
import de.torvonia.amg.repositories.selfservice.ValidUploadSizeRepository
import de.torvonia.amg.repositories.selfservice.messages.MessageRepository
import de.torvonia.common.core.ModuleDescriptor
import de.torvonia.common.core.android.rx.SchedulerProvider

import app.common.guid.Guid

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.annotations.SchedulerSupport
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Function
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.Subject

import org.koin.java.KoinJavaComponent

import timber.log.Timber

class MailboxService constructor(
        private val postboxRepository: PostboxRepository,
        private val messageRepository: MessageRepository,
        private val messageStore: MessageRepository.MessageStore,
        private val messageCategoryRepository: MessageCategoryRepository,
        private val welreniaRepository: WelreniaRepository,
        private val validUploadSizeRepository: ValidUploadSizeRepository,
        private val messageDraftHandler: MessageDraftStore,
        private val schedulerProvider: SchedulerProvider) : DefaultLifecycleObserver, UnreadCountProvider {

    private val userSession: UserSession by lazy { KoinJavaComponent.getKoin().get<UserSession>() }
    private val coreContext: ModuleDescriptor by lazy { KoinJavaComponent.getKoin().get<ModuleDescriptor>() }

    private val disposables = CompositeDisposable()

    @VisibleForTesting
    val busySubject: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)

    val isBusy: Observable<Boolean>
        get() = busySubject

    init {
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    private val refreshSubject: Subject<RefreshEvent> = BehaviorSubject.create()

    private fun createAttachment(fileContent: ByteArray, fileName: String, welrenia: Welrenia, validFileType: ValidFileType): Attachment {
        return Attachment(
                attachmentId = System.currentTimeMillis().toString(),
                binContent = fileContent,
                fileSize = fileContent.size,
                mimeType = validFileType.mimeType,
                fileType = validFileType.fileExtension,
                fileName = fileName,
                owner = welrenia.username,
                messageId = null
        )
    }

    private fun createNewMessage(category: MessageCategory,
                                 subjectText: String,
                                 bodyText: String,
                                 attachments: List<Attachment>): Single<MailboxMessage> {
        return welreniaRepository.getWelreniaOrFetch().map { welrenia ->
            val sender = coreContext.displayName
            val id = Guid.randomString()
            val name = "${welrenia.lastName}, ${welrenia.firstName}"
            val subject = subjectText.trim()
            val message = bodyText.trim()
            val hasAttachments = attachments.isNotEmpty()
            MailboxMessage(
                    messageId = id,
                    subject = subject,
                    body = message,
                    sender = sender,
                    senderMail = category.mail,
                    owner = welrenia.username,
                    categoryId = category.categoryId,
                    recieverName = name,
                    hasAttachment = hasAttachments,
                    attachments = attachments.map {
                        it.copy(attachmentId = Guid.randomString())
                    }
            )
        }
    }

    fun getAttachments(message: MailboxMessage): Single<List<Attachment>> = messageRepository.loadAllAttachmentsWithContent(message)

    fun getAttachment(attachmentId: String): Single<Attachment> = messageRepository.loadAttachmentWithContent(attachmentId)

    fun getMessageAttachment(message: MailboxMessage): Single<Attachment> = messageRepository.loadMessage(message)

    private fun createValidatedMessage(reply: Boolean, category: MessageCategory?, subjectText: String, messageText: String): Completable =
            Completable.defer {
                val result = MessageValidator.validate(reply, category, subjectText, messageText)
                if (result.isValid) Completable.complete() else Completable.error(MessageValidator.ValidationException(result.validationErrors))
            }

    fun prepareAttachment(fileContent: ByteArray, fileName: String, validFileType: ValidFileType): Single<Attachment> {
        return welreniaRepository.getWelreniaOrFetch().map { welrenia ->
            createAttachment(fileContent, fileName, welrenia, validFileType)
        }
    }

    fun getValidUploadSizes(): Single<List<ValidUploadSize>> = validUploadSizeRepository.getUploadSizes()

    override val unreadCount: Observable<Int>
        get() {
        val mailboxStoreCount = messageStore.getMessageCount()
        val postBoxUnreadCount = postboxRepository.observePostbox().map {
            if (it.isPresent) {
                val postBox = it.get()
                return@map (postBox.countUnreadInbox ?: 0) + (postBox.countUnreadArchiv ?: 0)
            }
            0
        }
        return Observable.merge(mailboxStoreCount,
                postBoxUnreadCount)
                .onErrorResumeNext(Function<Throwable, Observable<Int>> { Observable.just(0) })
                .distinctUntilChanged()
    }

    @SchedulerSupport(SchedulerSupport.IO)
    fun refreshMessages(): Completable {
        val username = requireNotNull(userSession.session)
        return Completable.mergeArray(
                postboxRepository.fetchPostbox().ignoreElement(),
                messageRepository.loadInbox(username),
                messageRepository.loadOutbox(username),
                messageRepository.loadArchive(username),
                messageRepository.loadValidFileTypes()
        )
                .doOnSubscribe {
                    refreshSubject.onNext(RefreshEvent(running = true))
                }
                .doOnComplete {
                    refreshSubject.onNext(RefreshEvent(running = false, success = true))
                    busySubject.onNext(true)
                }
                .doOnError {
                    refreshSubject.onNext(RefreshEvent(running = false, success = false))
                }
    }

    fun sendNewMessage(category: MessageCategory,
                       subjectText: String,
                       bodyText: String,
                       attachments: List<Attachment>): Completable {

        return createValidatedMessage(false, category, subjectText, bodyText)
                .andThen(createNewMessage(category, subjectText, bodyText, attachments))
                .flatMapCompletable { messageRepository.addMessage(it) }
                .doOnComplete {
                    busySubject.onNext(false)
                }
    }

    /**
     * @param relatedMessage the message the current reply refers to
     */
    fun sendReplyMessage(relatedMessage: MailboxMessage,
                         subjectText: String,
                         bodyText: String,
                         attachments: List<Attachment>): Completable {

        return createValidatedMessage(true, null, subjectText, bodyText)
                .andThen(welreniaRepository.getWelreniaOrFetch().map { welrenia ->
                    val sender: String?
                    val senderMail: String?

                    if (relatedMessage.outbox
                            || relatedMessage.archived && relatedMessage.origin === MailboxMessage.Origin.OUTBOX) { // related message was sent by us -> reply goes to its receiver
                        sender = relatedMessage.recieverName
                        senderMail = relatedMessage.recieverMail
                    } else {
                        sender = relatedMessage.sender
                        senderMail = relatedMessage.senderMail
                    }

                    val id = Guid.randomString()
                    val name = "${welrenia.lastName}, ${welrenia.firstName}"
                    val subject = subjectText.trim()
                    val message = bodyText.trim()
                    val hasAttachments = attachments.isNotEmpty()

                    relatedMessage.copy(messageId = id,
                            subject = subject,
                            sender = sender,
                            senderMail = senderMail,
                            owner = welrenia.username,
                            recieverName = name,
                            hasAttachment = hasAttachments,
                            body = message,
                            answered = false,
                            attachments = attachments.map {
                                it.copy(attachmentId = Guid.randomString())
                            })

                }.flatMapCompletable {
                    messageRepository.addMessage(it)
                }.andThen(refreshMessages())
                ).doOnComplete {
                    busySubject.onNext(false)
                }
    }

    fun saveDraft(messageDraft: MessageDraft): Completable {
        return messageDraftHandler.saveMessageDraft(messageDraft)
    }

    fun clearDraft(): Completable {
        return messageDraftHandler.removeMessageDraft()
    }

    fun getMessageCategories(): Single<List<MessageCategory>> {
        return messageCategoryRepository.getMessageCategoriesOrFetch()
    }

    fun getValidFileTypes(): List<ValidFileType> {
        return messageRepository.getValidFileTypes()
    }

    fun getDraftStates(): Single<MessageDraft> {
        return messageDraftHandler.observeDraft()
    }

    fun deleteMessages(messages: List<MailboxMessage>): Completable {
        val deleteObservable = messageRepository.deleteMessages(messages).cache().toObservable<Any>()
        deleteObservable
                .subscribeOn(schedulerProvider.io())
                .subscribeBy(onError = {
                    Timber.e(it, "Failed to delete message")
                }).addTo(disposables)
        return Completable.fromObservable(deleteObservable)
    }

    fun archiveMessages(messages: List<MailboxMessage>): Completable {
        val archiveObservable = Observable.fromCallable {
            messages.map {
                it.copy(archived = true)
            }
        }.flatMapCompletable { messageRepository.updateMessagesRead(it) }.cache().toObservable<Any>()

        archiveObservable
                .subscribeOn(schedulerProvider.io())
                .subscribeBy(onError = {
                    Timber.e(it, "Failed to archive message")
                }).addTo(disposables)
        return Completable.fromObservable(archiveObservable)
    }

    fun restoreMessages(messages: List<MailboxMessage>): Completable {
        val restoreObservable = Observable.fromCallable {
            messages.map {
                it.copy(archived = false, restore = true)
            }
        }.flatMapCompletable { messageRepository.updateMessagesRead(it) }.cache().toObservable<Any>()
        restoreObservable
                .subscribeOn(schedulerProvider.io())
                .subscribeBy(onError = {
                    Timber.e(it, "Failed to restore message")
                }).addTo(disposables)
        return Completable.fromObservable(restoreObservable)
    }

    suspend fun markMessageAsRead(message: MailboxMessage) {
        val messageWithReadFlag = message.copy(read = true)
        messageRepository.updateMessageReadStatus(listOf(messageWithReadFlag))
        busySubject.onNext(false)
    }

    val inboxMessages: LiveData<List<MailboxMessage>>?
        get() = messageStore.getInbox()

    val outboxMessages: LiveData<List<MailboxMessage>>?
        get() = messageStore.getMessagesForMailbox()

    val archivedMessages: LiveData<List<MailboxMessage>>?
        get() = messageStore.getAllMessages()

    val refreshEvents: Observable<RefreshEvent>
        get() = refreshSubject

    override fun onDestroy(owner: LifecycleOwner) {
        disposables.clear()
    }

    data class RefreshEvent(val running: Boolean = false,
                            val success: Boolean? = null)
}
