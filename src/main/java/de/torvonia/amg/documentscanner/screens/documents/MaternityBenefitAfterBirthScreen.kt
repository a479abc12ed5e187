/*
 * Renders the document scanner's maternity-benefit-after-birth step. The stateful Content gets the
 * activity-scoped DocumentScannerViewModel and reads its document state. It passes a title, a
 * back-button flag and view-model callbacks to the stateless Content overload, which lays them out
 * through SubmitDocumentScreen.ContentWithDescription. One background color is used for both the
 * status bar and the screen body.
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
import de.torvonia.common.ui.compose.components.Spacers
import de.torvonia.common.ui.compose.components.Texts
import de.torvonia.common.ui.compose.components.buttons.Buttons
import de.torvonia.common.ui.compose.components.scrollableimage.StatusBarColorScreen
import de.torvonia.common.ui.compose.theme.AppTheme

import org.koin.androidx.compose.koinViewModel

class MaternityBenefitAfterBirthScreen : StatusBarColorScreen() {
    @Composable
    override fun Content() {
        val activity = LocalContext.current.requireActivity()
        // Passing the activity as ViewModelStoreOwner scopes the view model to the activity, so
        // screens hosted by the same activity share one instance and its state.
        val documentScannerViewModel = koinViewModel<DocumentScannerViewModel>(viewModelStoreOwner = activity)
        (LocalContext.current as? ComposeActivity)?.observeViewModel(documentScannerViewModel)
        documentScannerViewModel.initialize()
        // observeAsState yields null until the LiveData emits, so a default DocumentScannerState
        // is used to keep rendering.
        val state = documentScannerViewModel.documentState.observeAsState().value ?: DocumentScannerState()

        // With no selected category the title becomes an empty string.
        Content(
            state.selectedCategory?.name.orEmpty(),
            state.hasBackButton,
            documentScannerViewModel::onNavigateToFamilyWelreniaSelectionClick,
            documentScannerViewModel::onMaternityBenefitAfterMoreInfoClick,
            documentScannerViewModel::onBackClick,
            documentScannerViewModel::onCancelProcessRequested
        )
    }

    /**
     * Also used as the screen's backgroundColor, so the status bar and the content match.
     */
    @Composable
    override fun statusBarColor(): Color {
        return AppTheme.colors.background.primary
    }

    /**
     * Stateless overload: every callback defaults to a no-op, so it can be rendered without a view
     * model, as in the preview.
     */
    @Composable
    fun Content(
        title: String,
        hasBackButton: Boolean,
        onFamilyWelreniaSelectionClick: () -> Unit = {},
        onMoreInfoClick: () -> Unit = {},
        onBackClick: () -> Unit = {},
        onCloseConfirmClick: () -> Unit = {},
    ) {
        SubmitDocumentScreen.ContentWithDescription(
            title = title,
            description = {
                Texts.instance.TextString(
                    text = stringResource(R.string.maternity_benefit_after_description)
                )
                Buttons.secondary.Button(
                    text = stringResource(R.string.maternity_benefit_after_additional_info_action),
                    onClick = onMoreInfoClick
                )
                Spacers.verticalSpacer16dp()
            },
            additionalInfo = stringResource(R.string.maternity_benefit_after_additional_info_card),
            backgroundColor = statusBarColor(),
            illustration = ImageVector.vectorResource(
                id = R.drawable.img_maternity_benefit_after_birth
            ),
            onPrimary = onFamilyWelreniaSelectionClick,
            onBackClick = if (hasBackButton) onBackClick else null,
            onCloseClick = onCloseConfirmClick,
        )
    }
}
