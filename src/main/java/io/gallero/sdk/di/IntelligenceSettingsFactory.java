/*
 * Supplies OcrSettings from SdkDependencyModule.createOcrSettings and takes no other dependencies.
 * The binding carries Singleton scope metadata, but get keeps no value of its own and calls the
 * module method on every call.
 */
package io.gallero.sdk.di;

import dagger.internal.Preconditions;
import io.gallero.sdk.ocr.intelligence.OcrSettings;

@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
@dagger.internal.ScopeMetadata("javax.inject.Singleton")
public final class IntelligenceSettingsFactory implements dagger.internal.Factory<OcrSettings> {
  private final SdkDependencyModule module;

  public IntelligenceSettingsFactory(SdkDependencyModule module) {
    this.module = module;
  }

  public static IntelligenceSettingsFactory create(SdkDependencyModule module) {
    return new IntelligenceSettingsFactory(module);
  }

  public static OcrSettings provideIntelligenceSettings(SdkDependencyModule instance) {
    // If createOcrSettings returns null, checkNotNullFromProvides throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.createOcrSettings());
  }

  @Override
  public OcrSettings get() {
    return provideIntelligenceSettings(module);
  }
}
