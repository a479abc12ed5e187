/*
 * Shows a screen of a child's recorded positions grouped by year, as a Voyager AndroidScreen drawn
 * with Compose. Content gets two view models. A DocumentScannerViewModel shared with the hosting
 * activity supplies the toolbar title and the back, close, submit and learn-more actions. A
 * ChildBrimeToViewModel scoped to this screen supplies the ChildBrimeToState that decides between
 * loading, error and timeline bodies. Screen takes both states and a set of callbacks, and the
 * composables below it never touch a view model directly: every user action goes back up through
 * the lambdas that Content wires.
 */
package de.torvonia.amg.documentscanner.screens.childsickreport

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import cafe.adriel.voyager.androidx.AndroidScreen
import cafe.adriel.voyager.androidx.AndroidScreenLifecycleOwner

import de.torvonia.amg.base.compose.ComposeActivity
import de.torvonia.amg.documentscanner.DocumentScannerState
import de.torvonia.amg.documentscanner.DocumentScannerViewModel
import de.torvonia.amg.documentscanner.R
import de.torvonia.amg.documentscanner.data.model.ChildBrimeToPosition
import de.torvonia.common.core.android.Message
import de.torvonia.common.core.android.ext.requireActivity
import de.torvonia.common.ui.compose.components.BaseScaffold
import de.torvonia.common.ui.compose.components.ChipLists
import de.torvonia.common.ui.compose.components.DefaultDivider
import de.torvonia.common.ui.compose.components.Spacers
import de.torvonia.common.ui.compose.components.Texts
import de.torvonia.common.ui.compose.components.Toolbar
import de.torvonia.common.ui.compose.components.ToolbarAction
import de.torvonia.common.ui.compose.components.buttons.Buttons
import de.torvonia.common.ui.compose.components.cards.DefaultCards
import de.torvonia.common.ui.compose.components.cards.InfoCards
import de.torvonia.common.ui.compose.components.cards.utils.AokCardDefaults
import de.torvonia.common.ui.compose.modifiers.contentDescription
import de.torvonia.common.ui.compose.theme.AppTheme
import de.torvonia.common.ui.compose.util.SkeletonColumn

import org.koin.androidx.compose.koinViewModel

/**
 * Takes no constructor parameters. All data reaches the UI from the two view models that Content
 * resolves through Koin.
 */
class ChildBrimeToScreen : AndroidScreen() {
    /**
     * Returns a Toolbar model for BaseScaffold rather than drawing anything. The close action is
     * its only action and is always enabled. closeIcon is built on every call, but the remembered
     * Toolbar keeps the one from when its keys last changed. Because onCloseClick is a key, that
     * captured action still calls the current callback.
     */
    @Composable
    private fun Toolbar(
        title: String,
        onBackClick: (() -> Unit)? = null,
        onCloseClick: () -> Unit,
    ): Toolbar {
        val closeIcon = ToolbarAction.close(
            enabled = true,
            onClick = onCloseClick
        )
        // remember is keyed on the title and callbacks, so the Toolbar is rebuilt when any of
        // them changes, and a later category name reaches the toolbar.
        return remember(title, onBackClick, onCloseClick) {
            Toolbar(
                title = Message.Text(title),
                onBackClick = onBackClick,
                actions = listOf(
                    closeIcon
                ),
            )
        }
    }

