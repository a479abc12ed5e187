/*
 * Shows the "other documents" step of the document scanner as a SubmitDocumentScreen with a fixed
 * description, additional info and illustration. The theme's primary background serves as both the
 * status bar color and the screen background. The parameterless Content gets a
 * DocumentScannerViewModel scoped to the hosting activity, initializes it, and reads its document
 * state. It then passes the title, the back-button flag and the view-model callbacks into the
 * parameterized Content, which needs only plain values and lambdas and so renders without a view
 * model.
 */
package de.torvonia.amg.documentscanner.screens.documents

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.platform.LocalContext
import androidx.compose.runtime.livedata.observeAsState
import de.torvonia.amg.documentscanner.R
import de.torvonia.amg.base.compose.ComposeActivity
import de.torvonia.amg.documentscanner.DocumentScannerState
import de.torvonia.amg.documentscanner.DocumentScannerViewModel
import de.torvonia.amg.documentscanner.screens.common.SubmitDocumentScreen
import de.torvonia.common.core.android.ext.requireActivity
import de.torvonia.common.ui.compose.components.scrollableimage.StatusBarColorScreen
import de.torvonia.common.ui.compose.theme.AppTheme
import org.koin.androidx.compose.koinViewModel

/**
 * Screen for submitting other documents.
 */
class OtherDocumentScreen : StatusBarColorScreen() {

    @Composable
    override fun statusBarColor(): Color {
        return AppTheme.colors.background.primary
    }

    /**
     * The default no-op lambdas let callers such as previews leave out callbacks. The back handler
     * is forwarded only when hasBackButton is true; otherwise null is passed in its place.
     */
    @Composable
    fun Content(title: String,
                hasBackButton: Boolean,
                onNavigateToFamilyWelreniaSelectionClick: () -> Unit = {},
                onBackClick: () -> Unit = {},
                onCloseConfirmClick: () -> Unit = {}) {
        val description = stringResource(R.string.other_description)
        val additionalInfo = stringResource(R.string.other_additionalInfo)
        SubmitDocumentScreen.Content(
            title = title,
            backgroundColor = statusBarColor(),
            description = description,
            additionalInfo = additionalInfo,
            illustration = ImageVector.vectorResource(R.drawable.img_other_documents),
            onPrimary = onNavigateToFamilyWelreniaSelectionClick,
            onBackClick = if (hasBackButton) onBackClick else null,
            onCloseClick = onCloseConfirmClick)
    }

    @Composable
    override fun Content() {
        val activity = LocalContext.current.requireActivity()
        // Using the activity as the ViewModelStoreOwner means every composable in the same
        // activity that asks for this owner gets the same view model instance.
        val viewModel = koinViewModel<DocumentScannerViewModel>(viewModelStoreOwner = activity)
        (LocalContext.current as? ComposeActivity)?.observeViewModel(viewModel)
        viewModel.initialize()
        // observeAsState yields null until the LiveData emits, so a default DocumentScannerState
        // stands in for that first frame.
        val state = viewModel.documentState.observeAsState().value ?: DocumentScannerState()
        // With no selected category, the title is an empty string.
        val title = state.selectedCategory?.name ?: ""
        Content(title = title,
            hasBackButton = state.hasBackButton,
            onNavigateToFamilyWelreniaSelectionClick = viewModel::onNavigateToFamilyWelreniaSelectionClick,
            onBackClick = viewModel::onBackClick,
            onCloseConfirmClick = viewModel::onCancelProcessRequested
        )
    }
}
