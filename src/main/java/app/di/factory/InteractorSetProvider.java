/*
 * Turns a set of WrappingResultCache instances into the one cache returned by the
 * medical-certificate module's findMcResultRepository, bound under a javax.inject.Named qualifier.
 * get() resolves the set and then delegates to the static provide, which throws
 * NullPointerException when the module yields null.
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
public final class InteractorSetProvider implements Factory<WrappingResultCache<Object>> {
  private final MedicalCertificateViewModelFactory module;

  // Resolved afresh on each get(). The module receives the set exactly as given, including when it
  // is empty.
  private final Provider<Set<WrappingResultCache<Object>>> setProvider;

  public InteractorSetProvider(MedicalCertificateViewModelFactory module,
      Provider<Set<WrappingResultCache<Object>>> setProvider) {
    this.module = module;
    this.setProvider = setProvider;
  }

  @Override
  public WrappingResultCache<Object> get() {
    return provide(module, setProvider.get());
  }

  public static InteractorSetProvider create(MedicalCertificateViewModelFactory module,
      Provider<Set<WrappingResultCache<Object>>> setProvider) {
    return new InteractorSetProvider(module, setProvider);
  }

  // Same shape as DetectorSetProvider.provide; only the module type and the method it calls
  // differ.
  public static WrappingResultCache<Object> provide(MedicalCertificateViewModelFactory module,
      Set<WrappingResultCache<Object>> set) {
    return Preconditions.checkNotNullFromProvides(module.findMcResultRepository(set));
  }
}
