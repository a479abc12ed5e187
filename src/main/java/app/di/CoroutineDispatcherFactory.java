/*
 * Supplies the DispatcherProvider from DomainProvidersModule.provideCoroutineDispatchers. get()
 * forwards to the static proxy, which null-checks the module's result on every call and keeps no
 * copy.
 */
package app.di;

import de.torvonia.common.core.android.coroutines.DispatcherProvider;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata("javax.inject.Singleton")
public final class CoroutineDispatcherFactory implements Factory<DispatcherProvider> {
  /**
   * Assigned once in the constructor and shared by all later get() calls.
   */
  private final DomainProvidersModule module;

  public CoroutineDispatcherFactory(DomainProvidersModule module) {
    this.module = module;
  }

  @Override
  public DispatcherProvider get() {
    return proxyProvideCoroutineDispatchers(module);
  }

  public static CoroutineDispatcherFactory create(DomainProvidersModule module) {
    return new CoroutineDispatcherFactory(module);
  }

  public static DispatcherProvider proxyProvideCoroutineDispatchers(DomainProvidersModule instance) {
    // A null DispatcherProvider from the module fails here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideCoroutineDispatchers());
  }
}
