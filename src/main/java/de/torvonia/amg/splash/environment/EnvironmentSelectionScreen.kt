/*
 * Builds a Compose debug screen for choosing backend and customizing endpoints, switching flags
 * and starting test actions. EnvironmentSelectionScreen observes the view model's uiState LiveData
 * and, once loading has finished, passes the state to Content, which connects view-model method
 * references to DebugScaffoldContent. DebugScaffoldContent stacks three collapsible blocks made by
 * section, and helpers fill each block from the EnvironmentSelectionData snapshot. Selections and
 * flag changes go back to the view model through callbacks, and its next uiState emission
 * recomposes the screen. Section expansion, the reset dialog and two text fields keep their own
 * remembered state.
 */
package de.torvonia.amg.splash.environment

import android.app.ActivityManager
import androidx.annotation.StringRes
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.AlertDialog
import androidx.compose.material.ContentAlpha
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import de.torvonia.amg.AppBuildConfig
import de.torvonia.common.ui.compose.components.Chips
import de.torvonia.common.ui.compose.components.buttons.Buttons
import de.torvonia.common.ui.compose.components.buttons.LabelSwitch
import de.torvonia.common.ui.compose.components.inputs.InputTextField
import de.torvonia.common.ui.compose.icons.AppIcons
import de.torvonia.common.ui.compose.icons.outlined.ArrowDown
import de.torvonia.common.ui.compose.icons.outlined.ArrowUp
import de.torvonia.common.ui.compose.theme.AppTheme

/**
 * Groups the screen's composables under one name, so callers reach the entry point as
 * EnvironmentSelectionScreen.EnvironmentSelectionScreen, as the preview does.
 */
object EnvironmentSelectionScreen {
    @Composable
    fun EnvironmentSelectionScreen(viewModel: EnvironmentViewModel) {
        // observeAsState starts from a default EnvironmentSelectionData() until the LiveData first
        // emits, so the isLoading value of that default decides whether anything is drawn before
        // the first emission.
        val uiState = viewModel.uiState.observeAsState(EnvironmentSelectionData())
        // While isLoading is true nothing is composed, so the screen stays blank instead of
        // showing partial data; the State object, not its value, is handed on.
        if (!uiState.value.isLoading) {
            Content(
                viewModel = viewModel,
                environmentSelectionData = uiState
            )
        }
    }

    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    private fun Content(
        environmentSelectionData: State<EnvironmentSelectionData>,
        viewModel: EnvironmentViewModel,
    ) {
        // Scaffold supplies the themed background and the inner padding that the scrolling column
        // applies; the top bar slot is left empty.
        Scaffold(
            topBar = {},
            backgroundColor = AppTheme.ThemeTokens.colors.background.primary
        ) { innerPadding ->
            Column(
                modifier = Modifier
                    .verticalScroll(rememberScrollState())
                    .padding(innerPadding)
                    .width(800.dp)
            ) {
                // Every callback here is a view-model method reference, which keeps
                // DebugScaffoldContent and the helpers below free of the view model type; this
                // call is the only place that links a control to a view-model method.
                DebugScaffoldContent(
                    environmentSelectionData = environmentSelectionData.value,
                    onEndpointSelected = viewModel::selectPrimaryEndpoint,
                    onCustomizingServerSelected = viewModel::select2ndEndpoint,
                    onShowAll = viewModel::showAllEndpoints,
                    onShowAllCustom = viewModel::showAll2ndEndpoints,
                    onErrorAnalysisChanged = viewModel::toggleDevelopmentBundles,
                    onScreenshotChanged = viewModel::toggleDebugFlag,
                    onNewOnboardingFlowChanged = viewModel::toggleCustomFlag,
                    onDarkModeChanged = viewModel::toggleOnboardingFlag,
                    onDevelopmentBundleChanged = viewModel::toggleDarkModeFlag,
                    onFixedSelriraChanged = viewModel::setFixedSelriraVersion,
                    onStartApp = viewModel::restartApp,
                    onProvokeCrash = viewModel::triggerTestCrash,
                    onVerifyUniversalLinks = viewModel::verifyUniversalLinks
                )
            }
        }
    }

