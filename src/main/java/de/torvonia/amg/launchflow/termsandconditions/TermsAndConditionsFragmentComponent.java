/*
 * Declares the injection method that the fragment component provides.
 * TermsAndConditionsFragmentBase.inject() casts the component to this type to inject
 * TermsAndConditionsFragment.
 */
package de.torvonia.amg.launchflow.termsandconditions;

import dagger.hilt.InstallIn;

@dagger.hilt.codegen.OriginatingElement(topLevelClass = TermsAndConditionsFragment.class)
@dagger.hilt.internal.GeneratedEntryPoint
@InstallIn(dagger.hilt.android.components.FragmentComponent.class)
public interface TermsAndConditionsFragmentComponent {
    void injectFragment(final TermsAndConditionsFragment fragment);
}