    @Composable
    override fun Content() {
        // View model scoped to the hosting activity
        val activityOwner = LocalContext.current.requireActivity()
        // Scoped to the activity's ViewModelStoreOwner, so every screen of that activity gets the
        // same DocumentScannerViewModel instance. The also block runs on each recomposition of
        // Content, so observeViewModel and initialize are called again each time, not once.
        val documentScannerViewModel = koinViewModel<DocumentScannerViewModel>(
            viewModelStoreOwner = activityOwner
        ).also {
            // The cast is a safe cast. With a context that is not a ComposeActivity, registration is
            // skipped, but initialize still runs.
            val activity = LocalContext.current as? ComposeActivity
            activity?.observeViewModel(it)
            it.initialize()
        }
        // observeAsState yields null until the LiveData holds a value, so a newly constructed
        // DocumentScannerState is used until then and this line never yields null.
        val state = documentScannerViewModel.documentState.observeAsState().value ?: DocumentScannerState()

        // View model scoped to this screen
        val screenOwner = getLifecycleOwner() as AndroidScreenLifecycleOwner
        val childBrimeToContext = koinViewModel<ChildBrimeToViewModel>(
            viewModelStoreOwner = screenOwner
        ).also {
            // Registration and initialize follow the same pattern as the activity model, including
            // running again on every recomposition of Content.
            val activity = LocalContext.current as? ComposeActivity
            activity?.observeViewModel(it)
            it.initialize()
        }
        // Same null fallback as for the activity state, until the first ChildBrimeToState
        // arrives.
        val childBrimeToState =
            childBrimeToContext.uiState.observeAsState().value ?: ChildBrimeToState()

        AppTheme {
            // Back, close, submit and learn-more go to the activity model, while reload, chip
            // selection and the previous-year button go to the screen model. onSubmitClick
            // receives a FamilyWelreniaSelectionReference built from the activity model, which
            // must therefore be invocable as () -> Unit.
            Screen(
                state = childBrimeToState,
                activityState = state,
                onBackClick = { documentScannerViewModel.onBackClick() },
                onCloseClick = documentScannerViewModel::onCancelProcessRequested,
                onSubmitClick = FamilyWelreniaSelectionReference(documentScannerViewModel),
                onReloadClick = childBrimeToContext::retry,
                onLearnMoreClick = { documentScannerViewModel.onChildSickLearnMoreClick() },
                onChipClick = childBrimeToContext::selectChild,
                onPreviousYearClick = { childBrimeToContext.showEmptyState() },
            )
        }

        // BackHandler is enabled by default, so while this screen is composed it takes system back
        // presses. They go to the same onBackClick as the toolbar arrow.
        BackHandler(onBack = { documentScannerViewModel.onBackClick() })
    }

    @OptIn(ExperimentalAnimationApi::class)
    @Composable
    fun Screen(
        state: ChildBrimeToState,
        activityState: DocumentScannerState,
        onBackClick: () -> Unit,
        onCloseClick: () -> Unit,
        onSubmitClick: () -> Unit,
        onReloadClick: () -> Unit,
        onLearnMoreClick: () -> Unit,
        onChipClick: (String) -> Unit,
        onPreviousYearClick: () -> Unit,
    ) {
        // A null category or a null name both end in orEmpty, so the Toolbar always receives a
        // non-null String as its title.
        val categorySelectionName = activityState.selectedCategory?.name.orEmpty()
        BaseScaffold(
            toolbar = Toolbar(
                title = categorySelectionName,
                onBackClick = onBackClick,
                onCloseClick = onCloseClick,
            ),
        ) { _ ->
            Column(
                modifier = Modifier
                    .padding(horizontal = AppTheme.dimens.screenPaddingHorizontal)
                    .fillMaxSize()
            ) {
                // weight(1f) gives this inner Column all the height left after SubmitButton is
                // measured. The button therefore stays at the bottom however long or short the
                // body is.
                Column(
                    modifier = Modifier
                        .weight(1f)
                ) {
                    // Only isLoading is the animated target. hasError is read from the outer state
                    // inside the lambda, so when hasError changes while not loading, ErrorScreen
                    // and Timeline swap with no transition. During a loading transition, both the
                    // outgoing and incoming content see the current hasError.
                    AnimatedContent(
                        targetState = state.isLoading,
                    ) { loading ->
                        if (loading) {
                            LoadingSkeletonScreen(onLearnMoreClick = onLearnMoreClick)
                        } else if (state.hasError) {
                            ErrorScreen(state = state, onReloadClick = onReloadClick)
                        } else {
                            Timeline(
                                state = state,
                                onLearnMoreClick = onLearnMoreClick,
                                onChipClick = onChipClick,
                                onPreviousYearClick = onPreviousYearClick,
                                onReloadClick = onReloadClick,
                            )
                        }
                    }
                }
                SubmitButton(
                    onSubmitClick = onSubmitClick
                )
            }
        }
    }

