/*
 * Sets the presenter field of RegistrationActivity: injectMembers asks the provider for one
 * RegistrationPresenter per call and hands it to the static injectPresenter, which assigns the
 * field.
 */
package de.torvonia.amg.registration;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class RegistrationActivityMembersInjector implements dagger.MembersInjector<RegistrationActivity> {
  private final javax.inject.Provider<RegistrationPresenter> presenterProvider;

  public RegistrationActivityMembersInjector(javax.inject.Provider<RegistrationPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static dagger.MembersInjector<RegistrationActivity> create(
      javax.inject.Provider<RegistrationPresenter> presenterProvider) {
    return new RegistrationActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(RegistrationActivity instance) {
    // Whether two activities get the same presenter depends on the provider, since get() is called
    // anew on each injection.
    injectPresenter(instance, presenterProvider.get());
  }

  @InjectedFieldSignature("de.torvonia.amg.registration.RegistrationActivity.presenter")
  public static void injectPresenter(RegistrationActivity instance,
      RegistrationPresenter presenter) {
    // Plain field assignment, so a second injection on the same activity replaces the earlier
    // presenter.
    instance.presenter = presenter;
  }
}
