/*
 * Supplies a CropAndRotateUseCase that the module's provideCropAndRotateUseCase makes from a
 * PageProcessor. The ScopeMetadata names no scope, so the binding is unscoped. Each get therefore
 * builds a new use case from a freshly requested processor.
 */
package app.di.factory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import io.gallero.sdk.ui.view.interactor.CropAndRotateUseCase;
import app.pageprocess.PageProcessor;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class InteractorFactory implements Factory<CropAndRotateUseCase> {
  private final PageEditViewModelModule module;

  private final Provider<PageProcessor> repository;

  public InteractorFactory(PageEditViewModelModule module, Provider<PageProcessor> repository) {
    this.module = module;
    this.repository = repository;
  }

  public static InteractorFactory create(PageEditViewModelModule module,
      Provider<PageProcessor> repository) {
    return new InteractorFactory(module, repository);
  }

  public static CropAndRotateUseCase provideInteractor(PageEditViewModelModule module,
      PageProcessor repository) {
    // A null from the module is turned into a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(module.provideCropAndRotateUseCase(repository));
  }

  @Override
  public CropAndRotateUseCase get() {
    // The processor is requested before each build, so use cases from separate calls can hold
    // different processors.
    return provideInteractor(module, repository.get());
  }
}
