/*
 * Fills the navigator field of a PasswordForgottenPresenter that already exists, for any view type
 * V. injectMembers pulls a PasswordForgottenNavigator from the Provider and hands it to the static
 * injectNavigator, which assigns the field directly. The presenter must therefore exist before
 * injection, and the field must be reachable from this package.
 */
package de.torvonia.amg.feature.passwordforgotten;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class PasswordForgottenPresenterMembersInjector<V extends PasswordForgottenPresenter.PasswordForgottenView> implements dagger.MembersInjector<PasswordForgottenPresenter<V>> {
  private final javax.inject.Provider<PasswordForgottenNavigator> navigatorProvider;

  public PasswordForgottenPresenterMembersInjector(javax.inject.Provider<PasswordForgottenNavigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  public static <V extends PasswordForgottenPresenter.PasswordForgottenView> dagger.MembersInjector<PasswordForgottenPresenter<V>> create(javax.inject.Provider<PasswordForgottenNavigator> navigatorProvider) {
    return new PasswordForgottenPresenterMembersInjector<>(navigatorProvider);
  }

  @Override
  public void injectMembers(PasswordForgottenPresenter<V> instance) {
    injectNavigator(instance, navigatorProvider.get());
  }

  @InjectedFieldSignature("de.torvonia.amg.feature.passwordforgotten.PasswordForgottenPresenter.navigator")
  public static <V extends PasswordForgottenPresenter.PasswordForgottenView> void injectNavigator(PasswordForgottenPresenter<V> instance, PasswordForgottenNavigator navigator) {
    // A second injection overwrites the navigator set before with a fresh Provider value.
    instance.navigator = navigator;
  }
}
