/*
 * Builds the medical-certificate ViewModel from a MedicalCertificateScanner, a DispatchersProvider
 * and a WrappingResultCache through the module's createMedicalCertificateViewModel. get() resolves
 * the three providers in that order and passes the instances to the static provide. That method
 * throws NullPointerException if the module returns null. No ViewModel is held between calls.
 */
package app.di.factory;

import androidx.lifecycle.ViewModel;

import app.welvono.MedicalCertificateScanner;
import app.results.WrappingResultCache;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import dispatchers.DispatchersProvider;
import javax.inject.Provider;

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
public final class NamedViewModelFactory implements Factory<ViewModel> {
  // Module whose createMedicalCertificateViewModel does the construction; it is reused on every
  // get().
  private final MedicalCertificateViewModelFactory module;

  // The field names do not match their types: namedConfigProvider yields the
  // MedicalCertificateScanner, qualifiedProvider the result cache, and sharedConfigProvider
  // the dispatchers.
  private final Provider<MedicalCertificateScanner> namedConfigProvider;

  private final Provider<DispatchersProvider> sharedConfigProvider;

  private final Provider<WrappingResultCache<Object>> qualifiedProvider;

  public NamedViewModelFactory(MedicalCertificateViewModelFactory module,
      Provider<MedicalCertificateScanner> namedConfigProvider,
      Provider<DispatchersProvider> sharedConfigProvider,
      Provider<WrappingResultCache<Object>> qualifiedProvider) {
    this.module = module;
    this.namedConfigProvider = namedConfigProvider;
    this.sharedConfigProvider = sharedConfigProvider;
    this.qualifiedProvider = qualifiedProvider;
  }

  @Override
  public ViewModel get() {
    // Providers are evaluated left to right: scanner, then dispatchers, then cache. An exception
    // in one skips the rest and the module.
    return provide(module, namedConfigProvider.get(), sharedConfigProvider.get(), qualifiedProvider.get());
  }

  public static NamedViewModelFactory create(MedicalCertificateViewModelFactory module,
      Provider<MedicalCertificateScanner> namedConfigProvider,
      Provider<DispatchersProvider> sharedConfigProvider,
      Provider<WrappingResultCache<Object>> qualifiedProvider) {
    return new NamedViewModelFactory(module, namedConfigProvider, sharedConfigProvider, qualifiedProvider);
  }

  // Callers that already hold all three instances can skip the providers and call this directly.
  public static ViewModel provide(MedicalCertificateViewModelFactory module,
      MedicalCertificateScanner namedConfig, DispatchersProvider sharedConfig,
      WrappingResultCache<Object> qualified) {
    // The cache arrives typed as WrappingResultCache<Object>, the same type that
    // DetectorSetProvider and InteractorSetProvider produce.
    return Preconditions.checkNotNullFromProvides(module.createMedicalCertificateViewModel(namedConfig, sharedConfig, qualified));
  }
}
