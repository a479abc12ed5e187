/*
 * Shows a screen of document categories to pick from, driven by a view model shared at activity
 * scope. Content gets the view model, hooks it to the hosting activity, starts it, and observes
 * its document state and snackbar events as Compose state. These values pass down through
 * DocumentScannerContent, which builds the toolbar and scaffold, into
 * DocumentScannerScreenContent, which fades between the category list and a skeleton placeholder
 * based on the progress flag. Category taps and back clicks travel back up as callbacks into the
 * view model.
 */
package de.torvonia.amg.documentscanner.screens

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.vectorResource
import de.torvonia.amg.base.compose.ComposeActivity
import de.torvonia.amg.documentscanner.DocumentScannerState
import de.torvonia.amg.documentscanner.DocumentScannerViewModel
import de.torvonia.amg.documentscanner.R
import de.torvonia.amg.odatamodel.model.ScannerDocumentCategory
import de.torvonia.common.core.android.Message
import de.torvonia.common.core.android.ext.requireActivity
import de.torvonia.common.ui.compose.components.BaseScaffold
import de.torvonia.common.ui.compose.components.Spacers
import de.torvonia.common.ui.compose.components.Toolbar
import de.torvonia.common.ui.compose.components.buttons.ListItemButtonCustom
import de.torvonia.common.ui.compose.components.scrollableimage.ScrollableImageWrapper
import de.torvonia.common.ui.compose.components.scrollableimage.StatusBarColorScreen
import de.torvonia.common.ui.compose.components.snackbar.SnackbarEvent
import de.torvonia.common.ui.compose.components.snackbar.rememberSnackbarHostState
import de.torvonia.common.ui.compose.theme.AppTheme
import de.torvonia.common.ui.compose.util.SkeletonColumn
import org.koin.androidx.compose.koinViewModel

class DocumentListScreen : StatusBarColorScreen() {

    @Composable
    override fun statusBarColor(): Color = AppTheme.colors.surface.secondary

    @Composable
    override fun Content() {
        val context = LocalContext.current
        // Passing the activity as the store owner scopes the view model to the activity, so every
        // screen in that activity that asks the same way gets the same instance.
        val documentScannerViewModel: DocumentScannerViewModel =
            koinViewModel(viewModelStoreOwner = context.requireActivity())

        (context as? ComposeActivity)?.observeViewModel(documentScannerViewModel)

        // This runs on each composition of Content, because it is called directly in the
        // composable body and not inside an effect.
        documentScannerViewModel.initialize()

        // Until the LiveData emits, a freshly built DocumentScannerState is shown, so the first
        // frame renders its default categories and progress flag.
        val state: DocumentScannerState by documentScannerViewModel.documentState.observeAsState(
            DocumentScannerState()
        )

        // Starting from the dismiss event means no snackbar is shown before the view model posts
        // one.
        val snackbarState by
        documentScannerViewModel.snackbarEvents.observeAsState(SnackbarEvent.DismissEvent)

        DocumentScannerContent(
            state = state,
            snackbarState = snackbarState,
            onCloseClick = { documentScannerViewModel.onDocumentCloseRequested() },
            onCategorySelected = { category -> documentScannerViewModel.onCategorySelected(category) }
        )
    }

    /**
     * Takes only plain state and callbacks, with no reference to the view model.
     */
    @Composable
    fun DocumentScannerContent(
        state: DocumentScannerState,
        snackbarState: SnackbarEvent,
        onCloseClick: () -> Unit,
        onCategorySelected: (ScannerDocumentCategory) -> Unit
    ) {
        // The status bar color is reused as the toolbar background so both areas share one color.
        val backgroundColor = statusBarColor()

        // Remembered with no keys, the toolbar keeps the first onCloseClick and background color
        // it was built with, and later values of either are not picked up.
        val toolbar = remember {
            Toolbar(
                title = Message.Id(R.string.submit_documents_title),
                onBackClick = onCloseClick,
                backgroundColor = backgroundColor,
            )
        }

        BaseScaffold(
            toolbar = toolbar,
            snackbarHostState = rememberSnackbarHostState(snackbarState)
        ) { paddingValues ->
            DocumentScannerScreenContent(
                paddingValues = paddingValues,
                toolbar = toolbar,
                backgroundColor = statusBarColor(),
                documentCategories = state.documentCategories,
                showProgress = state.showProgress,
                onCategorySelected = onCategorySelected
            )
        }
    }

    @Composable
    private fun DocumentScannerScreenContent(
        paddingValues: PaddingValues,
        toolbar: Toolbar,
        backgroundColor: Color,
        documentCategories: List<ScannerDocumentCategory>,
        showProgress: Boolean,
        onCategorySelected: (ScannerDocumentCategory) -> Unit
    ) {
        // The same toolbar and background color passed to the scaffold are handed on here,
        // together with an illustration loaded from a vector drawable resource.
        ScrollableImageWrapper(
            paddingValues = paddingValues,
            toolbar = toolbar,
            backgroundColor = backgroundColor,
            illustration = ImageVector.vectorResource(id = R.drawable.img_document_list)
        ) {
            Spacers.verticalScreenPaddingSpacer()
            // The lambda branches on targetState rather than showProgress, so during the fade each
            // side keeps drawing its own branch; when showProgress is true the skeleton shows,
            // otherwise the list.
            Crossfade(targetState = showProgress) { targetState ->
                if (!targetState) {
                    DocumentList(
                        documentCategories = documentCategories,
                        onCategorySelected = onCategorySelected
                    )
                } else {
                    DocumentListSkeleton()
                }
            }
            Spacers.verticalScreenPaddingSpacer()
        }
    }

    @Composable
    private fun DocumentList(
        documentCategories: List<ScannerDocumentCategory>,
        onCategorySelected: (ScannerDocumentCategory) -> Unit
    ) {
        Column {
            // An empty category list renders an empty column with no placeholder text.
            documentCategories.forEach { category ->
                Row {
                    val padding =
                        PaddingValues(horizontal = AppTheme.dimensions.screenPaddingHorizontal)
                    // Each row shows the category name, and the empty trailing lambda leaves the
                    // trailing slot blank; a tap passes that same category object back up.
                    ListItemButtonCustom(
                        text = category.name,
                        onClick = { onCategorySelected(category) },
                        paddingValues = padding,
                        trailingContent = {}
                    )
                }
            }
        }
    }

    @Composable
    private fun DocumentListSkeleton() {
        // The modifier is built once and reused for every placeholder bar, so all bars share one
        // color, height and full width.
        val itemModifier = Modifier
            .background(AppTheme.colors.surface.secondary)
            .height(AppTheme.dimensions.skeletonItemHeight)
            .fillMaxWidth()
        // Five bars are drawn, each preceded by a 20dp gap, inside a column padded to the screen's
        // horizontal padding and clipped to a rectangle.
        SkeletonColumn(
            modifier = Modifier
                .padding(horizontal = AppTheme.dimensions.screenPaddingHorizontal)
                .clip(RectangleShape),
            content = {
                repeat(5) {
                    Spacers.verticalSpacer20dp()
                    Spacer(modifier = itemModifier)
                }
            }
        )
    }
}
