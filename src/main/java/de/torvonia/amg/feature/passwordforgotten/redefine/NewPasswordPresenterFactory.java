/*
 * Builds PasswordRedefinePresenter instances in two steps. newInstance calls the constructor with
 * a ChangePasswordTanRepository and an InsuranceBundleManager. get then sets the navigator field
 * through PasswordForgottenPresenterMembersInjector.injectNavigator. The three providers are fixed
 * at construction and queried on every get, so nothing is cached here and each call yields a new
 * presenter. The static create and newInstance methods build the factory, or a bare presenter
 * without its navigator, without going through a provider.
 */
package de.torvonia.amg.feature.passwordforgotten.redefine;

import dagger.internal.Factory;
import dagger.internal.ScopeMetadata;
import de.torvonia.amg.feature.passwordforgotten.PasswordForgottenNavigator;
import de.torvonia.amg.feature.passwordforgotten.PasswordForgottenPresenterMembersInjector;
import de.torvonia.amg.libraries.jalsaria.InsuranceBundleManager;
import de.torvonia.amg.repositories.management.password.ChangePasswordTanRepository;
import javax.inject.Provider;

@ScopeMetadata
@dagger.internal.QualifierMetadata
@dagger.internal.DaggerGenerated
public final class NewPasswordPresenterFactory implements Factory<PasswordRedefinePresenter> {
  private final Provider<ChangePasswordTanRepository> repositoryProvider;

  private final Provider<InsuranceBundleManager> bundleCustomizerProvider;

  private final Provider<PasswordForgottenNavigator> coordinatorProvider;

  public NewPasswordPresenterFactory(Provider<ChangePasswordTanRepository> repositoryProvider,
      Provider<InsuranceBundleManager> bundleCustomizerProvider,
      Provider<PasswordForgottenNavigator> coordinatorProvider) {
    this.repositoryProvider = repositoryProvider;
    this.bundleCustomizerProvider = bundleCustomizerProvider;
    this.coordinatorProvider = coordinatorProvider;
  }

  @Override
  public PasswordRedefinePresenter get() {
    // The navigator is not a constructor argument, so it can only be set once the presenter
    // exists. Code run inside the presenter's constructor therefore still sees the navigator field
    // unset.
    PasswordRedefinePresenter instance = newInstance(repositoryProvider.get(), bundleCustomizerProvider.get());
    PasswordForgottenPresenterMembersInjector.injectNavigator(instance, coordinatorProvider.get());
    return instance;
  }

  public static NewPasswordPresenterFactory create(
      Provider<ChangePasswordTanRepository> repositoryProvider,
      Provider<InsuranceBundleManager> bundleCustomizerProvider,
      Provider<PasswordForgottenNavigator> coordinatorProvider) {
    return new NewPasswordPresenterFactory(repositoryProvider, bundleCustomizerProvider, coordinatorProvider);
  }

  public static PasswordRedefinePresenter newInstance(ChangePasswordTanRepository repository,
      InsuranceBundleManager bundleCustomizer) {
    return new PasswordRedefinePresenter(repository, bundleCustomizer);
  }
}
