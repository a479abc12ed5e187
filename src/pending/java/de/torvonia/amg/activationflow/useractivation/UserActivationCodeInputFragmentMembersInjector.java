package de.torvonia.amg.activationflow.useractivation;

import aj.c_2;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

/**
 * Sets the presenter field of ActivationCodeInputFragment from its provider.
 */
@DaggerGenerated
@QualifierMetadata
public final class UserActivationCodeInputFragmentMembersInjector implements p6.g_2<ActivationCodeInputFragment> {
  private final c_2<UserActivationCodeInputPresenter> presenterProvider;

  public UserActivationCodeInputFragmentMembersInjector(
      c_2<UserActivationCodeInputPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static p6.g_2<ActivationCodeInputFragment> create(
      c_2<UserActivationCodeInputPresenter> presenterProvider) {
    return new UserActivationCodeInputFragmentMembersInjector(presenterProvider);
  }

  /**
   * presenterProvider.get() runs on every call, so injecting the same fragment twice can swap its
   * presenter.
   */
  @Override
  public void a(ActivationCodeInputFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Assigns the field directly, so that field must stay visible to this package.
   */
  @InjectedFieldSignature("de.torvonia.amg.activationflow.useractivation.UserActivationCodeInputFragment.presenter")
  public static void injectPresenter(ActivationCodeInputFragment instance,
      UserActivationCodeInputPresenter presenter) {
    instance.presenter = presenter;
  }
}
