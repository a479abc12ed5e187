package de.torvonia.amg.feature.passwordforgotten.selection;

import aj.c_2;

import dagger.internal.r_2;
import dagger.internal.s_2;

import de.torvonia.amg.base.mvvm.base.MvvmBaseMembersInjector;
import de.torvonia.amg.feature.passwordforgotten.PasswordForgottenNavigator;
import de.torvonia.amg.libraries.jalsaria.InsuranceBundleManager;
import de.torvonia.amg.repositories.management.password.AdditionalCheckPasswordRepository;

@dagger.internal.e_2
@r_2
@s_2
public final class PasswordForgottenSelectionViewModelFactory implements dagger.internal.h_2<PasswordForgottenSelectionViewModel> {
  private final c_2<PasswordForgottenNavigator> navigatorProvider;

  private final c_2<InsuranceBundleManager> bundleCustomizerProvider;

  private final c_2<AdditionalCheckPasswordRepository> repositoryProvider;

  public PasswordForgottenSelectionViewModelFactory(
      c_2<PasswordForgottenNavigator> navigatorProvider,
      c_2<InsuranceBundleManager> bundleCustomizerProvider,
      c_2<AdditionalCheckPasswordRepository> repositoryProvider) {
    this.navigatorProvider = navigatorProvider;
    this.bundleCustomizerProvider = bundleCustomizerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public PasswordForgottenSelectionViewModel get() {
    PasswordForgottenSelectionViewModel instance = newInstance(navigatorProvider.get(), bundleCustomizerProvider.get(), repositoryProvider.get());
    // Base-class members are filled only after the constructor returns, so the view model
    // constructor must not rely on them.
    MvvmBaseMembersInjector.inject(instance);
    return instance;
  }

  public static PasswordForgottenSelectionViewModelFactory create(
      c_2<PasswordForgottenNavigator> navigatorProvider,
      c_2<InsuranceBundleManager> bundleCustomizerProvider,
      c_2<AdditionalCheckPasswordRepository> repositoryProvider) {
    return new PasswordForgottenSelectionViewModelFactory(navigatorProvider, bundleCustomizerProvider, repositoryProvider);
  }

  /**
   * Construction only, with no member injection. Direct callers must run
   * MvvmBaseMembersInjector.inject themselves, as get() does.
   */
  public static PasswordForgottenSelectionViewModel newInstance(PasswordForgottenNavigator navigator,
      InsuranceBundleManager bundleCustomizer, AdditionalCheckPasswordRepository repository) {
    return new PasswordForgottenSelectionViewModel(navigator, bundleCustomizer, repository);
  }
}
