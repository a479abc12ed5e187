package de.torvonia.amg.dashboard

import androidx.appcompat.content.res.AppCompatResources
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import cafe.adriel.voyager.androidx.AndroidScreen
import com.google.accompanist.drawablepainter.rememberDrawablePainter
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.HorizontalPagerIndicator
import com.google.accompanist.pager.rememberPagerState
import de.torvonia.amg.base.compose.ComposeActivity
import de.torvonia.amg.dashboard.viewmodel.DashboardState
import de.torvonia.amg.dashboard.viewmodel.DashboardViewModel
import de.torvonia.amg.dashboard.viewmodel.WelcomeDialogState
import de.torvonia.amg.dashboard.viewmodel.WelcomeDialogViewModel
import de.torvonia.amg.libraries.jalsaria.InsuranceConfig
import de.torvonia.common.core.android.ext.findViewModelStoreOwner
import de.torvonia.common.ui.compose.components.cards.DefaultCards
import de.torvonia.common.ui.compose.components.LabelDivider
import de.torvonia.common.ui.compose.components.Spacers
import de.torvonia.common.ui.compose.components.cards.utils.AokCardDefaults
import de.torvonia.common.ui.compose.components.cards.utils.CardColors
import de.torvonia.common.ui.compose.icons.AppIcons
import de.torvonia.common.ui.compose.icons.illustrative.Diagramm
import de.torvonia.common.ui.compose.icons.illustrative.DocumentsRequest
import de.torvonia.common.ui.compose.icons.illustrative.DocumentsSubmitCamera
import de.torvonia.common.ui.compose.icons.illustrative.IncapacityForWork
import de.torvonia.common.ui.compose.icons.outlined.Exit
import de.torvonia.common.ui.compose.icons.outlined.Phone
import de.torvonia.common.ui.compose.modifiers.contentDescription
import de.torvonia.common.ui.compose.modifiers.clickableWithRipple
import de.torvonia.common.ui.compose.modifiers.conditionalClickable
import de.torvonia.common.ui.compose.modifiers.clearSemantics
import de.torvonia.common.ui.compose.theme.AppTheme
import de.torvonia.common.ui.compose.util.ComposableContent
import org.koin.androidx.compose.koinViewModel

@OptIn(ExperimentalPagerApi::class)
class DashboardScreen : AndroidScreen() {

    @Composable
    override fun Content() {

        val viewModelStoreOwner = LocalContext.current.findViewModelStoreOwner()
        val viewModel = koinViewModel<DashboardViewModel>(viewModelStoreOwner = viewModelStoreOwner)
        (LocalContext.current as? ComposeActivity)?.bindViewModel(viewModel)
        viewModel.initialize()

        // This looks up the same owner as above, so both view models share one ViewModelStore.
        val welcomeDialogStoreOwner = LocalContext.current.findViewModelStoreOwner()
        val welcomeDialogViewModel =
            koinViewModel<WelcomeDialogViewModel>(viewModelStoreOwner = welcomeDialogStoreOwner)
        (LocalContext.current as? ComposeActivity)?.bindViewModel(welcomeDialogViewModel)
        welcomeDialogViewModel.initialize()

        // DashboardState() is only the placeholder until the LiveData first emits, so the first
        // frame always shows default values (no name, empty lists).
        val state by viewModel.viewState.observeAsState(DashboardState())
        val welcomeDialogState by welcomeDialogViewModel.dialogState.observeAsState(WelcomeDialogState())

        AppTheme {
            // A null dialog renders nothing. Each dialog is shown only while its state holds one.
            welcomeDialogState.welcomeDialog?.Render()
            welcomeDialogState.infoDialog?.Render()

            // Empty slot, so this screen shows no bottom bar.
            MainContent(
                state = state,
                bottomBar = {},
                onLockClick = { viewModel.onLogoutClick() },
                onBrimeToClick = { viewModel.onBrimeToClick() },
                onScannerClick = { viewModel.onScannerClick() },
                onEpqClick = { viewModel.onEpqClick() },
                onCertificatesClick = { viewModel.onCertificatesClick() },
                onRecommendationClick = { recommendation -> viewModel.onAppRecommendationClick(recommendation) },
                onPromotionClick = { promo -> viewModel.onPromotionClick(promo) }
            )
        }
    }

