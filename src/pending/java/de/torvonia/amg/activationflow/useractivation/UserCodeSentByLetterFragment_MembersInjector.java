package de.torvonia.amg.activationflow.useractivation;

@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
public final class UserCodeSentByLetterFragment_MembersInjector implements dagger.MembersInjector<UserCodeSentByLetterFragment> {
  private final javax.inject.Provider<SentByLetterPresenter> presenterProvider;

  public UserCodeSentByLetterFragment_MembersInjector(
      javax.inject.Provider<SentByLetterPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static dagger.MembersInjector<UserCodeSentByLetterFragment> create(
      javax.inject.Provider<SentByLetterPresenter> presenterProvider) {
    return new UserCodeSentByLetterFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(UserCodeSentByLetterFragment instance) {
    // Fetches the presenter from the provider each time a fragment is injected.
    injectPresenter(instance, presenterProvider.get());
  }

  @dagger.internal.InjectedFieldSignature("de.torvonia.amg.activationflow.useractivation.UserCodeSentByLetterFragment.presenter")
  public static void injectPresenter(UserCodeSentByLetterFragment instance,
      SentByLetterPresenter presenter) {
    instance.presenter = presenter;
  }
}
