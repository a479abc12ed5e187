/*
 * Provides CountryRepository from AppProvidersModule.provideCountryRepository. Each get() goes
 * through the static proxy to the module, and the factory caches nothing itself.
 */
package app.di;

import de.torvonia.amg.repositories.selfservice.CountryRepository;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata("javax.inject.Singleton")
public final class CountryRepositoryFactory implements Factory<CountryRepository> {
  /**
   * The factory's only state, set once by the constructor or create().
   */
  private final AppProvidersModule module;

  public CountryRepositoryFactory(AppProvidersModule module) {
    this.module = module;
  }

  @Override
  public CountryRepository get() {
    return proxyProvideCountryRepository(module);
  }

  public static CountryRepositoryFactory create(AppProvidersModule module) {
    return new CountryRepositoryFactory(module);
  }

  public static CountryRepository proxyProvideCountryRepository(AppProvidersModule instance) {
    // checkNotNullFromProvides turns a null return from the module method into a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideCountryRepository());
  }
}
