/*
 * Supplies ScannerCore from AppProvidersModule.provideScannerCore. The factory holds only the
 * module and calls it again on every get(), so whether one instance is reused depends on how the
 * factory is wrapped.
 */
package app.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import de.torvonia.common.features.scannercore.ScannerCore;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ScannerCoreFactory implements Factory<ScannerCore> {
  private final AppProvidersModule module;

  public ScannerCoreFactory(AppProvidersModule module) {
    this.module = module;
  }

  @Override
  public ScannerCore get() {
    return provideScannerCore(module);
  }

  public static ScannerCoreFactory create(AppProvidersModule module) {
    return new ScannerCoreFactory(module);
  }

  public static ScannerCore provideScannerCore(AppProvidersModule instance) {
    // A null from the module fails here with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideScannerCore());
  }
}
