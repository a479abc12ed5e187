/*
 * Acts as a base view model for mailbox screens. It loads a sender list from the bundle manager
 * once on initialisation, and isSenderAllowed later matches messages against it. It also gives
 * subclasses two helpers: plural text messages and deferred creation of a file in a "share"
 * directory for sharing.
 */
package de.torvonia.amg.mailboxui.viewmodel

import androidx.annotation.CallSuper
import androidx.annotation.PluralsRes
import de.torvonia.amg.base.mvvm.base.BaseViewModel
import de.torvonia.amg.libraries.jalsaria.InsuranceBundleManager
import de.torvonia.amg.libraries.jalsaria.InsuranceConfig
import de.torvonia.amg.mailbox.MailboxService
import de.torvonia.amg.odatamodel.model.MailboxMessage
import de.torvonia.amg.repositories.selfservice.ExternalFormCustomizingRepository
import de.torvonia.amg.repositories.selfservice.messages.MessageRepository
import de.torvonia.common.core.android.Message
import io.reactivex.Single
import io.reactivex.rxkotlin.addTo
import java.io.File
import java.util.Locale

open class MailboxViewModel(
    val bundleManager: InsuranceBundleManager,
    val mailboxService: MailboxService,
    val attachmentsStore: MessageRepository.AttachmentStore,
    val externalFormCustomizingRepository: ExternalFormCustomizingRepository
): BaseViewModel() {

    /**
     * Stays null until the bundle manager's load succeeds; while null, isSenderAllowed returns
     * false.
     */
    private var senderFilter: InsuranceConfig.EmailSenderBlacklist? = null

    @CallSuper
    override fun onInitialized() {
        loadEmailSenders()
    }

    private fun loadEmailSenders() {
        bundleManager.loadEmailSenderBlackList()
            .subscribeOn(schedulerProvider.io())
            .subscribe({ senderFilter = it }, { }).addTo(disposables)
    }

    protected fun createTextMessage(@PluralsRes resourceId: Int, count: Int): Message.Text {
        return Message.Text(coreServices.getQuantityString(resourceId, count))
    }

    /**
     * Nothing happens until the Single is subscribed. A blank or null filename fails with
     * IllegalArgumentException before any path is built.
     */
    protected fun createShareFileSingle(filesBaseDir: File, filename: String?, content: ByteArray?): Single<File> {
        return Single.fromCallable {
            if (filename.isNullOrBlank()) {
                throw IllegalArgumentException("Filename is empty.")
            }

            val dir = File(filesBaseDir, "share")
            val contentFile = File(dir, filename)
            // Canonical paths resolve ".." and links, so a name like "../a.txt" ends up outside
            // share and is rejected, and "." resolves to share itself and is rejected too.
            val dirPath = dir.canonicalFile.toPath()
            val contentPath = contentFile.canonicalFile.toPath()
            if (!contentPath.startsWith(dirPath) || contentPath == dirPath) {
                throw IllegalArgumentException("Filename is invalid.")
            }
            // An existing file is reused rather than replaced, so with null content its old bytes
            // stay in place.
            if (!contentFile.exists() && !contentFile.createNewFile()) {
                throw IllegalArgumentException("File for sharing content could not be created.")
            }

            if (content != null) {
                // writeBytes overwrites the whole file with the new content.
                contentFile.writeBytes(content)
            }

            contentFile
        }
    }

    /**
     * Returns true only when the filter is loaded and enabled, the list is non-empty, and the
     * sender address contains an entry, compared case-insensitively with German upper-casing. A
     * null sender address never matches.
     */
    fun isSenderAllowed(message: MailboxMessage): Boolean {
        if (senderFilter == null || !senderFilter!!.enabled || senderFilter!!.blacklist.isEmpty()) {
            return false
        }
        for (sender in senderFilter!!.blacklist) {
            if (message.senderMail?.uppercase(Locale.GERMANY)?.contains(sender.uppercase(Locale.GERMANY)) == true) {
                return true
            }
        }
        return false
    }
}
