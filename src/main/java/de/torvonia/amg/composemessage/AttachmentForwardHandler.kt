package de.torvonia.amg.composemessage

import de.torvonia.amg.composemessage.viewmodel.ComposeMessageState
import de.torvonia.amg.mailboxui.attachments.AttachmentItem

/**
 * Forwards an attachment tap only while [ComposeMessageState.enabled] is true.
 *
 * @property state Current [ComposeMessageState]; tap forwarding is suppressed when
 *   [ComposeMessageState.enabled] is false.
 * @property forward Callback that receives the selected attachment item.
 */
internal class AttachmentForwardHandler internal constructor(
    private val state: ComposeMessageState,
    private val forward: (AttachmentItem) -> Unit,
) {
    fun onAttachmentSelected(attachment: AttachmentItem) {
        // Taps while disabled are discarded, not queued; nothing replays them once enabled becomes
        // true.
        if (state.isEnabled) {
            forward(attachment)
        }
    }
}
