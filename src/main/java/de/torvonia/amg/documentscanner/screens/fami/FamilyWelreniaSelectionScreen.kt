/*
 * Shows a screen for choosing which FamilyWelrenia entry a document belongs to, with an optional
 * checkbox and an upload button that opens a scanner bottom sheet. The parameterless Content gets
 * the activity-scoped DocumentScannerViewModel, observes its documentState and famiState LiveData,
 * and passes them with view-model method references into the parameterised Content. That overload
 * wraps everything in ScannerBottomSheetWrapper, shows the sheet from the upload button, and
 * routes scan results and permission denials back through its callbacks. While showProgress is
 * set, a skeleton placeholder stands in for the body, and the toolbar stays in place.
 */
package de.torvonia.amg.documentscanner.screens.fami

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import cafe.adriel.voyager.androidx.AndroidScreen
import de.torvonia.amg.base.compose.ComposeActivity
import de.torvonia.amg.documentscanner.ButtonState
import de.torvonia.amg.documentscanner.DocumentScannerState
import de.torvonia.amg.documentscanner.DocumentScannerViewModel
import de.torvonia.amg.documentscanner.R
import de.torvonia.common.core.android.Message
import de.torvonia.common.core.android.ext.requireActivity
import de.torvonia.common.features.scannercore.util.components.ScannerBottomSheetWrapper
import de.torvonia.common.features.scannercore.util.result.ScannerMediaResult
import de.torvonia.common.ui.compose.components.BaseScaffold
import de.torvonia.common.ui.compose.components.Chips
import de.torvonia.common.ui.compose.components.Spacers
import de.torvonia.common.ui.compose.components.Texts
import de.torvonia.common.ui.compose.components.Toolbar
import de.torvonia.common.ui.compose.components.ToolbarAction
import de.torvonia.common.ui.compose.components.buttons.Buttons
import de.torvonia.common.ui.compose.components.buttons.LabelCheckBox
import de.torvonia.common.ui.compose.modifiers.addIf
import de.torvonia.common.ui.compose.theme.AppTheme
import de.torvonia.common.ui.compose.util.SkeletonColumn
import kotlinx.coroutines.launch
import org.koin.androidx.compose.koinViewModel

/**
 * A Voyager screen whose override of Content() is its entry point; the other members are
 * composables that it calls.
 */
class FamilyWelreniaSelectionScreen : AndroidScreen() {

    /**
     * Called from Content with the selected category's name, or an empty string when no category
     * is selected.
     */
    @Composable
    private fun getToolbar(title: String, onBackClick: () -> Unit, onCloseClick: () -> Unit): Toolbar {
        // Rebuilt on every call; the remember below keeps the toolbar built with the current
        // title and callbacks.
        val closeAction = ToolbarAction.close(true, onCloseClick)
        // The toolbar is recreated whenever the title or a callback changes
        return remember(title, onBackClick, onCloseClick) {
            Toolbar(
                title = Message.Text(title),
                onBackClick = onBackClick,
                actions = listOf(closeAction),
            )
        }
    }

    /**
     * Placeholder laid out like Body: a title bar, a description block, three chip-sized blocks,
     * and a button-sized block pushed to the bottom.
     */
    @Composable
    fun LoadingScreen() {
        val skeletonColor = AppTheme.colors.surface.skeleton
        // One shared modifier gives every block the same corner radius and skeleton colour, and
        // each Spacer chains its own size onto it.
        val skeletonModifier = Modifier
            .clip(RoundedCornerShape(AppTheme.dimens.cornerRadius))
            .background(skeletonColor)
        SkeletonColumn(Modifier.padding(AppTheme.dimens.contentPadding)) {
            Spacer(skeletonModifier.height(48.dp).fillMaxWidth())
            Spacers.VerticalSmall()
            Spacer(skeletonModifier.height(140.dp).fillMaxWidth())
            Spacers.VerticalLarge()
            Spacer(skeletonModifier.size(80.dp, 32.dp))
            Spacers.VerticalSmall()
            Spacer(skeletonModifier.size(80.dp, 32.dp))
            Spacers.VerticalSmall()
            Spacer(skeletonModifier.size(80.dp, 32.dp))
            // Takes the leftover height so the last block sits at the bottom, where the upload
            // button appears in the real layout.
            Spacer(Modifier.weight(1f))
            Spacer(skeletonModifier.height(48.dp).fillMaxWidth())
        }
    }

    /**
     * Holds no view model; all state and callbacks come in as parameters, and every callback
     * defaults to a no-op.
     */
    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    fun Content(
        state: DocumentScannerState,
        famiState: FamilyWelreniaState,
        allowMultiple: Boolean = true,
        onFamilyWelreniaSelected: (welrenia: FamilyWelrenia) -> Unit = {},
        onScanResult: (result: ScannerMediaResult) -> Unit = {},
        onPermissionDenied: () -> Unit = {},
        onCheckboxClick: (selected: Boolean) -> Unit = {},
        onBackClick: () -> Unit = {},
        onCloseConfirmClick: () -> Unit = {},
    ) {
        // The scope is tied to this composition, so a pending sheet animation is cancelled when
        // the screen leaves composition.
        val scope = rememberCoroutineScope()
        // Starts hidden, so the upload button is the only thing in this code that opens the sheet.
        val bottomSheetState = rememberModalBottomSheetState(initialValue = ModalBottomSheetValue.Hidden)
        // bottomSheetState.show() is a suspend function, so it has to be launched in the scope
        // rather than called from the click handler directly.
        val showModalBottomSheet: () -> Unit = {
            scope.launch {
                bottomSheetState.show()
            }
        }

        val toolbar = getToolbar(state.selectedCategory?.name ?: "", onBackClick, onCloseConfirmClick)
        ScannerBottomSheetWrapper(
            scannerModalState = bottomSheetState,
            truncateAtMaxResults = allowMultiple,
            onMediaResult = onScanResult,
            onPermissionDenied = onPermissionDenied,
            content = {
                BaseScaffold(
                    toolbar = toolbar,
                ) {
                    // Only the scaffold content is swapped, so the toolbar stays usable while the
                    // skeleton is shown.
                    if (state.showProgress) {
                        LoadingScreen()
                    } else {
                        // it is the inner padding the scaffold supplies, and Body applies it
                        // before its own screen padding.
                        Body(
                            paddingValues = it,
                            message = famiState.familyWelreniaDescription,
                            isEnabled = famiState.familyAvailable,
                            insurants = famiState.familyInsurants,
                            selectedWelrenia = famiState.familyWelreniaSelected,
                            checkbox = famiState.familyWelreniaCheckbox,
                            uploadButtonState = famiState.uploadButton,
                            onFamilyWelreniaSelected = onFamilyWelreniaSelected,
                            onCheckboxClick = onCheckboxClick,
                            onUploadClick = showModalBottomSheet,
                        )
                    }
                }
            },
        )
    }

