/*
 * Hilt entry point in the fragment component that lets that component inject the presenter field
 * of PhoneActivationCodeInputFragment.
 */
package de.torvonia.amg.registration.flow.phonecode;

@dagger.hilt.internal.GeneratedEntryPoint
@dagger.hilt.codegen.OriginatingElement(topLevelClass = PhoneActivationCodeInputFragment.class)
@dagger.hilt.InstallIn(dagger.hilt.android.components.FragmentComponent.class)
public interface PhoneCodeFragmentComponent {

  void inject(PhoneActivationCodeInputFragment fragment);
}
