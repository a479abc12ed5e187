/*
 * Shows the DiGA step of the document scanner flow by passing its texts, illustration and colour
 * to SubmitDocumentScreen. The parameterless Content gets the activity-scoped
 * DocumentScannerViewModel, registers it with a ComposeActivity host when there is one,
 * initializes it, and maps the observed document state onto the stateless overload. That overload
 * takes only plain values and callbacks, so it can render without a view model, as the preview
 * does.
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
import de.torvonia.common.ui.compose.theme.AppTheme
import org.koin.androidx.compose.koinViewModel

/**
 * The status bar colour is the container token, and it is also used as the illustration
 * background.
 */
class DigaScreen : StatusBarColorScreen() {
  @Composable
  override fun statusBarColor(): Color = AppTheme.tokens.container.color

  @Composable
  fun Content(
    title: String,
    showBack: Boolean,
    onNavigate: () -> Unit = {},
    onBack: () -> Unit = {},
    onClose: () -> Unit = {}
  ) {
    // Inside with, SubmitDocumentScreen is the innermost receiver, so the Content call below goes
    // to its Content.
    with(SubmitDocumentScreen) {
      Content(
        title = title,
        description = stringResource(R.string.diga_description),
        additionalInfo = stringResource(R.string.diga_additionalInfo),
        backgroundColor = statusBarColor(),
        illustration = ImageVector.vectorResource(id = R.drawable.img_diga),
        onCloseClick = onClose,
        onPrimary = onNavigate,
        // The back action is only offered when the state allows going back
        onBackClick = if (showBack) onBack else null
      )
    }
  }

  @Composable
  override fun Content() {
    // The owner is the activity, so any composable that asks with the same activity gets this same
    // instance.
    val viewModel: DocumentScannerViewModel =
      koinViewModel(viewModelStoreOwner = LocalContext.current.requireActivity())

    (LocalContext.current as? ComposeActivity)?.observeViewModel(viewModel)
    viewModel.initialize()

    // observeAsState yields null until the LiveData emits, so a default state is used; with no
    // selected category the title is empty.
    val documentState = viewModel.documentState.observeAsState().value ?: DocumentScannerState()

    Content(
      title = documentState.selectedCategory?.name.orEmpty(),
      showBack = documentState.hasBackButton,
      onNavigate = viewModel::onNavigateToFamilyWelreniaSelectionClick,
      onBack = viewModel::onBackClick,
      onClose = viewModel::onCancelProcessRequested
    )
  }
}
