/*
 * Separates replying to a given mailbox message from writing a new one with an optional preset
 * subject, text template and category id. Both cases are Parcelable and Serializable, and the send
 * use case branches on them.
 */
package de.torvonia.amg.composemessage.viewmodel

import android.os.Parcelable
import de.torvonia.amg.odatamodel.model.MailboxMessage
import kotlinx.parcelize.Parcelize
import java.io.Serializable

sealed class ComposeMessageMode : Parcelable, Serializable {
    @Parcelize
    data class Reply(val replyMessage: MailboxMessage) : ComposeMessageMode()

    @Parcelize
    data class NewMessage(
        val navigateToDashboard: Boolean,
        val ignoreDraft: Boolean,
        val fixedSubject: String?,
        val textTemplate: String?,
        val preselectedCategoryId: String?
    ) : ComposeMessageMode()
}
