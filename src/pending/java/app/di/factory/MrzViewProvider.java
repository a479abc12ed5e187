package app.di.factory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import io.gallero.sdk.ui.view.mrz.MrzScanningSession;

/**
 * Exposes the module's MRZ scanning session as its own binding; it needs no input besides the
 * module.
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
public final class MrzViewProvider implements Factory<MrzScanningSession> {
  private final MrzViewModelFactory module;

  public MrzViewProvider(MrzViewModelFactory module) {
    this.module = module;
  }

  @Override
  public MrzScanningSession get() {
    return provide(module);
  }

  public static MrzViewProvider create(MrzViewModelFactory module) {
    return new MrzViewProvider(module);
  }

  // Calls the module getter on each use, so whether one session is reused is up to the module.
  public static MrzScanningSession provide(MrzViewModelFactory module) {
    return Preconditions.checkNotNullFromProvides(module.provideMrzScanningSession());
  }
}
