/*
 * Builds a CodeSupportViewModel from a password-forgotten navigator and a general Navigator, then
 * runs the base class's initialize injection. get() resolves both Providers and constructs the
 * view model through newInstance. Only after that does it call
 * MvvmBaseMembersInjector.injectInitialize, so the constructor always runs before the member step.
 */
package de.torvonia.amg.feature.passwordforgotten.codesupport;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.torvonia.amg.base.core.domain.Navigator;
import de.torvonia.amg.base.mvvm.base.MvvmBaseMembersInjector;
import de.torvonia.amg.feature.passwordforgotten.PasswordForgottenNavigator;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class CodeSupportViewModelFactory implements Factory<CodeSupportViewModel> {
  private final javax.inject.Provider<PasswordForgottenNavigator> navigatorProvider;

  private final javax.inject.Provider<Navigator> domainProvider;

  public CodeSupportViewModelFactory(javax.inject.Provider<PasswordForgottenNavigator> navigatorProvider,
      javax.inject.Provider<Navigator> domainProvider) {
    this.navigatorProvider = navigatorProvider;
    this.domainProvider = domainProvider;
  }

  @Override
  public CodeSupportViewModel get() {
    CodeSupportViewModel instance = newInstance(navigatorProvider.get(), domainProvider.get());
    // newInstance alone skips this step, so an instance built only through newInstance has not had
    // injectInitialize applied, unlike the one get() returns.
    MvvmBaseMembersInjector.injectInitialize(instance);
    return instance;
  }

  public static CodeSupportViewModelFactory create(
      javax.inject.Provider<PasswordForgottenNavigator> navigatorProvider, javax.inject.Provider<Navigator> domainProvider) {
    return new CodeSupportViewModelFactory(navigatorProvider, domainProvider);
  }

  public static CodeSupportViewModel newInstance(PasswordForgottenNavigator navigator,
      Navigator domainNavigator) {
    // The arguments keep this order: the PasswordForgottenNavigator comes first and the general
    // Navigator second.
    return new CodeSupportViewModel(navigator, domainNavigator);
  }
}
