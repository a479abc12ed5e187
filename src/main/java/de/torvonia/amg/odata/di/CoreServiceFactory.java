/*
 * Supplies a StringCallback to the injection component by delegating to the module's
 * provideErrorReporter. get() routes through the static provideCoreService, so callers without a
 * factory instance get the same result and the same null check.
 */
package de.torvonia.amg.odata.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.torvonia.common.core.StringCallback;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class CoreServiceFactory implements Factory<StringCallback> {
  private final ServiceProvidersModule module;

  public CoreServiceFactory(ServiceProvidersModule module) {
    this.module = module;
  }

  @Override
  public StringCallback get() {
    return provideCoreService(module);
  }

  public static CoreServiceFactory create(ServiceProvidersModule module) {
    return new CoreServiceFactory(module);
  }

  public static StringCallback provideCoreService(ServiceProvidersModule instance) {
    // A null from the module becomes a NullPointerException here instead of being injected, and
    // the module is asked again on every call.
    return Preconditions.checkNotNullFromProvides(instance.provideErrorReporter());
  }
}
