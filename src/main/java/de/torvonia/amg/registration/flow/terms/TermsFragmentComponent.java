/*
 * Hilt entry point in the fragment component that lets that component inject the presenter field
 * of TermsAndConditionsFragment.
 */
package de.torvonia.amg.registration.flow.terms;

@dagger.hilt.internal.GeneratedEntryPoint
@dagger.hilt.codegen.OriginatingElement(topLevelClass = TermsAndConditionsFragment.class)
@dagger.hilt.InstallIn(dagger.hilt.android.components.FragmentComponent.class)
public interface TermsFragmentComponent {

  void inject(TermsAndConditionsFragment fragment);
}
