package de.torvonia.amg.onboardingflow

import de.torvonia.amg.onboardingflow.common.ComposeViews
import de.torvonia.common.ui.compose.util.AtomicStateHolder

/**
 * OnboardingViewModelState is a container for state passed through the onboarding flow.
 *
 * It holds:
 * - [composeViews]: the holder of the Compose views shown by the flow.
 *
 * It is passed by the [OnboardingFlowRunner] to all flow steps.
 */
data class OnboardingViewModelState(
    val composeViews: AtomicStateHolder<ComposeViews>
)
