/*
 * Creates PasswordForgottenPresenter for the user data input screen. get fetches a password
 * repository and an insurance repository, passes both to the constructor through newInstance, then
 * sets the navigator through the shared presenter members injector. The static newInstance lets a
 * caller holding both repositories build a presenter without going through the providers.
 */
package de.torvonia.amg.feature.passwordforgotten.report;

import de.torvonia.amg.feature.passwordforgotten.PasswordForgottenNavigator;
import de.torvonia.amg.repositories.management.InsuranceRepository;
import de.torvonia.amg.repositories.management.password.ForgetPasswordRepository;
import dagger.internal.ScopeMetadata;

@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
@ScopeMetadata
public final class UserDataInputPresenterFactory implements dagger.internal.Factory<PasswordForgottenPresenter> {
  /**
   * Argument order matters: newInstance takes this repository first and the insurance repository
   * second.
   */
  private final javax.inject.Provider<ForgetPasswordRepository> repositoryProvider;

  private final javax.inject.Provider<InsuranceRepository> insuranceRepositoryProvider;

  /**
   * Not a constructor argument; it is used only for the field set after construction.
   */
  private final javax.inject.Provider<PasswordForgottenNavigator> navigatorProvider;

  public UserDataInputPresenterFactory(javax.inject.Provider<ForgetPasswordRepository> repositoryProvider, javax.inject.Provider<InsuranceRepository> insuranceRepositoryProvider, javax.inject.Provider<PasswordForgottenNavigator> navigatorProvider) {
    this.repositoryProvider = repositoryProvider;
    this.insuranceRepositoryProvider = insuranceRepositoryProvider;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public PasswordForgottenPresenter get() {
    // Each get makes three provider calls in a fixed order: password repository, insurance
    // repository, then navigator. Both repositories are available inside the constructor, but the
    // navigator is not yet set there.
    PasswordForgottenPresenter instance = newInstance(repositoryProvider.get(), insuranceRepositoryProvider.get());
    de.torvonia.amg.feature.passwordforgotten.PasswordForgottenPresenterMembersInjector.injectNavigator(instance, navigatorProvider.get());
    return instance;
  }

  public static UserDataInputPresenterFactory create(
      javax.inject.Provider<ForgetPasswordRepository> repositoryProvider,
      javax.inject.Provider<InsuranceRepository> insuranceRepositoryProvider,
      javax.inject.Provider<PasswordForgottenNavigator> navigatorProvider) {
    return new UserDataInputPresenterFactory(repositoryProvider, insuranceRepositoryProvider, navigatorProvider);
  }

  public static PasswordForgottenPresenter newInstance(ForgetPasswordRepository repository,
      InsuranceRepository insuranceRepository) {
    return new PasswordForgottenPresenter(repository, insuranceRepository);
  }
}
