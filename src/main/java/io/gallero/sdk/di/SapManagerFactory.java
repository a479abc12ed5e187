/*
 * Supplies the SapManager by passing the Application from its provider to
 * SdkDependencyModule.createSapManager. This is the same call that GalleroComponent's held
 * SapManager holder makes.
 */
package io.gallero.sdk.di;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import io.gallero.sap.SapManager;

@dagger.internal.DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class SapManagerFactory implements Factory<SapManager> {
  private final SdkDependencyModule module;

  private final javax.inject.Provider<Application> applicationProvider;

  public SapManagerFactory(SdkDependencyModule module, javax.inject.Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  public static SapManagerFactory create(SdkDependencyModule module,
      javax.inject.Provider<Application> applicationProvider) {
    return new SapManagerFactory(module, applicationProvider);
  }

  public static SapManager provideSapManager(SdkDependencyModule instance, Application application) {
    // Throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.createSapManager(application));
  }

  @Override
  public SapManager get() {
    return provideSapManager(module, applicationProvider.get());
  }
}
