/*
 * Shows the scanner's review step: a header with info texts, a chip and a size line, the scanned
 * pages in a three-column grid, and a submit button that is enabled only while online. Content
 * observes three LiveData streams from a ScannerViewModel, each with a default initial value, and
 * passes them together with the view model's callbacks into OverviewScreen. OverviewScreen holds
 * no state besides a remembered snackbar host, and a LaunchedEffect turns the snackbar view state
 * into show or dismiss calls on that host. The scaffold stacks the grid above the button, and page
 * taps report a zero-based index back through onDocumentPreviewClick.
 */
package de.torvonia.common.features.scannercore.screens

import android.annotation.SuppressLint

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import cafe.adriel.voyager.androidx.AndroidScreen

import de.torvonia.common.core.FileSizeFormatter
import de.torvonia.common.core.android.Message
import de.torvonia.common.features.scannercore.R
import de.torvonia.common.features.scannercore.util.components.ScannerDocumentImage
import de.torvonia.common.features.scannercore.util.components.scopedViewModel
import de.torvonia.common.features.scannercore.viewmodel.ScannerDocument
import de.torvonia.common.features.scannercore.viewmodel.ScannerInfoButtonState
import de.torvonia.common.features.scannercore.viewmodel.ScannerState
import de.torvonia.common.features.scannercore.viewmodel.ScannerViewModel
import de.torvonia.common.features.scannercore.viewmodel.ScannerViewState
import de.torvonia.common.ui.compose.components.BaseScaffold
import de.torvonia.common.ui.compose.components.BaseSnackbarHostState
import de.torvonia.common.ui.compose.components.Chips
import de.torvonia.common.ui.compose.components.cards.InfoCards
import de.torvonia.common.ui.compose.components.ErrorSnackbarStyle
import de.torvonia.common.ui.compose.components.SnackbarDuration
import de.torvonia.common.ui.compose.components.Spacers
import de.torvonia.common.ui.compose.components.Texts
import de.torvonia.common.ui.compose.components.ToolbarAction
import de.torvonia.common.ui.compose.components.Toolbar
import de.torvonia.common.ui.compose.components.buttons.Buttons
import de.torvonia.common.ui.compose.icons.AppIcons
import de.torvonia.common.ui.compose.icons.outlined.Error
import de.torvonia.common.ui.compose.theme.AppTheme

import ui.message.ErrorNotice

/**
 * A Voyager screen whose only entry point is Content; the other composables are helpers called
 * from OverviewScreen.
 */
class ScannerOverviewScreen : AndroidScreen() {

    @Composable
    override fun Content() {
        // All three observed streams and all four callbacks below come from this one view model
        // instance.
        val viewModel = scopedViewModel<ScannerViewModel>()

        // observeAsState needs an initial value because the LiveData may not have emitted yet, so
        // an empty ScannerState is drawn until the first real value arrives.
        val state = viewModel.state
            .observeAsState(
                initial = ScannerState()
            )
            .value

        // The file size shown in the header is read from this button state, not from the scanner
        // state.
        val buttonState = viewModel.buttonState
            .observeAsState(
                initial = ScannerInfoButtonState()
            )
            .value
        val snackbarState = viewModel.snackbarState
            .observeAsState(
                initial = ScannerViewState.Hidden
            )
            .value

        // The online flag is taken from the scanner state and passed as its own argument, and it
        // alone decides whether the submit button is enabled.
        OverviewScreen(
            scannerState = state,
            buttonState = buttonState,
            viewState = snackbarState,
            isOnline = state.isOnline,
            onBackClick = viewModel::onBackClick,
            onCloseClick = viewModel::onCloseClick,
            onSubmitClick = viewModel::onSubmitClick,
            onDocumentPreviewClick = viewModel::onDocumentPreviewClick
        )
    }

