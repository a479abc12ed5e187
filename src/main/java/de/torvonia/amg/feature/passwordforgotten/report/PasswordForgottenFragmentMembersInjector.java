/*
 * Sets a PasswordForgottenFragment's presenter, typed ReportPresenter, from a provider.
 * injectMembers fetches one presenter per call and passes it to the static injectPresenter, which
 * writes the field directly.
 */
package de.torvonia.amg.feature.passwordforgotten.report;

@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
public final class PasswordForgottenFragmentMembersInjector
    implements dagger.MembersInjector<PasswordForgottenFragment> {
  private final javax.inject.Provider<ReportPresenter> presenterProvider;

  public PasswordForgottenFragmentMembersInjector(javax.inject.Provider<ReportPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static dagger.MembersInjector<PasswordForgottenFragment> create(
      javax.inject.Provider<ReportPresenter> presenterProvider) {
    return new PasswordForgottenFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PasswordForgottenFragment instance) {
    // The provider is queried on every injection, so each fragment instance gets whatever it
    // returns at that moment.
    injectPresenter(instance, presenterProvider.get());
  }

  @dagger.internal.InjectedFieldSignature("de.torvonia.amg.feature.passwordforgotten.report.PasswordForgottenFragment.presenter")
  public static void injectPresenter(PasswordForgottenFragment instance,
      ReportPresenter presenter) {
    instance.presenter = presenter;
  }
}
