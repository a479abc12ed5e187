/*
 * Sets the navigator on an existing PersonalDataValidationPresenter. injectMembers draws a
 * PasswordForgottenNavigator from the stored provider on every call and delegates the write to
 * PasswordForgottenPresenterMembersInjector. PersonalDataValidationPresenterFactory.get applies
 * this same step right after it constructs a presenter.
 */
package de.torvonia.amg.feature.passwordforgotten.redefine;

import de.torvonia.amg.feature.passwordforgotten.PasswordForgottenNavigator;
import de.torvonia.amg.feature.passwordforgotten.PasswordForgottenPresenterMembersInjector;
import javax.inject.Provider;
import dagger.MembersInjector;

@dagger.internal.QualifierMetadata
@dagger.internal.DaggerGenerated
public final class PersonalDataValidationPresenterMembersInjector implements MembersInjector<PersonalDataValidationPresenter> {
  private final Provider<PasswordForgottenNavigator> coordinatorProvider;

  public PersonalDataValidationPresenterMembersInjector(
      Provider<PasswordForgottenNavigator> coordinatorProvider) {
    this.coordinatorProvider = coordinatorProvider;
  }

  public static MembersInjector<PersonalDataValidationPresenter> create(
      Provider<PasswordForgottenNavigator> coordinatorProvider) {
    return new PersonalDataValidationPresenterMembersInjector(coordinatorProvider);
  }

  @Override
  public void injectMembers(PersonalDataValidationPresenter instance) {
    PasswordForgottenPresenterMembersInjector.injectNavigator(instance, coordinatorProvider.get());
  }
}