    /**
     * Every parameter has a default, so this can be called with no arguments and then shows an
     * empty grid, no snackbar and an enabled button.
     */
    @Composable
    fun OverviewScreen(
        scannerState: ScannerState = ScannerState(),
        buttonState: ScannerInfoButtonState = ScannerInfoButtonState(),
        viewState: ScannerViewState = ScannerViewState.Hidden,
        isOnline: Boolean = true,
        onBackClick: () -> Unit = {},
        onCloseClick: () -> Unit = {},
        onSubmitClick: () -> Unit = {},
        onDocumentPreviewClick: (page: Int) -> Unit = {},
    ) {
        val context = LocalContext.current
        // remember keeps one host across recompositions; a new host on each recomposition would
        // lose the snackbar that is currently showing.
        val snackbarHostState = remember { BaseSnackbarHostState() }
        // Resolved here because stringResource is composable and cannot be called inside the
        // effect's coroutine.
        val offlineStatusMessage = stringResource(id = R.string.scanner_overview_offline)

        // Keyed on viewState, so each new state cancels the running effect and starts a new one.
        // Any state other than Empty or Visible, including Hidden, dismisses the current
        // snackbar.
        LaunchedEffect(key1 = viewState) {
            when (viewState) {
                is ScannerViewState.Empty -> {
                    // Empty shows the offline text with an indefinite duration, so it stays until
                    // a later view state replaces or dismisses it.
                    snackbarHostState.showSnackbar(
                        offlineStatusMessage,
                        ErrorSnackbarStyle(),
                        AppIcons.OutlinedStyle.Error,
                        duration = SnackbarDuration.Indefinite,
                    )
                }

                is ScannerViewState.Visible -> {
                    // Visible carries its own message and style; the message is turned into text
                    // with the current context, and the short duration lets it hide by itself.
                    snackbarHostState.showSnackbar(
                        viewState.message.get(context).toString(),
                        viewState.style,
                        AppIcons.OutlinedStyle.Error,
                        duration = SnackbarDuration.Short,
                    )
                }

                else -> snackbarHostState.dismissCurrentSnackbar()
            }
        }

        // The formatted document size inside the scaffold content is recomputed on each
        // recomposition from buttonState.fileSize and passed down into the grid header.
        AppTheme {
            BaseScaffold(
                toolbar = Toolbar(
                    title = scannerState.scannerParameter.title,
                    onBackClick = onBackClick,
                    onCloseClick = onCloseClick
                ),
                snackbarHostState = snackbarHostState,
            ) { paddingValues ->
                val documentSize = FileSizeFormatter.format(buttonState.fileSize, true, "0.0")

                // The scaffold's padding values are applied to the outer column so the content
                // stays clear of the toolbar.
                Column(modifier = Modifier.padding(paddingValues)) {
                    // weight(1f) gives the grid all the height left after the spacers and the
                    // button, which keeps the button at the bottom while the grid scrolls above
                    // it.
                    Column(modifier = Modifier.weight(1f)) {
                        OverviewList(
                            scannerState = scannerState,
                            documentSize = documentSize,
                            onDocumentPreviewClick = onDocumentPreviewClick,
                        )
                    }
                    Spacers.Section()
                    // The button sits outside the grid, so it stays visible however many pages are
                    // listed.
                    SubmitButton(
                        isEnabled = isOnline,
                        onSubmitClick = onSubmitClick
                    )
                    Spacers.Edge()
                }
            }
        }
    }

    /**
     * The lint check is suppressed because this composable returns a value yet starts with an
     * upper-case letter.
     */
    @SuppressLint("ComposableNaming")
    @Composable
    private fun Toolbar(
        title: String,
        onBackClick: () -> Unit,
        onCloseClick: () -> Unit,
    ): Toolbar {
        // This call passes a Message and an actions list, so it resolves to the imported Toolbar
        // rather than recursing into this function.
        return Toolbar(
            title = Message.Text(title),
            onBackClick = onBackClick,
            actions = listOf(
                ToolbarAction.close(true, onCloseClick),
            ),
        )
    }

    @Composable
    private fun OverviewList(
        scannerState: ScannerState,
        documentSize: String,
        onDocumentPreviewClick: (page: Int) -> Unit,
    ) {
        // Pages fill the fixed three columns after the header, and itemsIndexed supplies each
        // page's zero-based position in documentList, which is also the value reported on click.
        LazyVerticalGrid(
            columns = GridCells.Fixed(3),
            modifier = Modifier.fillMaxWidth(),
            contentPadding = PaddingValues(horizontal = AppTheme.dimensions.screenPadding),
            horizontalArrangement = Arrangement.spacedBy(
                AppTheme.dimensions.gridSpacing,
                Alignment.CenterHorizontally
            ),
            content = {
                // The header spans all three columns of the grid
                item(span = { GridItemSpan(3) }) {
                    // Edge spacing above the card and item spacing between and after the header
                    // parts separate the header from the first row of pages.
                    Column {
                        Spacers.Edge()
                        InfoCard()
                        Spacers.Item()
                        InfoText()
                        Spacers.Item()
                        // The chip shows scannerParameter.familyWelrenia from the scanner state.
                        SelectedInsuredChip(scannerState)
                        Spacers.Item()
                        DocumentSizeText(documentSize)
                        Spacers.Item()
                    }
                }

                itemsIndexed(scannerState.documentList) { index, document ->
                    OverviewListItem(index, document, onDocumentPreviewClick)
                }
            }
        )
    }

