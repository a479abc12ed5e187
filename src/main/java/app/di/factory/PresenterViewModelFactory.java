/*
 * Creates a ViewModel from a GenericTextRecognizer through the module's
 * provideGenericTextViewModel. get takes the recognizer from its provider on each call and
 * delegates to the static provideViewModel, which throws a NullPointerException if the module
 * returns null.
 */
package app.di.factory;

import androidx.lifecycle.ViewModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import app.ocr.GenericTextRecognizer;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("io.gallero.sdk.ui.di.PerFragment")
public final class PresenterViewModelFactory implements Factory<ViewModel> {
  private final GenericTextViewModelModule module;

  /**
   * The single input; the component supplies it and this class only forwards it.
   */
  private final Provider<GenericTextRecognizer> dependency;

  public PresenterViewModelFactory(GenericTextViewModelModule module,
      Provider<GenericTextRecognizer> dependency) {
    this.module = module;
    this.dependency = dependency;
  }

  public static PresenterViewModelFactory create(GenericTextViewModelModule module,
      Provider<GenericTextRecognizer> dependency) {
    return new PresenterViewModelFactory(module, dependency);
  }

  public static ViewModel provideViewModel(GenericTextViewModelModule module,
      GenericTextRecognizer dependency) {
    return Preconditions.checkNotNullFromProvides(module.provideGenericTextViewModel(dependency));
  }

  @Override
  public ViewModel get() {
    // Builds through the module on every call; any reuse of ViewModels has to come from the scope
    // or from the caller.
    return provideViewModel(module, dependency.get());
  }
}
