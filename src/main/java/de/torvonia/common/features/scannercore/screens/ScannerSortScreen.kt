/*
 * Shows the scanned pages in a three-column grid where the user reorders them by long-press
 * dragging, then saves the new order to the shared scanner view model. The stateful Content copies
 * the view model's document list into local state. It hands that list and the callbacks to the
 * stateless Content, which lays out the toolbar, the grid Body and the Footer. Each drag step runs
 * onMove, which rewrites only the local copy. The view model receives the order only when the done
 * button runs onSaveOrder.
 */
package de.torvonia.common.features.scannercore.screens

import android.annotation.SuppressLint

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import cafe.adriel.voyager.androidx.AndroidScreen

import de.torvonia.common.core.android.Message
import de.torvonia.common.features.scannercore.R
import de.torvonia.common.features.scannercore.util.components.UpdateViewConfiguration
import de.torvonia.common.features.scannercore.util.components.ReorderableGridItem
import de.torvonia.common.features.scannercore.util.components.ScannerDocumentImage
import de.torvonia.common.features.scannercore.util.components.scopedViewModel
import de.torvonia.common.features.scannercore.viewmodel.ScannerDocument
import de.torvonia.common.features.scannercore.viewmodel.ScannerViewModel
import de.torvonia.common.ui.compose.components.BaseScaffold
import de.torvonia.common.ui.compose.components.Spacers
import de.torvonia.common.ui.compose.components.Texts
import de.torvonia.common.ui.compose.components.Toolbar
import de.torvonia.common.ui.compose.components.ToolbarAction
import de.torvonia.common.ui.compose.components.buttons.Buttons
import de.torvonia.common.ui.compose.theme.AppTheme

import org.burnoutcrew.reorderable.ItemPosition
import org.burnoutcrew.reorderable.detectReorderAfterLongPress
import org.burnoutcrew.reorderable.rememberReorderableLazyGridState
import org.burnoutcrew.reorderable.reorderable

@Immutable
class ScannerSortScreen : AndroidScreen() {

    @Composable
    override fun Content() {
        // The view model comes from scopedViewModel, so this screen edits the same document list
        // as the other scanner screens in that scope.
        val viewModel: ScannerViewModel = scopedViewModel()
        // The copy is taken once, because remember has no key, and falls back to an empty list
        // when the state is null. Later changes to the view model state do not reach this screen
        // while it stays composed.
        val documents = remember { mutableStateOf(viewModel.state.value?.documentList ?: emptyList()) }
        Content(
            documentList = documents.value,
            onBackClick = viewModel::onBackClick,
            onCloseClick = viewModel::onCloseClick,
            onSaveOrder = {
                viewModel.onDocumentsSorted(documents.value)
            },
            onMove = { from, to ->
                documents.value = documents.value.toMutableList().apply {
                    // The dragged item is removed and inserted again at the target index. Example:
                    // with [A, B, C], moving from 0 to 2 removes A to leave [B, C], then inserts
                    // it at 2 to give [B, C, A].
                    add(to.index, removeAt(from.index))
                }
            },
        )
    }

    /**
     * This overload is stateless: it only draws the list it is given and reports clicks and moves
     * upward. Its defaults are no-op callbacks.
     */
    @Composable
    fun Content(
        documentList: List<ScannerDocument>,
        onBackClick: () -> Unit = {},
        onCloseClick: () -> Unit = {},
        onSaveOrder: () -> Unit = {},
        onMove: (from: ItemPosition, to: ItemPosition) -> Unit = { _, _ -> },
    ) {
        val toolbar = Toolbar(onBackClick, onCloseClick)
        BaseScaffold(toolbar = toolbar) { paddingValues ->
            Column(modifier = Modifier.padding(paddingValues)) {
                Body(
                    documentList = documentList,
                    onMove = onMove,
                )
                Footer(
                    onSave = onSaveOrder,
                )
            }
        }
    }

