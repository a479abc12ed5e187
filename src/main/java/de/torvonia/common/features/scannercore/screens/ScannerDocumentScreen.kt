/*
 * Renders the scanner's page-editing screen in Compose. A Voyager screen gets a ScannerViewModel,
 * observes three LiveData streams (document state, info/button state and snackbar state) and
 * passes their current values, plus one view-model callback per user action, into DocumentScreen.
 * DocumentScreen stacks an info line, a large preview of the selected page, a thumbnail strip
 * ending in an add tile, a crop/delete/sort tool row and an apply button. All of this sits inside
 * ScannerBottomSheetWrapper, which returns picked media through onMediaResult. Page selection
 * travels as an index: thumbnails report taps by index, and the state's selectedIndex decides
 * which page is previewed and highlighted.
 */
package de.torvonia.common.features.scannercore.screens

import android.annotation.SuppressLint

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

import ui.message.ErrorNotice

import cafe.adriel.voyager.androidx.AndroidScreen

import de.torvonia.common.core.android.Message
import de.torvonia.common.features.scannercore.R
import de.torvonia.common.features.scannercore.util.components.ScannerBottomSheetWrapper
import de.torvonia.common.features.scannercore.util.components.ScannerDocumentImage
import de.torvonia.common.features.scannercore.util.components.scopedViewModel
import de.torvonia.common.features.scannercore.util.result.ScannerMediaResult
import de.torvonia.common.features.scannercore.viewmodel.ScannerDocument
import de.torvonia.common.features.scannercore.viewmodel.ScannerInfoButtonState
import de.torvonia.common.features.scannercore.viewmodel.ScannerState
import de.torvonia.common.features.scannercore.viewmodel.ScannerViewModel
import de.torvonia.common.features.scannercore.viewmodel.ScannerViewState
import de.torvonia.common.ui.compose.components.BaseScaffold
import de.torvonia.common.ui.compose.components.BaseSnackbarHostState
import de.torvonia.common.ui.compose.components.PaginationNumber
import de.torvonia.common.ui.compose.components.Spacers
import de.torvonia.common.ui.compose.components.Spinners
import de.torvonia.common.ui.compose.components.Texts
import de.torvonia.common.ui.compose.components.Toolbar
import de.torvonia.common.ui.compose.components.ToolbarAction
import de.torvonia.common.ui.compose.components.buttons.Buttons
import de.torvonia.common.ui.compose.icons.AppIcons
import de.torvonia.common.ui.compose.icons.filled.Error
import de.torvonia.common.ui.compose.icons.outlined.Close
import de.torvonia.common.ui.compose.icons.outlined.Crop
import de.torvonia.common.ui.compose.icons.outlined.NavbarDelete
import de.torvonia.common.ui.compose.icons.outlined.Plus
import de.torvonia.common.ui.compose.icons.outlined.Sort
import de.torvonia.common.ui.compose.modifiers.accessibilityHint
import de.torvonia.common.ui.compose.modifiers.addIf
import de.torvonia.common.ui.compose.theme.AppTheme
import de.torvonia.common.ui.compose.util.ComposeAccessibilityHelper

import kotlinx.coroutines.launch
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import kotlinx.coroutines.CoroutineScope

/**
 * Voyager screen whose Content binds the view model to the stateless DocumentScreen, so the layout
 * itself can be composed with plain values.
 */
class ScannerDocumentScreen : AndroidScreen() {

    @Composable
    override fun Content() {
        // Each observeAsState default is what the first frame renders until its LiveData emits: an
        // empty ScannerState, a default info state and a Hidden snackbar.
        val viewModel = scopedViewModel<ScannerViewModel>()
        val state by viewModel.state.observeAsState(ScannerState())
        val buttonState by viewModel.buttonState.observeAsState(ScannerInfoButtonState())
        val snackbarState by viewModel.snackbarState.observeAsState(ScannerViewState.Hidden)

        // Each UI event maps onto exactly one view-model method; note that the apply button is
        // wired to onOverviewClick.
        DocumentScreen(
            state = state,
            buttonState = buttonState,
            snackbarState = snackbarState,
            onMediaResult = viewModel::onMediaResult,
            onSheetDismiss = viewModel::onSheetDismiss,
            onCloseClick = viewModel::onCloseClick,
            onCropClick = viewModel::onCropDocumentClick,
            onDeleteClick = viewModel::onDeleteDocumentClick,
            onSortClick = viewModel::onSortDocumentClick,
            onItemClick = viewModel::onItemClick,
            onApplyClick = viewModel::onOverviewClick,
        )
    }

