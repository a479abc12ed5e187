/*
 * Declares the fragment-component entry point whose inject method
 * HiltSubmitChangeCommunicationDetailsFragment calls to fill a SubmitChangeCommunicationFragment's
 * dependencies.
 */
package de.torvonia.amg.mydata.contact;

import dagger.hilt.internal.GeneratedEntryPoint;

import dagger.hilt.InstallIn;

@dagger.hilt.codegen.OriginatingElement(
        topLevelClass = SubmitChangeCommunicationFragment.class
)
@GeneratedEntryPoint
@InstallIn(dagger.hilt.android.components.FragmentComponent.class)
public interface SubmitChangeCommunicationDetailsFragmentInjector {
    void inject(SubmitChangeCommunicationFragment fragment);
}
