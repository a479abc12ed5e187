/*
 * Supplies the ComposerFactory from SdkDependencyModule.createComposerFactory, which receives a
 * resolved SapManager plus deferred access to a ComposerRouter and a ComposerSelector. Because
 * those two are deferred, the cost of building them, and any failure in doing so, moves out of
 * this factory's get() to the first Lazy.get() on each handle.
 */
package io.gallero.sdk.di;

import compose.ComposerSelector;
import composer.ComposerFactory;
import composer.ComposerRouter;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.ScopeMetadata;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import io.gallero.sap.SapManager;
import dagger.Lazy;
import javax.inject.Provider;

/**
 * Unscoped, so each get() runs createComposerFactory again with a freshly resolved SapManager.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class SapComposerFactory implements Factory<ComposerFactory> {
  private final SdkDependencyModule module;

  private final Provider<SapManager> sapManagerProvider;

  private final Provider<ComposerRouter> baseComposerFactoryProvider;

  private final Provider<ComposerSelector> p2ComposerFactoryProvider;

  public SapComposerFactory(
      SdkDependencyModule module,
      Provider<SapManager> sapManagerProvider,
      Provider<ComposerRouter> baseComposerFactoryProvider,
      Provider<ComposerSelector> p2ComposerFactoryProvider) {
    this.module = module;
    this.sapManagerProvider = sapManagerProvider;
    this.baseComposerFactoryProvider = baseComposerFactoryProvider;
    this.p2ComposerFactoryProvider = p2ComposerFactoryProvider;
  }

  public static SapComposerFactory createSapComposer(
      SdkDependencyModule module,
      Provider<SapManager> sapManagerProvider,
      Provider<ComposerRouter> baseComposerFactoryProvider,
      Provider<ComposerSelector> p2ComposerFactoryProvider) {
    // Nothing is resolved when the factory is made; even the SapManager waits for get().
    return new SapComposerFactory(module, sapManagerProvider, baseComposerFactoryProvider, p2ComposerFactoryProvider);
  }

  /**
   * The router and the selector arrive as Lazy, so the module receives handles instead of
   * already-built instances.
   */
  public static ComposerFactory provideSapComposer(
      SdkDependencyModule instance, SapManager sapManager, Lazy<ComposerRouter> baseComposerFactory, Lazy<ComposerSelector> p2ComposerFactory) {
    // Each Lazy handle resolves its provider on its first get() and returns that same object
    // afterwards, so the result sees one router and one selector per handle.
    return Preconditions.checkNotNullFromProvides(instance.createComposerFactory(sapManager, baseComposerFactory, p2ComposerFactory));
  }

  @Override
  public ComposerFactory get() {
    // Only the SapManager provider is called here. The other two providers go to DoubleCheck.lazy
    // unchanged, so this method itself never calls get() on them.
    return provideSapComposer(module, sapManagerProvider.get(), DoubleCheck.lazy(baseComposerFactoryProvider), DoubleCheck.lazy(p2ComposerFactoryProvider));
  }
}
