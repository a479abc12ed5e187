/*
 * Builds the callback objects that fill ScannerDocumentScreen's horizontal LazyRow and handle the
 * row's clicks, sizing, highlighting, scrolling and accessibility. DocumentLazyRowBuilder receives
 * the LazyListScope, adds a leading add item rendered by DocumentListItemContent, then one item
 * per document rendered by DocumentItemsIndexed. Each document cell works out whether it is
 * selected, remembers an ItemClickAction bound to its index, and hands off to
 * screen.invokeDocumentItem. The builder's changedFlags are shared by both item contents, which
 * shift slices of those bits into the flags they pass to the screen.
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

import button.ButtonState

import cafe.adriel.voyager.androidx.AndroidScreen

import de.torvonia.common.core.android.Message
import de.torvonia.common.features.scannercore.R
import de.torvonia.common.features.scannercore.util.components.ScannerBottomSheet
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
import de.torvonia.common.ui.compose.components.PagerIndicator
import de.torvonia.common.ui.compose.components.Spacers
import de.torvonia.common.ui.compose.components.Spinners
import de.torvonia.common.ui.compose.components.Texts
import de.torvonia.common.ui.compose.components.Toolbar
import de.torvonia.common.ui.compose.components.ToolbarAction
import de.torvonia.common.ui.compose.components.buttons.Buttons
import de.torvonia.common.ui.compose.icons.AokIcons
import de.torvonia.common.ui.compose.icons.filled.Error
import de.torvonia.common.ui.compose.icons.outlined.Close
import de.torvonia.common.ui.compose.icons.outlined.Crop
import de.torvonia.common.ui.compose.icons.outlined.Delete
import de.torvonia.common.ui.compose.icons.outlined.Plus
import de.torvonia.common.ui.compose.icons.outlined.Sort
import de.torvonia.common.ui.compose.modifiers.accessibilityHint
import de.torvonia.common.ui.compose.modifiers.thenIf
import de.torvonia.common.ui.compose.theme.AppTheme
import de.torvonia.common.ui.compose.util.ComposeAccessibilityHelper

import kotlinx.coroutines.launch
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.v2_2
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

// Compose compiler output of ScannerDocumentScreen's lambdas, left in source form (moved out of the screen class,
// which compiles its lambdas itself).

class ItemKeyProvider(private val block: ((Int, Any) -> Any), private val items: List<ScannerDocument>) :
    (Int) -> Any {
    /**
     * Builds a key by passing the index and the document at that index to block, and returns
     * whatever block returns; an index outside items throws from the list lookup.
     */
    override fun invoke(index: Int): Any {
        return block.invoke(index, items[index])
    }
}

/**
 * Supplies the content type for DocumentLazyRowBuilder's document items.
 */
class ItemContentTypeProvider(private val items: List<ScannerDocument>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // Every item shares the same (null) content type.
        items[index]
        return null
    }
}

/**
 * Renders one document cell; the lazy list calls it with the item scope and index. When built by
 * DocumentLazyRowBuilder, items and allItems are the same list.
 */
