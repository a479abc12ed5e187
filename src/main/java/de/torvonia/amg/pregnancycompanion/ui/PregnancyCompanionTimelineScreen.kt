/*
 * Shows the pregnancy companion timeline as a Voyager screen. The parameterless Content resolves a
 * Koin view model scoped to the hosting activity. It collects the view model's UI state, list
 * state and snackbar events and passes them, together with view-model callbacks, into the
 * stateless Content overload. That overload wraps everything in BaseScaffold with a close-action
 * toolbar, and TimelineContent lays out a LazyColumn of a header, one entry per week and a closing
 * reset item. Each week is routed by its type to a static or dynamic layout, and each week item by
 * its subtype to a component from TimelineItemComponents.
 */
package de.torvonia.amg.pregnancycompanion.ui

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import cafe.adriel.voyager.androidx.AndroidScreen
import de.torvonia.amg.base.compose.ComposeActivity
import de.torvonia.amg.pregnancycompanion.PregnancyCompanionState
import de.torvonia.amg.pregnancycompanion.PregnancyCompanionViewModel
import de.torvonia.amg.pregnancycompanion.R
import de.torvonia.amg.pregnancycompanion.TimelineWeekUi
import de.torvonia.amg.pregnancycompanion.ui.components.TimelineDateInfoComponent
import de.torvonia.amg.pregnancycompanion.ui.components.TimelineHeaderComponents
import de.torvonia.amg.pregnancycompanion.ui.components.TimelineItemComponents
import de.torvonia.amg.pregnancycompanion.ui.components.TimelineColumn
import de.torvonia.amg.pregnancycompanion.ui.components.TimelineAnimation
import de.torvonia.common.core.android.Message
import de.torvonia.common.core.android.ext.requireActivity
import de.torvonia.common.ui.compose.components.BaseScaffold
import de.torvonia.common.ui.compose.components.DefaultDivider
import de.torvonia.common.ui.compose.components.Spacers
import de.torvonia.common.ui.compose.components.Toolbar
import de.torvonia.common.ui.compose.components.ToolbarAction
import de.torvonia.common.ui.compose.components.banner.Banner
import de.torvonia.common.ui.compose.components.snackbar.SnackbarEvent
import de.torvonia.common.ui.compose.components.snackbar.SnackbarEvent.DismissEvent
import de.torvonia.common.ui.compose.components.snackbar.rememberSnackbarHostState
import de.torvonia.common.ui.compose.icons.AppIcons
import de.torvonia.common.ui.compose.icons.illustrative.CalenderWithArrow
import de.torvonia.common.ui.compose.icons.illustrative.Baby
import de.torvonia.common.ui.compose.theme.AppTheme
import java.time.ZonedDateTime
import org.koin.androidx.compose.koinViewModel
import app.timeline2.TimelineAsset
import app.timeline2.TimelineHeader
import app.timeline2.TimelineItem
import app.timeline2.TimelineWeek

/**
 * Screen for displaying the pregnancy companion timeline.
 */
class PregnancyCompanionTimelineScreen : AndroidScreen() {

    /**
     * Stateless entry point: every value and callback arrives as a parameter. The screen instance
     * is handed down explicitly so that its member composables can be called from inside the
     * LazyColumn's item lambdas.
     */
    @Composable
    fun Content(
        state: PregnancyCompanionState,
        listState: LazyListState,
        snackbarState: SnackbarEvent,
        onClose: () -> Unit,
        onDateAddClick: () -> Unit,
        onShowContactClick: () -> Unit,
        onLinkClick: (url: String) -> Unit,
        onDocumentScannerOpen: (id: String) -> Unit,
        onShowResetDialog: () -> Unit,
    ) {
        // The host state is built from the current snackbar event and given to the scaffold, so
        // the snackbar shown follows whatever event the caller passes in.
        val snackbarHostState = rememberSnackbarHostState(snackbarState)
        BaseScaffold(
            toolbar = getToolbar(onClose),
            snackbarHostState = snackbarHostState,
            content = { padding ->
                TimelineContent(
                    padding = padding,
                    state = state,
                    listState = listState,
                    screen = this@PregnancyCompanionTimelineScreen,
                    onDateAddClick = onDateAddClick,
                    onShowContactClick = onShowContactClick,
                    onLinkClick = onLinkClick,
                    onDocumentScannerOpen = onDocumentScannerOpen,
                    onShowResetDialog = onShowResetDialog
                )
            },
        )
    }

