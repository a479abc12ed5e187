package de.torvonia.amg.feature.passwordforgotten;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

/**
 * Fills the navigator field of an already built presenter. It never constructs the presenter
 * itself.
 */
@DaggerGenerated
@QualifierMetadata
public final class PasswordForgottenPresenterMembersInjector<V extends PasswordForgottenBasePresenter.PasswordForgottenView> implements dagger.MembersInjector<PasswordForgottenBasePresenter<V>> {
  private final javax.inject.Provider<PasswordForgottenNavigator> navigatorProvider;

  public PasswordForgottenPresenterMembersInjector(javax.inject.Provider<PasswordForgottenNavigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  public static <V extends PasswordForgottenBasePresenter.PasswordForgottenView> dagger.MembersInjector<PasswordForgottenBasePresenter<V>> create(javax.inject.Provider<PasswordForgottenNavigator> navigatorProvider) {
    return new PasswordForgottenPresenterMembersInjector<>(navigatorProvider);
  }

  @Override
  public void a(PasswordForgottenBasePresenter<V> instance) {
    // The navigator is read from the provider on each call, so separately injected presenters need
    // not share one instance.
    injectNavigator(instance, navigatorProvider.get());
  }

  /**
   * Writes the field directly, so navigator must stay non-private and visible in this package, or
   * this line no longer compiles.
   */
  @InjectedFieldSignature("de.torvonia.amg.feature.passwordforgotten.PasswordForgottenBasePresenter.navigator")
  public static <V extends PasswordForgottenBasePresenter.PasswordForgottenView> void injectNavigator(PasswordForgottenBasePresenter<V> instance, PasswordForgottenNavigator navigator) {
    instance.navigator = navigator;
  }
}
