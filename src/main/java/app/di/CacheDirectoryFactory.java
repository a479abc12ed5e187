/*
 * Supplies a File from AppProvidersModule.provideFilesDir, forwarding each get() through the
 * static proxy with no caching in the factory.
 */
package app.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.io.File;

@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
@ScopeMetadata("javax.inject.Singleton")
public final class CacheDirectoryFactory implements Factory<File> {
  private final AppProvidersModule module;

  public CacheDirectoryFactory(AppProvidersModule module) {
    this.module = module;
  }

  @Override
  public File get() {
    return proxyProvideFilesDir(module);
  }

  public static CacheDirectoryFactory create(AppProvidersModule module) {
    return new CacheDirectoryFactory(module);
  }

  public static File proxyProvideFilesDir(AppProvidersModule instance) {
    // A null directory from the module fails here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideFilesDir());
  }
}
