/*
 * Sets the navigator on an already constructed ReportPresenter. It delegates to the same static
 * navigator injector the factory uses, so both paths fill the same field.
 */
package de.torvonia.amg.feature.passwordforgotten.report;

import de.torvonia.amg.feature.passwordforgotten.PasswordForgottenNavigator;

@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
public final class ReportPresenterMembersInjector implements dagger.MembersInjector<ReportPresenter> {
  private final javax.inject.Provider<PasswordForgottenNavigator> navigatorProvider;

  public ReportPresenterMembersInjector(
      javax.inject.Provider<PasswordForgottenNavigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  public static dagger.MembersInjector<ReportPresenter> create(
      javax.inject.Provider<PasswordForgottenNavigator> navigatorProvider) {
    return new ReportPresenterMembersInjector(navigatorProvider);
  }

  @Override
  public void injectMembers(ReportPresenter instance) {
    // Asks the provider for a navigator on every call.
    de.torvonia.amg.feature.passwordforgotten.PasswordForgottenPresenterMembersInjector.injectNavigator(instance,
        navigatorProvider.get());
  }
}
