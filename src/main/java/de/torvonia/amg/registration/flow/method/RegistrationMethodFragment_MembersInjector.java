/*
 * Fills RegistrationMethodFragment's daggerFactory field. injectMembers takes a
 * RegistrationMethodViewModel.Factory from the provider and passes it to the static setter, which
 * writes the field directly.
 */
package de.torvonia.amg.registration.flow.method;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;


import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class RegistrationMethodFragment_MembersInjector implements MembersInjector<RegistrationMethodFragment> {
  /**
   * Queried once on each injectMembers call. Whether every call gets the same factory depends on
   * the provider passed to the constructor.
   */
  private final Provider<RegistrationMethodViewModel.Factory> factory;

  public RegistrationMethodFragment_MembersInjector(Provider<RegistrationMethodViewModel.Factory> factory) {
    this.factory = factory;
  }

  public static MembersInjector<RegistrationMethodFragment> create(
      Provider<RegistrationMethodViewModel.Factory> factory) {
    return new RegistrationMethodFragment_MembersInjector(factory);
  }

  @Override
  public void injectMembers(RegistrationMethodFragment instance) {
    injectDaggerFactory(instance, factory.get());
  }

  @InjectedFieldSignature("de.torvonia.amg.registration.flow.method.RegistrationMethodFragment.daggerFactory")
  public static void injectDaggerFactory(RegistrationMethodFragment instance,
      RegistrationMethodViewModel.Factory daggerFactory) {
    // This is a plain field write, so daggerFactory must stay visible to this package. Injecting
    // again overwrites the previous value.
    instance.daggerFactory = daggerFactory;
  }
}