    /**
     * Every parameter has a default, so the screen can be composed with no arguments, for example
     * in a layout preview, and then shows the empty-document hint.
     */
    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    fun DocumentScreen(
        state: ScannerState = ScannerState(),
        buttonState: ScannerInfoButtonState = ScannerInfoButtonState(),
        snackbarState: ScannerViewState = ScannerViewState.Hidden,
        onMediaResult: (ScannerMediaResult) -> Unit = {},
        onSheetDismiss: () -> Unit = {},
        onCloseClick: () -> Unit = {},
        onCropClick: () -> Unit = {},
        onDeleteClick: () -> Unit = {},
        onSortClick: () -> Unit = {},
        onItemClick: (itemIndex: Int) -> Unit = {},
        onApplyClick: () -> Unit = {},
    ) {
        // The sheet starts Hidden; in this code, only the add tile's click opens it.
        val sheetController = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden)
        val scope = rememberCoroutineScope()

        // Remembered so the same host survives recomposition; a fresh host on each pass would drop
        // a snackbar the effect is still showing.
        val snackbarHost = remember { BaseSnackbarHostState() }

        val isInspectionMode = LocalInspectionMode.current
        val context = LocalContext.current
        // Resolved during composition because stringResource is composable and cannot be called
        // from inside the effect's coroutine.
        val offlineMessage = stringResource(R.string.scanner_overview_offline)

        // Keyed on snackbarState: when the value changes, the running coroutine is cancelled and a
        // new one starts with the new state; an equal value does not restart it.
        LaunchedEffect(snackbarState) {
            DocumentScreenSnackbarCoroutine(snackbarState, snackbarHost, offlineMessage, context).execute()
        }

        // Handed to the sheet wrapper together with the media and dismiss callbacks.
        val allowMultiple = state.scannerParameter.allowMultiple

