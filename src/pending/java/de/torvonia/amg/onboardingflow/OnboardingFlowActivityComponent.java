package de.torvonia.amg.onboardingflow;

import codegen.ComponentEntryPoint;

import componentmanager.InjectorComponentMarker;

import components.ActivityComponent;

import dagger.hilt.InstallIn;

@ComponentEntryPoint(topLevelClass = OnboardingFlowActivity.class)
@InjectorComponentMarker
@InstallIn(ActivityComponent.class)
public interface OnboardingFlowActivityComponent {
	/**
	 * Called once per activity instance from OnboardingFlowHiltActivity.inject() to fill its
	 * injected fields.
	 */
	void injectActivity(OnboardingFlowActivity onboardingFlowActivity);
}
