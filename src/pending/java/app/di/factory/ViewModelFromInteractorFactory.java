package app.di.factory;

import androidx.lifecycle.ViewModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import healthcard.HealthCardRecognizer;
import javax.inject.Provider;

/**
 * Builds the health insurance card view model by passing a HealthCardRecognizer to the module.
 * This class caches nothing, even though the scope metadata names PerFragment.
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
public final class ViewModelFromInteractorFactory implements Factory<ViewModel> {
  private final HealthInsuranceCardViewModelModule module;

  private final Provider<HealthCardRecognizer> inputProvider;

  public ViewModelFromInteractorFactory(HealthInsuranceCardViewModelModule module,
      Provider<HealthCardRecognizer> inputProvider) {
    this.module = module;
    this.inputProvider = inputProvider;
  }

  // Each call fetches a recognizer from the provider and asks the module for a new ViewModel.
  @Override
  public ViewModel get() {
    return provide(module, inputProvider.get());
  }

  public static ViewModelFromInteractorFactory create(HealthInsuranceCardViewModelModule module,
      Provider<HealthCardRecognizer> inputProvider) {
    return new ViewModelFromInteractorFactory(module, inputProvider);
  }

  // Static, so a caller that already holds a recognizer can skip the factory; the argument order
  // follows the module method.
  public static ViewModel provide(HealthInsuranceCardViewModelModule module,
      HealthCardRecognizer input) {
    return Preconditions.checkNotNullFromProvides(module.provideHealthInsuranceCardViewModel(input));
  }
}
