package de.torvonia.amg.onboardingflow.steps.unlockapp;

import dagger.hilt.codegen.OriginatingElement;

import dagger.hilt.internal.GeneratedEntryPoint;

import dagger.hilt.android.components.FragmentComponent;

import dagger.hilt.InstallIn;

@OriginatingElement(topLevelClass = UnlockAppFragment.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface UnlockAppFragmentComponent {
	/**
	 * Invoked once per fragment instance from UnlockAppHiltFragment.inject() to populate its
	 * injected members.
	 */
	void injectFragment(UnlockAppFragment fragment);
}
