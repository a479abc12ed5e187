/*
 * Sets the navigator on an already constructed CodeDeliveryPresenter. It forwards to the same
 * static navigator injector the factory uses, so both paths fill the same field.
 */
package de.torvonia.amg.feature.passwordforgotten.report;

import de.torvonia.amg.feature.passwordforgotten.PasswordForgottenNavigator;

@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
public final class CodeDeliveryPresenterMembersInjector implements dagger.MembersInjector<CodeDeliveryPresenter> {
  private final javax.inject.Provider<PasswordForgottenNavigator> navigatorProvider;

  public CodeDeliveryPresenterMembersInjector(
      javax.inject.Provider<PasswordForgottenNavigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  public static dagger.MembersInjector<CodeDeliveryPresenter> create(
      javax.inject.Provider<PasswordForgottenNavigator> navigatorProvider) {
    return new CodeDeliveryPresenterMembersInjector(navigatorProvider);
  }

  @Override
  public void injectMembers(CodeDeliveryPresenter instance) {
    // Pulls a navigator from the provider on every call.
    de.torvonia.amg.feature.passwordforgotten.PasswordForgottenPresenterMembersInjector.injectNavigator(instance,
        navigatorProvider.get());
  }
}
