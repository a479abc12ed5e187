package de.torvonia.amg.activationflow.useractivation;

import aj.c_2;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

/**
 * Sets the presenter field of AdditionalInputFragment from its provider.
 */
@DaggerGenerated
@QualifierMetadata
public final class UserAdditionalInputFragmentMembersInjector implements p6.g_2<AdditionalInputFragment> {
  private final c_2<UserAdditionalInputPresenter> presenterProvider;

  public UserAdditionalInputFragmentMembersInjector(
      c_2<UserAdditionalInputPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static p6.g_2<AdditionalInputFragment> create(
      c_2<UserAdditionalInputPresenter> presenterProvider) {
    return new UserAdditionalInputFragmentMembersInjector(presenterProvider);
  }

  /**
   * get() is called on every injection, so repeated injection can replace the presenter.
   */
  @Override
  public void a(AdditionalInputFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Writes the field directly, so the field must remain accessible from this package.
   */
  @InjectedFieldSignature("de.torvonia.amg.activationflow.useractivation.UserAdditionalInputFragment.presenter")
  public static void injectPresenter(AdditionalInputFragment instance,
      UserAdditionalInputPresenter presenter) {
    instance.presenter = presenter;
  }
}
