/*
 * Sets the navigator on an already constructed PasswordForgottenReportPresenter. It forwards to
 * the same static navigator injector the factory uses, so both paths fill the same field.
 */
package de.torvonia.amg.feature.passwordforgotten.report;

import de.torvonia.amg.feature.passwordforgotten.PasswordForgottenNavigator;

@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
public final class SecurityQuestionPresenterMembersInjector implements dagger.MembersInjector<PasswordForgottenReportPresenter> {
  private final javax.inject.Provider<PasswordForgottenNavigator> navigatorProvider;

  public SecurityQuestionPresenterMembersInjector(
      javax.inject.Provider<PasswordForgottenNavigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  public static dagger.MembersInjector<PasswordForgottenReportPresenter> create(
      javax.inject.Provider<PasswordForgottenNavigator> navigatorProvider) {
    return new SecurityQuestionPresenterMembersInjector(navigatorProvider);
  }

  @Override
  public void injectMembers(PasswordForgottenReportPresenter instance) {
    // Pulls a navigator from the provider on every call.
    de.torvonia.amg.feature.passwordforgotten.PasswordForgottenPresenterMembersInjector.injectNavigator(instance,
        navigatorProvider.get());
  }
}
