/*
 * Declares the activity-component entry point. OnboardingFlowHiltActivity casts its component to
 * this type to inject an OnboardingFlowActivity, once per activity.
 */
package de.torvonia.amg.onboardingflow;

import dagger.hilt.codegen.OriginatingElement;

import dagger.hilt.internal.GeneratedEntryPoint;

import dagger.hilt.android.components.ActivityComponent;

import dagger.hilt.InstallIn;

@OriginatingElement(topLevelClass = OnboardingFlowActivity.class)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface OnboardingFlowActivityComponent {
	void injectActivity(OnboardingFlowActivity onboardingFlowActivity);
}