    /**
     * The reorder state calls onMove with the from and to grid positions while an item is dragged
     * over another.
     */
    @Composable
    private fun ColumnScope.Body(
        documentList: List<ScannerDocument>,
        onMove: (from: ItemPosition, to: ItemPosition) -> Unit,
    ) {
        val reorderState = rememberReorderableLazyGridState(onMove = onMove)
        // The list is re-paired only when a new list instance arrives, so each item carries its
        // current position as its key.
        val documents = remember(documentList) {
            derivedStateOf { documentList.mapIndexed { index, document -> index to document } }
        }
        // Weight 1 lets the grid take all height left over in the column, keeping the footer at
        // the bottom.
        Row(modifier = Modifier.weight(1.0f)) {
            UpdateViewConfiguration(ANIMATION_DURATION_MS) {
                // The grid uses the reorder state's own grid state so the drag logic can follow
                // scrolling and item positions; dragging starts only after a long press.
                LazyVerticalGrid(
                    columns = GridCells.Fixed(GRID_COLUMNS),
                    state = reorderState.gridState,
                    contentPadding = PaddingValues(AppTheme.spacings.small),
                    verticalArrangement = Arrangement.spacedBy(AppTheme.spacings.medium),
                    horizontalArrangement = Arrangement.spacedBy(AppTheme.spacings.medium),
                    modifier = Modifier
                        .fillMaxSize()
                        .reorderable(reorderState)
                        .detectReorderAfterLongPress(reorderState),
                ) {
                    // Both the lazy item key and the reorderable key are the item's position in
                    // the list passed in, not a value of the document itself.
                    itemsIndexed(
                        items = documents.value,
                        key = { _, item -> item.first },
                    ) { _, item ->
                        ReorderableGridItem(reorderState, item.first) { isDragging ->
                            ReorderableImage(document = item.second, isDragging = isDragging)
                        }
                    }
                }
            }
        }
    }

    @Composable
    private fun Footer(
        onSave: () -> Unit,
    ) {
        // The info text and the done button sit under the grid; pressing the button passes the
        // current local order to the view model.
        Row(
            modifier = Modifier.padding(
                top = AppTheme.spacings.medium,
                bottom = AppTheme.spacings.small,
                start = AppTheme.spacings.small,
                end = AppTheme.spacings.small,
            ),
        ) {
            Column {
                Texts.body1.Text(R.string.scanner_sort_info, textAlign = TextAlign.Center)
                Spacers.ExtraSmall()
                Buttons.primary.Button(
                    text = stringResource(R.string.scanner_sort_done),
                    onClick = onSave,
                )
            }
        }
    }

    @Composable
    private fun ReorderableImage(
        document: ScannerDocument,
        isDragging: Boolean,
    ) {
        // The shadow animates from 0 to 8 dp while the item is dragged and animates back to 0 when
        // it is dropped, lifting the dragged page visually.
        val elevation = animateDpAsState(
            targetValue = if (isDragging) 8.dp else 0.dp,
        )
        // The 2 dp padding inside the colored background leaves a thin frame around the clipped
        // image.
        Box(
            modifier = Modifier
                .shadow(elevation.value)
                .clip(RoundedCornerShape(AppTheme.spacings.extraSmall))
                .background(AppTheme.colors.action.primaryContainer)
                .padding(2.dp),
        ) {
            // aspectRatio takes width over height, so 0.7 on a 100 dp wide cell gives about 143 dp
            // of height; Crop fills that box and cuts off overflow.
            ScannerDocumentImage(
                document = document,
                modifier = Modifier
                    .clip(RoundedCornerShape(AppTheme.spacings.extraSmall))
                    .aspectRatio(ITEM_WIDTH_FRACTION),
                contentScale = ContentScale.Crop,
            )
        }
    }

    /**
     * The lint check is suppressed because this composable returns a value yet keeps a capitalized
     * name.
     */
    @SuppressLint("ComposableNaming")
    @Composable
    private fun Toolbar(
        onBackClick: () -> Unit,
        onCloseClick: () -> Unit,
    ): Toolbar {
        val closeAction = ToolbarAction.close(true, onCloseClick)
        // remember without keys builds the Toolbar on first composition and keeps it. Its back
        // handler and close action stay the ones captured then, even though closeAction is rebuilt
        // on every recomposition.
        return remember {
            Toolbar(
                title = Message.Id(R.string.scanner_sort_title),
                onBackClick = onBackClick,
                actions = listOf(closeAction),
            )
        }
    }

    companion object {
        const val GRID_COLUMNS = 3
        const val ITEM_WIDTH_FRACTION = 0.7f
        /**
         * Passed to UpdateViewConfiguration around the grid, in milliseconds.
         */
        const val ANIMATION_DURATION_MS = 200L
    }
}
