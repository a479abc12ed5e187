/*
 * Turns the errorhandling ErrorHandler into the base.core.domain ErrorHandler. get() pulls the
 * former from its provider and hands it to NavigationProvidersModule.provideErrorHandler. Two
 * different types share the simple name ErrorHandler, which is why the injected one is written out
 * in full.
 */
package app.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import de.torvonia.amg.base.core.domain.ErrorHandler;
import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class DomainErrorHandlerFactory implements Factory<ErrorHandler> {
  private final NavigationProvidersModule module;

  /**
   * Written fully qualified because the imported ErrorHandler is the domain type this factory
   * returns, not this input type.
   */
  private final Provider<de.torvonia.amg.errorhandling.ErrorHandler> errorHandlerProvider;

  public DomainErrorHandlerFactory(NavigationProvidersModule module,
      Provider<de.torvonia.amg.errorhandling.ErrorHandler> errorHandlerProvider) {
    this.module = module;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public ErrorHandler get() {
    return provideDomainErrorHandler(module, errorHandlerProvider.get());
  }

  public static DomainErrorHandlerFactory create(NavigationProvidersModule module,
      Provider<de.torvonia.amg.errorhandling.ErrorHandler> errorHandlerProvider) {
    return new DomainErrorHandlerFactory(module, errorHandlerProvider);
  }

  public static ErrorHandler provideDomainErrorHandler(NavigationProvidersModule instance,
      de.torvonia.amg.errorhandling.ErrorHandler errorHandler) {
    // Throws NullPointerException if the module returns null for the given handler.
    return Preconditions.checkNotNullFromProvides(instance.provideErrorHandler(errorHandler));
  }
}
