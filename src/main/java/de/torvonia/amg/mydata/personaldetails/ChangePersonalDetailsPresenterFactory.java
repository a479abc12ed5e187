/*
 * Builds MyDataPersonalDetailsPresenter instances for Dagger from seven providers: country,
 * reason-for-name-change, name-additions, valid-file-type and valid-upload-size repositories, a
 * ScannerCore and a DispatcherProvider. The constructor only stores the providers, so nothing is
 * resolved until get() runs. Each get() then calls every provider once, in field order, and hands
 * the results to newInstance, which passes them to the presenter constructor in the same order.
 * create() is a static path to the same constructor.
 */
package de.torvonia.amg.mydata.personaldetails;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.torvonia.amg.repositories.selfservice.CountryRepository;
import de.torvonia.amg.repositories.selfservice.ValidFileTypeRepository;
import de.torvonia.amg.repositories.selfservice.ValidUploadSizeRepository;
import de.torvonia.amg.repositories.selfservice.mydata.NameAdditionsRepository;
import de.torvonia.amg.repositories.selfservice.mydata.ReasonForNameChangeRepository;
import de.torvonia.common.core.android.coroutines.DispatcherProvider;
import de.torvonia.common.features.scannercore.ScannerCore;

@dagger.internal.DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ChangePersonalDetailsPresenterFactory implements Factory<MyDataPersonalDetailsPresenter> {
  /**
   * The factory holds providers rather than values, so dependencies are resolved when get() runs.
   * Whether each value is shared or new depends on the binding behind its provider.
   */
  private final Provider<CountryRepository> countryRepositoryProvider;

  private final Provider<ReasonForNameChangeRepository> reasonForNameChangeRepositoryProvider;

  private final Provider<NameAdditionsRepository> nameAdditionsRepositoryProvider;

  private final Provider<ValidFileTypeRepository> validFileTypeRepositoryProvider;

  private final Provider<ValidUploadSizeRepository> validUploadSizeRepositoryProvider;

  private final Provider<ScannerCore> scannerCoreProvider;

  private final Provider<DispatcherProvider> coroutineDispatcherProvider;

  /**
   * No null checks are made here. A null provider is accepted and fails only when get()
   * dereferences it.
   */
  public ChangePersonalDetailsPresenterFactory(Provider<CountryRepository> countryRepositoryProvider,
      Provider<ReasonForNameChangeRepository> reasonForNameChangeRepositoryProvider,
      Provider<NameAdditionsRepository> nameAdditionsRepositoryProvider,
      Provider<ValidFileTypeRepository> validFileTypeRepositoryProvider,
      Provider<ValidUploadSizeRepository> validUploadSizeRepositoryProvider,
      Provider<ScannerCore> scannerCoreProvider,
      Provider<DispatcherProvider> coroutineDispatcherProvider) {
    this.countryRepositoryProvider = countryRepositoryProvider;
    this.reasonForNameChangeRepositoryProvider = reasonForNameChangeRepositoryProvider;
    this.nameAdditionsRepositoryProvider = nameAdditionsRepositoryProvider;
    this.validFileTypeRepositoryProvider = validFileTypeRepositoryProvider;
    this.validUploadSizeRepositoryProvider = validUploadSizeRepositoryProvider;
    this.scannerCoreProvider = scannerCoreProvider;
    this.coroutineDispatcherProvider = coroutineDispatcherProvider;
  }

  @Override
  public MyDataPersonalDetailsPresenter get() {
    // All seven providers are resolved before the presenter constructor runs. If any provider's
    // get() throws, no presenter is created and the exception reaches the caller.
    return newInstance(countryRepositoryProvider.get(), reasonForNameChangeRepositoryProvider.get(), nameAdditionsRepositoryProvider.get(), validFileTypeRepositoryProvider.get(), validUploadSizeRepositoryProvider.get(), scannerCoreProvider.get(), coroutineDispatcherProvider.get());
  }

  public static ChangePersonalDetailsPresenterFactory create(
      Provider<CountryRepository> countryRepositoryProvider,
      Provider<ReasonForNameChangeRepository> reasonForNameChangeRepositoryProvider,
      Provider<NameAdditionsRepository> nameAdditionsRepositoryProvider,
      Provider<ValidFileTypeRepository> validFileTypeRepositoryProvider,
      Provider<ValidUploadSizeRepository> validUploadSizeRepositoryProvider,
      Provider<ScannerCore> scannerCoreProvider,
      Provider<DispatcherProvider> coroutineDispatcherProvider) {
    // Static alias for the constructor that adds no checks or caching.
    return new ChangePersonalDetailsPresenterFactory(countryRepositoryProvider, reasonForNameChangeRepositoryProvider, nameAdditionsRepositoryProvider, validFileTypeRepositoryProvider, validUploadSizeRepositoryProvider, scannerCoreProvider, coroutineDispatcherProvider);
  }

  public static MyDataPersonalDetailsPresenter newInstance(CountryRepository countryRepository,
      ReasonForNameChangeRepository reasonForNameChangeRepository,
      NameAdditionsRepository nameAdditionsRepository,
      ValidFileTypeRepository validFileTypeRepository,
      ValidUploadSizeRepository validUploadSizeRepository, ScannerCore scannerCore,
      DispatcherProvider coroutineDispatcher) {
    // Callers that already hold all seven values can use this to build the presenter without going
    // through the providers.
    return new MyDataPersonalDetailsPresenter(countryRepository, reasonForNameChangeRepository, nameAdditionsRepository, validFileTypeRepository, validUploadSizeRepository, scannerCore, coroutineDispatcher);
  }
}
