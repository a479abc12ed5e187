/*
 * Dagger factory producing a SapManagerProvider from the Application held by an injected provider.
 * get() fetches the Application and passes it to the static provide(), which constructs a new
 * SapManagerProvider on every call, so nothing is cached here.
 */
package app.di.application;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ContextFactory implements Factory<SapManagerProvider> {
  private final javax.inject.Provider<Application> contextProvider;

  public ContextFactory(javax.inject.Provider<Application> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SapManagerProvider get() {
    return provide(contextProvider.get());
  }

  public static ContextFactory create(javax.inject.Provider<Application> contextProvider) {
    return new ContextFactory(contextProvider);
  }

  public static SapManagerProvider provide(Application context) {
    return new SapManagerProvider(context);
  }
}
