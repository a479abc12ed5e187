/*
 * Turns a set of WrappingResultCache instances into the one cache returned by the module's
 * findCheckResultRepository, bound under the javax.inject.Named qualifier recorded in its
 * metadata. get() resolves the whole set first and then hands it to the module, which decides how
 * the single result relates to the set. A null result raises NullPointerException through
 * checkNotNullFromProvides.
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

@ScopeMetadata(
    "io.gallero.sdk.ui.di.PerFragment"
)
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DetectorSetProvider implements Factory<WrappingResultCache<Object>> {
  private final CheckViewModelFactory module;

  // Supplies the full set on each get(). An empty set is passed through unchanged, so handling it
  // is left to the module.
  private final Provider<Set<WrappingResultCache<Object>>> setProvider;

  public DetectorSetProvider(CheckViewModelFactory module,
      Provider<Set<WrappingResultCache<Object>>> setProvider) {
    this.module = module;
    this.setProvider = setProvider;
  }

  @Override
  public WrappingResultCache<Object> get() {
    return provide(module, setProvider.get());
  }

  public static DetectorSetProvider create(CheckViewModelFactory module,
      Provider<Set<WrappingResultCache<Object>>> setProvider) {
    return new DetectorSetProvider(module, setProvider);
  }

  public static WrappingResultCache<Object> provide(CheckViewModelFactory module,
      Set<WrappingResultCache<Object>> set) {
    return Preconditions.checkNotNullFromProvides(module.findCheckResultRepository(set));
  }
}