    /**
     * Draws a bordered, collapsible block whose header row flips isExpanded, which both swaps the
     * arrow icon and shows or hides the body. Sections start collapsed and can nest: the Logical
     * State and Content Internals blocks contain further sections from LogicalStateContent and
     * ContentContent.
     */
    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    private fun section(
        title: String,
        content: @Composable FlowRowScope.() -> Unit,

    ) {
        // Keyed on title, so the same call site given a different title starts with a fresh,
        // collapsed state.
        val isExpanded = remember(title) {
            mutableStateOf(false)
        }
        // derivedStateOf recomputes the icon pair only when isExpanded changes; for example, false
        // gives ArrowDown with the description "expand section", and true gives ArrowUp with
        // "collapse section".
        val iconState = remember {
            derivedStateOf<Pair<ImageVector, String>> {
                if (isExpanded.value) {
                    Pair(AppIcons.OutlinedStyle.ArrowUp, "collapse section")
                } else {
                    Pair(
                        AppIcons.OutlinedStyle.ArrowDown,
                        "expand section"
                    )
                }
            }
        }

        // The outer FlowRow holds the header box and the animated body, framed by a border in the
        // critical action colour at medium alpha.
        FlowRow(
            modifier = Modifier
                .fillMaxWidth()
                .background(AppTheme.ThemeTokens.colors.debugBackground)
                .border(
                    AppTheme.dimensions.barThickness,
                    AppTheme.ThemeTokens.colors.criticalAction
                        .copy(alpha = ContentAlpha.medium))
                .padding(
                    vertical = AppTheme.dimensions.gridSpacing,
                    horizontal = AppTheme.dimensions.gridSpacing)
        ) {
            // The whole header width is clickable, not just the arrow icon.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable(onClick = {
                        isExpanded.value = !isExpanded.value
                    })
            ) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(Color.Transparent)
                ) {
                    // weight(1f) gives the title the remaining width and pushes the icon to the
                    // end of the row.
                    Text(
                        text = title,
                        modifier = Modifier.weight(1f),
                        color = AppTheme.ThemeTokens.colors.criticalText,
                        style = AppTheme.ThemeTokens.typeScale.title2
                    )

                    Icon(
                        modifier = Modifier
                            .background(Color.Transparent)
                            .size(AppTheme.dimensions.iconSize)
                            .padding(AppTheme.spacing.extraSmall),
                        imageVector = iconState.value.first,
                        contentDescription = iconState.value.second,
                        tint = AppTheme.ThemeTokens.colors.criticalText
                    )
                }

            }
            // After the exit animation, collapsed content leaves composition, so any state
            // remembered inside it, such as the text field values in ContentContent, is lost when
            // the section closes.
            AnimatedVisibility(visible = isExpanded.value) {
                FlowRow(
                    horizontalArrangement = Arrangement.spacedBy(AppTheme.spacing.medium),
                    verticalArrangement = Arrangement.spacedBy(AppTheme.spacing.medium),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            top = 0.dp,
                            bottom = AppTheme.spacing.medium,
                            start = AppTheme.spacing.medium,
                            end = AppTheme.spacing.medium
                        )
                ) {
                    // content runs with the inner FlowRow as its receiver, so its items wrap and
                    // keep medium spacing on both axes.
                    content()
                }
            }
        }
    }

    /**
     * Lays out the three top-level sections and the version line in one padded column. It only
     * forwards data and callbacks and keeps no state of its own.
     */
    @ExperimentalLayoutApi
    @Composable
    private fun DebugScaffoldContent(
        environmentSelectionData: EnvironmentSelectionData,
        onEndpointSelected: (String) -> Unit,
        onCustomizingServerSelected: (String) -> Unit,
        onShowAll: () -> Unit,
        onShowAllCustom: () -> Unit,
        onErrorAnalysisChanged: () -> Unit,
        onScreenshotChanged: () -> Unit,
        onNewOnboardingFlowChanged: () -> Unit,
        onDarkModeChanged: () -> Unit,
        onDevelopmentBundleChanged: () -> Unit,
        onFixedSelriraChanged: (String) -> Unit,
        onStartApp: () -> Unit,
        onProvokeCrash: () -> Unit,
        onVerifyUniversalLinks: () -> Unit
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(AppTheme.ThemeTokens.colors.debugBackground)
                .padding(
                    horizontal = AppTheme.spacing.medium,
                    vertical = AppTheme.spacing.medium,
                ),
            verticalArrangement = Arrangement.spacedBy(AppTheme.spacing.medium)
        ) {
            section("Environment") {
                // After the header text, one choice chip per backend and per customizing endpoint,
                // and a chip that lists every endpoint instead of the recent ones.
                EnvironmentSelectionContent(environmentSelectionData) {
                    // A chip is selected when its name equals the endpointName of the selected
                    // backend; when no backend is selected, the comparison is against null and no
                    // chip is selected.
                    environmentSelectionData.backendList.forEach { name ->
                        Chips.ChoiceChip(
                            text = name,
                            selected = name == environmentSelectionData.selectedBackendEndpoint?.endpointName,
                            onSelected = { onEndpointSelected(name) }
                        )
                    }
                    // The action chip appears only while the list is limited, and it disappears
                    // once showAllBackends is true and the full list is shown.
                    if (!environmentSelectionData.showAllBackends) {
                        Chips.ActionChip(text = "show all backends", selected = false, onClicked = onShowAll)
                    }
                    // Customizing chips follow the same rule, matched against
                    // selectedCustomizingEndpoint, and report their name to the customizing
                    // callback.
                    environmentSelectionData.customizingList.forEach { name ->
                        Chips.ChoiceChip(
                            text = name,
                            selected = name == environmentSelectionData.selectedCustomizingEndpoint?.endpointName,
                            onSelected = { onCustomizingServerSelected(name) }
                        )
                    }
                    if (!environmentSelectionData.showAllCustomizing) {
                        Chips.ActionChip(text = "show all customizing", selected = false, onClicked = onShowAllCustom)
                    }
                }
            }
            // The flag callbacks keep their parameter names on the way down, so the switch each
            // one drives is set by name in LogicalStateContent.
            section("Logical State") {
                LogicalStateContent(
                    environmentSelectionData = environmentSelectionData,
                    onErrorAnalysisChanged = onErrorAnalysisChanged,
                    onScreenshotChanged = onScreenshotChanged,
                    onNewOnboardingFlowChanged = onNewOnboardingFlowChanged,
                    onDarkModeChanged = onDarkModeChanged,
                    onDevelopmentBundleChanged = onDevelopmentBundleChanged,
                    onFixedSelriraChanged = onFixedSelriraChanged,
                    onProvokeCrash = onProvokeCrash
                )
            }
            section("Content Internals") {
                ContentContent(
                    environmentSelectionData = environmentSelectionData,
                    onStartApp = onStartApp,
                    onVerifyUniversalLinks = onVerifyUniversalLinks
                )
            }
            // The version line is left out when VERSION_NAME is empty, so no bare "Version" label
            // is shown.
            if (AppBuildConfig.VERSION_NAME.isNotEmpty()) {
                Text(
                    text = "Version ${AppBuildConfig.VERSION_NAME}",
                    modifier = Modifier.padding(vertical = 0.dp),
                    color = AppTheme.ThemeTokens.colors.criticalText,
                    style = AppTheme.ThemeTokens.typeScale.body,
                    textAlign = TextAlign.Center
                )
            }
            // The padding gives this otherwise empty spacer its height, which adds extra room
            // after the last item on top of the column's spacing.
            Spacer(modifier = Modifier.padding(bottom = AppTheme.spacing.large))
        }
    }

    /**
     * Shows the current selection as a two-line header, followed by the caller's chips in the same
     * wrapping FlowRow. When nothing is selected, orEmpty leaves the name after each label blank
     * instead of printing null.
     */
    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    internal fun EnvironmentSelectionContent(
        environmentSelectionData: EnvironmentSelectionData,
        content: @Composable FlowRowScope.() -> Unit,
    ) {
        // The header names the selected backend and customizing endpoints by their display names.
        val titleRes = environmentSelectionData.run {
            "Backend: ${selectedBackendEndpoint?.endpointName.orEmpty()}\n" +
                "Customizing: ${selectedCustomizingEndpoint?.endpointName.orEmpty()}"
        }

        /**
         * Environment Selection
         */
        FlowRow(
            verticalArrangement = Arrangement.spacedBy(AppTheme.spacing.medium),
            horizontalArrangement = Arrangement.spacedBy(
                AppTheme.spacing.medium
            ),
            modifier = Modifier.fillMaxWidth(),
            content = {
                Text(
                    text = titleRes,
                    modifier = Modifier
                        .padding(start = AppTheme.spacing.medium)
                        .padding(bottom = AppTheme.spacing.medium),
                    color = AppTheme.ThemeTokens.colors.mainText,
                    style = AppTheme.ThemeTokens.typeScale.title2,
                    textAlign = TextAlign.Start
                )
                content()
            })
    }

    /**
     * Renders one small section per flag, a text field for the fixed selrira value and three
     * full-width buttons; of these, only the reset confirmation keeps local state.
     */
    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    private fun LogicalStateContent(
        environmentSelectionData: EnvironmentSelectionData,
        onErrorAnalysisChanged: () -> Unit,
        onScreenshotChanged: () -> Unit,
        onNewOnboardingFlowChanged: () -> Unit,
        onDarkModeChanged: () -> Unit,
        onDevelopmentBundleChanged: () -> Unit,
        onFixedSelriraChanged: (String) -> Unit,
        onProvokeCrash: () -> Unit
    ) {
        // The context is read during composition because the confirm click runs outside composable
        // scope and needs it to reach ActivityManager.
        val context = LocalContext.current

        // Controls the confirmation dialog: the Reset Installation button sets it to true, and
        // dismissing, cancelling or confirming sets it back to false.
        var buttonTriggerReset by remember {
            mutableStateOf(false)
        }

        if (buttonTriggerReset) {
            // The dialog is composed only while the flag is true, so opening or closing it is just
            // a state change.
            AlertDialog(
                title = { Text(text = "Reset Installation") },
                text = {
                    Text(
                        text = "This will start the app fresh. All internal Data will be deleted, settings will be set to the respective default ",
                        style = AppTheme.ThemeTokens.typeScale.body,
                    )
                },
                onDismissRequest = { buttonTriggerReset = false },
                confirmButton = {
                    Buttons.primary.Button(
                        text = "Reset Now",
                        onClick = {
                            // Deletes every file, database and preference of the app and ends it.
                            context.getSystemService(ActivityManager::class.java).clearApplicationUserData()
                            buttonTriggerReset = false
                        }
                    )
                },
                dismissButton = {
                    Buttons.secondary.Button(
                        text = "Cancel",
                        onClick = { buttonTriggerReset = false }
                    )
                }
            )
        }

        // checked is read only from the snapshot, and the callback takes no value, so the view
        // model decides each flag's new state.
        section("error analysis") {
            toggle(
                label = "error analysis",
                isChecked = environmentSelectionData.isErrorAnalysisEnabled,
                onClick = onErrorAnalysisChanged
            )
        }

        section("screenshots") {
            toggle(
                label = "screenshots",
                isChecked = environmentSelectionData.isScreenshotAllowed,
                onClick = onScreenshotChanged
            )
        }

        section("development bundle") {
            toggle(
                label = "development bundle",
                isChecked = environmentSelectionData.developmentBundleEnabled,
                onClick = onDevelopmentBundleChanged
            )
        }

        section("onboarding") {
            toggle(
                label = "onboarding",
                isChecked = environmentSelectionData.newOnboardingFlowEnabled,
                onClick = onNewOnboardingFlowChanged
            )
        }

        section("dark mode") {
            toggle(
                label = "dark mode",
                isChecked = environmentSelectionData.darkModeEnabled,
                onClick = onDarkModeChanged
            )
        }
        section("fixed selrira") {
            // Every keystroke goes to the callback, and the field shows whatever value the view
            // model holds; a null version shows as an empty field.
            InputTextField(
                label = "fixed selrira",
                value = environmentSelectionData.fixedSelriraVersion.orEmpty(),
                onValueChange = onFixedSelriraChanged
            )
        }

        Buttons.secondary.Button(
            modifier = Modifier.fillMaxWidth(),
            text = "Reset Installation Now",
            color = AppTheme.ThemeTokens.colors.criticalText,
            onClick = {}
        )

        // This button only opens the confirmation dialog; the data is cleared by the dialog's
        // confirm button.
        Buttons.primary.Button(
            modifier = Modifier.fillMaxWidth(),
            text = "Reset Installation",
            onClick = { buttonTriggerReset = true },
        )

        // Throws a test exception, so that crash reporting can be checked.
        Buttons.secondary.Button(
            modifier = Modifier.fillMaxWidth(),
            text = "Provoke Crash",
            onClick = onProvokeCrash,
        )

    }

    /**
     * Holds two text fields with their own remembered values, each followed by a button that calls
     * back to the view model without arguments.
     */
    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    private fun ContentContent(
        environmentSelectionData: EnvironmentSelectionData,
        onStartApp: () -> Unit,
        onVerifyUniversalLinks: () -> Unit
    ) {

        section("start first screen id") {
            // Starts from EnvironmentSelectionConstants.initialStartScreenValue each time this
            // section's content enters composition.
            val identOfFirstScreen = remember {
                mutableStateOf(EnvironmentSelectionConstants.initialStartScreenValue)
            }
            InputTextField(
                label = "navigate to id",
                value = identOfFirstScreen.value,
                onValueChange = { identOfFirstScreen.value = it },
            )
            // Applies the selection above and starts the app again.
            Buttons.primary.Button(text = "Start App", onClick = onStartApp)
        }

        section("test app and universal linkage") {
            // Starts from initialVerifyUniversalLinksValue in the same way, and edits stay in this
            // local state.
            val linkageString = remember {
                mutableStateOf(EnvironmentSelectionConstants.initialVerifyUniversalLinksValue)
            }
            InputTextField(
                label = "host_name/apple_endpoint",
                value = linkageString.value,
                onValueChange = { linkageString.value = it },
            )
            // Verify calls the view model directly through the forwarded reference.
            Buttons.secondary.Button(text = "Verify", onClick = onVerifyUniversalLinks)
        }
    }

    /**
     * Wraps onClick in a lambda, so the switch's toggle event is reduced to a plain call with no
     * value.
     */
    @Composable
    private fun toggle(
        label: String,
        isChecked: Boolean,
        onClick: () -> Unit
    ) {
        LabelSwitch(
            text = label,
            checked = isChecked,
            onToggle = { onClick() }
        )
    }

    /**
     * Adds one FilterChip item to a lazy grid. The string resource is resolved inside the item,
     * and a click reports that resolved, localized text rather than the resource id.
     */
    internal fun LazyGridScope.chipItem(
        @StringRes stringRes: Int,
        isSelected: Boolean,
        onClick: (String) -> Unit
    ) {
        item {
            val optionTitle = stringResource(stringRes)

            Chips.FilterChip(
                text = optionTitle,
                selected = isSelected,
                modifier = Modifier.padding(horizontal = 4.dp, vertical = 2.dp),
                onSelected = { onClick(optionTitle) }
            )
        }
    }
}
