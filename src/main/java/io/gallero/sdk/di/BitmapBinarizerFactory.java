/*
 * Produces a PdfOcrEngine.BitmapBinarizer by taking a BinarizationFilter from its provider and
 * handing it to SdkDependencyModule.bindBitmapBinarizer. The static create builds the factory, and
 * provideBitmapBinarizer calls the binding directly. get chains the two steps and resolves a
 * filter again on every call, so nothing is kept between calls.
 */
package io.gallero.sdk.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import ocr.filter.BinarizationFilter;
import io.gallero.sdk.ocr.intelligence.PdfOcrEngine;

@dagger.internal.DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class BitmapBinarizerFactory implements Factory<PdfOcrEngine.BitmapBinarizer> {
  private final SdkDependencyModule module;

  private final javax.inject.Provider<BinarizationFilter> bitmapBinarizerProvider;

  public BitmapBinarizerFactory(SdkDependencyModule module,
      javax.inject.Provider<BinarizationFilter> bitmapBinarizerProvider) {
    this.module = module;
    this.bitmapBinarizerProvider = bitmapBinarizerProvider;
  }

  public static BitmapBinarizerFactory create(SdkDependencyModule module,
      javax.inject.Provider<BinarizationFilter> bitmapBinarizerProvider) {
    return new BitmapBinarizerFactory(module, bitmapBinarizerProvider);
  }

  public static PdfOcrEngine.BitmapBinarizer provideBitmapBinarizer(SdkDependencyModule instance,
      BinarizationFilter bitmapBinarizer) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so
    // callers never receive null from this binding.
    return Preconditions.checkNotNullFromProvides(instance.bindBitmapBinarizer(bitmapBinarizer));
  }

  @Override
  public PdfOcrEngine.BitmapBinarizer get() {
    return provideBitmapBinarizer(module, bitmapBinarizerProvider.get());
  }
}
