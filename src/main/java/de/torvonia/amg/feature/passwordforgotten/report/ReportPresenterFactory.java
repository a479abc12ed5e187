/*
 * Creates ReportPresenter. get fetches a repository, passes it to the constructor through
 * newInstance, then sets the navigator through the shared presenter members injector. Keeping
 * newInstance static lets a caller with a repository at hand construct a presenter without the
 * providers.
 */
package de.torvonia.amg.feature.passwordforgotten.report;

import de.torvonia.amg.feature.passwordforgotten.PasswordForgottenNavigator;
import de.torvonia.amg.repositories.management.password.ForgetPasswordRepository;
import dagger.internal.ScopeMetadata;

@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
@ScopeMetadata
public final class ReportPresenterFactory implements dagger.internal.Factory<ReportPresenter> {
  /**
   * Both providers are queried once on each get call.
   */
  private final javax.inject.Provider<ForgetPasswordRepository> repositoryProvider;

  private final javax.inject.Provider<PasswordForgottenNavigator> navigatorProvider;

  public ReportPresenterFactory(
      javax.inject.Provider<ForgetPasswordRepository> repositoryProvider,
      javax.inject.Provider<PasswordForgottenNavigator> navigatorProvider) {
    this.repositoryProvider = repositoryProvider;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public ReportPresenter get() {
    // The repository is needed at construction, while the navigator arrives only afterwards.
    // Constructor code therefore sees the repository but not the navigator.
    ReportPresenter instance = newInstance(repositoryProvider.get());
    de.torvonia.amg.feature.passwordforgotten.PasswordForgottenPresenterMembersInjector.injectNavigator(instance,
        navigatorProvider.get());
    return instance;
  }

  public static ReportPresenterFactory create(
      javax.inject.Provider<ForgetPasswordRepository> repositoryProvider,
      javax.inject.Provider<PasswordForgottenNavigator> navigatorProvider) {
    return new ReportPresenterFactory(repositoryProvider, navigatorProvider);
  }

  public static ReportPresenter newInstance(ForgetPasswordRepository forgetPasswordRepository) {
    return new ReportPresenter(forgetPasswordRepository);
  }
}