class DocumentItemsIndexed(
    private val items: List<ScannerDocument>,
    private val selectedIndex: Int,
    private val screen: ScannerDocumentScreen,
    private val allItems: List<ScannerDocument>,
    private val onItemClick: (Int) -> Unit,
    private val changedFlags: Int
) : (androidx.compose.foundation.lazy.LazyItemScope, Int, androidx.compose.runtime.Composer?, Int) -> Unit {
    @androidx.compose.runtime.Composable
    override fun invoke(
        itemScope: androidx.compose.foundation.lazy.LazyItemScope,
        index: Int,
        composer: androidx.compose.runtime.Composer?,
        changed: Int
    ) {
        // Bit flags telling the composer which parameters changed since the last composition.
        var dirty = changed
        // When the caller leaves the itemScope bits (0xE) empty, the composer is asked directly:
        // 0x4 is recorded if itemScope changed, 0x2 if it did not.
        if ((changed and 0xE) == 0) {
            dirty = changed or if (composer!!.changed(itemScope)) 0x4 else 0x2
        }
        // Same for index in the 0x70 bits: 0x20 if it changed, 0x10 if not.
        if ((changed and 0x70) == 0) {
            dirty = dirty or if (composer!!.changed(index)) 0x20 else 0x10
        }
        // The cell is skipped only when the masked bits equal 0x92, which requires the 0x2 and
        // 0x10 bits, and the composer reports that it is skipping.
        if ((dirty and 0x2DB) == 0x92 && composer!!.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Tracing calls run only while a trace is active, and each start is matched by the end
            // below.
            if (isTraceInProgress()) {
                traceEventStart(
                    -1091073711,
                    dirty,
                    -0x1,
                    "androidx.compose.foundation.lazy.itemsIndexed.<anonymous> (LazyDsl.kt:179)"
                )
            }
            val item = items[index]
            // Keeps only the scope and index bits, at most 0x7E, as the start of a second set of
            // flags for the item itself.
            val itemChanged = (dirty and 0x70) or (dirty and 0xE)
            var itemDirty = itemChanged
            if ((itemChanged and 0x70) == 0) {
                itemDirty = itemChanged or if (composer!!.changed(index)) 0x20 else 0x10
            }
            // itemChanged never holds 0x380 bits, so the document is always compared through the
            // composer: 0x100 when it changed, 0x80 when not.
            if ((itemChanged and 0x380) == 0) {
                itemDirty = itemDirty or if (composer!!.changed(item)) 0x100 else 0x80
            }
            // Skips drawing when the per-item bits equal 0x490 and the composer is skipping.
            if ((itemDirty and 0x16D1) == 0x490 && composer!!.skipping) {
                composer.skipToGroupEnd()
            } else {
                // Selection is decided by position, so the cell at selectedIndex is highlighted
                // whichever document is there.
                val isSelected = selectedIndex == index
                val effectiveCount = allItems.size

                // Remembers the click callback, keyed on the handler and the index.
                composer!!.startReplaceableGroup(511388516)
                // Either a new handler or a new index invalidates the stored callback.
                val invalid = composer.changed(onItemClick) or composer.changed(index as Any?)
                var callback = composer.rememberedValue()
                // Composer.Empty means nothing is stored in this slot yet, so a callback is also
                // created on first composition.
                if (invalid || callback == Composer.Empty) {
                    callback = ItemClickAction(onItemClick, index)
                    composer.updateRememberedValue(callback)
                }
                composer.endReplaceableGroup()

                // Passes index + 1 as a one-based position, so the first of three documents is 1
                // of 3. The last argument shifts the item bits down by six (0x100 becomes 0x4,
                // 0x80 becomes 0x2) and merges 0x70000 bits taken from changedFlags shifted right
                // by three.
                @Suppress("UNCHECKED_CAST")
                screen.invokeDocumentItem(
                    item,
                    isSelected,
                    index + 1,
                    effectiveCount,
                    callback as () -> Unit,
                    composer,
                    (itemDirty shr 0x6 and 0xE) or (0x70000 and (changedFlags shr 0x3))
                )
            }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}

/**
 * Content of the leading row item; it draws the add entry through screen.invokeAddItem.
 */
class DocumentListItemContent(
    private val screen: ScannerDocumentScreen,
    private val isSelected: Boolean,
    private val onAction: () -> Unit,
    private val changedFlags: Int
) : Function3<androidx.compose.foundation.lazy.LazyItemScope, androidx.compose.runtime.Composer?, Int, Unit> {
    @androidx.compose.runtime.Composable
    override fun invoke(
        scope: androidx.compose.foundation.lazy.LazyItemScope,
        composer: androidx.compose.runtime.Composer?,
        changed: Int
    ) {
        // Returns early when the changed bits masked by 0x51 equal 16 and the composer is
        // skipping, leaving the earlier output in place.
        if ((changed and 0x51) == 16 && composer!!.skipping) {
            composer.skipToGroupEnd()
            return
        }
        if (isTraceInProgress()) {
            traceEventStart(
                474912476,
                changed,
                -0x1,
                "de.torvonia.common.features.scannercore.screens.ScannerDocumentScreen.DocumentList.<anonymous>.<anonymous>.<anonymous> (ScannerDocumentScreen.kt:387)"
            )
        }
        // Moves three slices of changedFlags, shifted right by 6, 9 and 12 bits, into the 0xE,
        // 0x70 and 0x380 positions expected by invokeAddItem.
        var flags = (changedFlags shr 0x6 and 0xE) or (changedFlags shr 0x9 and 0x70) or (changedFlags shr 0xC and 0x380)
        screen.invokeAddItem(isSelected, onAction, composer!!, flags)
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}

/**
 * Binds a fixed index to the click handler so each cell gets a no-argument callback;
 * DocumentItemsIndexed remembers one per handler and index pair.
 */
class ItemClickAction(private val onItemClick: (Int) -> Unit, private val index: Int) : () -> Unit {
    override fun invoke() {
        onItemClick(index)
    }
}

/**
 * Fills the row with the add item first and then one entry per document. The row therefore has
 * items.size + 1 entries, and document i sits at row position i + 1.
 */
class DocumentLazyRowBuilder(
    private val items: List<ScannerDocument>,
    private val screen: ScannerDocumentScreen,
    private val isSelected: Boolean,
    private val onAction: () -> Unit,
    private val changedFlags: Int,
    private val selectedIndex: Int,
    private val onItemClick: (Int) -> Unit
) : Function1<androidx.compose.foundation.lazy.LazyListScope, Unit> {
    override fun invoke(lazyRow: androidx.compose.foundation.lazy.LazyListScope) {
        // The add item has neither a key nor a content type.
        lazyRow.item(
            key = null,
            contentType = null,
            content = composableLambdaInstance(
                474912476,
                true,
                DocumentListItemContent(screen, isSelected, onAction, changedFlags)
            )
        )

        // Passes items as both lists, so the total shown in each cell equals the number of
        // documents. With no keys given, the lazy list tells items apart by position.
        @Suppress("UNCHECKED_CAST")
        lazyRow.items(
            count = items.size,
            key = null,
            contentType = ItemContentTypeProvider(items),
            itemContent = composableLambdaInstance(
                -1091073711,
                true,
                DocumentItemsIndexed(items, selectedIndex, screen, items, onItemClick, changedFlags)
            ) as (LazyItemScope, Int, Composer?, Int) -> Unit
        )
    }
}

/**
 * Stores a laid-out element's width, in dp, into shared state.
 */
class DocumentSizeTracker(
    private val density: Density,
    private val width: MutableState<Dp>
) : (LayoutCoordinates) -> Unit {
    override fun invoke(coordinates: LayoutCoordinates) {
        // Converts the pixel width with the supplied density; for example, 300 px at density 2.0
        // gives 150 dp.
        val widthDp = with(density) {
            coordinates.size.width.toDp()
        }

        // Writing the MutableState lets composables that read width recompose with the new value.
        width.value = widthDp
    }
}

/**
 * Returns the incoming modifier with a background in the theme's accent main colour at 0.4 alpha.
 * The index parameter is used only by the trace call.
 */
object DocumentItemBackgroundModifier : (Modifier, Composer?, Int) -> Modifier {
    @Composable
    override fun invoke(addIf: Modifier, composer: Composer?, index: Int): Modifier {
        // The replaceable group wraps the theme read, and start and end are called on the single
        // path through the method.
        composer!!.startReplaceableGroup(547933268)
        if (isTraceInProgress()) {
            traceEventStart(547933268, index, -1, "de.torvonia.common.features.scannercore.screens.ScannerDocumentScreen.DocumentItem.<anonymous>.<anonymous> (ScannerDocumentScreen.kt:450)")
        }

        val fillBackgroundModifier = addIf.background(
            color = AppTheme.ThemeTokens.colors.accent.main.copy(alpha = 0.4f)
        )

        if (isTraceInProgress()) {
            traceEventEnd()
        }

        composer.endReplaceableGroup()
        return fillBackgroundModifier
    }
}

/**
 * Starts the suspending call in scope without waiting for it, so the click handler returns at
 * once.
 */
class LaunchScrollOnClick(
    private val scope: CoroutineScope,
    private val state: v2_2
) : () -> Unit {
    override fun invoke() {
        scope.launch {
            ScrollSuspendCoroutine(state).invokeSuspend()
        }
    }
}

class ScrollSuspendCoroutine(
    private val state: v2_2
) {
    /**
     * Suspends for as long as the call on state takes.
     */
    suspend fun invokeSuspend() {
        state.Z()
    }
}

/**
 * A semantics block that sets no properties, used where a node needs one but has nothing to
 * describe.
 */
object EmptySemanticsBlock : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
    }
}

class SemanticsTextAndFlagBlock(
    private val text: String,
    private val flag: Boolean
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        // Sets the spoken description to text and marks the node as selected exactly when flag is
        // true.
        semantics.contentDescription = text
        semantics.selected = flag
    }
}
