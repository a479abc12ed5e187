/*
 * Builds UserActivationCodeInputPresenter in two ordered stages. First the constructor gets the
 * validation-field repository, the bundle manager and the activation repository. Then
 * UserActivationBasePresenter_MembersInjector sets the ActivationFlowManager and
 * ActivationFlowNavigator on the new object. The five providers are stored at construction, and
 * each get() draws one value from every provider. newInstance does only the first stage, so a
 * presenter made with it alone lacks the base-class members until something injects them.
 */
package de.torvonia.amg.activationflow.useractivation;

import javax.inject.Provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.torvonia.amg.activationflow.ActivationFlowManager;
import de.torvonia.amg.activationflow.ActivationFlowNavigator;
import de.torvonia.amg.libraries.jalsaria.InsuranceBundleManager;
import de.torvonia.amg.repositories.selfservice.AdditionalValidationFieldRepository;
import de.torvonia.amg.repositories.selfservice.UserActivationRepository;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class UserActivationCodeInputPresenterFactory implements Factory<UserActivationCodeInputPresenter> {
  private final Provider<AdditionalValidationFieldRepository> additionalValidationFieldRepositoryProvider;

  private final Provider<InsuranceBundleManager> bundleCustomizerProvider;

  private final Provider<UserActivationRepository> userActivationRepositoryProvider;

  /**
   * Supplies the ActivationFlowManager that get() passes to injectActivationFlowManager.
   */
  private final Provider<ActivationFlowManager> navigatorProvider;

  /**
   * Supplies the ActivationFlowNavigator that get() passes to injectActivationFlowNavigator.
   */
  private final Provider<ActivationFlowNavigator> viewModelProvider;

  public UserActivationCodeInputPresenterFactory(
      Provider<AdditionalValidationFieldRepository> additionalValidationFieldRepositoryProvider,
      Provider<InsuranceBundleManager> bundleCustomizerProvider,
      Provider<UserActivationRepository> userActivationRepositoryProvider,
      Provider<ActivationFlowManager> navigatorProvider,
      Provider<ActivationFlowNavigator> viewModelProvider) {
    this.additionalValidationFieldRepositoryProvider = additionalValidationFieldRepositoryProvider;
    this.bundleCustomizerProvider = bundleCustomizerProvider;
    this.userActivationRepositoryProvider = userActivationRepositoryProvider;
    this.navigatorProvider = navigatorProvider;
    this.viewModelProvider = viewModelProvider;
  }

  /**
   * Same result as the constructor; it exists so callers can build the factory through a static
   * method.
   */
  public static UserActivationCodeInputPresenterFactory create(
      Provider<AdditionalValidationFieldRepository> additionalValidationFieldRepositoryProvider,
      Provider<InsuranceBundleManager> bundleCustomizerProvider,
      Provider<UserActivationRepository> userActivationRepositoryProvider,
      Provider<ActivationFlowManager> navigatorProvider,
      Provider<ActivationFlowNavigator> viewModelProvider) {
    return new UserActivationCodeInputPresenterFactory(additionalValidationFieldRepositoryProvider, bundleCustomizerProvider, userActivationRepositoryProvider, navigatorProvider, viewModelProvider);
  }

  public static UserActivationCodeInputPresenter newInstance(
      AdditionalValidationFieldRepository additionalValidationFieldRepository,
      InsuranceBundleManager bundleCustomizer,
      UserActivationRepository userActivationRepository) {
    return new UserActivationCodeInputPresenter(additionalValidationFieldRepository, bundleCustomizer, userActivationRepository);
  }

  @Override
  public UserActivationCodeInputPresenter get() {
    // The three providers are queried left to right, and any failure there stops the presenter
    // from being built at all.
    UserActivationCodeInputPresenter instance = newInstance(additionalValidationFieldRepositoryProvider.get(), bundleCustomizerProvider.get(), userActivationRepositoryProvider.get());
    // Member injection writes into an already built object, so these two base members are not yet
    // set while the constructor runs. The constructor must not rely on them.
    UserActivationBasePresenter_MembersInjector.injectActivationFlowManager(instance, navigatorProvider.get());
    UserActivationBasePresenter_MembersInjector.injectActivationFlowNavigator(instance, viewModelProvider.get());
    return instance;
  }
}
