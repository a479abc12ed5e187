package de.torvonia.amg.launchflow.insuranceselection;

import dagger.hilt.InstallIn;

@a7.a_2(topLevelClass = InsuranceSelectionFragment.class)
@c7.e_2
@InstallIn(r6.c_2.class)
public interface InsuranceSelectionFragmentEntryPoint {
    /**
     * Called from inject() in the base class, at most once per fragment instance.
     */
    void injectFragment(final InsuranceSelectionFragment fragment);
}