    @Composable
    fun MainContent(
        state: DashboardState,
        bottomBar: @Composable () -> Unit = {},
        onLockClick: () -> Unit = {},
        onBrimeToClick: () -> Unit = {},
        onScannerClick: () -> Unit = {},
        onEpqClick: () -> Unit = {},
        onCertificatesClick: () -> Unit = {},
        onRecommendationClick: (InsuranceConfig.AppRecommendationsInfo) -> Unit = {},
        onPromotionClick: (InsuranceConfig.PromotionBannerInfo) -> Unit = {}
    ) {
        val context = LocalContext.current

        Scaffold(
            backgroundColor = AppTheme.colors.background.screen,
            topBar = {
                Toolbar(
                    welcomeText = state.firstName,
                    isLoading = state.isLoading,
                    onLockClick,
                    { context.openContactScreen() })
            },
            bottomBar = { bottomBar() },
            content = { padding ->
                DashboardContent(
                    state = state,
                    paddingValues = padding,
                    onBrimeToClick = onBrimeToClick,
                    onScannerClick = onScannerClick,
                    onEpqClick = onEpqClick,
                    onCertificatesClick = onCertificatesClick,
                    onRecommendationClick = onRecommendationClick,
                    onPromotionClick = onPromotionClick,
                )
                ToolbarShadow()
                FirstTimeInfo(state.firstTimeInfo)
            }
        )
    }

