package de.torvonia.amg.splash.environment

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
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import de.torvonia.common.ui.compose.components.Chips
import de.torvonia.common.ui.compose.theme.AppTheme

object EnvironmentSelectionScreen {
    @Composable
    fun EnvironmentSelectionScreen(viewModel: EnvironmentViewModel) {
        // Nothing is drawn while loading. Once data is available, the state object itself is
        // passed down, so Content recomposes whenever its value changes.
        RenderUiState(
            uiStateProvider = viewModel.uiState,
            renderScreen = {
                Content(
                    viewModel = viewModel,
                    environmentSelectionData = this
                )
            },
            renderLoading = {
            }
        )
    }

    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    private fun Content(
        environmentSelectionData: State<EnvironmentSelectionData>,
        viewModel: EnvironmentViewModel,
    ) {
        Scaffold(
            topBar = {},
            backgroundColor = AppTheme.ThemeTokens.colors.background
        ) { innerPadding ->
            Column(
                modifier = Modifier
                    .verticalScroll(rememberScrollState())
                    .padding(innerPadding)
                    .width(800.dp)
            ) {
                // Only method references are passed in, so the content below never touches the
                // view model directly.
                DebugScaffoldContent(
                    environmentSelectionData = environmentSelectionData.value,
                    customizingBackendCopy = viewModel.environment.selectedCustomizingEndpoint,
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

    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    private fun section(
        title: String,
        content: @Composable FlowRowScope.() -> Unit,

    ) {
        // Expansion state is keyed on the title, so a section whose title changes starts collapsed
        // again. Every section starts collapsed.
        val isExpanded = remember(title) {
            mutableStateOf(false)
        }
        // The icon and its content description are recomputed only when isExpanded flips. The
        // first element is the logo and the second is its accessibility text.
        val iconState = remember {
            derivedStateOf<Pair<SectionLogo, String>> {
                if (isExpanded.value) {
                    Pair(ChevronUp, "collapse section")
                } else {
                    Pair(
                        ChevronDown,
                        "expand section"
                    )
                }
            }
        }

        FlowRow(
            modifier = Modifier
                .fillMaxWidth()
                .background(AppTheme.ThemeTokens.colors.debugBackground)
                .border(
                    Sizing.default,
                    AppTheme.ThemeTokens.colors.criticalAction
                        .copy(alpha = AlphaMediumHigh))
                .padding(
                    vertical = Spacing.gridInset,
                    horizontal = Spacing.gridInset)
        ) {
            // The whole header row is the click target, and each tap toggles expansion.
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
                    // The weight lets the title take all remaining width, which pushes the chevron
                    // to the end of the row.
                    Text(
                        text = title,
                        modifier = Modifier.weight(1f),
                        color = AppTheme.ThemeTokens.colors.criticalText,
                        style = AppTheme.ThemeTokens.typeScale.title2
                    )

                    Icon(
                        modifier = Modifier
                            .background(Color.Transparent)
                            .size(Sizing.largeIcon)
                            .padding(Spacing.tiny),
                        imageVector = iconState.value.first.asSectionCachedLogo(),
                        contentDescription = iconState.value.second,
                        tint = AppTheme.ThemeTokens.colors.criticalText
                    )
                }

            }
            // AnimatedVisibility composes the content only while the section is visible. Anything
            // remembered inside the content is dropped when the section collapses and starts fresh
            // when it expands again.
            AnimatedVisibility(visible = isExpanded.value) {
                FlowRow(
                    horizontalArrangement = Arrangement.spacedBy(Spacing.default),
                    verticalArrangement = Arrangement.spacedBy(Spacing.default),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            top = Spacing.zero,
                            bottom = Spacing.default,
                            start = Spacing.default,
                            end = Spacing.default
                        )
                ) {
                    // The caller's content is laid out in a flow row with default spacing on both
                    // axes.
                    content()
                }
            }
        }
    }

    @ExperimentalLayoutApi
    @Composable
    private fun DebugScaffoldContent(
        environmentSelectionData: EnvironmentSelectionData,
        customizingBackendCopy: State<Endpoint>,
        onEndpointSelected: (Endpoint) -> Unit,
        onCustomizingServerSelected: (Endpoint) -> Unit,
        onShowAll: (Boolean) -> Unit,
        onShowAllCustom: (Boolean) -> Unit,
        onErrorAnalysisChanged: (AppErrorMessageMode) -> Unit,
        onScreenshotChanged: (AppScreenshotMode) -> Unit,
        onNewOnboardingFlowChanged: () -> Unit,
        onDarkModeChanged: () -> Unit,
        onDevelopmentBundleChanged: () -> Unit,
        onFixedSelriraChanged: () -> Unit,
        onStartApp: (String) -> Unit,
        onProvokeCrash: () -> Unit,
        onVerifyUniversalLinks: (String) -> Unit
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(AppTheme.ThemeTokens.colors.debugBackground)
                .padding(
                    horizontal = Spacing.default,
                    vertical = Spacing.default,
                ),
            verticalArrangement = Arrangement.spacedBy(Spacing.default)
        ) {
            // Three top-level collapsible sections, with the logical state section nesting further
            // sections of its own.
            section("Environment") {
                // No extra chips or controls are added after the header text.
                EnvironmentSelectionContent(environmentSelectionData) {}
            }
            section("Logical State") {
                LogicalStateContent(
                    environmentSelectionData = environmentSelectionData,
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
            // The version line is shown only when the build has a non-empty version name.
            if (BuildConfig.VERSION_NAME.isNotEmpty()) {
                Text(
                    text = "Version ${BuildConfig.VERSION_NAME}",
                    modifier = Modifier.padding(vertical = Spacing.zero),
                    color = AppTheme.ThemeTokens.colors.criticalText,
                    style = AppTheme.ThemeTokens.typeScale.body,
                    textAlign = TextAlign.Center
                )
            }
            // This adds trailing space below the last item so it does not sit against the bottom
            // edge.
            Spacer(modifier = Modifier.padding(bottom = Spacing.largeInset))
        }
    }

    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    private fun EnvironmentSelectionContent(
        environmentSelectionData: EnvironmentSelectionData,
        content: @Composable FlowRowScope.() -> Unit,
    ) {
        // The when is used as an expression, so it must cover every EndpointType, and a new type
        // will not compile until it gets a header here. CUSTOMIZING shows the custom URL rather
        // than a display name.
        val titleRes = environmentSelectionData.selectedEndpoint.run {
            when (type) {
                EndpointType.BACKEND,
                EndpointType.STUBBING_BACKEND ->
                    "Backend: ${displayNameRes.getString()}"
                EndpointType.CUSTOMIZING-> {
                    "Customizing: ${environmentSelectionData.customUrl}"
                }
                EndpointType.CUSTOM -> {
                    "Custom: $displayNameRes"
                }
            }
        }

        /**
         * Environment Selection
         */
        FlowRow(
            verticalArrangement = Arrangement.spacedBy(Spacing.default),
            horizontalArrangement = Arrangement.spacedBy(
                Spacing.default
            ),
            modifier = Modifier.fillMaxWidth(),
            content = {
                Text(
                    text = titleRes,
                    modifier = Modifier
                        .padding(start = Spacing.default)
                        .padding(bottom = Spacing.default),
                    color = AppTheme.ThemeTokens.colors.mainText,
                    style = AppTheme.ThemeTokens.typeScale.title2,
                    textAlign = TextAlign.Start
                )
                content()
            })
    }

    @Composable
    private fun LogicalStateContent(
        environmentSelectionData: EnvironmentSelectionData,
        onNewOnboardingFlowChanged: () -> Unit,
        onDarkModeChanged: () -> Unit,
        onDevelopmentBundleChanged: () -> Unit,
        onFixedSelriraChanged: () -> Unit,
        onProvokeCrash: () -> Unit
    ) {

        // This flag controls the confirmation dialog. Dismissing, confirming and cancelling all
        // clear it, so the dialog never stays open after a choice.
        var buttonTriggerReset by remember {
            mutableStateOf(false)
        }

        if (buttonTriggerReset) {
            // On confirm, the reset runs first and the flag is cleared afterwards.
            AppDialog(
                title = { Text(text = "Reset Installation") },
                text = {
                    Text(
                        text = "This will start the app fresh. All internal Data will be deleted, settings will be set to the respective default ",
                        style = AppTheme.ThemeTokens.typeScale.body,
                    )
                },
                onDismissRequest = { buttonTriggerReset = false },
                confirmButton = {
                    AppButton(
                        onClick = {
                            AppProvider.reset()
                            buttonTriggerReset = false
                        }
                    ) {
                        Text(text = "Reset Now")
                    }
                },
                dismissButton = {
                    AppButton(
                        style = AppTheme.ThemeTokens.components.button.secondary,
                        onClick = { buttonTriggerReset = false }
                    ) {
                        Text(text = "Cancel")
                    }
                }
            )
        }

        // Each toggle gets its own collapsible section, keyed by its title.
        section("development bundle") {
            toggle(
                label = "development bundle",
                isChecked = environmentSelectionData.developmentBundleCheckState,
                onClick = onDevelopmentBundleChanged
            )
        }

        section("onboarding") {
            toggle(
                label = "onboarding",
                isChecked = environmentSelectionData.onboardingCheckState,
                onClick = onNewOnboardingFlowChanged
            )
        }

        section("dark mode") {
            toggle(
                label = "dark mode",
                isChecked = environmentSelectionData.darkModeCheckState,
                onClick = onDarkModeChanged
            )
        }
        section("fixed selrira") {
            toggle(
                label = "fixed selrira",
                isChecked = environmentSelectionData.fixedSelriraCheckState,
                onClick = onFixedSelriraChanged
            )
        }

        AppButton(
            modifier = Modifier.fillMaxWidth(),
            style = AppTheme.ThemeTokens.components.button.critical,
            buttonContent = buttonContent(ButtonType.PRIMARY)
        ) {
            Text(
                text = "Reset Installation Now",
                style = AppTheme.ThemeTokens.typeScale.largeLabel)
        }

        // This button does not reset anything directly. It only opens the confirmation dialog
        // above.
        AppButton(
            modifier = Modifier.fillMaxWidth(),
            style = AppTheme.ThemeTokens.components.button.primaryFilled,
            onClick = { buttonTriggerReset = true },
            buttonContent = buttonContent(ButtonType.DESTROY),
        ) {
            Text(
                text = "Reset Installation",
                style = AppTheme.ThemeTokens.typeScale.largeLabel)
        }

    }

    @Composable
    private fun ContentContent(
        environmentSelectionData: EnvironmentSelectionData,
        onStartApp: (String) -> Unit,
        onVerifyUniversalLinks: (String) -> Unit
    ) {
        // The capabilities are listed only while screenshot mode is active, and they are
        // read-only.
        if (ScreenshotActionSheetScreen.isScreenshotActive()) {
            TextFieldWithClipboard(
                label = "capabilities",
                value = environmentSelectionData.capabilities,
                readOnly = true
            )
        }

        section("start first screen id") {
            // This text lives inside the section content, so collapsing the section resets it to
            // the initial constant.
            val identOfFirstScreen = remember {
                mutableStateOf(EnvironmentSelectionConstants.initialStartScreenValue)
            }
            TextFieldWithClipboard(
                label = "navigate to id",
                value = identOfFirstScreen.value,
                onValueChange = { identOfFirstScreen.value = it },
                includePasteButton = true,
                infoButton = EnvironmentContent.navigateToIdInfoButton(),
                onApply = {
                    onStartApp(identOfFirstScreen.value)
                }
            )
        }

        section("test app and universal linkage") {
            // Like the screen id, this text resets to its initial constant whenever the section is
            // collapsed and expanded again.
            val linkageString = remember {
                mutableStateOf(EnvironmentSelectionConstants.initialVerifyUniversalLinksValue)
            }
            TextFieldWithClipboard(
                label = "host_name/apple_endpoint",
                value = linkageString.value,
                onValueChange = { linkageString.value = it },
                includePasteButton = true,
                infoButton = EnvironmentContent.testAppAndUniversalLinkageInfoButton(),
                onApply = {
                    onVerifyUniversalLinks(linkageString.value)
                }
            )
        }
    }

    @Composable
    private fun toggle(
        label: String,
        isChecked: Boolean,
        onClick: () -> Unit
    ) {
        // The interaction path is built from the label plus "toggle", so two toggles with the same
        // label share one path name.
        ToggleWithLabel(
            label = label,
            isChecked = isChecked,
            toggleSource =
            InteractionSource(
                PathName.from(label, "toggle"),
                InteractionType.ACTION,
                InteractionType.CHECK,
                InteractionType.UNCHECK
            ),
            onCheckedChange = { onClick() }
        )
    }

    internal fun LazyGridScope.chipItem(
        @StringRes stringRes: Int,
        isSelected: Boolean,
        onClick: (String) -> Unit
    ) {
        // stringResource is composable, so it must be called inside the item lambda. The click
        // handler gets the resolved text, not the resource id.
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
