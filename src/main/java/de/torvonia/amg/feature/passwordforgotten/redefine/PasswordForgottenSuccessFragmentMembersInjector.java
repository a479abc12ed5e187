/*
 * Fills the presenter field of a PasswordChangeSuccessFragment. injectMembers fetches a
 * PasswordChangeSuccessPresenter from the stored provider and passes it to the static
 * injectPresenter, which assigns the field directly. The static method also works on its own when
 * a presenter is already at hand.
 */
package de.torvonia.amg.feature.passwordforgotten.redefine;

import dagger.internal.InjectedFieldSignature;
import javax.inject.Provider;
import dagger.MembersInjector;

@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
public final class PasswordForgottenSuccessFragmentMembersInjector implements MembersInjector<PasswordChangeSuccessFragment> {
  private final Provider<PasswordChangeSuccessPresenter> presenterProvider;

  public PasswordForgottenSuccessFragmentMembersInjector(
      Provider<PasswordChangeSuccessPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PasswordChangeSuccessFragment> create(
      Provider<PasswordChangeSuccessPresenter> presenterProvider) {
    return new PasswordForgottenSuccessFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PasswordChangeSuccessFragment instance) {
    // A new provider call is made for every fragment injected. If the provider is a
    // SuccessPresenterFactory, each fragment therefore gets its own presenter, with its navigator
    // already set.
    injectPresenter(instance, presenterProvider.get());
  }

  @InjectedFieldSignature("de.torvonia.amg.feature.passwordforgotten.redefine.PasswordForgottenSuccessFragment.presenter")
  public static void injectPresenter(PasswordChangeSuccessFragment instance,
      PasswordChangeSuccessPresenter presenter) {
    instance.presenter = presenter;
  }
}
