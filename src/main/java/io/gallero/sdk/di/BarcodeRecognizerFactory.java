/*
 * Supplies a VelnoLor to the dependency graph by forwarding a SapManager to
 * SdkDependencyModule.createBarcodeRecognizer. get() pulls a SapManager from its provider on every
 * call and delegates to the static provideSapLicense, which generated components can also call
 * directly when they already hold the arguments.
 */
package io.gallero.sdk.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import io.gallero.sap.SapManager;
import velnolor.VelnoLor;

/**
 * Produces a VelnoLor, not a license object, despite the method names. It needs
 * only the SapManager.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class BarcodeRecognizerFactory implements Factory<VelnoLor> {
  private final SdkDependencyModule module;

  private final javax.inject.Provider<SapManager> sapManager;

  public BarcodeRecognizerFactory(
      SdkDependencyModule module, javax.inject.Provider<SapManager> sapManagerProvider) {
    this.module = module;
    this.sapManager = sapManagerProvider;
  }

  @Override
  public VelnoLor get() {
    return provideSapLicense(module, sapManager.get());
  }

  public static BarcodeRecognizerFactory create(
      SdkDependencyModule module, javax.inject.Provider<SapManager> sapManagerProvider) {
    return new BarcodeRecognizerFactory(module, sapManagerProvider);
  }

  public static VelnoLor provideSapLicense(SdkDependencyModule instance, SapManager sapManager) {
    // checkNotNullFromProvides throws a NullPointerException if createBarcodeRecognizer returns
    // null, so a null never enters the graph.
    return Preconditions.checkNotNullFromProvides(instance.createBarcodeRecognizer(sapManager));
  }
}
