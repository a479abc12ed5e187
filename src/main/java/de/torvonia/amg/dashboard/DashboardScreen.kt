package de.torvonia.amg.dashboard

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import coil.compose.rememberAsyncImagePainter
import de.torvonia.amg.dashboard.viewmodel.DashboardViewModel
import de.torvonia.amg.libraries.jalsaria.InsuranceConfig
import de.torvonia.common.ui.compose.components.Texts
import de.torvonia.common.ui.compose.theme.AppTheme
import androidx.appcompat.content.res.AppCompatResources
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextAlign
import cafe.adriel.voyager.androidx.AndroidScreen
import com.google.accompanist.drawablepainter.rememberDrawablePainter
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.HorizontalPagerIndicator
import com.google.accompanist.pager.rememberPagerState
import de.torvonia.amg.base.compose.ComposeActivity
import de.torvonia.amg.dashboard.viewmodel.DashboardState
import de.torvonia.amg.dashboard.viewmodel.WelcomeDialogState
import de.torvonia.amg.dashboard.viewmodel.WelcomeDialogViewModel
import de.torvonia.common.core.android.ext.requireActivity
import de.torvonia.common.ui.compose.components.cards.DefaultCards
import de.torvonia.common.ui.compose.components.LabelDivider
import de.torvonia.common.ui.compose.components.Spacers
import de.torvonia.common.ui.compose.components.cards.utils.AokCardDefaults
import de.torvonia.common.ui.compose.components.MainHeader
import de.torvonia.common.ui.compose.components.buttons.Buttons
import de.torvonia.common.ui.compose.components.cards.CustomCardHeadline
import de.torvonia.common.ui.compose.components.cards.InsuranceCard
import de.torvonia.common.ui.compose.components.cards.LimitedItem
import de.torvonia.common.ui.compose.components.cards.utils.CardColors
import de.torvonia.common.ui.compose.icons.AppIcons
import de.torvonia.common.ui.compose.icons.illustrative.Diagramm
import de.torvonia.common.ui.compose.icons.illustrative.DocumentsRequest
import de.torvonia.common.ui.compose.icons.illustrative.DocumentsSubmitCamera
import de.torvonia.common.ui.compose.icons.illustrative.IncapacityForWork
import de.torvonia.common.ui.compose.icons.outlined.Exit
import de.torvonia.common.ui.compose.icons.outlined.Phone
import de.torvonia.common.ui.compose.modifiers.accessibility
import de.torvonia.common.ui.compose.modifiers.clickableIcon
import de.torvonia.common.ui.compose.modifiers.conditionalClickable
import de.torvonia.common.ui.compose.modifiers.hiddenFromAccessibility
import de.torvonia.common.ui.compose.util.ComposableContent
import org.koin.androidx.compose.koinViewModel

/**
 * Forwards a tap on the EPQ item to the view model. It holds no state of its own, and Content
 * creates a new instance on each composition.
 */
private class EpqClick(
    private val viewModel: DashboardViewModel,
) : () -> Unit {
    override fun invoke() {
        dispatchEpq()
    }

    private fun dispatchEpq() {
        viewModel.onEpqClicked()
    }
}

private class ScannerClick(
    private val viewModel: DashboardViewModel,
) : () -> Unit {
    override fun invoke() {
        dispatchScanner()
    }

    private fun dispatchScanner() {
        viewModel.onScannerClicked()
    }
}

private class BrimeToClick(
    private val viewModel: DashboardViewModel,
) : () -> Unit {
    override fun invoke() {
        dispatchBrimeTo()
    }

    private fun dispatchBrimeTo() {
        viewModel.onBrimeToClicked()
    }
}

private class CertificatesClick(
    private val viewModel: DashboardViewModel,
) : () -> Unit {
    override fun invoke() {
        dispatchCertificates()
    }

    private fun dispatchCertificates() {
        viewModel.onCertificatesClicked()
    }
}

