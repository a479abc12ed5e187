/*
 * Supplies MultipleDocumentsDraftExtractor instances to Dagger from SharedPreferences: get pulls
 * the preferences from their provider and passes them with the SdkDependencyModule to the static
 * proxy, which calls the module and checks the result.
 */
package io.gallero.sdk.di;

import android.content.SharedPreferences;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import draft.MultipleDocumentsDraftExtractor;
import javax.inject.Provider;

/**
 * Builds a MultipleDocumentsDraftExtractor from SharedPreferences via
 * createMultipleDocumentsDraftExtractor. It is unscoped, so it is rebuilt per get().
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PreferencesStoreFactory implements Factory<MultipleDocumentsDraftExtractor> {
  private final SdkDependencyModule module;

  /**
   * A Provider rather than a value, so the SharedPreferences are looked up each time get runs
   * instead of once when the factory is built.
   */
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public PreferencesStoreFactory(SdkDependencyModule module,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public MultipleDocumentsDraftExtractor get() {
    return proxyProvidePreferencesStore(module, sharedPreferencesProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor.
   */
  public static PreferencesStoreFactory create(SdkDependencyModule module,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new PreferencesStoreFactory(module, sharedPreferencesProvider);
  }

  /**
   * Proxies {@link SdkDependencyModule#createMultipleDocumentsDraftExtractor(SharedPreferences)}.
   */
  public static MultipleDocumentsDraftExtractor proxyProvidePreferencesStore(SdkDependencyModule instance,
      SharedPreferences sharedPreferences) {
    // A null extractor from the module throws NullPointerException rather than reaching the
    // injection site.
    return Preconditions.checkNotNullFromProvides(instance.createMultipleDocumentsDraftExtractor(sharedPreferences));
  }
}
