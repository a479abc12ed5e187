package de.torvonia.amg.mydata.personaldetails;

import aj.c_2;

import dagger.internal.h_2;
import dagger.internal.r_2;
import dagger.internal.s_2;

import de.torvonia.amg.repositories.selfservice.CountryRepository;
import de.torvonia.amg.repositories.selfservice.mydata.ChangeNameRepository;
import de.torvonia.amg.repositories.selfservice.mydata.NameAdditionsRepository;
import de.torvonia.common.core.android.coroutines.DispatcherProvider;
import de.torvonia.common.features.scannercore.ScannerCore;

@dagger.internal.e_2
@r_2
@s_2
public final class SubmitChangePersonalDetailsPresenterFactory implements h_2<SubmitChangePersonalDetailsPresenter> {
  private final c_2<ChangeNameRepository> changeNameRepositoryProvider;

  private final c_2<CountryRepository> countryRepositoryProvider;

  private final c_2<NameAdditionsRepository> nameAdditionsRepositoryProvider;

  private final c_2<ScannerCore> scannerCoreProvider;

  private final c_2<DispatcherProvider> coroutineDispatcherProvider;

  /**
   * All five provider types differ, so a swapped argument fails to compile.
   */
  public SubmitChangePersonalDetailsPresenterFactory(
      c_2<ChangeNameRepository> changeNameRepositoryProvider,
      c_2<CountryRepository> countryRepositoryProvider,
      c_2<NameAdditionsRepository> nameAdditionsRepositoryProvider,
      c_2<ScannerCore> scannerCoreProvider,
      c_2<DispatcherProvider> coroutineDispatcherProvider) {
    this.changeNameRepositoryProvider = changeNameRepositoryProvider;
    this.countryRepositoryProvider = countryRepositoryProvider;
    this.nameAdditionsRepositoryProvider = nameAdditionsRepositoryProvider;
    this.scannerCoreProvider = scannerCoreProvider;
    this.coroutineDispatcherProvider = coroutineDispatcherProvider;
  }

  @Override
  public SubmitChangePersonalDetailsPresenter get() {
    // Providers are asked left to right. If one throws, the later ones are never called and no
    // presenter is built.
    return newInstance(changeNameRepositoryProvider.get(), countryRepositoryProvider.get(), nameAdditionsRepositoryProvider.get(), scannerCoreProvider.get(), coroutineDispatcherProvider.get());
  }

  public static SubmitChangePersonalDetailsPresenterFactory create(
      c_2<ChangeNameRepository> changeNameRepositoryProvider,
      c_2<CountryRepository> countryRepositoryProvider,
      c_2<NameAdditionsRepository> nameAdditionsRepositoryProvider,
      c_2<ScannerCore> scannerCoreProvider, c_2<DispatcherProvider> coroutineDispatcherProvider) {
    return new SubmitChangePersonalDetailsPresenterFactory(changeNameRepositoryProvider, countryRepositoryProvider, nameAdditionsRepositoryProvider, scannerCoreProvider, coroutineDispatcherProvider);
  }

  /**
   * Builds the presenter directly with no providers and no injection step afterwards.
   */
  public static SubmitChangePersonalDetailsPresenter newInstance(
      ChangeNameRepository changeNameRepository, CountryRepository countryRepository,
      NameAdditionsRepository nameAdditionsRepository, ScannerCore scannerCore,
      DispatcherProvider coroutineDispatcher) {
    return new SubmitChangePersonalDetailsPresenter(changeNameRepository, countryRepository, nameAdditionsRepository, scannerCore, coroutineDispatcher);
  }
}
