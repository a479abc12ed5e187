/*
 * Fills RegistrationPasswordFragment's daggerFactory field. Each injectMembers call takes one
 * PasswordViewModel.PasswordViewModelFactory from the provider and passes it to the static setter,
 * which writes the field directly.
 */
package de.torvonia.amg.registration.flow.password;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;


import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class RegistrationPasswordFragment_MembersInjector implements MembersInjector<RegistrationPasswordFragment> {
  /**
   * Asked for a factory on every injection. Whether repeated injections share one factory depends
   * on the provider passed to the constructor.
   */
  private final Provider<PasswordViewModel.PasswordViewModelFactory> factory;

  public RegistrationPasswordFragment_MembersInjector(
      Provider<PasswordViewModel.PasswordViewModelFactory> factory) {
    this.factory = factory;
  }

  public static MembersInjector<RegistrationPasswordFragment> create(
      Provider<PasswordViewModel.PasswordViewModelFactory> factory) {
    return new RegistrationPasswordFragment_MembersInjector(factory);
  }

  @Override
  public void injectMembers(RegistrationPasswordFragment instance) {
    injectDaggerFactory(instance, factory.get());
  }

  @InjectedFieldSignature("de.torvonia.amg.registration.flow.password.RegistrationPasswordFragment.daggerFactory")
  public static void injectDaggerFactory(RegistrationPasswordFragment instance,
      PasswordViewModel.PasswordViewModelFactory daggerFactory) {
    // A direct write, so the field must not be private. A later injection overwrites the earlier
    // factory.
    instance.daggerFactory = daggerFactory;
  }
}
