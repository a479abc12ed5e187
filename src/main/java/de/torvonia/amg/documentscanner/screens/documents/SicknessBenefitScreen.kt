/*
 * Shows the sickness-benefit step of the document scanner. The no-argument Content reads
 * DocumentScannerViewModel state and turns it into a title and a back-button flag. It passes
 * these, along with view-model callbacks, to the parameterized Content overload, which fills
 * SubmitDocumentScreen with this document's texts and illustration. The overload's callbacks
 * default to no-ops, so it can be called without a view model.
 */
package de.torvonia.amg.documentscanner.screens.documents

import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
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
import de.torvonia.common.ui.compose.theme.AppTheme
import org.koin.androidx.compose.koinViewModel

class SicknessBenefitScreen : StatusBarColorScreen() {
    @Composable
    override fun Content() {
        // The view model is scoped to the hosting activity
        val viewModelStoreOwner = LocalContext.current.requireActivity()
        val viewModel: DocumentScannerViewModel = koinViewModel(viewModelStoreOwner = viewModelStoreOwner)
        (LocalContext.current as? ComposeActivity)?.observeViewModel(viewModel)
        // initialize runs on every composition of this function, so it is called again whenever
        // Content recomposes.
        viewModel.initialize()

        // Until documentState emits, observeAsState yields null, and a default
        // DocumentScannerState is used instead.
        val viewState = viewModel.documentState.observeAsState().value ?: DocumentScannerState()
        // With no selected category, the title is an empty string.
        val title = viewState.selectedCategory?.name ?: ""

        Content(
            title = title,
            showBackButton = viewState.hasBackButton,
            onNavigateToBrimeToClick = viewModel::onNavigateToBrimeToClick,
            onBackClick = viewModel::onBackClick,
            onCloseConfirm = viewModel::onCancelProcessRequested
        )
    }

    @Composable
    override fun statusBarColor() = AppTheme.tokens.colorsSemantic.gradientBase

    @Composable
    fun Content(
        title: String,
        showBackButton: Boolean,
        onNavigateToBrimeToClick: () -> Unit = {},
        onBackClick: () -> Unit = {},
        onCloseConfirm: () -> Unit = {},
    ) {
        // takeIf turns onBackClick into null when showBackButton is false, so no back handler is
        // passed. The status bar color also serves as the background.
        SubmitDocumentScreen.Content(
            title = title,
            description = stringResource(id = R.string.sickness_benefit_description),
            additionalInfo = stringResource(id = R.string.sickness_benefit_additionalInfo),
            backgroundColor = statusBarColor(),
            illustration = ImageVector.vectorResource(id = R.drawable.img_sickness_benefit),
            onPrimary = onNavigateToBrimeToClick,
            onBackClick = onBackClick.takeIf { showBackButton },
            onCloseClick = onCloseConfirm,
            submitText = stringResource(id = R.string.do_continue),
        )
    }
}
