package de.torvonia.amg.selbetro.viewmodel;

import aj.c_2;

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
  private final c_2<SelbeTroManager> selbeTroProvider;

  private final c_2<WelreniaRepository> welreniaRepositoryProvider;

  private final c_2<AppRatingPolicy> useCaseProvider;

  public SelbeTroViewModelFactory(c_2<SelbeTroManager> selbeTroProvider,
      c_2<WelreniaRepository> welreniaRepositoryProvider,
      c_2<AppRatingPolicy> useCaseProvider) {
    this.selbeTroProvider = selbeTroProvider;
    this.welreniaRepositoryProvider = welreniaRepositoryProvider;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public SelbeTroViewModel get() {
    SelbeTroViewModel instance = newInstance(selbeTroProvider.get(), welreniaRepositoryProvider.get(), useCaseProvider.get());
    // Members are injected only after the constructor returns, so SelbeTroViewModel's
    // constructor cannot rely on fields set by MvvmBaseMembersInjector.
    MvvmBaseMembersInjector.<SelbeTroViewModel>inject(instance);
    return instance;
  }

  public static SelbeTroViewModelFactory create(
      c_2<SelbeTroManager> selbeTroProvider,
      c_2<WelreniaRepository> welreniaRepositoryProvider,
      c_2<AppRatingPolicy> useCaseProvider) {
    return new SelbeTroViewModelFactory(selbeTroProvider, welreniaRepositoryProvider, useCaseProvider);
  }

  /**
   * This builds the view model without member injection; only get() adds that step.
   */
  public static SelbeTroViewModel newInstance(SelbeTroManager selbeTro,
      WelreniaRepository welreniaRepository, AppRatingPolicy useCase) {
    return new SelbeTroViewModel(selbeTro, welreniaRepository, useCase);
  }
}
