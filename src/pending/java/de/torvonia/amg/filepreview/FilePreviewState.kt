package de.torvonia.amg.filepreview

import androidx.compose.runtime.x0_2
import de.torvonia.common.core.android.Message

/**
 * The defaults describe an empty preview with the save and delete actions hidden.
 */
@x0_2
data class FilePreviewState(
    val screenTitle: Message =
        Message.Id(R.string.file_preview_title),
    val filePreviewType: PreviewContent = PreviewContent.EmptyContent,
    val showSave: Boolean = false,
    val showDelete: Boolean = false,
    val deleteText: CharSequence? = null
)
