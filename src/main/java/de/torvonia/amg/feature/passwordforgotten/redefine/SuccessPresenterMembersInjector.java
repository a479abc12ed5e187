/*
 * Sets the navigator on a PasswordChangeSuccessPresenter that already exists. injectMembers takes
 * a PasswordForgottenNavigator from the stored provider on each call and leaves the field write to
 * PasswordForgottenPresenterMembersInjector. SuccessPresenterFactory.get performs the same step
 * right after building a presenter.
 */
package de.torvonia.amg.feature.passwordforgotten.redefine;

import de.torvonia.amg.feature.passwordforgotten.PasswordForgottenNavigator;
import de.torvonia.amg.feature.passwordforgotten.PasswordForgottenPresenterMembersInjector;
import javax.inject.Provider;
import dagger.MembersInjector;

@dagger.internal.QualifierMetadata
@dagger.internal.DaggerGenerated
public final class SuccessPresenterMembersInjector implements MembersInjector<PasswordChangeSuccessPresenter> {
  private final Provider<PasswordForgottenNavigator> coordinatorProvider;

  public SuccessPresenterMembersInjector(Provider<PasswordForgottenNavigator> coordinatorProvider) {
    this.coordinatorProvider = coordinatorProvider;
  }

  public static MembersInjector<PasswordChangeSuccessPresenter> create(
      Provider<PasswordForgottenNavigator> coordinatorProvider) {
    return new SuccessPresenterMembersInjector(coordinatorProvider);
  }

  @Override
  public void injectMembers(PasswordChangeSuccessPresenter instance) {
    PasswordForgottenPresenterMembersInjector.injectNavigator(instance, coordinatorProvider.get());
  }
}