    @Composable
    override fun Content() {
        // The view model is resolved against the activity's ViewModelStore rather than the
        // screen's. Every caller resolving PregnancyCompanionViewModel with the same owner
        // therefore gets the same instance.
        val owner = LocalContext.current.requireActivity()
        val viewModel: PregnancyCompanionViewModel = koinViewModel(viewModelStoreOwner = owner)
        (LocalContext.current as? ComposeActivity)?.apply { observeViewModel(viewModel) }
        viewModel.initialize()
        // Each source has a fallback. A null UI state becomes a default PregnancyCompanionState,
        // and a null list state becomes a fresh LazyListState at item 0, offset 0. The snackbar
        // starts as DismissEvent until the LiveData emits.
        Content(
            state = viewModel.uiState.collectAsState().value ?: PregnancyCompanionState(),
            listState = viewModel.listState.collectAsState().value ?: LazyListState(0, 0),
            snackbarState = viewModel.snackbarMessages.observeAsState(initial = DismissEvent).value,
            onClose = viewModel::onCloseClicked,
            onDateAddClick = viewModel::onNavigateToCompanionSetup,
            onShowContactClick = viewModel::onNavigateToContact,
            onLinkClick = viewModel::openUrl,
            onDocumentScannerOpen = viewModel::onScannerDocumentCategoryClicked,
            onShowResetDialog = viewModel::onResetClicked
        )
        // System back goes through the same view-model handler as the toolbar's close action, so
        // both ways of leaving the screen end in onCloseClicked.
        BackHandler { viewModel.onCloseClicked() }
    }

    /**
     * The timeline list: the header, one entry per week (keyed by the week's number) and the quit
     * item last. Nothing is composed while there are no weeks.
     */
    @Composable
    private fun TimelineContent(
        padding: PaddingValues,
        state: PregnancyCompanionState,
        listState: LazyListState,
        screen: PregnancyCompanionTimelineScreen,
        onDateAddClick: () -> Unit,
        onShowContactClick: () -> Unit,
        onLinkClick: (url: String) -> Unit,
        onDocumentScannerOpen: (id: String) -> Unit,
        onShowResetDialog: () -> Unit,
    ) {
        if (state.timelineWeeks.isNotEmpty()) {
            // Remembered, so it survives recomposition and is cancelled only when this leaves
            // composition.
            val scope = rememberCoroutineScope()
            LazyColumn(
                modifier = Modifier.padding(padding),
                state = listState,
            ) {
                item {
                    screen.HeaderItem(
                        week = state.currentWeekNumber,
                        showJumpToWeekBanner = state.showJumpToWeekBanner,
                        isSetupComplete = state.isSetupComplete,
                        onDateAddClick = onDateAddClick,
                        onShowContactClick = onShowContactClick,
                        // Nothing to scroll to while no current week is known.
                        onScrollToItem = {
                            scope.launch { state.currentWeekIndex?.let { listState.scrollToItem(it) } }
                        },
                    )
                }
                // Keys depend on the week's number rather than the position.
                items(state.timelineWeeks, key = { it.week.number }) { timelineWeek ->
                    screen.TimelineWeek(
                        isSetupComplete = state.isSetupComplete,
                        timelineWeek = timelineWeek,
                        expectedDateOfBirth = state.expectedDateOfBirth,
                        protectionRangeDate = state.protectionRangeDate,
                        week = state.currentWeekNumber,
                        onLinkClick = onLinkClick,
                        onDocumentScannerOpen = onDocumentScannerOpen,
                        onDateAddClick = onDateAddClick,
                        onShowContactClick = onShowContactClick,
                    )
                }
                // The quit item is added after every week, so it is always the last item.
                item {
                    // The reset callback is passed in as TimelineQuitItem's onClose parameter, so
                    // tapping the quit item opens the reset dialog rather than closing the screen.
                    screen.TimelineQuitItem(onShowResetDialog)
                }
            }
            // Re-applies the list's scroll position whenever the current week changes.
            LaunchedEffect(state.currentWeekNumber) {
                // The scroll runs in the remembered scope rather than the effect's own. A scroll
                // already started is therefore not cancelled when the effect restarts on the next
                // week change, and ends only when the composition does.
                scope.launch {
                    listState.scrollToItem(listState.firstVisibleItemIndex, listState.firstVisibleItemScrollOffset)
                }
            }
        }
    }

