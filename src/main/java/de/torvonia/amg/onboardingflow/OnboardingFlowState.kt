/*
 * Onboarding flags; by default the flow continues, bundles need updating, insurance is checked,
 * and no rerun is required.
 */
package de.torvonia.amg.onboardingflow

data class OnboardingFlowState(
    val bundlesUpdateRequired: Boolean = true,
    val continueFlow: Boolean = true,
    val requiresRerun: Boolean = false,
    val isInsuranceCheckRequired: Boolean = true,
)
