package de.torvonia.amg.onboardingflow.steps

import de.torvonia.amg.base.core.activity.BaseActivity
import de.torvonia.amg.onboardingflow.OnboardingFlowState
import de.torvonia.amg.onboardingflow.OnboardingViewModelState

/**
 * One step of the onboarding flow, as the runner calls it: it gets the activity, the view model
 * state and the current flow state, and returns the flow state that the next step sees.
 */
typealias FlowStep = suspend (BaseActivity, OnboardingViewModelState, OnboardingFlowState) -> OnboardingFlowState
