/*
 * Provides SelriraPinRepository from AppProvidersModule.provideSelriraSession. get() forwards to
 * the static proxy, while create() and the constructor both just capture the module for later
 * calls.
 */
package app.di;

import de.torvonia.common.network.kobilsession.SelriraPinRepository;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class SelriraSessionFactory implements Factory<SelriraPinRepository> {
  /**
   * ScopeMetadata has no value, so SelriraPinRepository is unscoped and comes from
   * provideSelriraSession on every get().
   */
  private final AppProvidersModule module;

  /**
   * Stores the module for all later get() calls; no work happens at construction.
   */
  public SelriraSessionFactory(AppProvidersModule module) {
    this.module = module;
  }

  @Override
  public SelriraPinRepository get() {
    return proxyProvideSelriraSession(module);
  }

  public static SelriraSessionFactory create(AppProvidersModule module) {
    return new SelriraSessionFactory(module);
  }

  public static SelriraPinRepository proxyProvideSelriraSession(
      AppProvidersModule instance) {
    // checkNotNullFromProvides throws a NullPointerException if provideSelriraSession returns
    // null.
    return Preconditions.checkNotNullFromProvides(instance.provideSelriraSession());
  }
}
