/*
 * Dagger gets SelbeTroViewModel here. get() obtains a manager, a WelreniaRepository and an
 * AppRatingPolicy from their providers and constructs the view model through newInstance(). It
 * then runs MvvmBaseMembersInjector's initialize step on the result. The factory is unscoped, so
 * each get() yields a separate view model and calls every provider again.
 */
package de.torvonia.amg.selbetro.viewmodel;

import javax.inject.Provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.torvonia.amg.base.core.domain.usecase.AppRatingPolicy;
import de.torvonia.amg.base.mvvm.base.MvvmBaseMembersInjector;
import de.torvonia.amg.repositories.selfservice.WelreniaRepository;
import de.torvonia.amg.selbetro.SelbeTroManager;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SelbeTroViewModelFactory implements Factory<SelbeTroViewModel> {
  private final Provider<SelbeTroManager> selbeTroProvider;

  private final Provider<WelreniaRepository> welreniaRepositoryProvider;

  private final Provider<AppRatingPolicy> useCaseProvider;

  public SelbeTroViewModelFactory(Provider<SelbeTroManager> selbeTroProvider,
      Provider<WelreniaRepository> welreniaRepositoryProvider,
      Provider<AppRatingPolicy> useCaseProvider) {
    this.selbeTroProvider = selbeTroProvider;
    this.welreniaRepositoryProvider = welreniaRepositoryProvider;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public SelbeTroViewModel get() {
    // Providers are called in constructor order: manager, repository, rating policy; if one
    // throws, no view model is created.
    SelbeTroViewModel instance = newInstance(selbeTroProvider.get(), welreniaRepositoryProvider.get(), useCaseProvider.get());
    // Members are injected only after the constructor returns, so SelbeTroViewModel's
    // constructor cannot rely on fields set by MvvmBaseMembersInjector.
    MvvmBaseMembersInjector.injectInitialize(instance);
    return instance;
  }

  public static SelbeTroViewModelFactory create(
      Provider<SelbeTroManager> selbeTroProvider,
      Provider<WelreniaRepository> welreniaRepositoryProvider,
      Provider<AppRatingPolicy> useCaseProvider) {
    // Builds a new factory on each call; the providers are stored unchecked and are only used at
    // get().
    return new SelbeTroViewModelFactory(selbeTroProvider, welreniaRepositoryProvider, useCaseProvider);
  }

  /**
   * Only constructs. A caller that uses this directly must run
   * MvvmBaseMembersInjector.injectInitialize itself, as get() does, or that step is skipped.
   */
  public static SelbeTroViewModel newInstance(SelbeTroManager selbeTro,
      WelreniaRepository welreniaRepository, AppRatingPolicy useCase) {
    return new SelbeTroViewModel(selbeTro, welreniaRepository, useCase);
  }
}
