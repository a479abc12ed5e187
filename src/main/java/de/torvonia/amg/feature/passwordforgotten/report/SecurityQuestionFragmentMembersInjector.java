/*
 * Sets a SecurityQuestionFragment's presenter, typed PasswordForgottenReportPresenter, from a
 * provider. injectMembers obtains one presenter per call and hands it to the static
 * injectPresenter, which writes the field directly.
 */
package de.torvonia.amg.feature.passwordforgotten.report;

@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
public final class SecurityQuestionFragmentMembersInjector
    implements dagger.MembersInjector<SecurityQuestionFragment> {
  private final javax.inject.Provider<PasswordForgottenReportPresenter> presenterProvider;

  public SecurityQuestionFragmentMembersInjector(
      javax.inject.Provider<PasswordForgottenReportPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static dagger.MembersInjector<SecurityQuestionFragment> create(
      javax.inject.Provider<PasswordForgottenReportPresenter> presenterProvider) {
    return new SecurityQuestionFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SecurityQuestionFragment instance) {
    // The provider is asked again for every injection, so each fragment receives whatever the
    // provider returns at that moment.
    injectPresenter(instance, presenterProvider.get());
  }

  @dagger.internal.InjectedFieldSignature("de.torvonia.amg.feature.passwordforgotten.report.SecurityQuestionFragment.presenter")
  public static void injectPresenter(SecurityQuestionFragment instance,
      PasswordForgottenReportPresenter presenter) {
    instance.presenter = presenter;
  }
}