    /**
     * Routes one week by its type. Static weeks get only the setup flag and callbacks. Dynamic
     * weeks also get the current week number, the expected date of birth and the protection range.
     * A null type leaves an empty Column, which still takes a list slot under its key.
     */
    @Composable
    fun TimelineWeek(
        isSetupComplete: Boolean,
        timelineWeek: TimelineWeekUi,
        expectedDateOfBirth: ZonedDateTime?,
        protectionRangeDate: Pair<ZonedDateTime?, ZonedDateTime?>,
        week: Int?,
        onLinkClick: (String) -> Unit,
        onDocumentScannerOpen: (String) -> Unit,
        onDateAddClick: () -> Unit,
        onShowContactClick: () -> Unit,
    ) {
        Column {
            when (timelineWeek.type) {
                TimelineWeekUi.TimelineWeekType.Static -> {
                    TimelineStaticWeek(
                        timelineWeek = timelineWeek.week,
                        isSetupComplete = isSetupComplete,
                        onLinkClick = onLinkClick,
                        onDocumentScannerOpen = onDocumentScannerOpen
                    )
                }

                TimelineWeekUi.TimelineWeekType.Dynamic -> {
                    TimelineDynamicWeek(
                        timelineWeek = timelineWeek.week,
                        week = week,
                        expectedDateOfBirth = expectedDateOfBirth,
                        protectionRangeDate = protectionRangeDate,
                        onLinkClick = onLinkClick,
                        onDocumentScannerOpen = onDocumentScannerOpen,
                        onDateAddClick = onDateAddClick,
                        onShowContactClick = onShowContactClick
                    )
                }

                null -> Unit
            }
        }
    }

    /**
     * QuitItemLambda returns a content function, which is invoked at once with the TimelineColumn
     * receiver. The extra-large spacer after the column leaves room below the last entry of the
     * list.
     */
    @Composable
    private fun TimelineQuitItem(onClose: () -> Unit) {
        TimelineColumn {
            QuitItemLambda(onClose, 0)(this)
        }

        Spacers.VerticalXxl()
    }

    /**
     * Stacks the info banner, the timeline title and the empty-date prompt in that order. Only the
     * title is unconditional. Before setup is complete, the header shows a banner and also the
     * empty-date block beneath the title.
     */
    @Composable
    fun HeaderItem(
        week: Int?,
        showJumpToWeekBanner: Boolean,
        isSetupComplete: Boolean,
        onDateAddClick: () -> Unit,
        onShowContactClick: () -> Unit,
        onScrollToItem: () -> Unit
    ) {
        this.InfoBanner(
            week = week,
            showJumpToWeekBanner = showJumpToWeekBanner,
            isSetupComplete = isSetupComplete,
            onDateAddClick = onDateAddClick,
            onScrollToItem = onScrollToItem,
        )

        this.Header()

        this.EmptyDateInfo(
            isSetupComplete = isSetupComplete,
            onDateAddClick = onDateAddClick,
            onShowContactClick = onShowContactClick,
        )
    }

    @Composable
    fun EmptyDateInfo(
        isSetupComplete: Boolean,
        onDateAddClick: () -> Unit,
        onShowContactClick: () -> Unit
    ) {
        // Composes only while setup is incomplete. Once it is complete, the spacers and divider
        // disappear along with the prompt, so the title is followed directly by the first week.
        if (!isSetupComplete) {
            Column {
                Spacers.VerticalS()

                TimelineDateInfoComponent.EmptyDate(
                    onDateAddClick = onDateAddClick,
                    onShowContactClick = onShowContactClick,
                )

                Spacers.VerticalL()

                DefaultDivider()

                Spacers.VerticalXs()
            }
        }
    }

