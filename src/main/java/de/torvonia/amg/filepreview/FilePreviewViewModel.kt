/*
 * Shows a stored file (image, PDF, HTML or plain text) on screen and handles opening, sharing,
 * saving and deleting it. The file's bytes, MIME type, name and delete callback all come from the
 * shared FilePreviewData storage, which is cleared when the view model is cleared. onInitialized
 * must run first: it picks the preview type, builds the screen state and, for types it can't
 * preview, hands the file to an external app. Dialogs and progress go through the inherited
 * loadingState, and screen commands such as finish, startChooser and requestSave go through
 * actions.
 */
package de.torvonia.amg.filepreview

import android.content.Context
import android.net.Uri
import androidx.annotation.StringRes
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.attachment.FilePreviewData
import de.torvonia.amg.base.mvvm.base.BaseViewModel
import de.torvonia.amg.feature.environment.AppEnvironmentApi
import de.torvonia.amg.filepreview.usecases.ShareFileUseCase
import de.torvonia.common.core.android.Message
import de.torvonia.common.core.android.coroutines.DispatcherProvider
import de.torvonia.common.core.android.ext.launchWithProgress
import de.torvonia.common.core.android.ext.runWithContext
import de.torvonia.common.core.android.mvvm.ViewBroadcaster
import de.torvonia.common.ui.compose.components.dialogs.CustomDialog
import de.torvonia.common.ui.compose.components.dialogs.ErrorDialog
import de.torvonia.common.ui.compose.components.dialogs.ProgressDialog
import java.io.File

