package de.torvonia.amg.registration.flow.input;

import dagger.internal.r_2;

import p6.g_2;

/**
 * Writes the fragment's daggerFactory field from another class, so the field must stay non-private
 * and keep that name.
 */
@dagger.internal.e_2
@r_2
public final class RegistrationInputFragmentMembersInjector implements g_2<RegistrationInputFragment> {
  private final aj.c_2<RegistrationInputViewModel.ViewModelFactory> factoryProvider;

  public RegistrationInputFragmentMembersInjector(
      aj.c_2<RegistrationInputViewModel.ViewModelFactory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  @Override
  public void injectMembers(RegistrationInputFragment instance) {
    // The provider is read on every injection, not once when this injector is created.
    injectFactory(instance, factoryProvider.get());
  }

  public static g_2<RegistrationInputFragment> create(
      aj.c_2<RegistrationInputViewModel.ViewModelFactory> factoryProvider) {
    return new RegistrationInputFragmentMembersInjector(factoryProvider);
  }

  @dagger.internal.j_2("de.torvonia.amg.registration.flow.input.RegistrationInputFragment.daggerFactory")
  public static void injectFactory(RegistrationInputFragment instance,
      RegistrationInputViewModel.ViewModelFactory factory) {
    instance.daggerFactory = factory;
  }
}
