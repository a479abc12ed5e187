/*
 * Builds CodeDeliveryPresenter in two steps: newInstance runs the no-argument constructor, then
 * get sets the navigator through the shared presenter members injector.
 */
package de.torvonia.amg.feature.passwordforgotten.report;

import de.torvonia.amg.feature.passwordforgotten.PasswordForgottenNavigator;
import dagger.internal.ScopeMetadata;

@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
@ScopeMetadata
public final class CodeDeliveryPresenterFactory implements dagger.internal.Factory<CodeDeliveryPresenter> {
  private final javax.inject.Provider<PasswordForgottenNavigator> navigatorProvider;

  public CodeDeliveryPresenterFactory(javax.inject.Provider<PasswordForgottenNavigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public CodeDeliveryPresenter get() {
    CodeDeliveryPresenter instance = newInstance();
    // The navigator is written only after construction, so the constructor cannot see it. Each get
    // call creates a new presenter and asks the provider for a navigator.
    de.torvonia.amg.feature.passwordforgotten.PasswordForgottenPresenterMembersInjector.injectNavigator(instance,
        navigatorProvider.get());
    return instance;
  }

  public static CodeDeliveryPresenterFactory create(
      javax.inject.Provider<PasswordForgottenNavigator> navigatorProvider) {
    return new CodeDeliveryPresenterFactory(navigatorProvider);
  }

  public static CodeDeliveryPresenter newInstance() {
    return new CodeDeliveryPresenter();
  }
}
