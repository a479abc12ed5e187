/*
 * Sets the navigator on a PasswordRedefinePresenter that already exists, without constructing one.
 * injectMembers takes a PasswordForgottenNavigator from the stored provider on every call and
 * hands the field write to PasswordForgottenPresenterMembersInjector.
 * NewPasswordPresenterFactory.get performs this same step right after it builds a presenter.
 */
package de.torvonia.amg.feature.passwordforgotten.redefine;

import de.torvonia.amg.feature.passwordforgotten.PasswordForgottenNavigator;
import de.torvonia.amg.feature.passwordforgotten.PasswordForgottenPresenterMembersInjector;
import javax.inject.Provider;
import dagger.MembersInjector;

@dagger.internal.QualifierMetadata
@dagger.internal.DaggerGenerated
public final class NewPasswordPresenterMembersInjector implements MembersInjector<PasswordRedefinePresenter> {
  private final Provider<PasswordForgottenNavigator> coordinatorProvider;

  public NewPasswordPresenterMembersInjector(
      Provider<PasswordForgottenNavigator> coordinatorProvider) {
    this.coordinatorProvider = coordinatorProvider;
  }

  public static MembersInjector<PasswordRedefinePresenter> create(
      Provider<PasswordForgottenNavigator> coordinatorProvider) {
    return new NewPasswordPresenterMembersInjector(coordinatorProvider);
  }

  @Override
  public void injectMembers(PasswordRedefinePresenter instance) {
    PasswordForgottenPresenterMembersInjector.injectNavigator(instance, coordinatorProvider.get());
  }
}
