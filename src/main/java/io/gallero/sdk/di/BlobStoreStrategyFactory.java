/*
 * Supplies BinariesStorage by passing an Application and SharedPreferences to
 * SdkDependencyModule.createBlobStoreStrategy. The constructor only records the module and two
 * providers. Resolution happens in get(), which delegates to the static provideBlobStoreStrategy,
 * so the same path is used whether a component calls the instance method or the static one.
 */
package io.gallero.sdk.di;

import android.app.Application;
import android.content.SharedPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import io.gallero.sdk.persistence.BinariesStorage;

/**
 * Produces the BinariesStorage type that BlobFactoryFactory and BlobManagerFactory take as input.
 * The Application and SharedPreferences are not read here; both go straight to
 * createBlobStoreStrategy.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class BlobStoreStrategyFactory implements Factory<BinariesStorage> {
  private final SdkDependencyModule module;

  private final javax.inject.Provider<Application> application;

  private final javax.inject.Provider<SharedPreferences> preferences;

  public BlobStoreStrategyFactory(
      SdkDependencyModule module,
      javax.inject.Provider<Application> applicationProvider,
      javax.inject.Provider<SharedPreferences> preferencesProvider) {
    this.module = module;
    this.application = applicationProvider;
    this.preferences = preferencesProvider;
  }

  @Override
  public BinariesStorage get() {
    // Application is resolved before SharedPreferences, and both providers are queried again on
    // every call.
    return provideBlobStoreStrategy(module, application.get(), preferences.get());
  }

  public static BlobStoreStrategyFactory create(
      SdkDependencyModule module,
      javax.inject.Provider<Application> applicationProvider,
      javax.inject.Provider<SharedPreferences> preferencesProvider) {
    return new BlobStoreStrategyFactory(module, applicationProvider, preferencesProvider);
  }

  public static BinariesStorage provideBlobStoreStrategy(
      SdkDependencyModule instance, Application application, SharedPreferences preferences) {
    // checkNotNullFromProvides turns a null result into a NullPointerException, so consumers of
    // BinariesStorage receive a non-null value from this path.
    return Preconditions.checkNotNullFromProvides(instance.createBlobStoreStrategy(application, preferences));
  }
}
