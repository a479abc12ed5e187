/*
 * Builds an NfcPassportStorage for dependency injection by passing the Application from its
 * provider to SdkDependencyModule.createDocumentFileStorage. The constructor and create only store
 * the module and the provider. The work happens in get, which fetches the Application and calls
 * the module method again on every call, because nothing is cached here.
 */
package io.gallero.sdk.di;

import android.app.Application;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import io.gallero.sdk.persistence.NfcPassportStorage;

@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
@dagger.internal.ScopeMetadata
public final class ApplicationStorageFactory implements dagger.internal.Factory<NfcPassportStorage> {
  private final SdkDependencyModule module;

  private final Provider<Application> applicationProvider;

  public ApplicationStorageFactory(SdkDependencyModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  public static ApplicationStorageFactory create(SdkDependencyModule module,
      Provider<Application> applicationProvider) {
    return new ApplicationStorageFactory(module, applicationProvider);
  }

  public static NfcPassportStorage provideApplicationStorage(SdkDependencyModule instance,
      Application application) {
    // checkNotNullFromProvides throws NullPointerException if createDocumentFileStorage returns
    // null, so callers never receive null.
    return Preconditions.checkNotNullFromProvides(instance.createDocumentFileStorage(application));
  }

  @Override
  public NfcPassportStorage get() {
    return provideApplicationStorage(module, applicationProvider.get());
  }
}
