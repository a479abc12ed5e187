/*
 * Supplies a ModuleDescriptor by calling AppProvidersModule.provideCoreUtils. The singleton scope
 * is only recorded as metadata; get() itself calls the module again every time.
 */
package app.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import de.torvonia.common.core.ModuleDescriptor;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class CommonCoreFactory implements Factory<ModuleDescriptor> {
  private final AppProvidersModule module;

  public CommonCoreFactory(AppProvidersModule module) {
    this.module = module;
  }

  @Override
  public ModuleDescriptor get() {
    return provideCommonCore(module);
  }

  public static CommonCoreFactory create(AppProvidersModule module) {
    return new CommonCoreFactory(module);
  }

  public static ModuleDescriptor provideCommonCore(AppProvidersModule instance) {
    // A null return from the module method becomes a NullPointerException here rather than being
    // handed to the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideCoreUtils());
  }
}