    @Composable
    fun Header() {
        // The title content comes from the shared ScreenLambdas holder, so this column has no
        // parameters of its own.
        TimelineColumn(content = ScreenLambdas.titleLambda)
    }

    @Composable
    fun InfoBanner(
        week: Int?,
        showJumpToWeekBanner: Boolean,
        isSetupComplete: Boolean,
        onDateAddClick: () -> Unit,
        onScrollToItem: () -> Unit
    ) {
        // Branches are checked in order, so the jump-to-week banner wins over the setup banner. If
        // showJumpToWeekBanner is true and isSetupComplete is false, only the jump banner appears.
        // If the first is false and the second true, no banner is composed at all.
        when {
            showJumpToWeekBanner -> {
                Column {
                    Banner.Long.Info(
                        text = stringResource(R.string.pregnancy_companion_timeline_first_time_info_banner_text, week?.toString().orEmpty()),
                        buttonText1 = stringResource(R.string.pregnancy_companion_timeline_first_time_info_banner_btn),
                        onClick1 = onScrollToItem,
                        icon = AppIcons.IllustrativeStyle.CalenderWithArrow
                    )
                }
            }

            !isSetupComplete -> {
                Column {
                    Banner.Long.Info(
                        text = stringResource(R.string.pregnancy_companion_timeline_empty_date_banner_text),
                        buttonText1 = stringResource(R.string.edit),
                        onClick1 = onDateAddClick,
                        icon = AppIcons.IllustrativeStyle.Baby
                    )
                }
            }
        }
    }

    /**
     * Builds the current week's entry in this order: the header with the current week number, the
     * items or an empty state, the date info with the expected date of birth and protection range,
     * and finally the footer.
     */
    @Composable
    fun TimelineDynamicWeek(
        timelineWeek: TimelineWeek,
        week: Int?,
        expectedDateOfBirth: ZonedDateTime?,
        protectionRangeDate: Pair<ZonedDateTime?, ZonedDateTime?>,
        onLinkClick: (String) -> Unit,
        onDocumentScannerOpen: (String) -> Unit,
        onDateAddClick: () -> Unit,
        onShowContactClick: () -> Unit,
    ) {
        Column {
            TimelineDynamicWeekHeader(week, timelineWeek)

            TimelineDynamicWeekItem(timelineWeek, onLinkClick, onDocumentScannerOpen)

            Spacers.VerticalM()

            TimelineDateInfoComponent.Date(
                expectedDateOfBirth,
                protectionRangeDate,
                onDateAddClick,
                onShowContactClick
            )

            Spacers.VerticalL()

            TimelineDynamicWeekFooter(week)
        }
    }

    @Composable
    private fun TimelineDynamicWeekHeader(week: Int?, timelineWeek: TimelineWeek) {
        Column(modifier = Modifier.padding(top = AppTheme.tokens.spaceTop, bottom = AppTheme.tokens.spaceBottomLarge)) {
            // Only Milestone headers get the animation and the week's own header content; any
            // other header type shows just the current-week heading. The explicit cast below is
            // needed because Kotlin cannot smart-cast a property declared in another module.
            if (timelineWeek.header is TimelineHeader.Milestone) {
                TimelineHeaderComponents.DynamicWeekHeader(week)
                ((timelineWeek.header as TimelineHeader.Milestone).asset as? TimelineAsset.Animation)?.let { asset ->
                    Column(Modifier.fillMaxWidth()) {
                        Spacers.VerticalS()
                        TimelineAnimation(asset = asset)
                        Spacers.VerticalS()
                    }
                }
                // Merging descendants with an empty semantics block makes accessibility services
                // read the header column's children as one focusable element.
                TimelineColumn(
                    modifier = Modifier
                        .fillMaxWidth()
                        .semantics(mergeDescendants = true) {},
                    content = { WeekHeaderLambda(timelineWeek)(this) }
                )
            } else {
                TimelineHeaderComponents.DynamicWeekHeader(week)
            }
        }
    }

    @Composable
    private fun TimelineDynamicWeekFooter(week: Int?) {
        // The footer is left out only when the week is exactly 40. Week 39 or a null week still
        // shows it.
        if (week != 40) {
            TimelineColumn(content = ScreenLambdas.footerLambda)
        }
    }

