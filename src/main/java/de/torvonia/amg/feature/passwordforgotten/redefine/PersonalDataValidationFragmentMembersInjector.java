/*
 * Fills the presenter field of a PersonalDataValidationFragment. injectMembers fetches a
 * PersonalDataValidationPresenter from the stored provider and hands it to the static
 * injectPresenter, which assigns the field directly. Callers holding a presenter can use the
 * static method without a provider.
 */
package de.torvonia.amg.feature.passwordforgotten.redefine;

import dagger.internal.InjectedFieldSignature;
import javax.inject.Provider;
import dagger.MembersInjector;

@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
public final class PersonalDataValidationFragmentMembersInjector implements MembersInjector<PersonalDataValidationFragment> {
  private final Provider<PersonalDataValidationPresenter> presenterProvider;

  public PersonalDataValidationFragmentMembersInjector(
      Provider<PersonalDataValidationPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PersonalDataValidationFragment> create(
      Provider<PersonalDataValidationPresenter> presenterProvider) {
    return new PersonalDataValidationFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PersonalDataValidationFragment instance) {
    // The provider is queried once per injected fragment. If it is a
    // PersonalDataValidationPresenterFactory, each fragment gets a separate presenter whose
    // navigator is already set.
    injectPresenter(instance, presenterProvider.get());
  }

  @InjectedFieldSignature("de.torvonia.amg.feature.passwordforgotten.redefine.PasswordForgottenPersonalDataValidationFragment.presenter")
  public static void injectPresenter(PersonalDataValidationFragment instance,
      PersonalDataValidationPresenter presenter) {
    instance.presenter = presenter;
  }
}