internal class FilePreviewViewModel(
  private val environment: AppEnvironmentApi,
  private val storage: FilePreviewData,
  private val shareFileUseCase: ShareFileUseCase,
  private val dispatchers: DispatcherProvider,
  private val filesDir: File,
) : BaseViewModel() {
  /**
   * Set once in onInitialized; later actions only change loadingState, not this state.
   */
  val previewState = MutableLiveData<FilePreviewState>()

  /**
   * Broadcasts one-off commands to the attached view rather than holding state.
   */
  val actions = ViewBroadcaster<FilePreviewView>()

  override fun onInitialized() {
    val content = createContent(storage.fileContent, storage.mimeType)
    // If no preview is possible, the file is handed to an external app when its type can be
    // shared, otherwise an error dialog appears; either way the screen state below is still set.
    if (content == PreviewContent.EmptyContent) {
      val shareSupported = shareFileUseCase.canShareMimeType(storage.mimeType)
      if (shareSupported) {
        // The preview does not support the doc so share it to an external app.
        shareDocument(true)
      } else {
        showMessageDialog(R.string.file_preview_invalid_content_type)
      }
    }
    // A stored file name is shown as literal text, otherwise the generic title resource is used.
    val title = storage.fileName?.let { Message.Text(it) }
      ?: Message.Id(R.string.file_preview_title)
    previewState.value = FilePreviewState(
      screenTitle = title,
      filePreviewType = content,
      showSave = storage.showSave,
      showDelete = storage.deleteText?.isNotEmpty() ?: false,
    )
  }

  override fun onCleared() {
    storage.clear()
    super.onCleared()
  }

  fun finishScreen() = actions.dispatch { finish() }

  /**
   * This does nothing when storage.deleteText is null; otherwise the text becomes the delete dialog's
   * message.
   */
  fun deleteAttachment() = storage.deleteText?.run(::showDeleteDialog)

  /**
   * Opens the share chooser without finishing the screen, unlike the automatic open in
   * onInitialized.
   */
  fun openAttachment() = shareDocument()

  fun saveToUri(context: Context, uri: Uri?) {
    val fileContent = storage.fileContent
    // A null uri or missing bytes shows the save error without starting any work.
    if (uri == null || fileContent == null) {
      showMessageDialog(R.string.mailbox_save_error)
    } else {
      viewModelScope.launchWithProgress(
        onProgress = { show -> showSaveProgress(show, R.string.mailbox_action_save_message_progress) },
      ) {
        runWithContext(dispatchers.io) {
          // The stream is closed by use; if the resolver returns no stream, nothing is written and
          // the block still succeeds.
          context.contentResolver.openOutputStream(uri)?.use { it.write(fileContent) }
        }.onFailure {
          showMessageDialog(R.string.mailbox_save_error)
        }
      }
    }
  }

  fun onMailboxSaveConfirmed() = showMailboxSaveDialog()

  private fun createContent(fileContent: ByteArray?, mimeType: String?): PreviewContent {
    return if (fileContent == null || mimeType == null) {
      PreviewContent.EmptyContent
    } else {
      // Matching ignores case, but only exact types match for PDF, HTML and text: "IMAGE/png"
      // gives Image and "TEXT/PLAIN" gives Text, while "text/html; charset=utf-8" or
      // "application/zip" fall through to EmptyContent.
      when {
        mimeType.startsWith("image", ignoreCase = true) -> {
          PreviewContent.Image(fileContent)
        }

        "application/pdf".equals(mimeType, ignoreCase = true) -> {
          PreviewContent.Pdf(fileContent)
        }

        "text/html".equals(mimeType, ignoreCase = true) -> {
          // Bytes are always decoded as UTF-8, whatever charset the source used.
          val htmlContent = String(fileContent, Charsets.UTF_8)
          PreviewContent.Html(htmlContent)
        }

        "text/plain".equals(mimeType, ignoreCase = true) -> {
          val plainTextContent = String(fileContent, Charsets.UTF_8)
          PreviewContent.Text(plainTextContent)
        }

        else -> PreviewContent.EmptyContent
      }
    }
  }

  /**
   * openFile is true only when called from onInitialized; it chooses the progress text and chooser
   * title and makes the screen finish after the chooser starts.
   */
  private fun shareDocument(openFile: Boolean = false) {
    val progressRes = if (openFile) {
      R.string.open_attachment_progress
    } else {
      R.string.share_attachment_progress
    }
    viewModelScope.launchWithProgress(
      onProgress = { show -> showSaveProgress(show, progressRes) },
    ) {
      // Writes the content to a file under filesDir on the IO dispatcher; the Result carries
      // either the file or the error.
      runWithContext(dispatchers.io) {
        shareFileUseCase.writeContentFile(
          filesBaseDir = filesDir,
          filename = storage.fileName,
          fileContent = storage.fileContent,
        )
      }.also { result ->
        result.onSuccess { file ->
          val chooserTitle = if (openFile) {
            R.string.open_attachment_title
          } else {
            R.string.share_attachment_title
          }
          val attachmentIntent = shareFileUseCase.createShareIntent(
            title = getString(chooserTitle),
            contentFile = file,
            applicationId = environment.appPackage,
          )
          // A null intent means no chooser could be built, which shows the no-app message.
          if (attachmentIntent != null) {
            actions.dispatch {
              startChooser(attachmentIntent)
            }

            // The automatic open finishes the screen, since nothing could be previewed.
            if (openFile) {
              actions.dispatch { finish() }
            }
          } else {
            showMessageDialog(R.string.no_intent_found_error_message)
          }
        }.onFailure { error ->
          errorHandler.handleThrowable(error, isHandled = {
            showMessageDialog(R.string.mailbox_loading_single_message_error)
            true
          })
        }
      }
    }
  }

  /**
   * Sets or clears the progress dialog.
   *
   * @param showProgress If `true`, a progress dialog with [messageRes] is shown. Otherwise, a shown progress dialog is removed.
   * @param messageRes The string identifier for the text of the progress dialog.
   */
  private fun showSaveProgress(showProgress: Boolean = true, @StringRes messageRes: Int) {
    // Hiding only clears a ProgressDialog, so a dialog set during the work survives. For example,
    // when a save fails, the error dialog replaces the progress dialog, and the later hide call
    // leaves it in place.
    if (showProgress) {
      loadingState.value = ProgressDialog(message = Message.Id(messageRes))
    } else if (loadingState.value is ProgressDialog) {
      loadingState.value = null
    }
  }

  private fun showDeleteDialog(message: CharSequence) {
    // Yes runs the stored delete callback and then finishes the screen; closing the dialog only
    // clears it.
    loadingState.value = CustomDialog(
      title = Message.Id(R.string.delete),
      message = Message.Text(message),
      primaryButton = Message.Id(R.string.yes),
      onPrimaryButtonClick = {
        storage.deleteCallback?.invoke()
        actions.dispatch { finish() }
      },
      secondaryButton = Message.Id(R.string.no),
      cancelable = true,
      onClose = { loadingState.value = null },
    )
  }

  private fun showMessageDialog(@StringRes messageId: Int) {
    // The dismiss lambda clears loadingState so the dialog disappears.
    loadingState.value = ErrorDialog(
      message = Message.Id(messageId),
    ) { loadingState.value = null }
  }

  private fun showMailboxSaveDialog() {
    loadingState.value = CustomDialog(
      title = Message.Id(R.string.mailbox_save_dialog_title),
      message = Message.Id(R.string.mailbox_save_dialog_text_documents),
      primaryButton = Message.Id(R.string.mailbox_save_dialog_understood),
      onPrimaryButtonClick = {
        actions.dispatch {
          // The primary button asks the view to request a save with the stored name and MIME type.
          requestSave(storage.fileName, storage.mimeType)
        }
      },
      secondaryButton = Message.Id(R.string.cancel),
      cancelable = true,
      onClose = { loadingState.value = null },
    )
  }
}