    /**
     * isOnline sets both the message and the button state. Offline shows error_text_offline and
     * disables reload, so onReloadClick can fire only while online.
     */
    @Composable
    fun ErrorScreen(
        state: ChildBrimeToState,
        onReloadClick: () -> Unit
    ) {
        Column(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Spacers.verticalSpacer24dp()
            Image(
                painter = painterResource(id = R.drawable.img_data_error),
                contentDescription = null,
                modifier = Modifier
                    .align(alignment = Alignment.CenterHorizontally)
            )
            Spacers.verticalSpacer8dp()
            Texts.body1.Text(
                modifier = Modifier.align(alignment = Alignment.CenterHorizontally),
                text = stringResource(
                    if (state.isOnline) {
                        R.string.error_text
                    } else {
                        R.string.error_text_offline
                    }
                ),
                textAlign = TextAlign.Center,
            )
            Buttons.secondary.Button(
                modifier = Modifier
                    .align(alignment = Alignment.CenterHorizontally),
                text = stringResource(id = R.string.reload_data),
                onClick = onReloadClick,
                enabled = state.isOnline,
            )
        }
    }

    /**
     * Repeats the Info block from Timeline above the skeleton, so the info card and its learn-more
     * action are usable while data loads.
     */
    @Composable
    fun LoadingSkeletonScreen(
        onLearnMoreClick: () -> Unit
    ) {
        Column {
            Info(onLearnMoreClick = onLearnMoreClick)
            SkeletonColumn {
                Spacers.verticalSpacer16dp()
            }
        }
    }

    /**
     * Items appear in a fixed order: info, chips, the current-year header and entries, then either
     * the previous-year header and entries or the button that asks for them. showPreviousYear
     * alone chooses which of the two tails is emitted.
     */
    @Composable
    private fun Timeline(
        state: ChildBrimeToState,
        onLearnMoreClick: () -> Unit,
        onChipClick: (String) -> Unit,
        onPreviousYearClick: () -> Unit,
        onReloadClick: () -> Unit,
    ) {
        LazyColumn {
            item {
                Info(onLearnMoreClick = onLearnMoreClick)
            }
            item {
                Chips(
                    state = state,
                    onChipClick = onChipClick,
                )
            }
            item {
                // The header title is actualYear turned to text, and the count is
                // takenDaysActualYear. Both come from the state unchanged.
                TimelineHeader(state, state.actualYear.toString(), state.takenDaysActualYear)
            }
            addTimelineItems(state.actualYearList)
            if (state.showPreviousYear) {
                item {
                    // The previous year is computed as plain Int subtraction before toString. An
                    // actualYear of N gives the title N-1, paired with takenDaysPreviousYear.
                    TimelineHeader(state, (state.actualYear - 1).toString(), state.takenDaysPreviousYear)
                }
                addTimelineItems(state.previousYearList)
            } else {
                item {
                    PreviousYearButton(
                        onPreviousYearClick = onPreviousYearClick
                    )
                }
            }
        }
    }

    /**
     * Written as a LazyListScope extension instead of a composable so it can add items straight
     * into Timeline's LazyColumn. An empty list adds exactly one no-data item. Otherwise it adds
     * one TimelineCard per position, keyed by index because items gets no key.
     */
    private fun LazyListScope.addTimelineItems(positions: List<ChildBrimeToPosition>) {
        if (positions.isEmpty()) {
            item {
                Spacers.verticalSpacer24dp()
                // DISABLED_ALPHA (0.8) dims the no-data text relative to the year headers, which
                // use the same h4 style at full opacity.
                Texts.h4.Text(
                    modifier = Modifier
                        .alpha(DISABLED_ALPHA),
                    text = stringResource(R.string.child_sick_report_no_data),
                    textAlign = TextAlign.Center,
                )
            }
        } else {
            items(positions) { position ->
                TimelineCard(position = position)
            }
        }
    }

    /**
     * ChipFlowRow gets the chip list and the current selection from state. The String it passes to
     * onChipClick travels unchanged to ChildBrimeToViewModel.selectChild through Content.
     */
    @Composable
    private fun Chips(
        state: ChildBrimeToState,
        onChipClick: (String) -> Unit,
    ) {
        Column {
            ChipLists.ChipFlowRow(
                selectedItem = state.selectedChipItem,
                onChipClick = onChipClick,
                list = state.chipList,
            )
        }
    }

