package io.gallero.sdk.di;

import dagger.internal.p_2;
import io.gallero.sdk.ocr.intelligence.OcrSettings;

/**
 * Supplies OcrSettings from createOcrSettings. With no inputs, each get() calls the module method
 * again on the same module instance.
 */
@dagger.internal.e_2
@dagger.internal.r_2
@dagger.internal.s_2("javax.inject.Singleton")
public final class IntelligenceSettingsFactory implements dagger.internal.h_2<OcrSettings> {
  private final SdkDependencyModule module;

  public IntelligenceSettingsFactory(SdkDependencyModule module) {
    this.module = module;
  }

  public static IntelligenceSettingsFactory create(SdkDependencyModule module) {
    return new IntelligenceSettingsFactory(module);
  }

  public static OcrSettings provideIntelligenceSettings(SdkDependencyModule instance) {
    return p_2.f(instance.createOcrSettings());
  }

  @Override
  public OcrSettings get() {
    return provideIntelligenceSettings(module);
  }
}
