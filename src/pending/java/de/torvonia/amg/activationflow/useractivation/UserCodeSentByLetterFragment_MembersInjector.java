package de.torvonia.amg.activationflow.useractivation;

@dagger.internal.e_2
@dagger.internal.r_2
public final class UserCodeSentByLetterFragment_MembersInjector implements p6.g_2<UserCodeSentByLetterFragment> {
  private final aj.c_2<SentByLetterPresenter> presenterProvider;

  public UserCodeSentByLetterFragment_MembersInjector(
      aj.c_2<SentByLetterPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static p6.g_2<UserCodeSentByLetterFragment> create(
      aj.c_2<SentByLetterPresenter> presenterProvider) {
    return new UserCodeSentByLetterFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(UserCodeSentByLetterFragment instance) {
    // Fetches the presenter from the provider each time a fragment is injected.
    injectPresenter(instance, presenterProvider.get());
  }

  @dagger.internal.j_2("de.torvonia.amg.activationflow.useractivation.UserCodeSentByLetterFragment.presenter")
  public static void injectPresenter(UserCodeSentByLetterFragment instance,
      SentByLetterPresenter presenter) {
    instance.presenter = presenter;
  }
}
