/*
 * Supplies a Moshi instance from AppProvidersModule.provideMoshi, for a binding that carries a
 * javax.inject.Named qualifier.
 */
package app.di;

import com.squareup.moshi.Moshi;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class MoshiFactory implements Factory<Moshi> {
  private final AppProvidersModule module;

  public MoshiFactory(AppProvidersModule module) {
    this.module = module;
  }

  @Override
  public Moshi get() {
    return provideMoshi(module);
  }

  public static MoshiFactory create(AppProvidersModule module) {
    return new MoshiFactory(module);
  }

  public static Moshi provideMoshi(AppProvidersModule instance) {
    // A null from provideMoshi becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideMoshi());
  }
}
