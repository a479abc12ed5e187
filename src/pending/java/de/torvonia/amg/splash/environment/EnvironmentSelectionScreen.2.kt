package de.torvonia.amg.splash.environment

import android.os.Build
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import de.torvonia.amg.splash.R
import de.torvonia.common.ui.compose.components.Spacers
import de.torvonia.common.ui.compose.components.Texts
import de.torvonia.common.ui.compose.components.buttons.Buttons
import de.torvonia.common.ui.compose.components.inputs.InputTextField
import de.torvonia.common.ui.compose.theme.AppTheme

object EnvironmentSelectionScreen {

    @Composable
    fun Content(viewModel: EnvironmentViewModel) {
        // Until the LiveData emits, a default EnvironmentSelectionData() is rendered, so the first
        // frame shows its defaults rather than the real lists.
        val data: EnvironmentSelectionData by viewModel.uiState.observeAsState(EnvironmentSelectionData())
        AppTheme {
            // Each lambda only forwards to the view model; the overload below takes plain values
            // and callbacks, and no state of its own.
            Content(
                data = data,
                developerSettings = developerSettingsVisible(),
                onBackendSelected = { viewModel.onBackendEndpointClicked(it) },
                onCustomizingSelected = { viewModel.onCustomizingEndpointClicked(it) },
                onShowAllBackends = { viewModel.onShowAllBackendsClicked() },
                onShowAllCustomizing = { viewModel.onShowAllCustomizingClicked() },
                onMyCharts = { viewModel.onMyChartsClicked() },
                onMessagesCenter = { viewModel.onMessagesCenterClicked() },
                onCenter = { viewModel.onCenterClicked() },
                onResetTfa = { viewModel.onTfaClicked() },
                onResetNami = { viewModel.onNamiClicked() },
                onFixedSelriraVersionChanged = { viewModel.onFixedSelriraVersionChanged(it) },
                onStart = { viewModel.onStartClicked() },
                onErrorAnalysis = { viewModel.onErrorAnalysisClicked() },
                onUniversalLinks = { viewModel.onUniversalLinkClicked() },
            )
        }
    }

    /**
     * Every callback defaults to a no-op, so a caller can pass data and developerSettings alone
     * and get an inert screen.
     */
    @Suppress("LongParameterList")
    @Composable
    fun Content(
        data: EnvironmentSelectionData,
        developerSettings: Boolean,
        onBackendSelected: (String) -> Unit = {},
        onCustomizingSelected: (String) -> Unit = {},
        onShowAllBackends: () -> Unit = {},
        onShowAllCustomizing: () -> Unit = {},
        onMyCharts: () -> Unit = {},
        onMessagesCenter: () -> Unit = {},
        onCenter: () -> Unit = {},
        onResetTfa: () -> Unit = {},
        onResetNami: () -> Unit = {},
        onFixedSelriraVersionChanged: (String) -> Unit = {},
        onStart: () -> Unit = {},
        onErrorAnalysis: () -> Unit = {},
        onUniversalLinks: () -> Unit = {},
    ) {
        // The sections are emitted back to back with no container of their own, so how they stack
        // depends on the caller's parent layout.
        Spacers.verticalSpacer16dp()
        CustomizingSelection(data, onCustomizingSelected, onShowAllCustomizing)
        Spacers.verticalSpacer16dp()
        OgsSelection(
            data,
            onBackendSelected,
            onShowAllBackends,
        )
        Spacers.verticalSpacer16dp()
        Extras(
            data = data,
            developerSettings = developerSettings,
            onMyCharts = onMyCharts,
            onMessagesCenter = onMessagesCenter,
            onCenter = onCenter,
            onResetTfa = onResetTfa,
            onResetNami = onResetNami,
            onFixedSelriraVersionChanged = onFixedSelriraVersionChanged,
        )
        Spacers.verticalSpacer16dp()
        Buttons(
            data = data,
            onStart = onStart,
            onErrorAnalysis = onErrorAnalysis,
            onUniversalLinks = onUniversalLinks
        )
    }

