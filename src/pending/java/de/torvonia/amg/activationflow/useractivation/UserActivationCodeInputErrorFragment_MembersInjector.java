package de.torvonia.amg.activationflow.useractivation;

@dagger.internal.e_2
@dagger.internal.r_2
public final class UserActivationCodeInputErrorFragment_MembersInjector implements p6.g_2<UserActivationCodeInputErrorFragment> {
  private final aj.c_2<UserActivationCodeInputPresenter> presenterProvider;

  public UserActivationCodeInputErrorFragment_MembersInjector(
      aj.c_2<UserActivationCodeInputPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static p6.g_2<UserActivationCodeInputErrorFragment> create(
      aj.c_2<UserActivationCodeInputPresenter> presenterProvider) {
    return new UserActivationCodeInputErrorFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(UserActivationCodeInputErrorFragment instance) {
    // Fetches the presenter from the provider each time a fragment is injected.
    injectPresenter(instance, presenterProvider.get());
  }

  @dagger.internal.j_2("de.torvonia.amg.activationflow.useractivation.UserActivationCodeInputErrorFragment.presenter")
  public static void injectPresenter(UserActivationCodeInputErrorFragment instance,
      UserActivationCodeInputPresenter presenter) {
    instance.presenter = presenter;
  }
}