private class AppRecommendationClick(
    private val viewModel: DashboardViewModel,
) : (InsuranceConfig.AppRecommendationsInfo) -> Unit {
    override fun invoke(recommendation: InsuranceConfig.AppRecommendationsInfo) {
        dispatchAppRecommendation(recommendation)
    }

    private fun dispatchAppRecommendation(recommendation: InsuranceConfig.AppRecommendationsInfo) {
        viewModel.onRecommendationSelected(recommendation)
    }
}

private class LogoutClick(
    private val viewModel: DashboardViewModel,
) : () -> Unit {
    override fun invoke() {
        dispatchLogout()
    }

    private fun dispatchLogout() {
        viewModel.lockApp()
    }
}

private class PromotionClick(
    private val viewModel: DashboardViewModel,
) : (de.torvonia.amg.libraries.jalsaria.InsuranceConfig.PromotionBannerInfo) -> Unit {
    override fun invoke(promotion: de.torvonia.amg.libraries.jalsaria.InsuranceConfig.PromotionBannerInfo) {
        dispatchPromotion(promotion)
    }

    private fun dispatchPromotion(promotion: de.torvonia.amg.libraries.jalsaria.InsuranceConfig.PromotionBannerInfo) {
        viewModel.onPromotionSelected(promotion)
    }
}

/**
 * No-op callbacks for places that have no behaviour wired up, such as the header menu and the
 * previews.
 */
private object EmptyActionOne : () -> Unit {
    override fun invoke() {}
}
private object EmptyActionTwo : () -> Unit {
    override fun invoke() {}
}
private object EmptyActionThree : () -> Unit {
    override fun invoke() {}
}
private object EmptyActionFour : () -> Unit {
    override fun invoke() {}
}

@OptIn(ExperimentalPagerApi::class)
class DashboardScreen : AndroidScreen() {

    @Composable
    internal fun Content(viewModel: DashboardViewModel) {
        // Collecting the view model's state here makes Content recompose whenever the view model
        // emits a new state.
        val state by viewModel.state.observeAsState(DashboardState())

        val logout = LogoutClick(viewModel)
        val epq = EpqClick(viewModel)
        val scanner = ScannerClick(viewModel)
        val brimeTo = BrimeToClick(viewModel)
        val certificates = CertificatesClick(viewModel)
        val appRecommendation = AppRecommendationClick(viewModel)
        // Converts the recommendations to the List type that DashboardView and LazyRow's items()
        // expect.
        val recommendations = state.recommendations.toList()
        val promotion = PromotionClick(viewModel)

        DashboardView(
            epqActionItem = state.epqActionItem,
            scannerHintEnabled = state.scannerHintEnabled,
            brimeToActionEnabled = state.brimeToActionEnabled,
            sickNoteActionEnabled = state.sickNoteActionEnabled,
            recommendations = recommendations,
            promotion = state.promotions.firstOrNull(),
            onLogout = logout,
            onEpq = epq,
            onScanner = scanner,
            onBrimeTo = brimeTo,
            onAppRecommendation = appRecommendation,
            onCertificates = certificates,
            onPromotion = promotion,
        )
    }