    /**
     * Unlike the dynamic layout, a static week with no items shows just its header and no empty
     * state. Its children are emitted straight into the Column that TimelineWeek provides.
     */
    @Composable
    fun TimelineStaticWeek(
        isSetupComplete: Boolean,
        timelineWeek: TimelineWeek,
        onLinkClick: (String) -> Unit,
        onDocumentScannerOpen: (String) -> Unit
    ) {
        // The spacing flags only take effect for Milestone headers. For example, with setup
        // complete and two items, the top padding is 0.dp and the bottom padding is
        // spaceBottomLarge. With setup incomplete and no items, they are spaceSectionTop and
        // spaceBottomSmall.
        TimelineWeekHeader(
            header = timelineWeek.header,
            number = timelineWeek.number,
            noTopSpacing = isSetupComplete,
            largeBottomSpacing = timelineWeek.items.isNotEmpty()
        )

        timelineWeek.items.forEach { item ->
            TimelineWeekItem(
                item,
                onLinkClick,
                onDocumentScannerOpen
            )
        }
    }

    @Composable
    private fun TimelineDynamicWeekItem(
        timelineWeek: TimelineWeek,
        onLinkClick: (String) -> Unit,
        onDocumentScannerOpen: (String) -> Unit
    ) {
        // A dynamic week without items shows the shared empty-state content instead of leaving a
        // gap before the date info.
        when {
            timelineWeek.items.isEmpty() -> {
                TimelineColumn(content = ScreenLambdas.emptyStateLambda)
            }

            else -> {
                timelineWeek.items.forEach { item ->
                    this.TimelineWeekItem(
                        item = item,
                        onLinkClick = onLinkClick,
                        onDocumentScannerOpen = onDocumentScannerOpen
                    )
                }
            }
        }
    }

    /*
    Defines the header for a week in the timeline
    */
    @Composable
    fun TimelineWeekHeader(header: TimelineHeader, number: Int, noTopSpacing: Boolean, largeBottomSpacing: Boolean) {
        // Plain headers receive only the week number, so the spacing flags are ignored for them.
        // Header subtypes other than Plain and Milestone render nothing.
        when (header) {
            is TimelineHeader.Plain -> TimelineHeaderComponents.Plain(number)
            is TimelineHeader.Milestone -> TimelineHeaderComponents.Milestone(
                header,
                number,
                Modifier.padding(
                    top = if (noTopSpacing) 0.dp else AppTheme.tokens.spaceSectionTop,
                    bottom = if (largeBottomSpacing) AppTheme.tokens.spaceBottomLarge else AppTheme.tokens.spaceBottomSmall
                )
            )

            else -> Unit
        }
    }

    /**
     * Routes each item to the matching component: Info and Prevention items get the link callback,
     * and DocumentScanner items get the scanner callback. Every item, including unmatched subtypes
     * that render nothing, is followed by an extra-large spacer.
     */
    @Composable
    fun TimelineWeekItem(
        item: TimelineItem,
        onLinkClick: (String) -> Unit,
        onDocumentScannerOpen: (String) -> Unit
    ) {
        Column {
            when (item) {
                is TimelineItem.Info -> TimelineItemComponents.TimelineInfo(item, onLinkClick)
                is TimelineItem.DocumentScanner -> TimelineItemComponents.TimelineDocumentScanner(
                    item,
                    onDocumentScannerOpen
                )

                is TimelineItem.Prevention -> TimelineItemComponents.TimelinePrevention(item, onLinkClick)

                else -> Unit
            }

            Spacers.VerticalXl()
        }
    }

    /**
     * The Toolbar is remembered without keys. It is built once per composition lifetime and keeps
     * the close action from the first call, even though closeAction is recreated on every
     * recomposition.
     */
    @Composable
    private fun getToolbar(onClose: () -> Unit): Toolbar {
        val closeAction = ToolbarAction.close(true, onClose)
        return remember {
            Toolbar(
                title = Message.Id(R.string.pregnancy_companion_title),
                actions = listOf(closeAction)
            )
        }
    }
}
