/*
 * Draws the compose-message screen as a Voyager screen whose state and events come from a
 * ComposeMessageViewModel. The outer Content turns the view model's uiState and viewState LiveData
 * into Compose state and hands every callback to a stateless Content overload, which wraps a
 * BaseScaffold in the scanner bottom sheet. The body and bottom bar report their sizes through
 * onGloballyPositioned, and the derived visible height lets the text area's ScrollManager scroll
 * the column to keep the cursor in view. Focus and cursor placement follow state.focus through
 * LaunchedEffects keyed on it, so they run again only when the target changes. PreviewBody uses
 * renderContent, which builds the same layout without the sheet wrapper.
 */
package de.torvonia.amg.composemessage

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInParent
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.disabled
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.LayoutDirection
import cafe.adriel.voyager.androidx.AndroidScreen
import de.torvonia.amg.base.compose.ComposeActivity
import de.torvonia.amg.composemessage.viewmodel.ComposeMessageMode
import de.torvonia.amg.composemessage.viewmodel.ComposeMessageState
import de.torvonia.amg.composemessage.viewmodel.ComposeMessageViewModel
import de.torvonia.amg.composemessage.viewmodel.ComposeFocusTarget
import de.torvonia.amg.composemessage.viewmodel.SendButtonState
import de.torvonia.amg.mailboxui.attachments.AttachmentComponent
import de.torvonia.amg.mailboxui.attachments.AttachmentItem
import de.torvonia.amg.odatamodel.model.MessageCategory
import de.torvonia.common.core.android.Message
import de.torvonia.common.core.android.ext.requireActivity
import de.torvonia.common.features.scannercore.util.components.ScannerBottomSheetWrapper
import de.torvonia.common.features.scannercore.util.result.ScannerMediaResult
import de.torvonia.common.ui.compose.components.Spacers
import de.torvonia.common.ui.compose.components.Texts
import de.torvonia.common.ui.compose.components.Toolbar
import de.torvonia.common.ui.compose.components.ToolbarAction
import de.torvonia.common.ui.compose.components.inputs.DropDown
import de.torvonia.common.ui.compose.components.inputs.InputTextField
import de.torvonia.common.ui.compose.components.inputs.LabelAnimationMode
import de.torvonia.common.ui.compose.components.snackbar.SnackbarEvent
import de.torvonia.common.ui.compose.components.snackbar.rememberSnackbarHostState
import de.torvonia.common.ui.compose.modifiers.contentDescription
import de.torvonia.common.ui.compose.modifiers.addIf
import de.torvonia.common.ui.compose.theme.AppTheme
import kotlinx.coroutines.launch
import org.koin.androidx.compose.getViewModel
import org.koin.core.parameter.parametersOf
import androidx.compose.material.ModalBottomSheetState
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
) : AndroidScreen() {

    /**
     * Resolves the view model, hooks it up to a ComposeActivity host, and turns the two LiveData
     * streams into Compose state before handing everything to the stateless overload below.
     */
    @Composable
    override fun Content() {

        // The context serves twice: as the store owner for the view model and as the optional
        // ComposeActivity host.
        val context = LocalContext.current
        // The view model is scoped to the context's store owner, not to this screen. Koin uses
        // composeMessageMode only when it creates the instance.
        val viewModel = getViewModel<ComposeMessageViewModel>(
            viewModelStoreOwner = context.requireActivity(),
        ) { parametersOf(composeMessageMode) }
        // Only a ComposeActivity host gets observeViewModel; any other context skips this step.
        if (context is ComposeActivity) { context.observeViewModel(viewModel) }

        viewModel.initialize()

        // Until the LiveData first emits, the UI sees a default ComposeMessageState and a
        // DismissEvent, so the first frame never waits on the view model.
        val uiState by viewModel.uiState.observeAsState(initial = ComposeMessageState())
        val snackbarState by viewModel.viewState.observeAsState(initial = SnackbarEvent.DismissEvent)

        // Every reaction is passed as a method reference, so the overload below never touches the
        // view model itself; onSnackbarShown maps to resetViewState and onPermissionDenied to
        // showScannerDialog.
        AppTheme {
            Content(
                state = uiState,
                snackbarState = snackbarState,
                onBackClick = viewModel::onBackPressed,
                onSendClick = viewModel::onSendClick,
                onSubjectChange = viewModel::onSubjectChanged,
                onMessageChange = viewModel::onMessageChanged,
                onCategoryChange = viewModel::selectCategory,
                onDeleteAttachment = viewModel::onDeleteAttachmentRequested,
                onAttachmentClick = viewModel::onAttachmentClick,
                onMediaResult = viewModel::onMediaScanned,
                onSnackbarShown = viewModel::resetViewState,
                onPermissionDenied = viewModel::showScannerDialog,
            )
        }
    }

    /**
     * Stateless layout: every input arrives as a parameter with a no-op default, and the only
     * state held here is the measured heights and the scanner sheet's visibility.
     */
    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    fun Content(
        state: ComposeMessageState = ComposeMessageState(),
        snackbarState: SnackbarEvent = SnackbarEvent.DismissEvent,
        onBackClick : () -> Unit = {},
        onSendClick : () -> Unit = {},
        onSubjectChange : (String) -> Unit = {},
        onMessageChange : (String) -> Unit = {},
        onCategoryChange : (MessageCategory) -> Unit = {},
        onDeleteAttachment : (AttachmentItem) -> Unit = {},
        onAttachmentClick : (AttachmentItem) -> Unit = {},
        onMediaResult : (ScannerMediaResult) -> Unit = {},
        onSnackbarShown : () -> Unit = {},
        onPermissionDenied : () -> Unit = {},
    ){
        // Both heights stay null until the first layout pass reports a size, so visibleHeight is
        // null on the first frame and ScrollManager skips scrolling then. Example: body measured
        // at 1800 px and bar at 150 px give a visibleHeight of 1650 px.
        var contentHeight by remember { mutableStateOf<Int?>(null) }
        var bottomBarHeight by remember { mutableStateOf<Int?>(null) }
        // Height left for the text area once the bottom bar is taken off
        val visibleHeight by remember { derivedStateOf { contentHeight.minusOrNull(bottomBarHeight) } }

        // The scope belongs to this composition; a click handler is not a suspend context, so it
        // is needed to launch the suspend sheetState.show().
        val scope = rememberCoroutineScope()
        // The scanner sheet starts hidden; the attach button in the bottom bar opens it.
        val sheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden)

        // The host state is built from the current snackbar event and also receives
        // onSnackbarShown, which the outer Content binds to viewModel.resetViewState.
        val snackbarHostState = rememberSnackbarHostState(snackbarState, onSnackbarShown)

        // The wrapper is given the sheet state and reports scanned media and permission denial
        // through the two callbacks; the whole scaffold is its content.
        ScannerBottomSheetWrapper(
            scannerModalState = sheetState,
            onMediaResult = onMediaResult,
            onPermissionDenied = onPermissionDenied,
        ) {
            // The bottom bar writes its height into bottomBarHeight, and Body writes its height,
            // measured after the scaffold padding, into contentHeight. While state.isEnabled is
            // false, BottomBar draws nothing and its measuring modifier is never attached, so
            // bottomBarHeight keeps its last value, or null if the bar was never shown.
            BaseScaffold(
                toolbar = TopAppBar(
                    title = stringResource(state.screenTitle),
                    isSendEnabled = state.sendButtonState.enabled,
                    sendButtonState = state.sendButtonState,
                    onBackClick = onBackClick,
                    onSendClick = onSendClick,
                ),
                snackbarHostState = snackbarHostState,
                bottomBar = {
                    BottomBar(
                        remainingCharacters = state.remainingCharacters,
                        visible = state.isEnabled,
                        onAttachClick = { scope.launch { sheetState.show() } },
                        modifier = Modifier.onGloballyPositioned { bottomBarHeight = it.size.height },
                    )
                },
            ) { paddingValues ->
                Body(
                    visibleHeight = visibleHeight,
                    state = state,
                    modifier = Modifier
                        .padding(paddingValues)
                        .onGloballyPositioned { contentHeight = it.size.height },
                    onSubjectChange = onSubjectChange,
                    onMessageChange = onMessageChange,
                    onCategoryChange = onCategoryChange,
                    onDeleteAttachment = onDeleteAttachment,
                    onAttachmentClick = onAttachmentClick,
                )
            }
        }
    }

    /**
     * Subtraction that passes nulls through: 1800.minusOrNull(150) is 1650, while a null on either
     * side gives null, so callers can stop before both sizes are measured.
     */
    private fun Int?.minusOrNull(other: Int?): Int? =
        if (this != null && other != null) this - other else null

    /**
     * ScrollManager uses this to find the bottom edge of the visible window: scroll 400 plus
     * height 1650 gives 2050, and an unmeasured height gives null.
     */
    private fun Int?.plusOrNull(other: Int?): Int? =
        if (this != null && other != null) this + other else null

    /**
     * Lays out the category dropdown, subject, attachments and message in one vertically scrolled
     * column. Its scrollState is shared with TextArea so that ScrollManager scrolls this whole
     * column to follow the cursor.
     */
    @Composable
    private fun Body(
        visibleHeight: Int?,
        state: ComposeMessageState,
        modifier: Modifier = Modifier,
        onSubjectChange : (String) -> Unit = {},
        onMessageChange : (String) -> Unit = {},
        onCategoryChange : (MessageCategory) -> Unit = {},
        onDeleteAttachment : (AttachmentItem) -> Unit = {},
        onAttachmentClick : (AttachmentItem) -> Unit = {},
    ) {
        // The requesters are remembered so that the same instances stay attached to the fields
        // across recompositions; FocusManager receives both.
        val messageFieldRequester = remember { FocusRequester() }
        val subjectFieldRequester = remember { FocusRequester() }
        val scrollState = rememberScrollState()

        FocusManager(state.focus, subjectFieldRequester, messageFieldRequester)

        // Because padding follows verticalScroll, the top padding belongs to the scrolled content
        // and moves out of view with it.
        Column(
            modifier = modifier
                .verticalScroll(scrollState)
                .padding(top = AppTheme.dimensions.large)
                .fillMaxSize()
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = AppTheme.dimensions.screenPadding)
            ) {
                // DropDown works with strings, so a category with a null description is shown as
                // empty text. A pick is mapped back to the first category whose description
                // matches: if two categories share a description, the first one wins, and an
                // unmatched string selects nothing.
                if (state.isCategorySelectionVisible) {
                    DropDown(
                        label = stringResource(R.string.mailbox_compose_message_category_hint),
                        hint = stringResource(R.string.mailbox_compose_message_category_hint_select),
                        value = state.category?.description ?: "",
                        values = state.availableCategories.map { it.description ?: "" },
                        enabled = state.isEnabled,
                        error = false,
                        onChange = { description ->
                            state.availableCategories.firstOrNull { (it.description ?: "") == description }?.let(onCategoryChange)
                        },
                    )
                    Spacers.Medium()
                }
                // The subject field is fully controlled: it shows state.subject and forwards every
                // edit, so its text changes only when the view model updates the state.
                InputTextField(
                    value = state.subject,
                    modifier = Modifier.focusRequester(subjectFieldRequester),
                    label = stringResource(R.string.mailbox_compose_message_subject),
                    placeholder = stringResource(R.string.mailbox_compose_message_subject_select),
                    error = false,
                    labelAnimationMode = LabelAnimationMode.IMPLICIT,
                    enabled = state.isEnabled,
                    imeAction = ImeAction.Next,
                    onValueChange = onSubjectChange,
                )
            }
            // Attachments sit outside the padded columns and span the full width; while the screen
            // is disabled, the component gets null instead of a delete callback.
            AttachmentComponent(
                attachments = state.attachments,
                onClick = { attachment -> onAttachmentClick(attachment) },
                onDelete = if (state.isEnabled) onDeleteAttachment else null,
            )
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = AppTheme.dimensions.screenPadding)
            ) {
                Spacers.Small()
                // The field gets the column's scrollState and the measured visibleHeight so that
                // it can scroll the outer column, not itself. The focusRequester modifier passed
                // here ends up on the inner BasicTextField.
                TextArea(
                    visibleHeight = visibleHeight,
                    focusTarget = state.focus,
                    text = state.message,
                    onTextChange = onMessageChange,
                    enabled = state.isEnabled,
                    modifier = Modifier.focusRequester(messageFieldRequester),
                    placeholder = stringResource(R.string.insert_message_hint),
                    scrollState = scrollState,
                )
            }
        }
    }

    /**
     * Returns a Toolbar value instead of drawing it: the title and back handler pass through, and
     * the send button is a custom action whose click and enabled flag come from the caller. Both
     * strings are resolved up front because stringResource needs composition.
     */
    @Composable
    private fun TopAppBar(
        title: String,
        isSendEnabled: Boolean,
        sendButtonState: SendButtonState,
        onBackClick : () -> Unit,
        onSendClick : () -> Unit,
    ): Toolbar {
        val buttonDescription = stringResource(R.string.mailbox_compose_message_button_title)
        val sendTitle = stringResource(R.string.mailbox_compose_message_send_button_title)
        return Toolbar(
            Message.Text(title),
            onBackClick,
            listOf(
                ToolbarAction.Custom {
                    // The semantics label gives screen readers a description that differs from the
                    // visible send text.
                    TextButton(
                        onClick = onSendClick,
                        enabled = isSendEnabled,
                        modifier = Modifier.semantics { contentDescription = buttonDescription },
                    ) {
                        Text(text = sendTitle)
                    }
                }
            ),
        )
    }

    /**
     * The row shows the remaining-character count and an attach button that opens the scanner
     * sheet through the caller's onAttachClick.
     */
    @Composable
    private fun BottomBar(
        remainingCharacters: Int,
        visible: Boolean,
        onAttachClick : () -> Unit,
        modifier: Modifier = Modifier,
    ) {
        // Returning before the Row means the caller's modifier, with its onGloballyPositioned, is
        // never applied while the bar is hidden.
        if (!visible) return

        Row(
            verticalAlignment = Alignment.CenterVertically,
            modifier = modifier
                .fillMaxWidth()
                .padding(vertical = AppTheme.dimensions.small)
                .padding(start = AppTheme.dimensions.medium, end = AppTheme.dimensions.large)
        ) {
            // weight(1f) gives the counter all the width the icon button leaves, which pushes the
            // button to the end of the row.
            Texts.caption1.Text(
                text = stringResource(R.string.remaining_characters, remainingCharacters),
                modifier = Modifier.weight(1f),
            )
            IconButton(onClick = onAttachClick) {
                Icon(imageVector = Icons.Default.Add, contentDescription = null)
            }
        }
    }

    /**
     * Keeps a local TextFieldValue for the cursor and selection, while the caller owns the text:
     * each render puts the latest text into the local value, and edits update the local copy and
     * report only real text changes. The layout result and position are captured so that
     * ScrollManager can find the cursor.
     */
    @Composable
    private fun TextArea(
        visibleHeight: Int?,
        focusTarget: ComposeFocusTarget,
        text: String,
        onTextChange : (String) -> Unit,
        enabled: Boolean,
        modifier: Modifier = Modifier,
        placeholder: String? = null,
        textStyle: TextStyle = AppTheme.typography.body,
        scrollState: ScrollState,
    ) {
        // Remembered once with the first text; after that, only its selection and composition are
        // used, because the shown text always comes from the parameter.
        var textFieldValue by remember { mutableStateOf(TextFieldValue(text = text)) }
        var textLayoutResult by remember { mutableStateOf<TextLayoutResult?>(null) }
        var layoutCoordinates by remember { mutableStateOf<LayoutCoordinates?>(null) }

        // Changes that only move the cursor or selection update local state but skip onTextChange,
        // because the text still equals the current one.
        val onValueChange: (TextFieldValue) -> Unit = { newValue ->
            textFieldValue = newValue
            if (newValue.text != text) onTextChange(newValue.text)
        }
        // The hint and the required-field note are joined with ". " so that they are read as two
        // sentences.
        val accessibilityText = stringResource(R.string.insert_message_hint) + ". " +
            stringResource(R.string.required_field)

        // On the first composition the layout result and coordinates are still null, so
        // ScrollManager does nothing until a layout pass has run.
        ScrollManager(textLayoutResult, focusTarget, visibleHeight, textFieldValue, layoutCoordinates, scrollState)
        // When the focus target changes, CursorPositionAction yields a selection, and the local
        // value is replaced with the current text and that selection.
        CursorPositionManager(focusTarget, text) { selection ->
            textFieldValue = TextFieldValue(text = text, selection = selection)
        }

        // This Column holds the disabled semantics and reports its coordinates; ScrollManager adds
        // its offset and its parent's offset to place the cursor within the scrolled column.
        Column(
            modifier = Modifier
                .addIf(!enabled) { semantics { disabled() } }
                .onGloballyPositioned { coordinates -> layoutCoordinates = coordinates }
        ) {
            // Copying in the caller's text lets the view model's text win, while the local
            // selection and composition are kept. readOnly blocks edits but, unlike disabling,
            // still lets the field take focus and selection.
            BasicTextField(
                value = textFieldValue.copy(text = text),
                onValueChange = onValueChange,
                modifier = modifier
                    .fillMaxWidth()
                    .heightIn(min = AppTheme.dimensions.textAreaMinHeight)
                    .contentDescription(accessibilityText),
                readOnly = !enabled,
                textStyle = textStyle,
                onTextLayout = { result -> textLayoutResult = result },
                cursorBrush = SolidColor(AppTheme.colors.primary.main),
                decorationBox = { innerTextField ->
                    Box {
                        // The placeholder is drawn beneath the inner field in the same Box only
                        // while the text is empty, and it is skipped when no placeholder is given.
                        if (text.isEmpty() && placeholder != null) {
                            Text(text = placeholder, style = textStyle)
                        }
                        innerTextField()
                    }
                },
            )
        }
    }

    // Keeps the cursor of the message field inside the visible part of the scrolled column
    @Composable
    private fun ScrollManager(
        textLayoutResult: TextLayoutResult?,
        focusTarget: ComposeFocusTarget,
        visibleHeight: Int?,
        textFieldValue: TextFieldValue,
        layoutCoordinates: LayoutCoordinates?,
        scrollState: ScrollState,
    ) {
        // Keyed on the layout result, focus target and visible height: a new layout, a focus
        // change or a resize restarts the effect, but a change to textFieldValue or
        // layoutCoordinates alone does not.
        LaunchedEffect(textLayoutResult, focusTarget, visibleHeight) {
            if (textLayoutResult == null || layoutCoordinates == null) return@LaunchedEffect
            // getCursorRect accepts offsets only from 0 to the text length, so the selection end
            // is clamped to the laid-out text.
            val offset = textFieldValue.selection.end.coerceIn(0, textLayoutResult.layoutInput.text.length)
            val cursorRect = textLayoutResult.getCursorRect(offset)
            // Cursor position is the text area's offset within the scrolled column plus the cursor
            // top inside the text.
            val cursorTop = (layoutCoordinates.positionInParent().y +
                (layoutCoordinates.parentLayoutCoordinates?.positionInParent()?.y ?: 0f)).toInt() +
                cursorRect.top.toInt()
            val cursorBottom = cursorTop + cursorRect.height.toInt()
            // The visible window runs from the scroll value to the scroll value plus
            // visibleHeight; with no measured height, the effect stops here.
            val visibleBottom = scrollState.value.plusOrNull(visibleHeight) ?: return@LaunchedEffect
            // Example: scroll 400 and visibleHeight 1650 put the window bottom at 2050. A cursor
            // from 2000 to 2060 ends below it, so the column scrolls to 2060 - 1650 = 410. A
            // cursor top of 300 is above 400, so the column scrolls to 300. A cursor inside the
            // window causes no scroll.
            when {
                cursorBottom > visibleBottom ->
                    scrollState.animateScrollTo(cursorBottom.minusOrNull(visibleHeight) ?: return@LaunchedEffect)
                cursorTop < scrollState.value -> scrollState.animateScrollTo(cursorTop)
            }
        }
    }

    /**
     * Reads the layout direction during composition and, each time the focus target changes,
     * passes it with the text current at that moment to CursorPositionAction.
     */
    @Composable
    private fun CursorPositionManager(
        focusTarget: ComposeFocusTarget,
        text: String,
        onSelectionChange : (TextRange) -> Unit,
    ) {
        val layoutDirection = LocalLayoutDirection.current
        LaunchedEffect(focusTarget) {
            CursorPositionAction(focusTarget, layoutDirection, text, onSelectionChange).run()
        }
    }

    /**
     * Runs FocusRequestAction with both requesters each time the focus target changes; an
     * unchanged target does not request focus again.
     */
    @Composable
    private fun FocusManager(
        focusTarget: ComposeFocusTarget,
        subjectFieldRequester: FocusRequester,
        messageFieldRequester: FocusRequester,
    ) {
        LaunchedEffect(focusTarget) {
            FocusRequestAction(focusTarget, subjectFieldRequester, messageFieldRequester).run()
        }
    }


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
        // Unlike the nullable heights in Content, these start at 0, so bodyHeight is never null
        // and stays 0 until sizes arrive. Example: scaffold 2000 px and bar 150 px give 1850.
        val contentHeight = remember { mutableStateOf(0) }
        // Written from the bottom bar's onGloballyPositioned, so bodyHeight is contentHeight
        // minus the measured bar height.
        val bottomBarHeight = remember { mutableStateOf(0) }
        // Declared Int? only to match Body's parameter type; the subtraction always yields a
        // number.
        val bodyHeight: Int? by remember {
            derivedStateOf<Int?> { contentHeight.value - bottomBarHeight.value }
        }

        // Arguments go by position in the order modifier, toolbar and bottom bar, then the named
        // snackbar host state and the body lambda, which gets only the scaffold padding.
        BaseScaffold(
            Modifier.onGloballyPositioned { contentHeight.value = it.size.height },
            TopAppBar(
                title = stringResource(state.screenTitle),
                isSendEnabled = state.sendButtonState.enabled,
                sendButtonState = state.sendButtonState,
                onBackClick = onBackClick,
                onSendClick = onSendClick,
            ),
            {
                BottomBar(
                    remainingCharacters = state.remainingCharacters,
                    visible = state.isEnabled,
                    onAttachClick = { scope.launch { sheetState.show() } },
                    modifier = Modifier.onGloballyPositioned { bottomBarHeight.value = it.size.height },
                )
            },
            snackbarHostState = snackbarHostState,
        ) {
            // Arguments go by position up to onCategorySelected, so onBodyChange fills Body's
            // onMessageChange slot; the attachment callbacks are named because their names differ.
            Body(
                bodyHeight,
                state,
                Modifier.padding(it),
                onSubjectChange,
                onBodyChange,
                onCategorySelected,
                onDeleteAttachment = onAttachmentRemove,
                onAttachmentClick = onAttachmentClick,
            )
        }
    }
}


/**
 * With no state given, builds a sample state with three PDF attachments. It renders through
 * renderContent, so no view model, snackbar event or scanner sheet wrapper is involved.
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
    // The screen object serves only as the receiver for renderContent; that path never reads its
    // mode.
    ComposeMessageScreen(
        composeMessageMode = ComposeMessageMode.NewMessage(false, false, null, null, null),
    )
        .renderContent(
            state = composeState,
        )
}
