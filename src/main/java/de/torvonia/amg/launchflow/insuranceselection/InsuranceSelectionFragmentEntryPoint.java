/*
 * Declares the method that the fragment component provides, so that
 * InsuranceSelectionFragmentBase.inject() can cast the component and inject
 * InsuranceSelectionFragment.
 */
package de.torvonia.amg.launchflow.insuranceselection;

import dagger.hilt.InstallIn;

@dagger.hilt.codegen.OriginatingElement(topLevelClass = InsuranceSelectionFragment.class)
@dagger.hilt.internal.GeneratedEntryPoint
@InstallIn(dagger.hilt.android.components.FragmentComponent.class)
public interface InsuranceSelectionFragmentEntryPoint {
    void injectFragment(final InsuranceSelectionFragment fragment);
}