    @Composable
    private fun Toolbar(
        welcomeText: String?,
        isLoading: Boolean,
        onLockClick: () -> Unit,
        onContactClick: () -> Unit
    ) {
        Row(
            modifier = Modifier
                .background(AppTheme.colors.background.header)
                .fillMaxWidth()
                .height(70.dp)
        ) {

            Icon(
                imageVector = AppIcons.OutlinedStyle.Exit,
                contentDescription = null,
                modifier = Modifier
                    .contentDescription(
                        contentDescription = stringResource(R.string.lock_app),
                        role = Role.Button
                    )
                    .fillMaxHeight()
                    .padding(AppTheme.dimens.paddingDefault)
                    .clickableWithRipple(onClick = onLockClick),
                tint = AppTheme.colors.neutral.icon
            )

            Spacers.horizontalSpacer()

            Text(
                text = getWelcomeText(welcomeText),
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .weight(1f),
                color = AppTheme.colors.text.primary,
                fontSize = AppTheme.dimens.titleFontSize,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            Icon(
                imageVector = AppIcons.OutlinedStyle.Phone,
                contentDescription = null,
                modifier = Modifier
                    .alpha(if (isLoading) 1f else 0f)
                    .contentDescription(
                        contentDescription = stringResource(R.string.dashboard_contact),
                        role = Role.Button
                    )
                    .fillMaxHeight()
                    .padding(AppTheme.dimens.paddingDefault)
                    .conditionalClickable(enabled = isLoading) { onContactClick() },
                tint = AppTheme.colors.neutral.icon
            )
        }
    }

    @Composable
    private fun getWelcomeText(firstName: String?): String {
        // A null, empty or whitespace-only first name falls back to the default title without a
        // name.
        return if (firstName.isNullOrBlank()) stringResource(R.string.dashboard_welcome_title_default)
        else stringResource(
            R.string.dashboard_welcome_title_with_firstname,
            firstName
        )
    }

    @Composable
    private fun ToolbarShadow() {
        val context = LocalContext.current
        Image(
            painter = rememberDrawablePainter(
                AppCompatResources.getDrawable(context, R.drawable.bg_header_shadow)
            ),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .height(6.dp)
        )
    }

    @Composable
    private fun DashboardContent(
        state: DashboardState,
        paddingValues: PaddingValues,
        onBrimeToClick: () -> Unit = {},
        onScannerClick: () -> Unit = {},
        onEpqClick: () -> Unit = {},
        onCertificatesClick: () -> Unit = {},
        onRecommendationClick: (InsuranceConfig.AppRecommendationsInfo) -> Unit = {},
        onPromotionClick: (InsuranceConfig.PromotionBannerInfo) -> Unit = {},
    ) {
        // The Scaffold padding keeps the content clear of the top bar.
        Box(modifier = Modifier.padding(paddingValues)) {
            Column(
                modifier = Modifier.verticalScroll(rememberScrollState()),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Tiles(
                    onBrimeToClicked = onBrimeToClick,
                    onScannerClicked = onScannerClick,
                    onEpqClicked = onEpqClick,
                    onCertificatesClicke = onCertificatesClick,
                    state = state,
                )

                // An empty list drops the whole section, including its divider label.
                if (state.recommendations.isNotEmpty()) {
                    RecommendationList(state.recommendations, onRecommendationClick)
                }
                // The same applies to promotions: no banners means no pager and no indicator.
                if (state.promotions.isNotEmpty()) {
                    PromotionList(state.promotions, onPromotionClick)
                }
            }
        }
    }

    @Composable
    fun Tiles(
        onBrimeToClicked: () -> Unit,
        onScannerClicked: () -> Unit,
        onEpqClicked: () -> Unit,
        onCertificatesClicke: () -> Unit,
        state: DashboardState
    ) {
        Spacers.verticalSpacerSmall()
        // Two rows of two tiles each. Every tile has weight 0.5f, so the tiles in a row split it
        // evenly.
        Row(modifier = Modifier.padding(horizontal = 18.dp)) {
            TileButton(
                title = stringResource(R.string.dashboard_scanner_sick_report_title),
                subtitle = stringResource(R.string.dashboard_scanner_sick_report_subtitle),
                icon = AppIcons.IllustrativeStyle.IncapacityForWork,
                state = state,
                onClick = onBrimeToClicked,
            )
            TileButton(
                title = stringResource(R.string.dashboard_scanner_title),
                subtitle = stringResource(R.string.dashboard_scanner_subtitle),
                icon = AppIcons.IllustrativeStyle.DocumentsSubmitCamera,
                state = state,
                onClick = onScannerClicked,
            )
        }
        Row(modifier = Modifier.padding(horizontal = 18.dp)) {
            TileButton(
                title = stringResource(R.string.dashboard_epq_title),
                contentDescription = stringResource(R.string.dashboard_epq_title_ax),
                subtitle = stringResource(R.string.dashboard_epq_subtitle),
                icon = AppIcons.IllustrativeStyle.Diagramm,
                state = state,
                onClick = onEpqClicked
            )
            TileButton(
                title = stringResource(R.string.dashboard_certificates_title),
                subtitle = stringResource(R.string.dashboard_certificates_subtitle),
                icon = AppIcons.IllustrativeStyle.DocumentsRequest,
                state = state,
                onClick = onCertificatesClicke
            )
        }
        Spacers.verticalSpacerMedium()
    }

    @Composable
    fun RowScope.TileButton(
        title: String,
        contentDescription: String = title,
        subtitle: String,
        icon: ImageVector,
        state: DashboardState,
        onClick: () -> Unit
    ) {
        DefaultCards.Custom(
            modifier = Modifier
                .weight(0.5f)
                .padding(6.dp)
                .aspectRatio(1f)
                .clickable(enabled = !state.isProcessing, onClick = onClick)
                .contentDescription(
                    contentDescription = "$contentDescription $subtitle",
                    role = Role.Button,
                    mergeDescendants = true
                ),
            shape = RoundedCornerShape(AppTheme.dimens.cornerRadius),
            colors = cardColors,
            elevation = 6.dp,
        ) {
            Column {
                // Null, because the card's merged description already names the tile. A separate
                // icon label would be read twice.
                Icon(imageVector = icon, contentDescription = null)
                Text(text = title)
                Text(text = subtitle)
            }
        }
    }

    @Composable
    fun PromotionList(
        promotions: List<InsuranceConfig.PromotionBannerInfo>,
        onPromotionClick: (InsuranceConfig.PromotionBannerInfo) -> Unit
    ) {
        // The pager and the indicator share this one state, so the dots follow the current page.
        val pagerState = rememberPagerState()
        Column {
            LabelDivider(stringResource(R.string.dashboard_recommendations))

            HorizontalPager(
                count = promotions.size,
                modifier = Modifier.padding(vertical = AppTheme.dimens.paddingVertical),
                state = pagerState,
                contentPadding = PaddingValues(horizontal = AppTheme.dimens.paddingHorizontal)
            ) { index ->
                this@DashboardScreen.PromotionItem(
                    promotions[index],
                    { onPromotionClick(it) }
                )
            }

            HorizontalPagerIndicator(
                pagerState = pagerState,
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .clearSemantics(),
                activeColor = AppTheme.colors.accent.indicator,
                inactiveColor = AppTheme.colors.neutral.indicator
            )

            Spacers.verticalSpacer16dp()
        }
    }

    @Composable
    private fun PromotionItem(
        promotion: InsuranceConfig.PromotionBannerInfo,
        onPromotionClick: (InsuranceConfig.PromotionBannerInfo) -> Unit
    ) {
        DefaultCards.Custom(
            modifier = Modifier
                .padding(4.dp)
                .fillMaxWidth()
                .heightIn(min = dimensionResource(R.dimen.amg_dashboard_card_width))
                .clickable { onPromotionClick(promotion) }
                .contentDescription(
                    contentDescription = promotion.alternativeText ?: "",
                    role = Role.Button,
                    mergeDescendants = true
                ),
            shape = RoundedCornerShape(dimensionResource(R.dimen.corner_radius_default)),
            colors = cardColors,
            elevation = 2.dp
        ) {
            Text(text = promotion.alternativeText.orEmpty())
        }
    }

    @Composable
    fun RecommendationList(
        recommendations: List<InsuranceConfig.AppRecommendationsInfo>,
        onRecommendationClick: (InsuranceConfig.AppRecommendationsInfo) -> Unit
    ) {
        Column {
            LabelDivider(stringResource(R.string.dashboard_apps))

            LazyRow(
                modifier = Modifier.padding(vertical = AppTheme.dimens.paddingVertical),
                contentPadding = PaddingValues(horizontal = AppTheme.dimens.paddingHorizontal)
            ) {
                items(recommendations) { item ->
                    RecommendationItem(item, onRecommendationClick)
                }
            }

            Spacers.verticalSpacer24dp()
        }
    }

    @Composable
    private fun RecommendationItem(
        item: InsuranceConfig.AppRecommendationsInfo,
        onRecommendationClick: (InsuranceConfig.AppRecommendationsInfo) -> Unit
    ) {
        DefaultCards.Custom(
            modifier = Modifier
                .padding(4.dp)
                .size(
                    dimensionResource(R.dimen.amg_dashboard_card_width),
                    dimensionResource(R.dimen.amg_dashboard_card_height)
                )
                .clickable { onRecommendationClick(item) }
                .contentDescription(
                    contentDescription = item.title,
                    role = Role.Button,
                    mergeDescendants = true
                ),
            shape = RoundedCornerShape(dimensionResource(R.dimen.corner_radius_default)),
            colors = cardColors,
            elevation = 2.dp
        ) {
            Text(text = item.title)
        }
    }

    @Composable
    private fun FirstTimeInfo(text: ComposableContent?) {
        // Fills the whole content area so the first-time info can position itself anywhere. A null
        // text leaves the box empty.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = AppTheme.dimens.paddingDefault)
        ) {
            text?.Render()
        }
    }

    companion object {

        val cardColors: CardColors
            @Composable
            get() = AokCardDefaults.Colors.defaultColors(
                AppTheme.colors.neutral.card,
                AppTheme.colors.text.onCard
            )
    }
}
