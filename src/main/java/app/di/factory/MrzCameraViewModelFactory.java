/*
 * Builds the MRZ camera ViewModel from an MrzEngine and an MrzScanningSession using the module's
 * createMrzViewModel. get() resolves the engine provider first and the session provider second. It
 * then calls the static provide, which throws NullPointerException if the module returns null.
 * Nothing is cached, so each get() reaches the module again.
 */
package app.di.factory;

import androidx.lifecycle.ViewModel;

import app.mrz.engine.MrzEngine;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import io.gallero.sdk.ui.view.mrz.MrzScanningSession;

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
public final class MrzCameraViewModelFactory implements Factory<ViewModel> {
  private final MrzViewModelFactory module;

  private final Provider<MrzEngine> mrzInputProvider;

  // Yields the MrzScanningSession. MrzViewProvider is a factory of this same type built on the
  // same module class.
  private final Provider<MrzScanningSession> mrzViewProvider;

  public MrzCameraViewModelFactory(MrzViewModelFactory module,
      Provider<MrzEngine> mrzInputProvider,
      Provider<MrzScanningSession> mrzViewProvider) {
    this.module = module;
    this.mrzInputProvider = mrzInputProvider;
    this.mrzViewProvider = mrzViewProvider;
  }

  @Override
  public ViewModel get() {
    return provide(module, mrzInputProvider.get(), mrzViewProvider.get());
  }

  public static MrzCameraViewModelFactory create(MrzViewModelFactory module,
      Provider<MrzEngine> mrzInputProvider, Provider<MrzScanningSession> mrzViewProvider) {
    return new MrzCameraViewModelFactory(module, mrzInputProvider, mrzViewProvider);
  }

  // Argument order follows createMrzViewModel: engine first, then session. Callers with both
  // instances can use this directly.
  public static ViewModel provide(MrzViewModelFactory module, MrzEngine mrzInput,
      MrzScanningSession mrzView) {
    return Preconditions.checkNotNullFromProvides(module.createMrzViewModel(mrzInput, mrzView));
  }
}
