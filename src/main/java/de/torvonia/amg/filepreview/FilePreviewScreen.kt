/*
 * Shows a file's contents on screen with a toolbar for back, save, share and delete. The
 * no-argument Content gets a view model scoped to the host activity, observes its preview state
 * and passes that state and the view model callbacks to the stateful Content. That overload builds
 * the toolbar and chooses a renderer from the PreviewContent subtype. PDF, image and HTML content
 * are shown in classic Android views through one shared helper, while text uses a Compose text
 * component. A toolbar action is built only for a non-null callback, so save and delete appear
 * only when the state flags allow them.
 */
package de.torvonia.amg.filepreview

import android.content.Context
import android.graphics.BitmapFactory
import android.view.View
import android.webkit.WebView

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat

import cafe.adriel.voyager.androidx.AndroidScreen

import com.github.barteksc.pdfviewer.PDFView
import com.github.chrisbanes.photoview.PhotoView

import de.torvonia.amg.base.compose.ComposeActivity
import de.torvonia.common.core.android.Message
import de.torvonia.common.core.android.ext.requireActivity
import de.torvonia.common.ui.compose.components.BaseScaffold
import de.torvonia.common.ui.compose.components.AmgText
import de.torvonia.common.ui.compose.components.Toolbar
import de.torvonia.common.ui.compose.components.ToolbarAction
import de.torvonia.common.ui.compose.icons.AppIcons
import de.torvonia.common.ui.compose.icons.outlined.NavbarDelete
import de.torvonia.common.ui.compose.icons.outlined.Download
import de.torvonia.common.ui.compose.icons.outlined.Share
import de.torvonia.common.ui.compose.theme.AppTheme

import org.koin.androidx.compose.koinViewModel

class FilePreviewScreen : AndroidScreen() {
    @Composable
    private fun <T : View> AndroidViewPreview(
        factory: (Context) -> T,
        update: (T) -> Unit,
    ) {
        // AndroidView calls factory once to create the view and calls update after creation and
        // again on later recompositions. That is why every content-loading step sits in update and
        // only one-time setup sits in factory.
        AndroidView(
            modifier = Modifier.fillMaxSize(),
            factory = { context ->
                factory(context).apply {
                    // The scrollbar and background are set inside the factory's apply block, so
                    // they are applied once to each new view before update loads any content.
                    isVerticalScrollBarEnabled = true
                    setBackgroundColor(ContextCompat.getColor(context, R.color.element_color_inputfields))
                }
            },
            update = update
        )
    }

    @Composable
    private fun HtmlPreview(html: String) {
        // The page is loaded on every update, so it is reloaded from the html string each time.
        AndroidViewPreview(
            factory = { WebView(it) },
            update = {
                it.loadDataWithBaseURL(null, html, "text/html", "utf-8", null)
            }
        )
    }

    @Composable
    private fun ImagePreview(bytes: ByteArray) {
        // BitmapFactory.decodeByteArray returns null when the bytes cannot be decoded, and the
        // PhotoView is then given a null bitmap.
        AndroidViewPreview(
            factory = { PhotoView(it) },
            update = { it.setImageBitmap(BitmapFactory.decodeByteArray(bytes, 0, bytes.size)) }
        )
    }

    @Composable
    private fun PdfPreview(bytes: ByteArray) {
        // Each update builds a new configuration and calls load(), which reads the document again
        // from the byte array. It opens at the first page with vertical swiping and supplies no
        // password.
        AndroidViewPreview(
            factory = { PDFView(it, null) },
            update = {
                it.fromBytes(bytes)
                    .enableSwipe(true)
                    .swipeHorizontal(false)
                    .enableDoubletap(true)
                    .defaultPage(0)
                    .enableAnnotationRendering(true)
                    .password(null)
                    .scrollHandle(null)
                    .enableAntialiasing(true)
                    .spacing(4)
                    .load()
            }
        )
    }

