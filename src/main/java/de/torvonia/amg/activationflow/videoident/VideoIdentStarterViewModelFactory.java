/*
 * Creates a VideoIdentStarterViewModel in two steps. First an ActivationFlowManager and the
 * identification-method and web-id URL repositories go to the constructor. Then
 * MvvmBaseMembersInjector.injectInitialize runs on the new instance. The providers are stored
 * once, and each get() draws a fresh value from every one, so the providers decide the scoping.
 */
package de.torvonia.amg.activationflow.videoident;

import javax.inject.Provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.torvonia.amg.activationflow.ActivationFlowManager;
import de.torvonia.amg.base.mvvm.base.MvvmBaseMembersInjector;
import de.torvonia.amg.repositories.selfservice.videoident.RegistrationIdentificationMethodRepository;
import de.torvonia.amg.repositories.selfservice.videoident.RegistrationWebIdUrlRepository;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class VideoIdentStarterViewModelFactory implements Factory<VideoIdentStarterViewModel> {
  /**
   * Supplies the ActivationFlowManager passed as the view model's first constructor argument.
   */
  private final Provider<ActivationFlowManager> navigatorProvider;

  private final Provider<RegistrationIdentificationMethodRepository> identificationMethodRepositoryProvider;

  private final Provider<RegistrationWebIdUrlRepository> webIdUrlRepositoryProvider;

  public VideoIdentStarterViewModelFactory(Provider<ActivationFlowManager> navigatorProvider,
      Provider<RegistrationIdentificationMethodRepository> identificationMethodRepositoryProvider,
      Provider<RegistrationWebIdUrlRepository> webIdUrlRepositoryProvider) {
    this.navigatorProvider = navigatorProvider;
    this.identificationMethodRepositoryProvider = identificationMethodRepositoryProvider;
    this.webIdUrlRepositoryProvider = webIdUrlRepositoryProvider;
  }

  public static VideoIdentStarterViewModelFactory create(
      Provider<ActivationFlowManager> navigatorProvider,
      Provider<RegistrationIdentificationMethodRepository> identificationMethodRepositoryProvider,
      Provider<RegistrationWebIdUrlRepository> webIdUrlRepositoryProvider) {
    return new VideoIdentStarterViewModelFactory(navigatorProvider, identificationMethodRepositoryProvider, webIdUrlRepositoryProvider);
  }

  /**
   * Only constructs the view model and does not call injectInitialize, so callers that use it
   * directly skip that step.
   */
  public static VideoIdentStarterViewModel newInstance(ActivationFlowManager navigator,
      RegistrationIdentificationMethodRepository identificationMethodRepository,
      RegistrationWebIdUrlRepository webIdUrlRepository) {
    return new VideoIdentStarterViewModel(navigator, identificationMethodRepository, webIdUrlRepository);
  }

  @Override
  public VideoIdentStarterViewModel get() {
    // The argument order must match the constructor: manager, identification-method repository,
    // then web-id URL repository.
    VideoIdentStarterViewModel instance = newInstance(navigatorProvider.get(), identificationMethodRepositoryProvider.get(), webIdUrlRepositoryProvider.get());
    // Runs only after construction, so whatever injectInitialize sets up is not yet in place
    // inside the constructor.
    MvvmBaseMembersInjector.injectInitialize(instance);
    return instance;
  }
}
