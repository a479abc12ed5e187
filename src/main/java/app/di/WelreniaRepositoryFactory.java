/*
 * Connects WelreniaRepository to the injection graph from
 * AppProvidersModule.provideWelreniaRepository. create() wraps a module in a new factory, and
 * proxyProvideWelreniaRepository gives the null-checked result without one.
 */
package app.di;

import de.torvonia.amg.repositories.selfservice.WelreniaRepository;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Supplies WelreniaRepository from AppProvidersModule. get() calls the module each time; this
 * class caches nothing.
 */
@QualifierMetadata
@DaggerGenerated
@ScopeMetadata("javax.inject.Singleton")
public final class WelreniaRepositoryFactory implements Factory<WelreniaRepository> {
  /**
   * Final; assigned once by the constructor.
   */
  private final AppProvidersModule module;

  public WelreniaRepositoryFactory(AppProvidersModule module) {
    this.module = module;
  }

  @Override
  public WelreniaRepository get() {
    return proxyProvideWelreniaRepository(module);
  }

  public static WelreniaRepositoryFactory create(AppProvidersModule module) {
    return new WelreniaRepositoryFactory(module);
  }

  public static WelreniaRepository proxyProvideWelreniaRepository(AppProvidersModule instance) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so the
    // binding never yields null.
    return Preconditions.checkNotNullFromProvides(instance.provideWelreniaRepository());
  }
}