    @Composable
    private fun TextPreview(text: String) {
        // Fills the whole area, so the text takes the same space as the view-based previews.
        AmgText.body.Text(
            modifier = Modifier.fillMaxSize(),
            text = text
        )
    }

    @Composable
    private fun createToolbarActions(
        onSave: (() -> Unit)?,
        onShare: (() -> Unit)?,
        onDelete: (() -> Unit)?
    ): List<ToolbarAction> {
        // listOfNotNull drops the null results for missing callbacks and keeps the order save,
        // share, delete. For example, if only onShare is non-null, the list holds one action.
        return listOfNotNull(
            toolbarActionOf(
                name = R.string.mailbox_action_save_message,
                icon = AppIcons.OutlinedStyle.Download,
                onClick = onSave
            ),
            toolbarActionOf(
                name = R.string.mailbox_action_share_message,
                icon = AppIcons.OutlinedStyle.Share,
                onClick = onShare
            ),
            toolbarActionOf(
                name = R.string.delete,
                icon = AppIcons.OutlinedStyle.NavbarDelete,
                onClick = onDelete
            )
        )
    }

    @Composable
    private fun toolbarActionOf(
        @StringRes name: Int,
        icon: ImageVector,
        onClick: (() -> Unit)?
    ): ToolbarAction? {
        // An action without a click handler is not shown
        return onClick?.let {
            // rememberVectorPainter must be called during composition, so this helper and its
            // caller are marked @Composable.
            ToolbarAction.Icon(
                name = Message.Id(name),
                image = rememberVectorPainter(icon),
                tint = AppTheme.colors.toolbar.icon,
                onClick = it
            )
        }
    }

    /**
     * Renders the screen from the given state and callbacks only. Back defaults to an empty
     * lambda, while save, share and delete default to null, so their actions are hidden unless a
     * callback is passed.
     */
    @Composable
    fun Content(
        state: FilePreviewState,
        onBackClick: (() -> Unit)? = {},
        onSaveClick: (() -> Unit)? = null,
        onShareClick: (() -> Unit)? = null,
        onDeleteClick: (() -> Unit)? = null
    ) {
        AppTheme {
            BaseScaffold(
                toolbar = Toolbar(
                    title = state.screenTitle,
                    onBackClick = onBackClick,
                    actions = createToolbarActions(
                        onSave = onSaveClick,
                        onShare = onShareClick,
                        onDelete = onDeleteClick
                    )
                )
            ) {
                // Any other value of filePreviewType leaves the body empty.
                when (val content = state.filePreviewType) {
                    is PreviewContent.Pdf -> PdfPreview(content.content)
                    is PreviewContent.Image -> ImagePreview(content.content)
                    is PreviewContent.Html -> HtmlPreview(content.content)
                    is PreviewContent.Text -> TextPreview(content.content)
                    else -> {}
                }
            }
        }
    }


    @Composable
    override fun Content() {
        // The view model is stored with the activity instead of this screen, so its instance and
        // state follow the activity's lifetime.
        val viewModel: FilePreviewViewModel = koinViewModel(
            viewModelStoreOwner = LocalContext.current.requireActivity()
        )
        val activity = LocalContext.current as? ComposeActivity

        // Runs on every recomposition, not just the first. The safe cast yields null when the host
        // is not a ComposeActivity, and registration is then skipped.
        activity?.observeViewModel(viewModel)
        // Like the registration above, this call is made again on every recomposition.
        viewModel.initialize()

        // FilePreviewState() is used as the state until the LiveData delivers its first value.
        val state by viewModel.previewState.observeAsState(FilePreviewState())

        // Save and delete are only offered when the state allows them
        Content(
            state = state,
            onBackClick = viewModel::finishScreen,
            onSaveClick = state.showSave.takeIf { it }?.let { viewModel::onMailboxSaveConfirmed },
            onShareClick = viewModel::openAttachment,
            onDeleteClick = state.showDelete.takeIf { it }?.let { { viewModel.deleteAttachment() } }
        )
    }
}
