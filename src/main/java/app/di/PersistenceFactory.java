/*
 * Supplies an EncryptedDatabaseManager from DomainProvidersModule.providePersistenceStore, passing
 * it the Application obtained from an injected provider. The Application is looked up at each
 * get(), not at construction, so the factory can be built before any Application is available.
 */
package app.di;

import android.app.Application;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import de.torvonia.amg.persistence.EncryptedDatabaseManager;
import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class PersistenceFactory implements Factory<EncryptedDatabaseManager> {
  private final DomainProvidersModule module;

  /**
   * Looked up lazily inside get(), once per call, and passed straight to the module.
   */
  private final Provider<Application> applicationProvider;

  public PersistenceFactory(DomainProvidersModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public EncryptedDatabaseManager get() {
    return providePersistence(module, applicationProvider.get());
  }

  public static PersistenceFactory create(DomainProvidersModule module,
      Provider<Application> applicationProvider) {
    return new PersistenceFactory(module, applicationProvider);
  }

  public static EncryptedDatabaseManager providePersistence(DomainProvidersModule instance,
      Application application) {
    // Throws NullPointerException if the module returns null for the given Application.
    return Preconditions.checkNotNullFromProvides(instance.providePersistenceStore(application));
  }
}
