/*
 * Shows the certificates overview: a toolbar with a back action, an illustration that scrolls with
 * the content, and either a tappable list of active certificates or a loading placeholder. The
 * stateless Content overload is fed from the view model's uiState and snackbar LiveData by the
 * no-argument Content. Body then picks the list or the skeleton from showProgress. Taps travel
 * back out through callbacks, so the view model handles closing the screen and choosing a
 * certificate.
 */
package de.torvonia.amg.certificates.overview

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.platform.LocalContext
import de.torvonia.amg.base.compose.ComposeActivity
import de.torvonia.amg.certificates.R
import de.torvonia.amg.odatamodel.model.ActiveCertificate
import de.torvonia.common.core.android.Message
import de.torvonia.common.core.android.ext.requireActivity
import de.torvonia.common.ui.compose.components.Spacers
import de.torvonia.common.ui.compose.components.Toolbar
import de.torvonia.common.ui.compose.components.BaseScaffold
import de.torvonia.common.ui.compose.components.buttons.ListItemButtonCustom
import de.torvonia.common.ui.compose.components.scrollableimage.StatusBarColorScreen
import de.torvonia.common.ui.compose.components.scrollableimage.ScrollableImageWrapper
import de.torvonia.common.ui.compose.components.snackbar.SnackbarEvent
import de.torvonia.common.ui.compose.components.snackbar.rememberSnackbarHostState
import de.torvonia.common.ui.compose.theme.AppTheme
import de.torvonia.common.ui.compose.util.SkeletonColumn
import org.koin.androidx.compose.koinViewModel

class CertificatesOverviewScreen : StatusBarColorScreen() {
    @Composable
    override fun Content() {
        // Scoped to the activity rather than to this screen, so any other screen in the same
        // activity that asks for this view model gets the same instance, and its state outlives
        // this composable.
        val viewModel = koinViewModel<CertificatesOverviewViewModel>(
            viewModelStoreOwner = LocalContext.current.requireActivity()
        )
        (LocalContext.current as? ComposeActivity)?.observeViewModel(viewModel)

        // Runs on every composition of this function, before the state is collected below.
        viewModel.initialize()

        val state by viewModel.uiState.collectAsState()
        // Starts as DismissEvent, so no snackbar is shown before the LiveData emits its first
        // value.
        val snackbarState by viewModel.snackbarMessage.observeAsState(SnackbarEvent.DismissEvent)

        Content(
            state = state,
            snackbarState = snackbarState,
            onCloseClick = viewModel::onCloseClicked,
            onCertificateSelected = viewModel::onCertificateSelected
        )
    }

    /**
     * Stateless overload: everything it shows comes from its parameters, so it can be composed
     * with a hand-built state and stub callbacks.
     */
    @Composable
    fun Content(
        state: CertificatesOverviewState,
        snackbarState: SnackbarEvent,
        onCloseClick: () -> Unit,
        onCertificateSelected: (ActiveCertificate) -> Unit
    ) {
        AppTheme {
            val toolbarBackground = statusBarColor()
            // Remembered without keys, so the Toolbar keeps the onCloseClick and background colour
            // from its first composition for as long as this stays composed.
            val toolbar = remember {
                Toolbar(
                    title = Message.Id(R.string.certificate_overview_title),
                    onBackClick = { onCloseClick() },
                    backgroundColor = toolbarBackground
                )
            }

            // The same Toolbar instance goes to both the scaffold and Body, and the same status
            // bar colour is used for the toolbar and the wrapper background, so they match.
            BaseScaffold(
                toolbar = toolbar,
                snackbarHostState = rememberSnackbarHostState(snackbarState),
            ) { paddingValues ->
                Body(
                    paddingValues = paddingValues,
                    toolbar = toolbar,
                    toolbarBackgroundColor = statusBarColor(),
                    showProgress = state.showProgress,
                    certificates = state.certificates,
                    onCertificateSelected = onCertificateSelected
                )
            }
        }
    }

    @Composable
    private fun Body(
        paddingValues: PaddingValues,
        toolbar: Toolbar,
        toolbarBackgroundColor: Color,
        showProgress: Boolean,
        certificates: List<ActiveCertificate>,
        onCertificateSelected: (ActiveCertificate) -> Unit
    ) {
        ScrollableImageWrapper(
            paddingValues = paddingValues,
            toolbar = toolbar,
            backgroundColor = toolbarBackgroundColor,
            illustration = ImageVector.vectorResource(id = R.drawable.img_request_certificate)
        ) {
            Spacers.verticalScreenPaddingSpacer()

            // The lambda branches on target, the value Crossfade is animating, so the outgoing and
            // incoming content each render their own state while the fade runs.
            Crossfade(targetState = showProgress) { target ->
                if (!target) {
                    // An empty certificates list renders an empty column, with no separate empty
                    // message.
                    CertificatesList(
                        certificates = certificates,
                        onCertificateSelected = onCertificateSelected
                    )
                } else {
                    CertificatesListSkeleton()
                }
            }

            Spacers.verticalScreenPaddingSpacer()
        }
    }

    @Composable
    private fun CertificatesListSkeleton() {
        SkeletonColumn(
            modifier = Modifier
                .padding(horizontal = AppTheme.dimensions.screenPaddingHorizontal)
                .clip(RectangleShape)
        ) {
            // Draws five fixed placeholder bars, each preceded by a spacer, whatever the number of
            // certificates that later arrives.
            repeat(5) {
                Spacers.verticalSpacer20dp()

                // A Spacer is used only as a filled bar: it is skeletonItemHeight tall and the
                // full padded width.
                Spacer(
                    modifier = Modifier
                        .background(AppTheme.colors.backgrounds.skeleton)
                        .height(AppTheme.dimensions.skeletonItemHeight)
                        .fillMaxWidth()
                )
            }
        }
    }

    @Composable
    private fun CertificatesList(
        certificates: List<ActiveCertificate>,
        onCertificateSelected: (ActiveCertificate) -> Unit
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Rows follow the order of the list from the state, with no sorting or filtering here.
            certificates.forEach { certificate ->
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    ListItemButtonCustom(
                        text = certificate.description,
                        onClick = { onCertificateSelected(certificate) },
                        paddingValues = PaddingValues(horizontal = AppTheme.dimensions.screenPaddingHorizontal),
                        dividerPaddingValues = PaddingValues(horizontal = AppTheme.dimensions.screenPaddingHorizontal),
                        trailingContent = {
                            Icon(
                                imageVector = Icons.Default.KeyboardArrowRight,
                                contentDescription = null
                            )
                        },
                    )
                }
            }
        }
    }

    /**
     * Provides the toolbar background colour, which Content also reads for the Toolbar and the
     * scroll wrapper.
     */
    @Composable
    override fun statusBarColor(): Color = AppTheme.colors.backgrounds.toolbar
}