    @Composable
    fun Buttons(
        data: EnvironmentSelectionData,
        onStart: () -> Unit = {},
        onErrorAnalysis: () -> Unit = {},
        onUniversalLinks: () -> Unit = {},
    ) {
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .padding(vertical = 4.dp)
        ) {
            Buttons.primary.Content(
                text = stringResource(R.string.start),
                modifier = Modifier.padding(horizontal = AppTheme.dimensions.horizontalPadding),
                enabled = data.isLoadingFlag,
                onClick = onStart
            )
            Spacers.horizontalSpacer8dp()
            Buttons.tertiary.Content(
                text = stringResource(R.string.error_analysis_crash),
                modifier = Modifier.padding(horizontal = AppTheme.dimensions.horizontalPadding),
                onClick = onErrorAnalysis
            )
            // The universal-link check is offered only on API level 31 (Android 12,
            // VERSION_CODES.S) and above; on older devices the button is not rendered at all.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                Spacers.horizontalSpacer8dp()
                Buttons.tertiary.Content(
                    text = stringResource(R.string.verify_universal_links),
                    modifier = Modifier.padding(horizontal = AppTheme.dimensions.horizontalPadding),
                    onClick = onUniversalLinks
                )
            }
        }
    }

    @Composable
    fun Extras(
        data: EnvironmentSelectionData,
        developerSettings: Boolean,
        onMyCharts: () -> Unit = {},
        onMessagesCenter: () -> Unit = {},
        onCenter: () -> Unit = {},
        onResetTfa: () -> Unit = {},
        onResetNami: () -> Unit = {},
        onFixedSelriraVersionChanged: (String) -> Unit = {},
    ) {
        Texts.h2.Text(
            stringResource(R.string.extra_title),
            Modifier.padding(horizontal = AppTheme.dimensions.horizontalPadding),
            AppTheme.colors.text.primary
        )
        // Two fixed columns. Without developer settings there are two chips in one row; with them
        // there are five, so three rows with a single chip in the last.
        LazyVerticalGrid(
            columns = GridCells.Fixed(2),
            modifier = Modifier.padding(horizontal = 12.dp, vertical = 4.dp),
            contentPadding = PaddingValues(horizontal = 2.dp)
        ) {
            // These chips pass false, so they never show as selected. The resolved title handed to
            // the click is ignored here.
            addEndpointItem(R.string.start_webview_mycharts, false) { onMyCharts() }
            addEndpointItem(R.string.start_webview_messages, false) { onMessagesCenter() }

            if (developerSettings) {
                addEndpointItem(R.string.start_webview_center, false) { onCenter() }
                addEndpointItem(R.string.reset_tfa, false) { onResetTfa() }
                addEndpointItem(R.string.reset_nami, false) { onResetNami() }
            }
        }

        if (developerSettings) {
            InputTextField(
                value = data.fixedSelriraVersion ?: "",
                modifier = Modifier.padding(
                    horizontal = AppTheme.dimensions.horizontalPadding,
                    vertical = AppTheme.dimensions.verticalPadding
                ),
                label = stringResource(R.string.fixed_selrira_version_title),
                onValueChange = { onFixedSelriraVersionChanged(it) }
            )
        }
    }

    @Composable
    fun CustomizingSelection(
        data: EnvironmentSelectionData,
        onCustomizingEndpointSelected: (String) -> Unit,
        onShowAllCustomizing: () -> Unit,
    ) {
        Texts.h2.Text(
            stringResource(R.string.customizing_selection_label),
            Modifier.padding(horizontal = AppTheme.dimensions.horizontalPadding),
            AppTheme.colors.text.primary
        )
        // With an empty list only the heading and, if not yet expanded, the show-more button
        // remain.
        if (data.customizingList.isNotEmpty()) {
            ChipGridList(
                chips = data.customizingList,
                selected = data.selectedCustomizingEndpoint?.getEndpointName(),
                onSelected = { onCustomizingEndpointSelected(it) }
            )
        }
        // The button stays visible until showAllCustomizing becomes true. Pressing it changes
        // nothing here; the flag must come back through data.
        if (!data.showAllCustomizing) {
            Column(
                modifier = Modifier.fillMaxWidth(),
            ) {
                Buttons.secondary.Content(
                    text = stringResource(R.string.show_more),
                    modifier = Modifier
                        .padding(horizontal = AppTheme.dimensions.horizontalPadding)
                        .align(Alignment.CenterHorizontally),
                    onClick = onShowAllCustomizing
                )
            }
        }
    }

    @Composable
    fun OgsSelection(
        data: EnvironmentSelectionData,
        onBackendEndpointSelected: (String) -> Unit,
        onShowAllBackends: () -> Unit,
    ) {
        Texts.h2.Text(
            stringResource(R.string.backend_selection_label),
            Modifier.padding(horizontal = AppTheme.dimensions.horizontalPadding),
            AppTheme.colors.text.primary
        )
        // Same structure as the customizing section, but driven by the backend list and its own
        // showAllBackends flag.
        if (data.backendList.isNotEmpty()) {
            ChipGridList(
                chips = data.backendList,
                selected = data.selectedBackendEndpoint?.getEndpointName(),
                onSelected = { onBackendEndpointSelected(it) }
            )
        }
        if (!data.showAllBackends) {
            Column(
                modifier = Modifier.fillMaxWidth(),
            ) {
                Buttons.secondary.Content(
                    text = stringResource(R.string.show_more),
                    modifier = Modifier
                        .padding(horizontal = AppTheme.dimensions.horizontalPadding)
                        .align(Alignment.CenterHorizontally),
                    onClick = onShowAllBackends
                )
            }
        }
    }

    @Composable
    private fun ChipGridList(
        chips: List<String>,
        selected: String?,
        onSelected: (String) -> Unit,
    ) {
        Column(
            modifier = Modifier.padding(horizontal = 12.dp)
        ) {
            // Three fixed columns; for example, seven chips fill three rows, with one chip in the
            // last row.
            LazyVerticalGrid(
                columns = GridCells.Fixed(3),
                modifier = Modifier.padding(vertical = 4.dp),
                contentPadding = PaddingValues(horizontal = 2.dp)
            ) {
                // No item key is given, so items are tracked by position. Because matching is by
                // plain string equality, duplicate names would all appear selected together.
                items(chips) { chipName ->
                    ChipItemContent(
                        title = chipName,
                        selected = selected == chipName,
                        onClicked = { onSelected(chipName) }
                    )
                }
            }
        }
    }

    // Adds a chip whose title comes from a string resource; the click passes the resolved title on.
    private fun LazyGridScope.addEndpointItem(@StringRes chipName: Int, selected: Boolean, onClicked: (String) -> Unit) {
        item {
            // The string is resolved inside the item, so it follows the current locale and
            // configuration. The click receives this text, not the resource id.
            val title = stringResource(chipName)
            ChipItemContent(
                title = title,
                selected = selected,
                onClicked = { onClicked(title) }
            )
        }
    }
}
