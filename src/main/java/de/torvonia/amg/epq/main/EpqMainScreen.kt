/*
 * Renders the EPQ overview as a Voyager screen backed by an activity-scoped EpqViewModel. Content
 * observes the view model's UI state and snackbar LiveData and passes them to MainScreen, together
 * with callbacks that call the view model, push a detail screen or finish the activity. MainScreen
 * wraps everything in the app theme and a scaffold with a toolbar. MainContent then shows either a
 * skeleton loading view or the scrolling overview, depending on showProgress. The overview lists a
 * tappable quarter range, then one row per service area or an empty-state text, then a web link
 * panel; a tapped row's list index identifies the detail screen to open.
 */
package de.torvonia.amg.epq.main

import android.app.Activity
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.AppBarDefaults
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import cafe.adriel.voyager.androidx.AndroidScreen
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import de.torvonia.amg.base.compose.ComposeActivity
import de.torvonia.amg.epq.R
import de.torvonia.amg.epq.details.EpqDetailScreen
import de.torvonia.amg.epq.viewmodel.EpqData
import de.torvonia.amg.epq.viewmodel.EpqViewModel
import de.torvonia.amg.odatamodel.model.EpqOverview
import de.torvonia.amg.odatamodel.model.EpqQuarter
import de.torvonia.common.core.android.Message
import de.torvonia.common.core.android.ext.requireActivity
import de.torvonia.common.ui.compose.components.BaseScaffold
import de.torvonia.common.ui.compose.components.DefaultDivider
import de.torvonia.common.ui.compose.components.Spacers
import de.torvonia.common.ui.compose.components.Texts
import de.torvonia.common.ui.compose.components.Toolbar
import de.torvonia.common.ui.compose.components.buttons.Buttons
import de.torvonia.common.ui.compose.components.snackbar.SnackbarEvent
import de.torvonia.common.ui.compose.components.snackbar.rememberSnackbarHostState
import de.torvonia.common.ui.compose.icons.AppIcons
import de.torvonia.common.ui.compose.icons.outlined.ArrowRight
import de.torvonia.common.ui.compose.icons.outlined.Pen
import de.torvonia.common.ui.compose.modifiers.contentDescription
import de.torvonia.common.ui.compose.modifiers.clearSemantics
import de.torvonia.common.ui.compose.theme.AppTheme
import de.torvonia.common.ui.compose.util.ComposeAccessibilityHelper
import de.torvonia.common.ui.compose.util.SkeletonColumn
import epqformat.overviewColor
import epqformat.overviewValueText
import epqformat.quarterAxText
import org.koin.androidx.compose.getViewModel

/**
 * Only Content and MainScreen are non-private; MainScreen can be driven with fixed data, since
 * every callback defaults to an empty lambda.
 */
class EpqMainScreen : AndroidScreen() {

