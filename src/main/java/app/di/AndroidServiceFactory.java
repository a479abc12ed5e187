/*
 * Supplies a ResourceProvider to Dagger by calling AppProvidersModule.provideResourceProvider with
 * an Application taken from an injected provider. get() looks up the Application on every call and
 * passes it through provideAndroidService, which rejects a null result. Nothing is cached in this
 * class.
 */
package app.di;

import android.app.Application;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import de.torvonia.common.core.android.ResourceProvider;
import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AndroidServiceFactory implements Factory<ResourceProvider> {
  private final AppProvidersModule module;

  /**
   * Held as a Provider so the Application is looked up when get() runs, not when the factory is
   * built.
   */
  private final Provider<Application> applicationProvider;

  public AndroidServiceFactory(AppProvidersModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ResourceProvider get() {
    return provideAndroidService(module, applicationProvider.get());
  }

  public static AndroidServiceFactory create(AppProvidersModule module,
      Provider<Application> applicationProvider) {
    return new AndroidServiceFactory(module, applicationProvider);
  }

  public static ResourceProvider provideAndroidService(AppProvidersModule instance,
      Application application) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so
    // callers never receive null.
    return Preconditions.checkNotNullFromProvides(instance.provideResourceProvider(application));
  }
}