    /**
     * Shared by LoadingSkeletonScreen and the first Timeline item, so this block looks the same in
     * both states. Its order is top spacing, info card with learn-more action, sub-header, then
     * bottom spacing.
     */
    @Composable
    private fun Info(
        onLearnMoreClick: () -> Unit,
    ) {
        Column {
            Spacers.verticalSpacer16dp()
            InfoCards.PastelBlue(
                text = stringResource(R.string.child_sick_report_card_info_text),
                subtitle = stringResource(R.string.learn_more),
                onClick = onLearnMoreClick,
                icon = null,
            )
            Spacers.verticalSpacer4dp()
            Texts.h4.Text(
                text = stringResource(R.string.child_sick_report_sub_header_text),
            )
            Spacers.verticalSpacer8dp()
        }
    }

    @Composable
    private fun PreviousYearButton(
        onPreviousYearClick: () -> Unit,
    ) {
        Column(
            modifier = Modifier.fillMaxWidth()
        ) {
            Spacers.verticalSpacer8dp()
            Buttons.secondary.Button(
                modifier = Modifier.align(alignment = Alignment.CenterHorizontally),
                text = stringResource(R.string.child_sick_report_show_previous_year),
                onClick = onPreviousYearClick,
            )
            Spacers.verticalSpacer24dp()
        }
    }

    /**
     * Draws a year title, followed by the count of taken days unless the chip titled "Alle" is
     * selected.
     */
    @OptIn(ExperimentalComposeUiApi::class)
    @Composable
    private fun TimelineHeader(
        state: ChildBrimeToState,
        title: String,
        taken: Int,
    ) {
        Column {
            Spacers.verticalSpacer8dp()
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Texts.h4.Text(
                    text = title,
                )
                with(Spacers) {
                    horizontalSpacer8dp()
                }
                // The taken days are not shown while the "Alle" chip is selected.
                if (state.selectedChipItem?.title != "Alle") {
                    // The visible text always uses the plural resource, with taken passed twice:
                    // once to pick the quantity form and once as the format argument. Only the
                    // accessibility description differs. When taken is exactly 1 it uses
                    // child_sick_report_ax_taken_day, while for example 3 uses the same plural
                    // string as the text.
                    Texts.h4.Text(
                        modifier = Modifier
                            .contentDescription(
                                if (taken == 1) {
                                    stringResource(R.string.child_sick_report_ax_taken_day)
                                } else {
                                    pluralStringResource(R.plurals.child_sick_report_taken_days, taken, taken)
                                }
                            ),
                        text = pluralStringResource(R.plurals.child_sick_report_taken_days, taken, taken),
                    )
                }
            }
            Spacers.verticalSpacer8dp()
        }
    }

    /**
     * Unlike the other helpers it is internal, not private, so other code in the module can reach
     * it. Zero elevation plus the DefaultDivider below each card set the entries apart by lines
     * rather than shadows. The card's inner layout is delegated to TimelineCardContent.
     */
    @Composable
    internal fun TimelineCard(
        position: ChildBrimeToPosition,
    ) {
        Column {
            DefaultCards.Custom(
                modifier = Modifier.fillMaxWidth(),
                colors = AokCardDefaults.Colors.default(
                    // Positions of this service type are highlighted.
                    contentColor = if (position.serviceType == "L470045") {
                        AppTheme.colors.text.accentDanger
                    } else {
                        AppTheme.colors.text.textPrimary
                    },
                ),
                elevation = 0.dp,
            ) {
                TimelineCardContent(position = position)
            }
            DefaultDivider()
        }
    }

    /**
     * Sits outside AnimatedContent and takes no state, so it stays visible and enabled during
     * loading and error as well as on the timeline.
     */
    @Composable
    private fun SubmitButton(
        onSubmitClick: () -> Unit
    ) {
        Column {
            Spacers.verticalSpacer8dp()
            Buttons.primary.Button(
                text = stringResource(id = R.string.submit_now),
                onClick = onSubmitClick,
            )
            Spacers.verticalSpacer16dp()
        }
    }

    companion object {
        private const val MAX_CHIPS = 2
        /**
         * Used as the alpha of the no-data text in addTimelineItems.
         */
        private const val DISABLED_ALPHA = .8f
        private const val DIVIDER_ALPHA = .5f
        val HEADER_BACKGROUND = Color(232, 244, 242, 255)
    }
}
