package de.torvonia.amg.feature.passwordforgotten.report;

import de.torvonia.amg.feature.passwordforgotten.PasswordForgottenNavigator;
import de.torvonia.amg.repositories.management.InsuranceRepository;
import de.torvonia.amg.repositories.management.password.ForgetPasswordRepository;
import dagger.internal.s_2;

@dagger.internal.e_2
@dagger.internal.r_2
@s_2
public final class UserDataInputPresenterFactory implements dagger.internal.h_2<UserDataInputPresenter> {
  /**
   * Each provider is queried once per get(), so every presenter receives whatever those providers
   * return at that moment.
   */
  private final aj.c_2<ForgetPasswordRepository> repositoryProvider;

  private final aj.c_2<InsuranceRepository> insuranceRepositoryProvider;

  private final aj.c_2<PasswordForgottenNavigator> navigatorProvider;

  public UserDataInputPresenterFactory(aj.c_2<ForgetPasswordRepository> repositoryProvider, aj.c_2<InsuranceRepository> insuranceRepositoryProvider, aj.c_2<PasswordForgottenNavigator> navigatorProvider) {
    this.repositoryProvider = repositoryProvider;
    this.insuranceRepositoryProvider = insuranceRepositoryProvider;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public UserDataInputPresenter get() {
    // Both repositories go to the constructor; the navigator is set afterwards, so the constructor
    // cannot use it.
    UserDataInputPresenter instance = newInstance(repositoryProvider.get(), insuranceRepositoryProvider.get());
    de.torvonia.amg.feature.passwordforgotten.PasswordForgottenPresenterMembersInjector.injectNavigator(instance, navigatorProvider.get());
    return instance;
  }

  public static UserDataInputPresenterFactory create(
      aj.c_2<ForgetPasswordRepository> repositoryProvider,
      aj.c_2<InsuranceRepository> insuranceRepositoryProvider,
      aj.c_2<PasswordForgottenNavigator> navigatorProvider) {
    return new UserDataInputPresenterFactory(repositoryProvider, insuranceRepositoryProvider, navigatorProvider);
  }

  /**
   * Builds without the navigator; direct callers must inject it as get() does.
   */
  public static UserDataInputPresenter newInstance(ForgetPasswordRepository repository,
      InsuranceRepository insuranceRepository) {
    return new UserDataInputPresenter(repository, insuranceRepository);
  }
}
