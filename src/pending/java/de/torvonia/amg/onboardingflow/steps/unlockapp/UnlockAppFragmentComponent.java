package de.torvonia.amg.onboardingflow.steps.unlockapp;

import codegen.ComponentEntryPoint;

import componentmanager.InjectorComponentMarker;

import components.FragmentComponent;

import dagger.hilt.InstallIn;

@ComponentEntryPoint(topLevelClass = UnlockAppFragment.class)
@InjectorComponentMarker
@InstallIn(FragmentComponent.class)
public interface UnlockAppFragmentComponent {
	/**
	 * Invoked once per fragment instance from UnlockAppHiltFragment.inject() to populate its
	 * injected members.
	 */
	void injectFragment(UnlockAppFragment fragment);
}
