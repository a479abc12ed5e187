/*
 * Sets the navigator on an already constructed PasswordForgottenPresenter. It forwards to the same
 * static navigator injector the factory uses, so both paths fill the same field.
 */
package de.torvonia.amg.feature.passwordforgotten.report;

import de.torvonia.amg.feature.passwordforgotten.PasswordForgottenNavigator;

@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
public final class UserDataInputPresenterMembersInjector implements dagger.MembersInjector<PasswordForgottenPresenter> {
  private final javax.inject.Provider<PasswordForgottenNavigator> navigatorProvider;

  public UserDataInputPresenterMembersInjector(
      javax.inject.Provider<PasswordForgottenNavigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  public static dagger.MembersInjector<PasswordForgottenPresenter> create(
      javax.inject.Provider<PasswordForgottenNavigator> navigatorProvider) {
    return new UserDataInputPresenterMembersInjector(navigatorProvider);
  }

  @Override
  public void injectMembers(PasswordForgottenPresenter instance) {
    // Pulls a navigator from the provider on every call.
    de.torvonia.amg.feature.passwordforgotten.PasswordForgottenPresenterMembersInjector.injectNavigator(instance,
        navigatorProvider.get());
  }
}
