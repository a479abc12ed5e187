/*
 * Creates PersonalDataValidationPresenter instances. newInstance uses the no-argument constructor,
 * and get then sets the navigator through
 * PasswordForgottenPresenterMembersInjector.injectNavigator, using a navigator taken from the
 * stored provider. Nothing is cached, so every get call returns a new presenter. The static create
 * builds the factory from a navigator provider.
 */
package de.torvonia.amg.feature.passwordforgotten.redefine;

import dagger.internal.Factory;
import dagger.internal.ScopeMetadata;
import de.torvonia.amg.feature.passwordforgotten.PasswordForgottenNavigator;
import de.torvonia.amg.feature.passwordforgotten.PasswordForgottenPresenterMembersInjector;
import javax.inject.Provider;

@ScopeMetadata
@dagger.internal.QualifierMetadata
@dagger.internal.DaggerGenerated
public final class PersonalDataValidationPresenterFactory implements Factory<PersonalDataValidationPresenter> {
  private final Provider<PasswordForgottenNavigator> coordinatorProvider;

  public PersonalDataValidationPresenterFactory(
      Provider<PasswordForgottenNavigator> coordinatorProvider) {
    this.coordinatorProvider = coordinatorProvider;
  }

  @Override
  public PersonalDataValidationPresenter get() {
    // The navigator is set only after construction. Anything the presenter's constructor does
    // therefore runs before the navigator field holds a value.
    PersonalDataValidationPresenter instance = newInstance();
    PasswordForgottenPresenterMembersInjector.injectNavigator(instance, coordinatorProvider.get());
    return instance;
  }

  public static PersonalDataValidationPresenterFactory create(
      Provider<PasswordForgottenNavigator> coordinatorProvider) {
    return new PersonalDataValidationPresenterFactory(coordinatorProvider);
  }

  public static PersonalDataValidationPresenter newInstance() {
    return new PersonalDataValidationPresenter();
  }
}
