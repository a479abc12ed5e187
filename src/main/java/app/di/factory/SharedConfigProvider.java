/*
 * Supplies the DispatchersProvider binding from DispatchersModule's provideDispatchersProvider,
 * throwing NullPointerException if the module returns null. Unlike the PerFragment-scoped
 * factories beside it, its @ScopeMetadata names no scope.
 */
package app.di.factory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import dispatchers.DispatchersProvider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SharedConfigProvider implements Factory<DispatchersProvider> {
  private final DispatchersModule module;

  public SharedConfigProvider(DispatchersModule module) {
    this.module = module;
  }

  @Override
  public DispatchersProvider get() {
    return provide(module);
  }

  public static SharedConfigProvider create(DispatchersModule module) {
    return new SharedConfigProvider(module);
  }

  // Each call reaches the module, because this class keeps no instance.
  public static DispatchersProvider provide(DispatchersModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideDispatchersProvider());
  }
}
