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
    override fun invoke(p1: InsuranceConfig.AppRecommendationsInfo) {
        dispatchAppRecommendation(p1)
    }

    private fun dispatchAppRecommendation(p1: InsuranceConfig.AppRecommendationsInfo) {
        viewModel.onAppRecommendationClicked(p1)
    }
}

private class LogoutClick(
    private val viewModel: DashboardViewModel,
) : () -> Unit {
    override fun invoke() {
        dispatchLogout()
    }

    private fun dispatchLogout() {
        viewModel.onLogoutClicked()
    }
}

private class PromotionClick(
    private val viewModel: DashboardViewModel,
) : (de.torvonia.amg.libraries.jalsaria.InsuranceConfig.PromotionBannerInfo) -> Unit {
    override fun invoke(p1: de.torvonia.amg.libraries.jalsaria.InsuranceConfig.PromotionBannerInfo) {
        dispatchPromotion(p1)
    }

    private fun dispatchPromotion(p1: de.torvonia.amg.libraries.jalsaria.InsuranceConfig.PromotionBannerInfo) {
        viewModel.onPromotionClicked(p1)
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

class DashboardScreen {

    @Composable
    internal fun Content(viewModel: DashboardViewModel) {
        // Collecting the view model's state here makes Content recompose whenever the view model
        // emits a new state.
        val state by viewModel.state.collectAsState()

        val logout = LogoutClick(viewModel)
        val epq = EpqClick(viewModel)
        val scanner = ScannerClick(viewModel)
        val brimeTo = BrimeToClick(viewModel)
        val certificates = CertificatesClick(viewModel)
        val appRecommendation = AppRecommendationClick(viewModel)
        // Converts the recommendations to the List type that DashboardView and LazyRow's items()
        // expect.
        val recommendations = state.lastAppRecommendationsInfo.toList()
        val promotion = PromotionClick(viewModel)

        DashboardView(
            epqActionItem = state.epqActionItem,
            scannerHintEnabled = state.scannerHintEnabled,
            brimeToActionEnabled = state.brimeToActionEnabled,
            sickNoteActionEnabled = state.sickNoteActionEnabled,
            recommendations = recommendations,
            promotion = state.lastPromotionBannerSequent,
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
                                    state.data
                                ),
                                contentDescription = null
                            )
                        }

                        // A null subtitle renders as empty text. Longer subtitles are cut to four
                        // lines and end in an ellipsis.
                        Text(
                            text = state.subtitle.orEmpty(),
                            color = subtitleColor,
                            maxLines = 4,
                            overflow = TextOverflow.Ellipsis,
                        )

                        Text(
                            text = state.title.orEmpty(),
                            color = negativeColor,
                        )

                        // The button passes back the same banner instance that is being shown, so
                        // the view model receives exactly what was displayed.
                        PrimaryButton(
                            modifier = Modifier.fillMaxWidth(),
                            text = state.buttonText.orEmpty(),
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
                        horizontalArrangement = Arrangement.spacedBy(Paddings.default.toDp())
                    ) {
                        // The weights give the icon a quarter and the texts three quarters of the
                        // row width left after spacing. For example, 300dp left gives 75dp and
                        // 225dp.
                        Image(
                            modifier = Modifier.weight(0.25f),
                            painter = painterResource(id = R.drawable.load_progress_icon),
                            contentDescription = "contentDescription",
                        )
                        Column(
                            Modifier.weight(0.75f),
                            verticalArrangement = Arrangement.spacedBy(Paddings.small.toDp())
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
                    model = item.imageUrl,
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
                    Texts.regular.secondary.Text(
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
}
