/*
 * Renders the maternity-benefit-before-birth step of the document scanner: a description with a
 * more-info link, an info card and an illustration, all laid out by
 * SubmitDocumentScreen.ContentWithDescription. The parameterless Content gets the activity-scoped
 * DocumentScannerViewModel, turns its observed state into a title and a back-button flag, and
 * sends each user action to a view-model method. The parameterized Content holds no state and only
 * passes values and lambdas on, so it can be driven without a view model.
 */
package de.torvonia.amg.documentscanner.screens.documents

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.runtime.livedata.observeAsState
import de.torvonia.amg.base.compose.ComposeActivity
import de.torvonia.amg.documentscanner.DocumentScannerState
import de.torvonia.amg.documentscanner.DocumentScannerViewModel
import de.torvonia.amg.documentscanner.R
import de.torvonia.amg.documentscanner.screens.common.SubmitDocumentScreen
import de.torvonia.common.core.android.ext.requireActivity
import de.torvonia.common.ui.compose.components.buttons.Buttons
import de.torvonia.common.ui.compose.components.scrollableimage.StatusBarColorScreen
import de.torvonia.common.ui.compose.components.Spacers
import de.torvonia.common.ui.compose.components.Texts
import de.torvonia.common.ui.compose.theme.AppTheme
import org.koin.androidx.compose.koinViewModel

class MaternityBenefitBeforeBirthScreen : StatusBarColorScreen() {

    /**
     * The same surface colour is also the screen background, because backgroundColor below reads
     * this function.
     */
    @Composable
    override fun statusBarColor(): Color = AppTheme.tokens.colors.surface

    @Composable
    fun Content(
        title: String,
        hasBackButton: Boolean,
        onNavigateToFamilyWelreniaSelection: () -> Unit = {},
        onMoreInfoClick: () -> Unit = {},
        onBackClick: () -> Unit = {},
        onCloseConfirmClick: () -> Unit = {},
    ) {

        // onBackClick is passed as null, not as a lambda, whenever hasBackButton is false.
        SubmitDocumentScreen.ContentWithDescription(
            title,
            description = {
                Texts.instance.TextString(
                    stringResource(R.string.maternity_benefit_before_description)
                )
                Buttons.link.Button(
                    stringResource(R.string.maternity_benefit_before_additional_info_action),
                    onClick = onMoreInfoClick
                )
                Spacers.verticalSpacer16dp()
            },
            additionalInfo = stringResource(R.string.maternity_benefit_before_additional_info_card),
            backgroundColor = statusBarColor(),
            illustration = ImageVector.vectorResource(R.drawable.img_maternity_benefit_before_birth),
            onPrimary = onNavigateToFamilyWelreniaSelection,
            onBackClick = if (hasBackButton) onBackClick else null,
            onCloseClick = onCloseConfirmClick
        )
    }

    @Composable
    override fun Content() {

        val rootView = LocalContext.current.requireActivity()

        // Scoping to the activity gives every screen in that activity the same view model
        // instance, so they share its state.
        val viewModel = koinViewModel<DocumentScannerViewModel>(viewModelStoreOwner = rootView)

        (LocalContext.current as? ComposeActivity)?.observeViewModel(viewModel)


        // This call is not wrapped in an effect, so it runs again on every recomposition.
        viewModel.initialize()

        // observeAsState yields null until the LiveData emits, so a default DocumentScannerState
        // is used until then.
        val state = viewModel.documentState.observeAsState().value ?: DocumentScannerState()

        // When no category is selected, the title is an empty string.
        Content(
            title = state.selectedCategory?.name ?: "",
            hasBackButton = state.hasBackButton,
            onNavigateToFamilyWelreniaSelection = { viewModel.onNavigateToFamilyWelreniaSelectionClick() },
            onMoreInfoClick = { viewModel.onMaternityBenefitBeforeMoreInfoClick() },
            onBackClick = { viewModel.onBackClick() },
            onCloseConfirmClick = viewModel::onCancelProcessRequested
        )
    }
}
