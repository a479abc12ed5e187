/*
 * Supplies a Context to Dagger from getContext on the stored AndroidServicesModule, with get
 * routing through the static proxy.
 */
package io.gallero.sdk.di;

import android.content.Context;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The singleton marker lets the component hold one Context; this factory keeps no cached value.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ContextFactory implements Factory<Context> {
  private final AndroidServicesModule module;

  public ContextFactory(AndroidServicesModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return proxyProvideContext(module);
  }

  public static ContextFactory create(AndroidServicesModule module) {
    return new ContextFactory(module);
  }

  /**
   * Proxies {@link AndroidServicesModule#getContext()}.
   */
  public static Context proxyProvideContext(AndroidServicesModule instance) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.getContext());
  }
}
