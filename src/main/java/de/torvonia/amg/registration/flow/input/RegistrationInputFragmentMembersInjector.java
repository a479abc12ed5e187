/*
 * Fills the daggerFactory field of a RegistrationInputFragment; injectMembers fetches one
 * RegistrationInputViewModel.ViewModelFactory from the held provider per call and hands it to the
 * static injectFactory, which does the field write.
 */
package de.torvonia.amg.registration.flow.input;

import dagger.internal.QualifierMetadata;

import dagger.MembersInjector;

@dagger.internal.DaggerGenerated
@QualifierMetadata
public final class RegistrationInputFragmentMembersInjector implements MembersInjector<RegistrationInputFragment> {
  private final javax.inject.Provider<RegistrationInputViewModel.ViewModelFactory> factoryProvider;

  public RegistrationInputFragmentMembersInjector(
      javax.inject.Provider<RegistrationInputViewModel.ViewModelFactory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  @Override
  public void injectMembers(RegistrationInputFragment instance) {
    injectFactory(instance, factoryProvider.get());
  }

  public static MembersInjector<RegistrationInputFragment> create(
      javax.inject.Provider<RegistrationInputViewModel.ViewModelFactory> factoryProvider) {
    return new RegistrationInputFragmentMembersInjector(factoryProvider);
  }

  @dagger.internal.InjectedFieldSignature("de.torvonia.amg.registration.flow.input.RegistrationInputFragment.daggerFactory")
  public static void injectFactory(RegistrationInputFragment instance,
      RegistrationInputViewModel.ViewModelFactory factory) {
    // A plain field assignment, so daggerFactory must be visible within this package, and each
    // injection overwrites whatever it held before.
    instance.daggerFactory = factory;
  }
}