    @Composable
    override fun Content() {
        val context = LocalContext.current
        // Resolved with the activity as store owner, so the instance lives beyond this screen and
        // is shared with anything else in the same activity that resolves it.
        val viewModel = koinViewModel<DocumentScannerViewModel>(viewModelStoreOwner = context.requireActivity())
        (context as? ComposeActivity)?.observeViewModel(viewModel)
        // Called directly in the composable body, so it runs every time this function recomposes,
        // not only on first composition.
        viewModel.initialize()

        // observeAsState yields null until the LiveData has a value, so a default state is
        // rendered until then; famiState below is handled the same way.
        val state = viewModel.documentState.observeAsState().value ?: DocumentScannerState()
        val famiState = viewModel.famiState.observeAsState().value ?: FamilyWelreniaState()

        Content(
            state = state,
            famiState = famiState,
            allowMultiple = state.selectedCategory?.allowMultipleDocuments ?: true,
            onFamilyWelreniaSelected = viewModel::onFamilyWelreniaSelected,
            onScanResult = viewModel::onScanResult,
            onPermissionDenied = viewModel::showInfoDialog,
            onCheckboxClick = viewModel::onFamiCheckboxChanged,
            onBackClick = viewModel::onBackClick,
            onCloseConfirmClick = viewModel::onCancelProcessRequested,
        )
    }

    @OptIn(ExperimentalComposeUiApi::class)
    @Composable
    private fun Body(
        paddingValues: PaddingValues,
        message: Message,
        isEnabled: Boolean,
        insurants: List<FamilyWelrenia>,
        selectedWelrenia: FamilyWelrenia? = null,
        checkbox: WelreniaCheckbox,
        uploadButtonState: ButtonState,
        onFamilyWelreniaSelected: (welrenia: FamilyWelrenia) -> Unit,
        onCheckboxClick: (selected: Boolean) -> Unit,
        onUploadClick: () -> Unit,
    ) {
        // Read here because stringResource is composable and cannot be called inside the
        // non-composable semantics lambda further down.
        val selfHint = stringResource(R.string.family_welrenia_ax_no_fami_self_chip_hint)
        // verticalScroll comes before both paddings, so the padding lies inside the scrolled
        // content and scrolls with it.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(paddingValues)
                .padding(AppTheme.dimens.screenPadding)
                .semantics { }
        ) {
            Texts.title.Text(stringResource(R.string.family_welrenia_title))
            Spacers.VerticalSmall()
            // The Message is resolved against the current context and converted to plain text.
            Texts.subhead.Text(message.get(LocalContext.current).toString())

            Spacers.VerticalLarge()
            // The chip list is hidden from accessibility services while disabled (no family, only Self)
            Column(
                modifier = Modifier.addIf(!isEnabled) { semantics { invisibleToUser() } }
            ) {
                // One chip per entry, in list order; an empty list renders no chips.
                for (welrenia in insurants) {
                    // Any entry that is not a Family member is labelled as the welrenia themself.
                    val label = if (welrenia is FamilyWelrenia.Family) {
                        welrenia.name
                    } else {
                        stringResource(R.string.family_welrenia_self)
                    }
                    // A chip is shown as selected when its entry equals selectedWelrenia; with a
                    // null selection no chip is selected.
                    Chips.ChoiceChip(
                        label,
                        welrenia == selectedWelrenia,
                        Modifier.addIf(!isEnabled) {
                            // When disabled, the chip's own label and state are replaced for
                            // accessibility by the single hint text, and the click handler is
                            // still attached either way.
                            clearAndSetSemantics { contentDescription = selfHint }
                        },
                    ) {
                        onFamilyWelreniaSelected(welrenia)
                    }

                    Spacers.VerticalSmall()
                }
            }

            Spacer(Modifier.weight(1f))

            // Only the Visible variant renders; any other WelreniaCheckbox value leaves the space
            // empty.
            if (checkbox is WelreniaCheckbox.Visible) {
                LabelCheckBox(
                    text = checkbox.description.get(LocalContext.current).toString(),
                    checked = checkbox.selected,
                    onCheckedChange = onCheckboxClick,
                )
            }

            Spacers.VerticalSmall()
            // Enabled flag and error notice both come straight from the ButtonState held in
            // famiState; clicking opens the scanner sheet through onUploadClick.
            Buttons.primary.Button(
                text = stringResource(R.string.family_welrenia_button_upload_document),
                enabled = uploadButtonState.enabled,
                errorNotice = uploadButtonState.reason,
                onClick = onUploadClick,
            )
        }
    }
}
