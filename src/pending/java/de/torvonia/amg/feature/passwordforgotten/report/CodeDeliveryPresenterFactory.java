package de.torvonia.amg.feature.passwordforgotten.report;

import de.torvonia.amg.feature.passwordforgotten.PasswordForgottenNavigator;
import dagger.internal.s_2;

@dagger.internal.e_2
@dagger.internal.r_2
@s_2
public final class CodeDeliveryPresenterFactory implements dagger.internal.h_2<CodeDeliveryPresenter> {
  private final aj.c_2<PasswordForgottenNavigator> navigatorProvider;

  public CodeDeliveryPresenterFactory(aj.c_2<PasswordForgottenNavigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public CodeDeliveryPresenter get() {
    CodeDeliveryPresenter instance = newInstance();
    // The navigator is set only after construction, so CodeDeliveryPresenter's constructor must
    // not rely on it.
    de.torvonia.amg.feature.passwordforgotten.PasswordForgottenPresenterMembersInjector.injectNavigator(instance,
        navigatorProvider.get());
    return instance;
  }

  public static CodeDeliveryPresenterFactory create(
      aj.c_2<PasswordForgottenNavigator> navigatorProvider) {
    return new CodeDeliveryPresenterFactory(navigatorProvider);
  }

  /**
   * Always returns a new presenter with no navigator; callers other than get() must inject it
   * themselves.
   */
  public static CodeDeliveryPresenter newInstance() {
    return new CodeDeliveryPresenter();
  }
}
