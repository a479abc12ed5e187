/*
 * Holds the UI state for composing a message: its text fields, chosen category, attachments,
 * connectivity and enablement flags, focus target, send-button state and title resource, plus a
 * character count derived from the message length.
 */
package de.torvonia.amg.composemessage.viewmodel

import androidx.annotation.StringRes
import de.torvonia.amg.composemessage.R
import de.torvonia.amg.mailbox.MessageValidator
import de.torvonia.amg.mailboxui.attachments.AttachmentItem
import de.torvonia.amg.odatamodel.model.MessageCategory

/**
 * The defaults describe a blank new message with no category, with category selection shown but
 * disabled and the send button disabled.
 */
data class ComposeMessageState(
    val message: String = "",
    val subject: String = "",
    val category: MessageCategory? = null,
    val attachments: List<AttachmentItem> = emptyList(),
    val isEnabled: Boolean = true,
    val isOnline: Boolean = true,
    val isCategorySelectionVisible: Boolean = true,
    val isCategorySelectionEnabled: Boolean = false,
    val focus: ComposeFocusTarget = ComposeFocusTarget.UNSPECIFIED,
    val availableCategories: List<MessageCategory> = emptyList(),
    val sendButtonState: SendButtonState = SendButtonState(
        enabled = false
    ),
    @StringRes val screenTitle: Int = R.string.mailbox_compose_new_message_title,
) {
    // Characters left before the 15000-character message limit, never negative.
    val remainingCharacters: Int
        get() = (MessageValidator.MAX_MESSAGE_LENGTH - message.length).coerceAtLeast(0)
}
