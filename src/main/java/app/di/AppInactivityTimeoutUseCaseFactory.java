/*
 * Supplies AppInactivityTimeoutUseCase to the injection graph. Both get() and the static proxy end
 * in DomainProvidersModule.provideAppInactivityTimeoutUseCase, and nothing is cached here, so each
 * call reaches the module again.
 */
package app.di;

import de.torvonia.amg.domain.AppInactivityTimeoutUseCase;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata("javax.inject.Singleton")
public final class AppInactivityTimeoutUseCaseFactory implements Factory<AppInactivityTimeoutUseCase> {
  /**
   * Set once by the constructor; every get() delegates to this same module object.
   */
  private final DomainProvidersModule module;

  public AppInactivityTimeoutUseCaseFactory(DomainProvidersModule module) {
    this.module = module;
  }

  @Override
  public AppInactivityTimeoutUseCase get() {
    return proxyProvideAppInactivityTimeoutUseCase(module);
  }

  public static AppInactivityTimeoutUseCaseFactory create(DomainProvidersModule module) {
    return new AppInactivityTimeoutUseCaseFactory(module);
  }

  public static AppInactivityTimeoutUseCase proxyProvideAppInactivityTimeoutUseCase(
      DomainProvidersModule instance) {
    // checkNotNullFromProvides turns a null from the module method into a NullPointerException, so
    // no injection site ever receives null through this binding.
    return Preconditions.checkNotNullFromProvides(instance.provideAppInactivityTimeoutUseCase());
  }
}
