/*
 * Creates PasswordForgottenReportPresenter for the security question screen. get fetches a
 * repository, passes it to the constructor through newInstance, then sets the navigator through
 * the shared presenter members injector. The static newInstance lets a caller with a repository
 * already in hand construct the presenter without any providers.
 */
package de.torvonia.amg.feature.passwordforgotten.report;

import de.torvonia.amg.feature.passwordforgotten.PasswordForgottenNavigator;
import de.torvonia.amg.repositories.management.password.ForgetPasswordRepository;
import dagger.internal.ScopeMetadata;

@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
@ScopeMetadata
public final class SecurityQuestionPresenterFactory implements dagger.internal.Factory<PasswordForgottenReportPresenter> {
  /**
   * Each provider is queried once per get call, so every presenter receives its own fetch of
   * repository and navigator.
   */
  private final javax.inject.Provider<ForgetPasswordRepository> repositoryProvider;

  private final javax.inject.Provider<PasswordForgottenNavigator> navigatorProvider;

  public SecurityQuestionPresenterFactory(
      javax.inject.Provider<ForgetPasswordRepository> repositoryProvider,
      javax.inject.Provider<PasswordForgottenNavigator> navigatorProvider) {
    this.repositoryProvider = repositoryProvider;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public PasswordForgottenReportPresenter get() {
    // The repository goes in at construction, while the navigator is set only afterwards. Code in
    // the constructor can use the repository but not yet the navigator.
    PasswordForgottenReportPresenter instance = newInstance(repositoryProvider.get());
    de.torvonia.amg.feature.passwordforgotten.PasswordForgottenPresenterMembersInjector.injectNavigator(instance,
        navigatorProvider.get());
    return instance;
  }

  public static SecurityQuestionPresenterFactory create(
      javax.inject.Provider<ForgetPasswordRepository> repositoryProvider,
      javax.inject.Provider<PasswordForgottenNavigator> navigatorProvider) {
    return new SecurityQuestionPresenterFactory(repositoryProvider, navigatorProvider);
  }

  public static PasswordForgottenReportPresenter newInstance(
      ForgetPasswordRepository forgetPasswordRepository) {
    return new PasswordForgottenReportPresenter(forgetPasswordRepository);
  }
}