    @Composable
    private fun DashboardView(
        epqActionItem: Boolean,
        scannerHintEnabled: Boolean,
        brimeToActionEnabled: Boolean,
        sickNoteActionEnabled: Boolean,
        recommendations: List<InsuranceConfig.AppRecommendationsInfo>,
        promotion: InsuranceConfig.PromotionBannerInfo?,
        onLogout: () -> Unit,
        onEpq: () -> Unit,
        onScanner: () -> Unit,
        onBrimeTo: () -> Unit,
        onAppRecommendation: (InsuranceConfig.AppRecommendationsInfo) -> Unit,
        onCertificates: () -> Unit,
        onPromotion: (InsuranceConfig.PromotionBannerInfo) -> Unit,
    ) {
        // rememberScrollState keeps the scroll position across recompositions.
        val scrollState = rememberScrollState()

        // The whole screen scrolls vertically as one column. Only horizontally scrolling lazy
        // lists, like the recommendations LazyRow, may sit inside it. A vertical lazy list here
        // would get an unbounded height constraint and fail at layout.
        Column(
            modifier = Modifier
                .testTag("wrapper")
                .verticalScroll(scrollState)
        ) {

            // Dismissing the header logs the user out. The menu button does nothing.
            MainHeader(
                title = stringResource(R.string.dashboard_insurance_title),
                onDismiss = onLogout,
                onMenu = EmptyActionTwo,
            )

            Column(modifier = Modifier.padding(8.dp)) {
                // The four items always appear in this order: EPQ, scanner, sick report, sick
                // note. Each flag chooses between an item with an action and one without. The item
                // without an action gets a tag ending in "Hint" so the two states can be told
                // apart by tag.
                InsuranceCard(
                    title = stringResource(R.string.dashboard_insurance_title),
                    items = listOf(
                        if (epqActionItem) {
                            LimitedItem(
                                icon = painterResource(R.drawable.epa_icon),
                                title = stringResource(R.string.dashboard_epq_title),
                                subtitle = stringResource(R.string.dashboard_epq_subTitle),
                                action = onEpq,
                                tag = "epa",
                            )
                        } else {
                            // The disabled EPQ item differs from the enabled one by its icon as
                            // well as its missing action and tag.
                            LimitedItem(
                                title = stringResource(R.string.dashboard_epq_title),
                                subtitle = stringResource(R.string.dashboard_epq_subTitle),
                                icon = painterResource(R.drawable.disabled_car_icon),
                                tag = "epaHint",
                            )
                        },
                        if (scannerHintEnabled) LimitedItem(
                            icon = painterResource(R.drawable.barcode_scanner),
                            title = stringResource(R.string.dashboard_scanner_title),
                            subtitle = stringResource(R.string.dashboard_scanner_subtitle),
                            tag = "scanner",
                            action = onScanner,
                        ) else LimitedItem(
                            icon = painterResource(R.drawable.barcode_scanner),
                            title = stringResource(R.string.dashboard_scanner_title),
                            subtitle = stringResource(R.string.dashboard_scanner_subtitle),
                            tag = "scannerHint",
                        ),
                        if (brimeToActionEnabled) LimitedItem(
                            icon = painterResource(R.drawable.sick_report_icon),
                            title = stringResource(R.string.dashboard_sick_report_title),
                            subtitle = stringResource(R.string.dashboard_sick_report_subtitle),
                            tag = "sick-report",
                            action = onBrimeTo,
                        ) else LimitedItem(
                            icon = painterResource(R.drawable.sick_report_icon),
                            title = stringResource(R.string.dashboard_sick_report_title),
                            subtitle = stringResource(R.string.dashboard_sick_report_subtitle),
                            tag = "sick-reportHint",
                        ),
                        if (sickNoteActionEnabled) LimitedItem(
                            icon = painterResource(R.drawable.sick_cert_icon),
                            title = stringResource(R.string.dashboard_sick_note_title),
                            subtitle = stringResource(R.string.dashboard_sick_note_subtitle),
                            tag = "sick-notice",
                            action = onCertificates,
                        ) else LimitedItem(
                            icon = painterResource(R.drawable.sick_cert_icon),
                            title = stringResource(R.string.dashboard_sick_note_title),
                            subtitle = stringResource(R.string.dashboard_sick_note_subtitle),
                            tag = "sick-noticeHint",
                        ),
                    ),
                )
            }

            Column(modifier = Modifier.padding(8.dp)) {
                AppRecommendations(
                    title = stringResource(R.string.dashboard_app_recommendations_title),
                    items = recommendations,
                    onItemSelected = onAppRecommendation,
                )
            }

            Column(modifier = Modifier.padding(8.dp)) {
                PromotionBanner(
                    state = promotion,
                    onPromotion = onPromotion,
                )
            }
        }
    }

