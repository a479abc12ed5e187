/*
 * Sets a PasswordForgottenUserDataInputFragment's presenter, typed PasswordForgottenPresenter,
 * from a provider. injectMembers fetches one presenter per call and passes it to the static
 * injectPresenter, which writes the field directly.
 */
package de.torvonia.amg.feature.passwordforgotten.report;

@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
public final class UserDataInputFragmentMembersInjector
    implements dagger.MembersInjector<PasswordForgottenUserDataInputFragment> {
  private final javax.inject.Provider<PasswordForgottenPresenter> presenterProvider;

  public UserDataInputFragmentMembersInjector(javax.inject.Provider<PasswordForgottenPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static dagger.MembersInjector<PasswordForgottenUserDataInputFragment> create(
      javax.inject.Provider<PasswordForgottenPresenter> presenterProvider) {
    return new UserDataInputFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PasswordForgottenUserDataInputFragment instance) {
    // The provider is queried anew on every injection, so each fragment instance receives whatever
    // it returns at that moment.
    injectPresenter(instance, presenterProvider.get());
  }

  @dagger.internal.InjectedFieldSignature("de.torvonia.amg.feature.passwordforgotten.report.PasswordForgottenUserDataInputFragment.presenter")
  public static void injectPresenter(PasswordForgottenUserDataInputFragment instance,
      PasswordForgottenPresenter presenter) {
    instance.presenter = presenter;
  }
}
