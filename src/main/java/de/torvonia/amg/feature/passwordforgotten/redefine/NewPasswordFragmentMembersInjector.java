/*
 * Fills the presenter field of a PasswordForgottenNewPasswordFragment. injectMembers asks the
 * stored provider for a PasswordRedefinePresenter and passes it to the static injectPresenter,
 * which writes the field directly. The static method can also be called with a presenter obtained
 * some other way.
 */
package de.torvonia.amg.feature.passwordforgotten.redefine;

import dagger.internal.InjectedFieldSignature;
import javax.inject.Provider;
import dagger.MembersInjector;

@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
public final class NewPasswordFragmentMembersInjector implements MembersInjector<PasswordForgottenNewPasswordFragment> {
  private final Provider<PasswordRedefinePresenter> presenterProvider;

  public NewPasswordFragmentMembersInjector(Provider<PasswordRedefinePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PasswordForgottenNewPasswordFragment> create(
      Provider<PasswordRedefinePresenter> presenterProvider) {
    return new NewPasswordFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PasswordForgottenNewPasswordFragment instance) {
    // The provider is asked again on each call, so whether two fragments share a presenter depends
    // only on how that provider is bound. If it is a NewPasswordPresenterFactory, each call builds
    // a new presenter.
    injectPresenter(instance, presenterProvider.get());
  }

  @InjectedFieldSignature("de.torvonia.amg.feature.passwordforgotten.redefine.PasswordForgottenNewPasswordFragment.presenter")
  public static void injectPresenter(PasswordForgottenNewPasswordFragment instance,
      PasswordRedefinePresenter presenter) {
    instance.presenter = presenter;
  }
}