        ScannerBottomSheetWrapper(
            sheetController,
            allowMultiple,
            onMediaResult,
            onSheetDismiss,
        ) {
            // The scaffold's padding is applied to the Column, so the content is laid out inside
            // the area the scaffold reports.
            BaseScaffold(
                toolbar = Toolbar(state.scannerParameter.title, onCloseClick),
                snackbarHostState = snackbarHost,
            ) { padding ->
                Column(modifier = Modifier.padding(padding)) {
                    // The info line comes first, above the preview.
                    DocumentInfoText(info = buttonState)

                    // weight(1f) gives the preview whatever height the other rows leave. getOrNull
                    // yields null when selectedIndex is outside the list, for example -1, and
                    // DocumentPreview then draws no image.
                    DocumentPreview(
                        modifier = Modifier.weight(1f),
                        info = state.documentList.getOrNull(state.selectedIndex),
                        page = state.selectedIndex,
                        total = state.documentList.size,
                    )

                    // The announcement text uses the selected page, not the count: selectedIndex 1
                    // with 3 documents formats the pagination string with 2 and 3.
                    DocumentList(
                        list = state.documentList,
                        placementIndex = state.selectedIndex,
                        enabled = state.addButtonEnabled,
                        text = stringResource(
                            R.string.accessibility_pagination,
                            state.selectedIndex + 1,
                            state.documentList.size,
                        ),
                        onClick = {
                            // The bottom sheet cannot be animated in the layout preview
                            if (!isInspectionMode) {
                                // show() is a suspending, animated call, so it has to run in a
                                // coroutine; the remembered scope is tied to this composition.
                                scope.launch { sheetController.show() }
                            }
                        },
                        onItemClick = onItemClick,
                    )

                    // The three enabled flags come straight from the state; DocumentTools only
                    // greys out and blocks taps.
                    DocumentTools(
                        cropEnabled = state.cropButtonEnabled,
                        deleteEnabled = state.deleteButtonEnabled,
                        sortEnabled = state.sortButtonEnabled,
                        onCropClick = onCropClick,
                        onDeleteClick = onDeleteClick,
                        onSortClick = onSortClick,
                    )

                    // Unlike the other rows, the apply button's enabled flag and reason come from
                    // buttonState, not from state.
                    DocumentButton(
                        enabled = buttonState.buttonEnabled,
                        reason = buttonState.buttonReason,
                        onClick = onApplyClick,
                    )
                }
            }
        }
    }

    /**
     * Returns a value yet has a capitalised name, hence the lint suppression. The inner call
     * passes an actions argument this helper lacks, so it resolves to the Toolbar class
     * constructor, not to itself. It must be composable because rememberVectorPainter and
     * AppTheme.colors need composition.
     */
    @SuppressLint("ComposableNaming")
    @Composable
    private fun Toolbar(
        title: String,
        onClick: () -> Unit,
    ): Toolbar =
        Toolbar(
            title = Message.Text(title),
            actions = listOf(
                ToolbarAction.Icon(
                    name = Message.Id(R.string.close),
                    image = rememberVectorPainter(AppIcons.OutlinedStyle.Close),
                    tint = AppTheme.colors.neutral.icon,
                    onClick = onClick,
                )
            ),
        )

    /**
     * Has three outcomes: total 0 shows the add-pages hint; a non-null info shows the image with
     * the page number; a null info with pages present shows only the page number.
     */
    @Composable
    private fun DocumentPreview(
        modifier: Modifier,
        info: ScannerDocument?,
        page: Int,
        total: Int,
    ) {
        Box(
            modifier = modifier
                .fillMaxWidth()
                .background(AppTheme.colors.background.surface),
        ) {
            // The check is on total, not on info, so an out-of-range index with pages present
            // still shows the pagination number instead of the empty hint.
            if (total == 0) {
                EmptyDocumentPreview()
            } else {
                if (info != null) {
                    // FilterQuality.High is used because the page is scaled to the full preview
                    // size.
                    ScannerDocumentImage(
                        info,
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(AppTheme.dimensions.small),
                        filterQuality = FilterQuality.High,
                    )
                }

                val indicatorColor = AppTheme.colors.neutral.indicator
                // page is zero-based, so page 0 of total 4 displays as 1 of 4.
                PaginationNumber(
                    page + 1,
                    total,
                    Modifier
                        .padding(AppTheme.dimensions.tiny)
                        .align(Alignment.BottomCenter),
                    indicatorColor,
                )
            }
        }
    }

    /** Shown in place of the preview while there are no pages: the hint to add some. */
    @Composable
    private fun EmptyDocumentPreview() {
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            Texts.body.Text(
                text = stringResource(R.string.scanner_ax_page_add_pages),
                color = AppTheme.colors.neutral.icon,
            )
        }
    }

    /**
     * Each ToolsItem applies weight(1f) within this Row, so the three tools split the width
     * equally, with elementGap spacing between them.
     */
    @Composable
    private fun DocumentTools(
        cropEnabled: Boolean,
        deleteEnabled: Boolean,
        sortEnabled: Boolean,
        onCropClick: () -> Unit,
        onDeleteClick: () -> Unit,
        onSortClick: () -> Unit,
    ) {
        Row(
            modifier = Modifier
                .padding(
                    horizontal = AppTheme.dimensions.large,
                    vertical = AppTheme.dimensions.tiny,
                )
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(AppTheme.dimensions.elementGap),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            ToolsItem(
                icon = AppIcons.OutlinedStyle.Crop,
                label = stringResource(R.string.scanner_tool_crop),
                enabled = cropEnabled,
                onClick = onCropClick,
            )
            ToolsItem(
                icon = AppIcons.OutlinedStyle.NavbarDelete,
                label = stringResource(R.string.scanner_tool_delete),
                enabled = deleteEnabled,
                onClick = onDeleteClick,
            )
            // Only the sort tool adds an accessibility hint; crop and delete rely on their labels
            // alone.
            ToolsItem(
                modifier = Modifier.accessibilityHint(stringResource(R.string.scanner_tool_sort_ax_hint)),
                icon = AppIcons.OutlinedStyle.Sort,
                label = stringResource(R.string.scanner_tool_sort),
                enabled = sortEnabled,
                onClick = onSortClick,
            )
        }
    }

    /**
     * Needs the RowScope receiver for weight. Modifier order matters: clip comes before clickable
     * so the ripple follows the shape, and padding comes after clickable so the padded area is
     * also tappable. When disabled, the item is drawn at 0.38 alpha, and clickable(enabled =
     * false) ignores taps while still exposing a disabled button role.
     */
    @Composable
    private fun RowScope.ToolsItem(
        modifier: Modifier = Modifier,
        icon: ImageVector,
        label: String,
        enabled: Boolean,
        onClick: () -> Unit,
    ) {
        val contentColor = AppTheme.colors.neutral.icon

        Column(
            modifier = modifier
                .weight(1f)
                .clip(MaterialTheme.shapes.small)
                .addIf(!enabled) { alpha(0.38f) }
                .clickable(enabled = enabled, role = Role.Button, onClick = onClick)
                .padding(vertical = AppTheme.dimensions.tiny),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // No content description: clickable merges its children's semantics, so the label text
            // below becomes the button's spoken name.
            Icon(
                imageVector = icon,
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = contentColor,
            )
            Spacers.SmallVertical()
            Texts.label.Text(
                text = label,
                color = contentColor,
                maxLines = 1,
            )
        }
    }

    /**
     * The LazyRow holds one thumbnail per document, followed by the add tile as the last item. The
     * count announcement sits outside the row so it fires once per list, not per item.
     */
    @Composable
    private fun DocumentList(
        list: List<ScannerDocument>,
        placementIndex: Int,
        enabled: Boolean,
        text: String,
        onClick: () -> Unit,
        onItemClick: (itemIndex: Int) -> Unit,
    ) {
        // The effect is keyed on the count alone, so adding or deleting a page triggers an
        // announcement, but changing the selection does not.
        AnnouncePagesCountText(count = list.size, text = text)

        Column(modifier = Modifier.fillMaxWidth()) {
            LazyRow(
                modifier = Modifier.fillMaxWidth(),
                contentPadding = PaddingValues(horizontal = AppTheme.dimensions.medium),
                horizontalArrangement = Arrangement.spacedBy(AppTheme.dimensions.itemGap),
            ) {
                // page is one-based for display: index 0 in a list of 3 gives page 1 of 3. Only
                // the item whose index equals placementIndex is marked selected.
                itemsIndexed(list) { index, item ->
                    DocumentItem(
                        info = item,
                        selected = index == placementIndex,
                        page = index + 1,
                        total = list.size,
                        onClick = { onItemClick(index) },
                    )
                }
                // The add tile is always present, even when disabled; enabled only controls
                // whether it reacts to taps.
                item {
                    AddItem(enabled = enabled, onClick = onClick)
                }
            }
        }
    }

    /**
     * Uses the neutral icon colour for both the border and the plus sign. Its hint text is the
     * same string the empty preview shows.
     */
    @Composable
    private fun AddItem(
        enabled: Boolean,
        onClick: () -> Unit,
    ) {
        val borderColor = AppTheme.colors.neutral.icon

        Box(
            modifier = Modifier
                .accessibilityHint(stringResource(R.string.scanner_ax_page_add_pages))
                .withItemClickModifier(
                    borderColor = borderColor,
                    enabled = enabled,
                    role = Role.Button,
                    onClick = onClick,
                ),
        ) {
            // requiredSize keeps the plus at 30 dp even if the tile's constraints are smaller.
            Icon(
                imageVector = AppIcons.OutlinedStyle.Plus,
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.Center)
                    .requiredSize(30.dp),
                tint = borderColor,
            )
        }
    }

    /**
     * Each thumbnail gets a "page x of y" description and a selected flag, so screen readers can
     * say which page is current. ContentScale.Crop fills the tile, and the overlay is drawn after
     * the image so it sits on top.
     */
    @Composable
    private fun DocumentItem(
        info: ScannerDocument,
        selected: Boolean,
        page: Int,
        total: Int,
        onClick: () -> Unit,
    ) {
        // Computed here because the semantics block is not composable and cannot call
        // stringResource.
        val announceText = stringResource(R.string.accessibility_pagination, page, total)

        Box(
            modifier = Modifier
                .semantics {
                    contentDescription = announceText
                    this.selected = selected
                }
                .withItemClickModifier(
                    borderColor = getItemBorderColor(selected = selected),
                    onClick = onClick,
                ),
        ) {
            ScannerDocumentImage(info, contentScale = ContentScale.Crop)

            // Overlay that marks the selected page
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .addIf(selected) { background(Color.White.copy(alpha = 0.3f)) },
            )
        }
    }

    /**
     * The tile of DocumentItemModifierFactory (80 dp high, bordered). Document thumbnails rely on the defaults,
     * enabled with no role. The add tile passes its own enabled flag and Role.Button.
     */
    private fun Modifier.withItemClickModifier(
        borderColor: Color,
        enabled: Boolean = true,
        role: Role? = null,
        onClick: () -> Unit,
    ): Modifier =
        composed {
            // composed runs the factory inside composition wherever the modifier is applied, and
            // its result is chained after the modifiers that come before withItemClickModifier.
            DocumentItemModifierFactory(enabled, borderColor, role, onClick).invoke(this)
        }

    /**
     * Composable only because it reads AppTheme.colors.
     */
    @Composable
    private fun getItemBorderColor(selected: Boolean): Color {
        return if (selected) {
            AppTheme.colors.primary.border
        } else {
            AppTheme.colors.neutral.border
        }
    }

    /**
     * mergeDescendants joins the icon and text into one accessibility node; the icons have null
     * descriptions, so only infoText is read. Color.Unspecified leaves a non-error text in the
     * text component's default colour.
     */
    @Composable
    private fun DocumentInfoText(info: ScannerInfoButtonState) {
        AnnounceDocumentInfoText(info = info)

        Spacers.MediumVertical()

        Row(
            modifier = Modifier
                .padding(horizontal = AppTheme.dimensions.medium)
                .semantics(mergeDescendants = true) {},
        ) {
            DocumentInfoIcon(info = info)
            Texts.body.Text(
                text = info.infoText,
                color = if (info.infoError) AppTheme.colors.primary.text else Color.Unspecified,
            )
        }
    }

    @Composable
    private fun DocumentInfoIcon(info: ScannerInfoButtonState) {
        // The icon slot and its trailing spacer appear only while there is an error or a
        // calculation; when both flags are set, the error icon wins.
        if (info.infoError || info.isCalculating) {
            // Moves the icon down as the font scale grows, so it stays level with the enlarged text
            val padding = AppTheme.dimensions.small * (LocalDensity.current.fontScale.coerceAtLeast(1.0f) - 1.0f)

            if (info.infoError) {
                Column {
                    Icon(
                        imageVector = AppIcons.FilledStyle.Error,
                        contentDescription = null,
                        modifier = Modifier.padding(top = padding),
                        tint = AppTheme.colors.primary.text,
                    )
                }
            } else {
                Column {
                    // The spinner sits 4 dp lower than the error icon would at the same font
                    // scale.
                    Spinners.Small(modifier = Modifier.padding(top = padding + 4.dp))
                }
            }

            Spacers.SmallHorizontal()
        }
    }

    /**
     * The effect restarts, and announces infoText again, whenever info changes to a value that is
     * not equal to the previous one.
     */
    @Composable
    private fun AnnounceDocumentInfoText(info: ScannerInfoButtonState) {
        val announcer = ComposeAccessibilityHelper()

        LaunchedEffect(info) {
            announcer.announce(info.infoText)
        }
    }

    /**
     * Announces the given text only when count changes; the text is the value captured when the
     * effect launches.
     */
    @Composable
    private fun AnnouncePagesCountText(count: Int, text: String) {
        val announcer = ComposeAccessibilityHelper()

        LaunchedEffect(count) {
            announcer.announce(text)
        }
    }

    /**
     * The error notice is passed to the button unchanged, alongside the enabled flag from the same
     * info state.
     */
    @Composable
    private fun DocumentButton(
        enabled: Boolean,
        reason: ErrorNotice,
        onClick: () -> Unit,
    ) {
        Buttons.primary.Button(
            text = stringResource(R.string.scanner_apply_button),
            modifier = Modifier.padding(
                start = AppTheme.dimensions.medium,
                top = AppTheme.dimensions.large,
                end = AppTheme.dimensions.medium,
                bottom = AppTheme.dimensions.medium,
            ),
            enabled = enabled,
            errorNotice = reason,
            onClick = onClick,
        )
    }
}