    /**
     * Builds one lazy list, so the quarter row, the service areas and the link panel scroll
     * together. With three overviews the list has five items: the quarter row, three area rows and
     * the panel. With a null or empty list it has three: the quarter row, the empty text and the
     * panel.
     */
    @Composable
    private fun EpqOverview(
        epqData: EpqData,
        progressState: State<Float>,
        progress: MutableState<Float>,
        onChange: (() -> Unit)?,
        onOpen: (() -> Unit)?,
        onOpenLink: (() -> Unit)?,
        onTabSelected: ((Int) -> Unit)?
    ) {
        val context = LocalContext.current
        val screenWidth = LocalConfiguration.current.screenWidthDp.dp
        val padding = screenWidth - AppTheme.tokens.mediumPadding

        val toolbarState = rememberLazyListState()
        val toolbarOffset: MutableState<Int> = remember { mutableStateOf(0) }
        val cutoutProgress = remember {
            mutableStateOf(1.dp)
        }
        val color: Color = AppTheme.colors.background.surface

        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .onSizeChanged { toolbarOffset.value = it.height },
            state = toolbarState)
        {
            // QuarterSelection takes a non-null callback, so a null onChange becomes a no-op and
            // the row stays clickable but does nothing.
            item {
                QuarterSelection(
                    epqData.startQuarter,
                    epqData.endQuarter,
                    onChange ?: {}
                )
            }
            val overviews = epqData.serviceAreaList
            // Null and empty are treated alike, so the empty-state text replaces the rows in both
            // cases.
            if (overviews.isNullOrEmpty()) {
                item { ServiceAreaEmptyText() }
            } else {
                // The index is the position in serviceAreaList; tapping the second row invokes
                // onTabSelected(1).
                itemsIndexed(overviews) { index, overview ->
                    ServiceAreaItem(overview) { onTabSelected?.invoke(index) }
                }
            }
            // Added after either branch, so the link panel is always the last list item.
            item {
                WebLinkPanel { onOpenLink?.invoke() }
            }
        }
    }

    /**
     * Placeholder shown while data loads: one header bar of largePadding height and one line of
     * extraLargePadding height, both full width, rounded and filled with the surface color.
     */
    @Composable
    private fun LoadingScreen() {
        val surface: Color = AppTheme.colors.background.surface
        val headerSkeleton = Modifier
            .height(AppTheme.tokens.largePadding)
            .clip(RoundedCornerShape(AppTheme.tokens.cornerRadius))
            .background(color = surface)
        val lineSkeleton = Modifier
            .height(AppTheme.tokens.extraLargePadding)
            .clip(RoundedCornerShape(AppTheme.tokens.cornerRadius))
            .background(color = surface)

        SkeletonColumn(
            modifier = Modifier.padding(AppTheme.tokens.mediumPadding)
        ) {
            Box(modifier = headerSkeleton.fillMaxWidth())
            Box(modifier = lineSkeleton.fillMaxWidth())
        }
    }

    @Composable
    private fun MainContent(
        paddingValues: PaddingValues,
        progress: MutableState<Float>,
        epqData: EpqData,
        onChange: (() -> Unit)? = {},
        onOpen: (() -> Unit)? = {},
        onTabSelected: ((Int) -> Unit)? = {},
        onOpenLink: (() -> Unit)? = {}
    ) {
        // The target is 0f while showProgress is true and 1f otherwise. rememberSaveable keyed on
        // epqData recomputes it whenever the data object changes and keeps it across configuration
        // changes. The low spring stiffness makes the change slow, and the animation settles once
        // it is within 0.001 of the target.
        val progressAnim = animateFloatAsState(
            targetValue = rememberSaveable(epqData) { if (epqData.showProgress) 0f else 1f },
            animationSpec = spring(stiffness = 50f, visibilityThreshold = 0.001f)
        )
        // A new helper is created on each composition of MainContent.
        val loadingAnnouncer = ComposeAccessibilityHelper()
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues),
            contentAlignment = Alignment.Center
        )
        {
            // Passes the same showProgress flag that picks the branch below, so the loading text
            // is announced exactly when the skeleton is shown.
            loadingAnnouncer.AnnounceIf(epqData.showProgress, stringResource(R.string.loading_data))
            if (epqData.showProgress) {
                LoadingScreen()
            }
            else {
                EpqOverview(epqData, progressAnim, progress, onChange, onOpen, onOpenLink, onTabSelected)
            }
        }
    }


    /**
     * Shows the chosen quarter range as one clickable row with a pen icon; tapping it calls
     * onChange.
     */
    @Composable
    private fun QuarterSelection(
        epqStart: EpqQuarter?,
        epqEnd: EpqQuarter?,
        onChange: () -> Unit = {}
    ) {
        // Modifier order matters: the outer padding sits outside the clip and the click area, so
        // the ripple stays inside the rounded shape. The trailing padding lies inside the click
        // area, so the whole padded row reacts to taps.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = AppTheme.tokens.smallPadding,
                    top = AppTheme.tokens.smallPadding,
                    end = AppTheme.tokens.smallPadding
                )
                .clip(MaterialTheme.shapes.small)
                .clickable(
                    indication = ripple(),
                    interactionSource = remember { MutableInteractionSource() },
                    onClickLabel = stringResource(R.string.change),
                    onClick = onChange
                )
                .contentDescription(getQuarterAxText(epqStart, epqEnd))
                .padding(AppTheme.tokens.smallPadding),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // clearSemantics hides the visible text from accessibility services, so they read the
            // row's spoken description from getQuarterAxText instead.
            Texts.body1.Text(
                text = getQuarterText(epqStart, epqEnd),
                modifier = Modifier
                    .clearSemantics()
                    .weight(1f),
                color = AppTheme.colors.text.primary
            )
            Spacers.Small()
            // The icon has a null description and is decorative; the row's click label carries the
            // meaning.
            Icon(
                imageVector = AppIcons.OutlinedStyle.Pen,
                contentDescription = null,
                tint = AppTheme.colors.icon.primary,
            )
        }
    }



    @Composable
    private fun ServiceAreaEmptyText() {
        Column(
            modifier = Modifier
                .padding(AppTheme.tokens.mediumPadding)
        ){
            Texts.body1.Text(R.string.epg_no_data_text)
        }
    }


    /**
     * One service-area row: a colored status dot, the description and value text, and a trailing
     * arrow, followed by a divider. onOpen fires for a tap anywhere in the row.
     */
    @Composable
    private fun ServiceAreaItem(
        item: EpqOverview,
        onOpen: () -> Unit
    ) {
        Column(
            modifier = Modifier.fillMaxWidth()
        ) {
            // The padding is applied after clickable, so the vertical spacing is part of the touch
            // target.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable(
                        indication = ripple(),
                        interactionSource = remember { MutableInteractionSource() },
                        onClickLabel = stringResource(R.string.open),
                        onClick = onOpen
                    )
                    .padding(
                        top = AppTheme.tokens.extraSmallPadding,
                        bottom = 10.dp
                    )
            ) {
                // The 12dp dot gets its fill from overviewColor for this item and is centered
                // vertically against the two text lines.
                Box(
                    modifier = Modifier
                        .padding(horizontal = AppTheme.tokens.mediumPadding)
                        .size(12.dp)
                        .clip(CircleShape)
                        .background(color = overviewColor(item))
                        .align(Alignment.CenterVertically)
                )

                Column {
                    // A null description is shown as an empty title instead of failing.
                    Texts.title.Text(text = item.description ?: "")
                    Texts.subtitle1.Text(text = overviewValueText(item))
                }
                // The weighted spacer takes all remaining width, pushing the arrow to the row's
                // end edge.
                Spacer(modifier = Modifier.weight(1f))
                Icon(
                    imageVector = AppIcons.OutlinedStyle.ArrowRight,
                    contentDescription = null,
                    modifier = Modifier
                        .align(Alignment.CenterVertically)
                        .padding(end = AppTheme.tokens.mediumPadding),
                    tint = AppTheme.colors.text.secondary
                )
            }

            DefaultDivider(
                startPadding = AppTheme.tokens.mediumPadding,
                endPadding = AppTheme.tokens.mediumPadding
            )
        }
    }


    /**
     * Panel with an explanatory text and an end-aligned button that calls onOpen. The background
     * is clipped between the outer and inner paddings, so the colored box is inset from the screen
     * edges.
     */
    @Composable
    private fun WebLinkPanel(onOpen: () -> Unit ){
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(AppTheme.tokens.mediumPadding)
                .clip(MaterialTheme.shapes.small)
                .background(color = AppTheme.colors.background.container)
                .padding(
                    start = AppTheme.tokens.largePadding,
                    top = AppTheme.tokens.smallPadding,
                    end = AppTheme.tokens.largePadding,
                    bottom = AppTheme.tokens.tinyPadding
                )
        ){
            Texts.body1.Text(
                R.string.epq_web_link_text,
                color = AppTheme.colors.text.secondary
            )
            Buttons.primary.Button(
                text = stringResource(R.string.open),
                modifier = Modifier.align(Alignment.End),
                onClick = onOpen
            )
        }
    }

    /**
     * Builds the spoken description of the quarter row. Only when both quarters are present does
     * it format them with quarterAxText; if either one is null, it returns the no-time-frame text.
     */
    @Composable
    private fun getQuarterAxText(
        epqStart: EpqQuarter?,
        epqEnd: EpqQuarter?,
    ): String {
        val context = LocalContext.current

        return if(epqStart != null && epqEnd != null) {
            context.getString(
                R.string.epq_chosen_time_frame_ax,
                quarterAxText(context, epqStart),
                quarterAxText(context, epqEnd)
            )
        } else {
            context.getString(R.string.epq_no_time_frame_choosen)
        }
    }

    @Composable
    private fun getQuarterText(
        epqStart: EpqQuarter?,
        epqEnd: EpqQuarter?
    ): String {
        val context = LocalContext.current

        // Both ends must be non-null, as in getQuarterAxText. Non-breaking spaces keep each
        // quarter description on one line, so a narrow row can wrap only between the two quarters,
        // never inside one.
        return if(epqStart != null && epqEnd != null) {
            context.getString(
                R.string.epq_chosen_time_frame,
                // replace blanks with non-breaking spaces
                epqStart.description.replace(' ', '\u00A0'),
                epqEnd.description.replace(' ', '\u00A0')
            )
        } else {
            context.getString(R.string.epq_no_time_frame_choosen)
        }
    }





    /**
     * Elevation is the default top app bar elevation scaled by the factor: 1f gives the full
     * default and 0f gives none.
     */
    @Composable
    private fun getToolbar(
        toolbarElevationFactor: Float,
        onBackClicked: (() -> Unit)?
    ): Toolbar
    {
        // remember has no keys, so the Toolbar from the first composition is kept. A later
        // elevation factor or back callback passed to getToolbar is not applied.
        return remember {
            Toolbar(
                title = Message.Id(R.string.epq_header),
                onBackClick = onBackClicked,
                elevation = AppBarDefaults.TopAppBarElevation * toolbarElevationFactor

            )
        }
    }


    /**
     * Entry point for Voyager. It wires the view model and the navigator to MainScreen.
     */
    @Composable
    override fun Content() {
        // Using the activity as the ViewModelStoreOwner scopes the view model to the hosting
        // activity rather than to this screen.
        val viewModelStoreOwner = LocalContext.current.requireActivity()
        val epqViewModel: EpqViewModel = getViewModel(viewModelStoreOwner = viewModelStoreOwner)
        val activity = LocalContext.current as? ComposeActivity
        // The safe cast means the view model is observed only when the host is a ComposeActivity;
        // otherwise this step is skipped.
        activity?.observeViewModel(epqViewModel)
        // Runs on every composition of Content, not just the first.
        epqViewModel.initialize()
        val navigator = LocalNavigator.currentOrThrow

        val context = LocalContext.current

        // Until the LiveData emits, the snackbar state is DismissEvent.
        val snackbarState by epqViewModel.snackbarState.observeAsState(SnackbarEvent.DismissEvent)

        // Until the first emission, the screen renders a default EpqData().
        val epqData = epqViewModel.uiState.observeAsState(EpqData()).value


        MainScreen(
            epqData,
            snackbarState,
            onBack = { (context as? Activity)?.finish() },
            onChange = { epqViewModel.openFilter() },
            onOpen = { epqViewModel.navigateToEpqDetail() },
            onTabSelected = { navigator.push(EpqDetailScreen(it)) },
            onOpenLink = { epqViewModel.navigateToEpqDetail() }
        )
    }

    /**
     * Stateless apart from the snackbar host and the progress value. All data comes in through
     * data and snackbarState, and all actions go out through the callbacks.
     */
    @Composable
    fun MainScreen(
        data: EpqData,
        snackbarState: SnackbarEvent,
        onBack: (() -> Unit)? = {},
        onChange: (() -> Unit)? = {},
        onOpen: (() -> Unit)? = {},
        onTabSelected: ((Int) -> Unit)? = {},
        onOpenLink: (() -> Unit)? = {}
    ) {
        // Creates the snackbar host from the current snackbar event.
        val snackbarHost = rememberSnackbarHostState(snackbarState)

        // Starts at 1f, so the first toolbar gets the full default elevation. It is kept across
        // recompositions but, being plain remember, not across configuration changes.
        val progress = remember {
            mutableStateOf(1f)
        }

        AppTheme {
            BaseScaffold(
                toolbar = getToolbar(progress.value, onBack),
                snackbarHostState = snackbarHost
            ) { paddingValues ->
                MainContent(
                    paddingValues,
                    progress,
                    data,
                    onChange,
                    onOpen,
                    onTabSelected,
                    onOpenLink
                )
            }
        }
    }
}
