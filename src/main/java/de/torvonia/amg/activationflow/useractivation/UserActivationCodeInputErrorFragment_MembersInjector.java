/*
 * Sets the presenter field of UserActivationCodeInputErrorFragment. injectMembers gets one
 * UserActivationPresenter from the provider and injectPresenter writes it into the field.
 */
package de.torvonia.amg.activationflow.useractivation;

@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
public final class UserActivationCodeInputErrorFragment_MembersInjector implements dagger.MembersInjector<UserActivationCodeInputErrorFragment> {
  /**
   * Queried on every injectMembers call; its binding decides whether fragments share a presenter.
   */
  private final javax.inject.Provider<UserActivationPresenter> presenterProvider;

  public UserActivationCodeInputErrorFragment_MembersInjector(
      javax.inject.Provider<UserActivationPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static dagger.MembersInjector<UserActivationCodeInputErrorFragment> create(
      javax.inject.Provider<UserActivationPresenter> presenterProvider) {
    return new UserActivationCodeInputErrorFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(UserActivationCodeInputErrorFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  @dagger.internal.InjectedFieldSignature("de.torvonia.amg.activationflow.useractivation.UserActivationCodeInputErrorFragment.presenter")
  public static void injectPresenter(UserActivationCodeInputErrorFragment instance,
      UserActivationPresenter presenter) {
    // Assigns the field directly, so the field must be visible within this package.
    instance.presenter = presenter;
  }
}
