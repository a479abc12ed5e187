/*
 * Builds PasswordForgottenSelectionViewModel from three providers. get() asks each provider for a
 * value at call time, constructs the view model, and then runs the base initialisation through
 * MvvmBaseMembersInjector before returning it.
 */
package de.torvonia.amg.feature.passwordforgotten.selection;

import javax.inject.Provider;

import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.torvonia.amg.base.mvvm.base.MvvmBaseMembersInjector;
import de.torvonia.amg.feature.passwordforgotten.PasswordForgottenNavigator;
import de.torvonia.amg.libraries.jalsaria.InsuranceBundleManager;
import de.torvonia.amg.repositories.management.password.AdditionalCheckPasswordRepository;

@dagger.internal.DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class PasswordForgottenSelectionViewModelFactory implements dagger.internal.Factory<PasswordForgottenSelectionViewModel> {
  private final Provider<PasswordForgottenNavigator> navigatorProvider;

  /**
   * Supplies the InsuranceBundleManager that is passed as the constructor's second argument.
   */
  private final Provider<InsuranceBundleManager> bundleCustomizerProvider;

  private final Provider<AdditionalCheckPasswordRepository> repositoryProvider;

  public PasswordForgottenSelectionViewModelFactory(
      Provider<PasswordForgottenNavigator> navigatorProvider,
      Provider<InsuranceBundleManager> bundleCustomizerProvider,
      Provider<AdditionalCheckPasswordRepository> repositoryProvider) {
    this.navigatorProvider = navigatorProvider;
    this.bundleCustomizerProvider = bundleCustomizerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public PasswordForgottenSelectionViewModel get() {
    // Arguments go in constructor order: navigator, bundle manager, repository. Every call yields
    // a new view model.
    PasswordForgottenSelectionViewModel instance = newInstance(navigatorProvider.get(), bundleCustomizerProvider.get(), repositoryProvider.get());
    // Runs only after the constructor has finished; callers who use newInstance directly get an
    // instance without this step.
    MvvmBaseMembersInjector.injectInitialize(instance);
    return instance;
  }

  /**
   * Only stores the providers; nothing is resolved until get() runs.
   */
  public static PasswordForgottenSelectionViewModelFactory create(
      Provider<PasswordForgottenNavigator> navigatorProvider,
      Provider<InsuranceBundleManager> bundleCustomizerProvider,
      Provider<AdditionalCheckPasswordRepository> repositoryProvider) {
    return new PasswordForgottenSelectionViewModelFactory(navigatorProvider, bundleCustomizerProvider, repositoryProvider);
  }

  /**
   * Plain construction from dependencies that are already resolved; unlike get(), it does not call
   * injectInitialize.
   */
  public static PasswordForgottenSelectionViewModel newInstance(PasswordForgottenNavigator navigator,
      InsuranceBundleManager bundleCustomizer, AdditionalCheckPasswordRepository repository) {
    return new PasswordForgottenSelectionViewModel(navigator, bundleCustomizer, repository);
  }
}
