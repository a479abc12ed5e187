/*
 * Sets the presenter field of UserActivationCodeSentByLetterFragment. injectMembers takes one
 * SentByLetterPresenter from the provider and injectPresenter assigns it.
 */
package de.torvonia.amg.activationflow.useractivation;

@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
public final class UserCodeSentByLetterFragment_MembersInjector implements dagger.MembersInjector<UserActivationCodeSentByLetterFragment> {
  /**
   * Asked for a presenter on each injectMembers call; scoping of the binding decides reuse.
   */
  private final javax.inject.Provider<SentByLetterPresenter> presenterProvider;

  public UserCodeSentByLetterFragment_MembersInjector(
      javax.inject.Provider<SentByLetterPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static dagger.MembersInjector<UserActivationCodeSentByLetterFragment> create(
      javax.inject.Provider<SentByLetterPresenter> presenterProvider) {
    return new UserCodeSentByLetterFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(UserActivationCodeSentByLetterFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  @dagger.internal.InjectedFieldSignature("de.torvonia.amg.activationflow.useractivation.UserActivationCodeSentByLetterFragment.presenter")
  public static void injectPresenter(UserActivationCodeSentByLetterFragment instance,
      SentByLetterPresenter presenter) {
    // A plain field write; the field must be reachable from this package.
    instance.presenter = presenter;
  }
}
