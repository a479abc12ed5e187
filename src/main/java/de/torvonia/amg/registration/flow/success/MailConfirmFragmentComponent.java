/*
 * Hilt entry point in the fragment component that lets that component inject the presenter field
 * of RegistrationMailConfirmFragment.
 */
package de.torvonia.amg.registration.flow.success;

@dagger.hilt.internal.GeneratedEntryPoint
@dagger.hilt.codegen.OriginatingElement(topLevelClass = RegistrationMailConfirmFragment.class)
@dagger.hilt.InstallIn(dagger.hilt.android.components.FragmentComponent.class)
public interface MailConfirmFragmentComponent {

  void inject(RegistrationMailConfirmFragment fragment);
}
