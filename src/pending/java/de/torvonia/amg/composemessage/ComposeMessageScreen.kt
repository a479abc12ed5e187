package de.torvonia.amg.composemessage

import androidx.compose.foundation.layout.padding
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.stringResource
import de.torvonia.amg.composemessage.viewmodel.ComposeMessageMode
import de.torvonia.amg.composemessage.viewmodel.ComposeMessageState
import de.torvonia.amg.mailboxui.attachments.AttachmentItem
import de.torvonia.amg.odatamodel.model.MessageCategory
import de.torvonia.common.ui.compose.components.BaseScaffold
import de.torvonia.common.ui.compose.components.BaseSnackbarHostState
import kotlinx.coroutines.CoroutineScope

/**
 * Renders the compose message screen.
 *
 * @param composeMessageMode The mode the screen is opened in.
 */
class ComposeMessageScreen(
    private val composeMessageMode: ComposeMessageMode,
) {

    /**
     * Renders the screen content inside a [BaseScaffold] with toolbar and bottom bar.
     *
     * @param state The current screen state.
     * @param onSendClick Callback when the send button is tapped.
     * @param onBackClick Callback when the back button is tapped.
     * @param onSubjectChange Callback for subject text changes.
     * @param onBodyChange Callback for body text changes.
     * @param onCategorySelected Callback for category selection.
     * @param onAttachmentClick Callback when an attachment is clicked.
     * @param onAttachmentRemove Callback when an attachment removal is requested.
     * @param snackbarHostState Snackbar state handed to the scaffold.
     */
    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    fun renderContent(
        state: ComposeMessageState,
        modifier: Modifier = Modifier,
        onSendClick: () -> Unit = {},
        onBackClick: () -> Unit = {},
        onSubjectChange: (String) -> Unit = {},
        onBodyChange: (String) -> Unit = {},
        onCategorySelected: (MessageCategory) -> Unit = {},
        onAttachmentClick: (AttachmentItem) -> Unit = {},
        onAttachmentRemove: (AttachmentItem) -> Unit = {},
        snackbarHostState: BaseSnackbarHostState = remember { BaseSnackbarHostState() },
        scope: CoroutineScope = rememberCoroutineScope(),
        sheetState: ModalBottomSheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden),
    ) {
        // Stays 0 until the scaffold's first layout pass, after which onGloballyPositioned
        // overwrites it with the measured height in pixels.
        val contentHeight = remember { mutableStateOf(0) }
        // Only BottomBar receives this holder and nothing here writes it, so bodyHeight equals
        // contentHeight unless BottomBar updates it.
        val bottomBarHeight = remember { mutableStateOf(0) }
        // Recomputed only when either height changes. For example, a 2000 px scaffold with a 300
        // px bottom bar gives 1700, and before the first layout Body sees 0.
        val bodyHeight: Int? by remember {
            derivedStateOf<Int?> { contentHeight.value - bottomBarHeight.value }
        }

        // The size arrives after layout, so Body gets its height one recomposition after the
        // scaffold is first drawn.
        BaseScaffold(
            Modifier.onGloballyPositioned { contentHeight.value = it.size.height },
            toolbar(
                stringResource(state.titleResId),
                state.canSend,
                state.sendState,
                onSendClick,
                onBackClick,
            ),
            { BottomBar(state, bottomBarHeight, scope, sheetState) },
            snackbarHostState = snackbarHostState,
        ) {
            Body(
                bodyHeight,
                state,
                Modifier.padding(it),
                onSubjectChange,
                onBodyChange,
                onCategorySelected,
                onAttachmentClick,
                onAttachmentRemove,
            )
        }
    }
}

/**
 * A null state falls back to a sample with three PDF attachments, and any passed state replaces
 * that sample completely.
 */
@Composable
fun PreviewBody(state: ComposeMessageState? = null) {
    val composeState = state ?: ComposeMessageState(
        attachments = listOf(
            AttachmentItem("1", "Anhang1.pdf", 1_234_567, "application/pdf"),
            AttachmentItem("2", "Anhang2.pdf", 2_345_678, "application/pdf"),
            AttachmentItem("3", "Anhang3.pdf", 3_456_789, "application/pdf"),
        ),
    )
    // Every callback stays a no-op; the snackbar, scope and hidden sheet state come from the
    // parameter defaults.
    ComposeMessageScreen(
        composeMessageMode = ComposeMessageMode.NewMessage(false, false, null, null, null),
    )
        .renderContent(
            state = composeState,
        )
}
