/*
 * Provides AppRatingPolicy, obtained from DomainProvidersModule.provideBaseUseCase, by forwarding
 * each get() through proxyProvideBaseUseCase; the factory caches nothing.
 */
package app.di;

import de.torvonia.amg.base.core.domain.usecase.AppRatingPolicy;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata("javax.inject.Singleton")
public final class JalsaRiaUseCaseFactory implements Factory<AppRatingPolicy> {
  /**
   * The only field, assigned once by the constructor.
   */
  private final DomainProvidersModule module;

  public JalsaRiaUseCaseFactory(DomainProvidersModule module) {
    this.module = module;
  }

  @Override
  public AppRatingPolicy get() {
    return proxyProvideBaseUseCase(module);
  }

  public static JalsaRiaUseCaseFactory create(DomainProvidersModule module) {
    return new JalsaRiaUseCaseFactory(module);
  }

  public static AppRatingPolicy proxyProvideBaseUseCase(
      DomainProvidersModule instance) {
    // checkNotNullFromProvides throws a NullPointerException if provideBaseUseCase returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideBaseUseCase());
  }
}
