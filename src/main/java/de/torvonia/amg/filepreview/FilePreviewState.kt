/*
 * Immutable Compose UI state for the preview screen. By default it has a title, empty content, and
 * hidden save and delete controls.
 */
package de.torvonia.amg.filepreview

import androidx.compose.runtime.Immutable
import de.torvonia.common.core.android.Message

@Immutable
data class FilePreviewState(
    val screenTitle: Message =
        Message.Id(R.string.file_preview_title),
    val filePreviewType: PreviewContent = PreviewContent.EmptyContent,
    val showSave: Boolean = false,
    val showDelete: Boolean = false,
    val deleteText: CharSequence? = null
)
