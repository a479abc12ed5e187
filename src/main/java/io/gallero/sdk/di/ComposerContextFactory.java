/*
 * Supplies a ComposerCache by passing a Context from its provider into
 * SdkDependencyModule.createComposerCache. get() is the runtime path, and the static provide
 * method is a direct entry that takes an already-resolved Context.
 */
package io.gallero.sdk.di;

import android.content.Context;
import composer.ComposerCache;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.ScopeMetadata;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ComposerContextFactory implements Factory<ComposerCache> {
  private final SdkDependencyModule module;

  private final Provider<Context> contextProvider;

  public ComposerContextFactory(SdkDependencyModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static ComposerContextFactory createComposerContext(
      SdkDependencyModule module, Provider<Context> contextProvider) {
    return new ComposerContextFactory(module, contextProvider);
  }

  public static ComposerCache provideComposerContext(SdkDependencyModule instance, Context context) {
    // A null result from createComposerCache is turned into a NullPointerException here instead of
    // being returned.
    return Preconditions.checkNotNullFromProvides(instance.createComposerCache(context));
  }

  @Override
  public ComposerCache get() {
    // The Context provider is asked again on every call.
    return provideComposerContext(module, contextProvider.get());
  }
}
