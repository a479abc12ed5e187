package app.di.factory;

import androidx.lifecycle.ViewModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import detection.ObjectDetector;
import javax.inject.Provider;
import io.gallero.sdk.ui.view.interactor.DetectSaveMultipleObjectsUseCase;

/**
 * Despite its name, this factory supplies the multiple objects view model, built from an
 * ObjectDetector and the detect-and-save use case.
 */
@ScopeMetadata(
    "io.gallero.sdk.ui.di.PerFragment"
)
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DocumentViewModelFactory implements Factory<ViewModel> {
  private final MultipleObjectsViewModelFactory module;

  private final Provider<ObjectDetector> documentInputProvider;

  private final Provider<DetectSaveMultipleObjectsUseCase> interactorProvider;

  public DocumentViewModelFactory(MultipleObjectsViewModelFactory module,
      Provider<ObjectDetector> documentInputProvider,
      Provider<DetectSaveMultipleObjectsUseCase> interactorProvider) {
    this.module = module;
    this.documentInputProvider = documentInputProvider;
    this.interactorProvider = interactorProvider;
  }

  // The provider order follows the module method, detector first and then use case. Both are
  // fetched again on every call.
  @Override
  public ViewModel get() {
    return provide(module, documentInputProvider.get(), interactorProvider.get());
  }

  public static DocumentViewModelFactory create(MultipleObjectsViewModelFactory module,
      Provider<ObjectDetector> documentInputProvider,
      Provider<DetectSaveMultipleObjectsUseCase> interactorProvider) {
    return new DocumentViewModelFactory(module, documentInputProvider, interactorProvider);
  }

  public static ViewModel provide(MultipleObjectsViewModelFactory module,
      ObjectDetector documentInput, DetectSaveMultipleObjectsUseCase interactor) {
    return Preconditions.checkNotNullFromProvides(module.createMultipleObjectsViewModel(documentInput, interactor));
  }
}
