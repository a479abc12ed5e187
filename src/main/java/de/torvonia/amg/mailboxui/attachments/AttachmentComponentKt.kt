/*
 * Provides design-time previews of the attachment list component, each rendered once in light and
 * once in night mode through the paired Preview annotations. Both wrap the component in the shared
 * default preview frame and pass no-op delete, save and click callbacks, so nothing happens on
 * interaction.
 */
package de.torvonia.amg.mailboxui.attachments

import android.content.res.Configuration
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import de.torvonia.common.ui.compose.components.tooling.PreviewUtils

@Preview
@Preview(uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
fun AttachmentComponentMultipleAttachmentsPreview() {
    PreviewUtils.DefaultPreview(
        text = "Attachment Component",
    ) {
        // Four items as two repeated pairs, all with attachmentId "123", show the list with more
        // entries and with duplicate ids.
        val attachments = listOf(
            AttachmentItem(
                attachmentId = "123",
                fileName = "123",
                fileSize = 1234567,
                mimeType = "image"
            ),
            AttachmentItem(
                attachmentId = "123",
                fileName = "345",
                fileSize = 12345,
                mimeType = "pdf"
            ),
            AttachmentItem(
                attachmentId = "123",
                fileName = "123",
                fileSize = 1234567,
                mimeType = "image"
            ),
            AttachmentItem(
                attachmentId = "123",
                fileName = "345",
                fileSize = 12345,
                mimeType = "pdf"
            )
        )
        AttachmentComponent(
            attachments = attachments,
            onDelete = {},
            onSave = {},
            onClick = {}
        )
    }
}

@Preview
@Preview(uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
fun AttachmentComponentPreview() {
    PreviewUtils.DefaultPreview(
        text = "Attachment Component",
    ) {
        // Two items, one per sample type, with sizes 1234567 and 12345 to show a larger and a
        // smaller value.
        AttachmentComponent(
            attachments = listOf(
                AttachmentItem(
                    attachmentId = "123",
                    fileName = "123",
                    fileSize = 1234567,
                    mimeType = "image"
                ),
                AttachmentItem(
                    attachmentId = "123",
                    fileName = "345",
                    fileSize = 12345,
                    mimeType = "pdf"
                )
            ),
            onDelete = {},
            onSave = {},
            onClick = {},
        )
    }
}
