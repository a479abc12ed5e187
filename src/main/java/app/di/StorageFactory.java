/*
 * Supplies StorageProvider from DomainProvidersModule.provideDataStorage. It needs no inputs
 * besides the module, and each get() calls the module method again instead of caching the result.
 */
package app.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import de.torvonia.common.data.storage.StorageProvider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class StorageFactory implements Factory<StorageProvider> {
  private final DomainProvidersModule module;

  public StorageFactory(DomainProvidersModule module) {
    this.module = module;
  }

  @Override
  public StorageProvider get() {
    return provideStorage(module);
  }

  public static StorageFactory create(DomainProvidersModule module) {
    return new StorageFactory(module);
  }

  public static StorageProvider provideStorage(DomainProvidersModule instance) {
    // A null from provideDataStorage becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideDataStorage());
  }
}