    @Stable
    @Composable
    private fun PromotionBanner(
        state: InsuranceConfig.PromotionBannerInfo?,
        onPromotion: (InsuranceConfig.PromotionBannerInfo) -> Unit,
    ) {
        // A null banner renders nothing, so the section takes no height beyond its surrounding
        // padding.
        when (state) {
            null -> Unit
            else -> {
                val background = MaterialTheme.colorScheme.background
                val cardColor = MaterialTheme.colorScheme.background

                val subtitleColor = MaterialTheme.colorScheme.onSurface
                val negativeColor = MaterialTheme.colorScheme.error

                // Modifier order matters here. The border is drawn at the full box size, and the
                // 8dp padding comes before the background. This leaves an 8dp gap between the
                // outline and the filled rounded area.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .border(
                            BorderStroke(1.dp, MaterialTheme.colorScheme.outline),
                            RoundedCornerShape(8.dp)
                        )
                        .padding(8.dp)
                        .background(background, shape = RoundedCornerShape(8.dp))
                        .fillMaxWidth()
                ) {
                    Column(
                        modifier = Modifier.fillMaxWidth(),
                        verticalArrangement = Arrangement.spacedBy(8.dp),
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        // The 16dp padding insets the card inside the column. Combined with the
                        // outer 8dp, the image edge sits 24dp inside the border.
                        Card(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(16.dp),
                            shape = RoundedCornerShape(12.dp),
                            colors = CardDefaults.cardColors(containerColor = cardColor),
                            elevation = CardDefaults.cardElevation(defaultElevation = 0.dp)
                        ) {
                            // The image fills the width and is capped at 330dp high. With Crop, a
                            // taller image is trimmed rather than shrunk. For example, a square
                            // image on a 400dp-wide card is cut to 330dp.
                            Image(
                                contentScale = ContentScale.Crop,
                                modifier = Modifier
                                    .heightIn(max = 330.dp)
                                    .fillMaxWidth(),
                                painter = rememberAsyncImagePainter(
                                    state.image
                                ),
                                contentDescription = null
                            )
                        }

                        // The banner's alternative text is its only text. Longer texts are cut to
                        // four lines and end in an ellipsis.
                        Text(
                            text = state.alternativeText.orEmpty(),
                            color = subtitleColor,
                            maxLines = 4,
                            overflow = TextOverflow.Ellipsis,
                        )

                        // The button passes back the same banner instance that is being shown, so
                        // the view model receives exactly what was displayed.
                        Buttons.primary.Button(
                            modifier = Modifier.fillMaxWidth(),
                            text = stringResource(R.string.learn_more),
                            onClick = { onPromotion(state) },
                        )
                    }
                }
            }
        }
    }

    @Composable
    private fun AppRecommendations(
        title: String = stringResource(R.string.dashboard_app_recommendations_title),
        items: List<InsuranceConfig.AppRecommendationsInfo>,
        onItemSelected: (InsuranceConfig.AppRecommendationsInfo) -> Unit,
    ) {
        // An empty recommendation list is shown as a loading card instead of an empty row.
        if (items.isNotEmpty()) {
            Surface(
                modifier = Modifier
                    .fillMaxWidth(),
                color = MaterialTheme.colorScheme.surface
            ) {
                Column(
                    verticalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    CustomCardHeadline(
                        title = title,
                        iconPainter = painterResource(R.drawable.certificate_icon),
                    )
                    // Each item has a fixed height, so the row has a stable height while it
                    // scrolls horizontally.
                    LazyRow(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(8.dp),
                        horizontalArrangement = Arrangement.spacedBy(8.dp)
                    ) {
                        items(items) { item ->
                            RecommendationItem(
                                item = item,
                                onClick = { onItemSelected(it) },
                            )
                        }
                    }
                }

            }
        } else {
            // The placeholder card keeps the outline and background styling of the promotion
            // banner.
            Card(
                modifier = Modifier
                    .fillMaxHeight()
                    .fillMaxWidth()
                    .padding(0.dp),
                border = BorderStroke(1.dp, MaterialTheme.colorScheme.outline),
                colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.background),
                elevation = CardDefaults.cardElevation(defaultElevation = 0.dp)
            ) {
                Column(Modifier.padding(8.dp))
                {
                    Row(
                        Modifier.fillMaxWidth(),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.spacedBy(AppTheme.paddings.default)
                    ) {
                        // The weights give the icon a quarter and the texts three quarters of the
                        // row width left after spacing. For example, 300dp left gives 75dp and
                        // 225dp.
                        Image(
                            modifier = Modifier.weight(0.25f),
                            painter = painterResource(id = R.drawable.load_progress_icon),
                            contentDescription = null,
                        )
                        Column(
                            Modifier.weight(0.75f),
                            verticalArrangement = Arrangement.spacedBy(AppTheme.paddings.s)
                        ) {
                            Text(
                                stringResource(R.string.dashboard_app_recommendations_loading_text),
                                color = MaterialTheme.colorScheme.onSurface,
                            )
                            Text(
                                stringResource(R.string.dashboard_app_recommendations_loading_hint),
                                fontWeight = FontWeight.Bold,
                                fontStyle = FontStyle.Italic,
                                fontSize = 18.sp,
                            )
                        }
                    }

                }
            }
        }
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    private fun RecommendationItem(
        item: InsuranceConfig.AppRecommendationsInfo,
        onClick: (InsuranceConfig.AppRecommendationsInfo) -> Unit,
    ) {
        // Every recommendation is exactly 370dp high and at most 250dp wide, so items in the row
        // line up regardless of their content.
        Surface(
            modifier = Modifier
                .widthIn(max = 250.dp)
                .height(370.dp),
            onClick = { onClick(item) },
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(AppTheme.style.itemPadding),
                horizontalAlignment = Alignment.Start,
            ) {
                // weight(1f) gives the image whatever height the title leaves free.
                // aspectRatio(1f) keeps it square within that height.
                AsyncImage(
                    model = item.icon,
                    contentDescription = null,
                    modifier = Modifier
                        .weight(1f)
                        .aspectRatio(1f),
                )
                Box {
                    // Reserves the height of two lines so that all items have the same size
                    Texts.regular.Text(
                        text = "\n",
                        color = AppTheme.style.textColor,
                    )
                    // The title is drawn on top of the two-line placeholder. maxLines = 2 keeps it
                    // within the reserved height, so the image size does not depend on the title
                    // length.
                    Texts.regular.Text(
                        text = item.title,
                        color = AppTheme.style.textColor,
                        fontWeight = FontWeight.Bold,
                        maxLines = 2,
                    )
                }
            }
        }
    }

    /**
     * With an empty recommendation list and a null banner, this preview shows the loading card and
     * no banner. All four items are in their actionable state.
     */
    @Preview
    @Composable
    private fun PreviewInsuranceView() {
        DashboardView(
            epqActionItem = true,
            scannerHintEnabled = true,
            brimeToActionEnabled = true,
            sickNoteActionEnabled = true,
            recommendations = emptyList(),
            promotion = null,
            onLogout = EmptyActionOne,
            onEpq = EmptyActionOne,
            onScanner = EmptyActionTwo,
            onBrimeTo = EmptyActionThree,
            onAppRecommendation = {},
            onPromotion = {},
            onCertificates = EmptyActionFour
        )
    }

    /**
     * All flags are false, so every item renders its "Hint" variant without an action.
     */
    @Preview
    @Composable
    private fun PreviewInsuranceViewOthers() {
        DashboardView(
            epqActionItem = false,
            scannerHintEnabled = false,
            brimeToActionEnabled = false,
            sickNoteActionEnabled = false,
            recommendations = emptyList(),
            promotion = null,
            onLogout = EmptyActionOne,
            onEpq = EmptyActionOne,
            onScanner = EmptyActionTwo,
            onBrimeTo = EmptyActionThree,
            onAppRecommendation = {},
            onCertificates = EmptyActionFour,
            onPromotion = {}
        )
    }

    /**
     * Uses the same inputs as PreviewInsuranceView.
     */
    @Preview
    @Composable
    private fun PreviewInsuranceViewAot() {
        DashboardView(
            epqActionItem = true,
            scannerHintEnabled = true,
            brimeToActionEnabled = true,
            sickNoteActionEnabled = true,
            recommendations = emptyList(),
            promotion = null,
            onLogout = EmptyActionOne,
            onEpq = EmptyActionOne,
            onScanner = EmptyActionTwo,
            onBrimeTo = EmptyActionThree,
            onAppRecommendation = {},
            onCertificates = EmptyActionFour,
            onPromotion = {}
        )
    }


    @Composable
    override fun Content() {

        val viewModelStoreOwner = LocalContext.current.requireActivity()
        val viewModel = koinViewModel<DashboardViewModel>(viewModelStoreOwner = viewModelStoreOwner)
        (LocalContext.current as? ComposeActivity)?.observeViewModel(viewModel)
        viewModel.initialize()

        // This looks up the same owner as above, so both view models share one ViewModelStore.
        val welcomeDialogStoreOwner = LocalContext.current.requireActivity()
        val welcomeDialogViewModel =
            koinViewModel<WelcomeDialogViewModel>(viewModelStoreOwner = welcomeDialogStoreOwner)
        (LocalContext.current as? ComposeActivity)?.observeViewModel(welcomeDialogViewModel)
        welcomeDialogViewModel.initialize()

        // DashboardState() is only the placeholder until the LiveData first emits, so the first
        // frame always shows default values (no name, empty lists).
        val state by viewModel.state.observeAsState(DashboardState())
        val welcomeDialogState by welcomeDialogViewModel.uiState.observeAsState(WelcomeDialogState())

        AppTheme {
            // A null dialog renders nothing. Each dialog is shown only while its state holds one.
            welcomeDialogState.dialog?.render()
            welcomeDialogState.errorDialog?.render()

            // The bottom bar with the dashboard selected.
            MainContent(
                state = state,
                bottomBar = DashboardScreenComposables.bottomMenuContent,
                onLockClick = { viewModel.lockApp() },
                onBrimeToClick = { viewModel.onBrimeToClicked() },
                onScannerClick = { viewModel.onScannerClicked() },
                onEpqClick = { viewModel.onEpqClicked() },
                onCertificatesClick = { viewModel.onCertificatesClicked() },
                onRecommendationClick = { recommendation -> viewModel.onRecommendationSelected(recommendation) },
                onPromotionClick = { promo -> viewModel.onPromotionSelected(promo) }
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
                    showContact = state.showContact,
                    onLockClick,
                    ShowContactDialogAction(context))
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
                FirstTimeInfo(state.infoSpeechBubble)
            }
        )
    }

    @Composable
    private fun Toolbar(
        welcomeText: String?,
        showContact: Boolean,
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
                    .accessibility(
                        contentDescription = stringResource(R.string.lock_app),
                        role = Role.Button
                    )
                    .fillMaxHeight()
                    .padding(AppTheme.dimens.paddingDefault)
                    .clickableIcon(onClick = onLockClick),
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
                    .alpha(if (showContact) 1f else 0f)
                    .accessibility(
                        contentDescription = stringResource(R.string.dashboard_contact),
                        role = Role.Button
                    )
                    .fillMaxHeight()
                    .padding(AppTheme.dimens.paddingDefault)
                    .conditionalClickable(enabled = showContact) { onContactClick() },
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
                .clickable(enabled = !state.isLoading, onClick = onClick)
                .accessibility(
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
                    .hiddenFromAccessibility(),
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
                .accessibility(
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
    private fun FirstTimeInfo(text: ComposableContent?) {
        // Fills the whole content area so the first-time info can position itself anywhere. A null
        // text leaves the box empty.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = AppTheme.dimens.paddingDefault)
        ) {
            text?.render()
        }
    }

    companion object {

        val cardColors: CardColors
            @Composable
            get() = AokCardDefaults.Colors.default(
                AppTheme.colors.neutral.card,
                AppTheme.colors.text.onCard
            )
    }
}