    @Composable
    private fun InfoCard() {
        // Fixed text from resources; this card does not depend on any state.
        InfoCards.PastelBlue(
            text = stringResource(id = R.string.scanner_overview_additional_info),
        )
    }

    @Composable
    private fun InfoText() {
        Texts.body1.TextString(
            text = stringResource(id = R.string.scanner_overview_subtitle),
        )
    }

    @Composable
    private fun SelectedInsuredChip(scannerState: ScannerState) {
        // The surface is clipped to the same chip shape it draws, so the content is cut to the
        // chip outline.
        Surface(
            color = AppTheme.colors.surface.chip,
            shape = Chips.Defaults.shape,
            modifier = Modifier.clip(Chips.Defaults.shape),
        ) {
            Row(
                modifier = Modifier.padding(
                    horizontal = AppTheme.dimensions.chipPaddingHorizontal
                ),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Bottom padding is chipPaddingBottom minus chipTextOffset; with values of 8dp and
                // 2dp it would be 6dp, so the text sits slightly lower than top and bottom padding
                // alone would place it.
                Texts.label.TextString(
                    text = scannerState.scannerParameter.familyWelrenia,
                    modifier = Modifier.padding(
                        top = AppTheme.dimensions.chipPaddingTop,
                        bottom = AppTheme.dimensions.chipPaddingBottom
                                - AppTheme.dimensions.chipTextOffset
                    ),
                    color = AppTheme.colors.text.onChip,
                    textAlign = TextAlign.Center,
                )
            }
        }
    }

    @Composable
    private fun OverviewListItem(
        index: Int,
        document: ScannerDocument,
        onItemClick: (page: Int) -> Unit,
    ) {
        // aspectRatio comes before padding, so the cell keeps a width-to-height ratio of 0.525 (a
        // 105dp wide cell is 200dp tall) and the bottom spacing is taken from inside that height.
        val modifier = Modifier
            .aspectRatio(0.525f)
            .padding(bottom = AppTheme.dimensions.listItemSpacing)

        Column(modifier = modifier) {
            // The title shows index + 1, so the first page reads as page 1 while the click still
            // reports index 0.
            Texts.title.TextString(
                text = stringResource(id = R.string.scanner_overview_page_title, index + 1),
            )

            Spacers.Section()

            // Clipping before the border and clickable keeps the 2dp border and the touch ripple
            // inside the medium shape.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(MaterialTheme.shapes.medium)
                    .border(2.dp, AppTheme.colors.surface.border, MaterialTheme.shapes.medium)
                    .clickable { onItemClick(index) }
            ) {
                // Crop fills the full width and cuts off whatever part of the image does not fit
                // the shape.
                ScannerDocumentImage(
                    document,
                    Modifier
                        .fillMaxWidth()
                        .clip(MaterialTheme.shapes.medium),
                    contentScale = ContentScale.Crop,
                )
            }
        }
    }

    @Composable
    private fun DocumentSizeText(size: String) {
        // The already formatted size text is inserted into the size string resource.
        Texts.small.TextString(
            text = stringResource(id = R.string.scanner_overview_page_ducument_size, size),
        )
    }

    @Composable
    private fun SubmitButton(
        isEnabled: Boolean,
        onSubmitClick: () -> Unit
    ) {
        // Offline picks the offline error notice and disables the button; when online, the unknown
        // error notice is set and the button is enabled.
        Buttons.primary.Button(
            text = stringResource(id = R.string.scanner_overview_button),
            modifier = Modifier.padding(
                horizontal = AppTheme.dimensions.screenPadding,
            ),
            errorNotice = when {
                !isEnabled -> ErrorNotice.OfflineError
                else -> ErrorNotice.UnknownError
            },
            enabled = isEnabled,
            onClick = onSubmitClick
        )
    }
}
