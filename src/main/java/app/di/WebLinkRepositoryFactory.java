/*
 * Supplies WebLinkRepository from AppProvidersModule.provideWebLinkRepository. Its ScopeMetadata
 * names no scope, so the binding is unscoped, and each request receives whatever the module
 * returns on that call.
 */
package app.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import de.torvonia.amg.repositories.selfservice.weblink.WebLinkRepository;

/**
 * An empty ScopeMetadata means no scope annotation sits on this binding.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class WebLinkRepositoryFactory implements Factory<WebLinkRepository> {
  private final AppProvidersModule module;

  public WebLinkRepositoryFactory(AppProvidersModule module) {
    this.module = module;
  }

  @Override
  public WebLinkRepository get() {
    return provideWebLinkRepository(module);
  }

  public static WebLinkRepositoryFactory create(AppProvidersModule module) {
    return new WebLinkRepositoryFactory(module);
  }

  public static WebLinkRepository provideWebLinkRepository(AppProvidersModule instance) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideWebLinkRepository());
  }
}
