package de.torvonia.amg.mydata.personaldetails;

import aj.c_2;

import dagger.internal.h_2;
import dagger.internal.r_2;
import dagger.internal.s_2;

import de.torvonia.amg.repositories.selfservice.CountryRepository;
import de.torvonia.amg.repositories.selfservice.ValidFileTypeRepository;
import de.torvonia.amg.repositories.selfservice.ValidUploadSizeRepository;
import de.torvonia.amg.repositories.selfservice.mydata.NameAdditionsRepository;
import de.torvonia.amg.repositories.selfservice.mydata.ReasonForNameChangeRepository;
import de.torvonia.common.core.android.coroutines.DispatcherProvider;
import de.torvonia.common.features.scannercore.ScannerCore;

@dagger.internal.e_2
@r_2
@s_2
public final class ChangePersonalDetailsPresenterFactory implements h_2<MyDataPersonalDetailsPresenter> {
  private final c_2<CountryRepository> countryRepositoryProvider;

  private final c_2<ReasonForNameChangeRepository> reasonForNameChangeRepositoryProvider;

  private final c_2<NameAdditionsRepository> nameAdditionsRepositoryProvider;

  private final c_2<ValidFileTypeRepository> validFileTypeRepositoryProvider;

  private final c_2<ValidUploadSizeRepository> validUploadSizeRepositoryProvider;

  private final c_2<ScannerCore> scannerCoreProvider;

  private final c_2<DispatcherProvider> coroutineDispatcherProvider;

  /**
   * All seven provider types differ, so a swapped argument fails to compile instead of wiring the
   * wrong dependency.
   */
  public ChangePersonalDetailsPresenterFactory(c_2<CountryRepository> countryRepositoryProvider,
      c_2<ReasonForNameChangeRepository> reasonForNameChangeRepositoryProvider,
      c_2<NameAdditionsRepository> nameAdditionsRepositoryProvider,
      c_2<ValidFileTypeRepository> validFileTypeRepositoryProvider,
      c_2<ValidUploadSizeRepository> validUploadSizeRepositoryProvider,
      c_2<ScannerCore> scannerCoreProvider,
      c_2<DispatcherProvider> coroutineDispatcherProvider) {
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
    // Java evaluates the arguments left to right, so the providers are asked in parameter order.
    // If one throws, the later ones are never called and no presenter is built.
    return newInstance(countryRepositoryProvider.get(), reasonForNameChangeRepositoryProvider.get(), nameAdditionsRepositoryProvider.get(), validFileTypeRepositoryProvider.get(), validUploadSizeRepositoryProvider.get(), scannerCoreProvider.get(), coroutineDispatcherProvider.get());
  }

  /**
   * Same result as the public constructor.
   */
  public static ChangePersonalDetailsPresenterFactory create(
      c_2<CountryRepository> countryRepositoryProvider,
      c_2<ReasonForNameChangeRepository> reasonForNameChangeRepositoryProvider,
      c_2<NameAdditionsRepository> nameAdditionsRepositoryProvider,
      c_2<ValidFileTypeRepository> validFileTypeRepositoryProvider,
      c_2<ValidUploadSizeRepository> validUploadSizeRepositoryProvider,
      c_2<ScannerCore> scannerCoreProvider,
      c_2<DispatcherProvider> coroutineDispatcherProvider) {
    return new ChangePersonalDetailsPresenterFactory(countryRepositoryProvider, reasonForNameChangeRepositoryProvider, nameAdditionsRepositoryProvider, validFileTypeRepositoryProvider, validUploadSizeRepositoryProvider, scannerCoreProvider, coroutineDispatcherProvider);
  }

  /**
   * Builds the presenter directly from given values, with no providers involved and nothing
   * injected afterwards.
   */
  public static MyDataPersonalDetailsPresenter newInstance(CountryRepository countryRepository,
      ReasonForNameChangeRepository reasonForNameChangeRepository,
      NameAdditionsRepository nameAdditionsRepository,
      ValidFileTypeRepository validFileTypeRepository,
      ValidUploadSizeRepository validUploadSizeRepository, ScannerCore scannerCore,
      DispatcherProvider coroutineDispatcher) {
    return new MyDataPersonalDetailsPresenter(countryRepository, reasonForNameChangeRepository, nameAdditionsRepository, validFileTypeRepository, validUploadSizeRepository, scannerCore, coroutineDispatcher);
  }
}
