/*
 * Turns a set of WrappingResultCache of Object into a single cache through the module's
 * provideGenericDocumentRepository. The set comes from its provider on each get. How an empty set
 * or several entries are handled is up to the module. The only check made here is that the
 * returned cache is not null.
 */
package app.di.factory;

import app.results.WrappingResultCache;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

import java.util.Set;

@DaggerGenerated
@QualifierMetadata("javax.inject.Named")
@ScopeMetadata("io.gallero.sdk.ui.di.PerFragment")
public final class MultibindingSetFactory implements Factory<WrappingResultCache<Object>> {
  private final GenericDocumentViewModelModule module;

  /**
   * Provides the whole set at once; the factory never iterates over it itself.
   */
  private final Provider<Set<WrappingResultCache<Object>>> setProvider;

  public MultibindingSetFactory(GenericDocumentViewModelModule module,
      Provider<Set<WrappingResultCache<Object>>> setProvider) {
    this.module = module;
    this.setProvider = setProvider;
  }

  public static MultibindingSetFactory create(GenericDocumentViewModelModule module,
      Provider<Set<WrappingResultCache<Object>>> setProvider) {
    return new MultibindingSetFactory(module, setProvider);
  }

  public static WrappingResultCache<Object> provideSetElement(GenericDocumentViewModelModule module,
      Set<WrappingResultCache<Object>> set) {
    // Throws a NullPointerException if the module yields null, including for an empty set if the
    // module returns null for it.
    return Preconditions.checkNotNullFromProvides(module.provideGenericDocumentRepository(set));
  }

  @Override
  public WrappingResultCache<Object> get() {
    return provideSetElement(module, setProvider.get());
  }
}
