/*
 * Shows the child sickness benefit intro screen by delegating to SubmitDocumentScreen with fixed
 * texts, an illustration and the header color. The parameterless Content gets a
 * DocumentScannerViewModel scoped to the hosting activity and reads its document state. It then
 * passes the selected category name and the view model callbacks to the parameterized Content.
 * Continue calls onNavigateToChildBrimeToClick and close calls onCancelProcessRequested. Back is
 * wired only when the state reports a back button.
 */
package de.torvonia.amg.documentscanner.screens.documents

import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import de.torvonia.amg.base.compose.ComposeActivity
import de.torvonia.amg.documentscanner.DocumentScannerState
import de.torvonia.amg.documentscanner.DocumentScannerViewModel
import de.torvonia.amg.documentscanner.R
import de.torvonia.amg.documentscanner.screens.common.SubmitDocumentScreen
import de.torvonia.common.core.android.ext.requireActivity
import de.torvonia.common.ui.compose.components.scrollableimage.StatusBarColorScreen
import de.torvonia.common.ui.compose.theme.ThemeTokens
import org.koin.androidx.compose.koinViewModel

class ChildSicknessBenefitScreen : StatusBarColorScreen() {

    /**
     * Background color of the toolbar
     */
    @Composable
    override fun statusBarColor(): Color = ThemeTokens.colors.header.background

    /**
     * Compose UI content
     */
    @Composable
    fun Content(
        title: String,
        showSecondaryButton: Boolean,
        onNavigateToChildBrimeToClick: () -> Unit = {},
        onBackClick: () -> Unit = {},
        onCloseConfirmClick: () -> Unit = {}
    ) {
        val description =
            stringResource(id = R.string.child_sickness_benefit_description)
        val additionalInfo =
            stringResource(id = R.string.child_sickness_benefit_additionalInfo)
        // The background reuses the header color, so the body matches the status bar area.
        val background = statusBarColor()

        val drawableResource = ImageVector.vectorResource(id = R.drawable.img_child_sickness_benefit)
        // When showSecondaryButton is false, null is passed instead of onBackClick, so no back
        // handler reaches SubmitDocumentScreen.
        val secondButtonClick = if (showSecondaryButton) onBackClick else null
        SubmitDocumentScreen.Content(
            title = title,
            description = description,
            additionalInfo = additionalInfo,
            backgroundColor = background,
            illustration = drawableResource,
            onPrimary = onNavigateToChildBrimeToClick,
            onBackClick = secondButtonClick,
            onCloseClick = onCloseConfirmClick,
            submitText = stringResource(id = R.string.do_continue)
        )
    }

    /**
     * Compose UI Tree
     */
    @Composable
    override fun Content() {

        // Resolve the view model from the context's store owner and attach it to the hosting activity
        val viewModelStoreOwner = LocalContext.current.requireActivity()
        // Using the activity as store owner means other screens in the same activity resolve this
        // same view model instance and share its state.
        val viewModel = koinViewModel<DocumentScannerViewModel>(viewModelStoreOwner = viewModelStoreOwner)
        (LocalContext.current as? ComposeActivity)?.observeViewModel(viewModel)
        viewModel.initialize()

        // Until the LiveData emits a value, a default DocumentScannerState is used, so the first
        // composition still has a state to render.
        val state = viewModel.documentState.observeAsState().value ?: DocumentScannerState()

        // Without a selected category, the title is an empty string.
        val title = state.selectedCategory?.name ?: ""

        Content(
            title,
            state.hasBackButton,
            viewModel::onNavigateToChildBrimeToClick,
            viewModel::onBackClick,
            viewModel::onCancelProcessRequested
        )
    }
}
