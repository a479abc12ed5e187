/*
 * Creates PasswordChangeSuccessPresenter instances. newInstance calls the no-argument constructor,
 * and get then sets the navigator through
 * PasswordForgottenPresenterMembersInjector.injectNavigator, with a navigator from the stored
 * provider. Each get call yields a new presenter, since nothing is kept between calls.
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
public final class SuccessPresenterFactory implements Factory<PasswordChangeSuccessPresenter> {
  private final Provider<PasswordForgottenNavigator> coordinatorProvider;

  public SuccessPresenterFactory(Provider<PasswordForgottenNavigator> coordinatorProvider) {
    this.coordinatorProvider = coordinatorProvider;
  }

  @Override
  public PasswordChangeSuccessPresenter get() {
    PasswordChangeSuccessPresenter instance = newInstance();
    // Runs after construction, so the presenter's constructor sees its navigator field still
    // unset.
    PasswordForgottenPresenterMembersInjector.injectNavigator(instance, coordinatorProvider.get());
    return instance;
  }

  public static SuccessPresenterFactory create(
      Provider<PasswordForgottenNavigator> coordinatorProvider) {
    return new SuccessPresenterFactory(coordinatorProvider);
  }

  public static PasswordChangeSuccessPresenter newInstance() {
    return new PasswordChangeSuccessPresenter();
  }
}
