/*
 * Fills the presenter field of an ActivationCodeInputFragment with an instance from a Provider of
 * UserActivationCodeInputPresenter. create only wraps the provider in a new injector. Each
 * injectMembers call asks the provider for one instance and passes it to the static
 * injectPresenter, which writes the field directly.
 */
package de.torvonia.amg.activationflow.useractivation;

import javax.inject.Provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class UserActivationCodeInputFragmentMembersInjector implements dagger.MembersInjector<ActivationCodeInputFragment> {
  private final Provider<UserActivationCodeInputPresenter> presenterProvider;

  public UserActivationCodeInputFragmentMembersInjector(
      Provider<UserActivationCodeInputPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static dagger.MembersInjector<ActivationCodeInputFragment> create(
      Provider<UserActivationCodeInputPresenter> presenterProvider) {
    return new UserActivationCodeInputFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ActivationCodeInputFragment instance) {
    // A new get() runs on every call, so whether fragments share one presenter depends on how the
    // provider is scoped.
    injectPresenter(instance, presenterProvider.get());
  }

  @InjectedFieldSignature("de.torvonia.amg.activationflow.useractivation.UserActivationCodeInputFragment.presenter")
  public static void injectPresenter(ActivationCodeInputFragment instance,
      UserActivationCodeInputPresenter presenter) {
    // A direct field write, so presenter must stay visible from this package rather than private.
    instance.presenter = presenter;
  }
}
