/*
 * Builds SubmitChangePersonalDetailsPresenter instances for Dagger from five providers:
 * change-name, country and name-additions repositories, a ScannerCore and a DispatcherProvider.
 * The constructor only stores them. Each get() resolves every provider once, in field order, and
 * passes the values to newInstance, which calls the presenter constructor with the same argument
 * order.
 */
package de.torvonia.amg.mydata.personaldetails;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.torvonia.amg.repositories.selfservice.CountryRepository;
import de.torvonia.amg.repositories.selfservice.mydata.ChangeNameRepository;
import de.torvonia.amg.repositories.selfservice.mydata.NameAdditionsRepository;
import de.torvonia.common.core.android.coroutines.DispatcherProvider;
import de.torvonia.common.features.scannercore.ScannerCore;

@dagger.internal.DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class SubmitChangePersonalDetailsPresenterFactory implements Factory<SubmitChangePersonalDetailsPresenter> {
  /**
   * The factory keeps providers instead of values, so each get() resolves its dependencies at call
   * time.
   */
  private final Provider<ChangeNameRepository> changeNameRepositoryProvider;

  private final Provider<CountryRepository> countryRepositoryProvider;

  private final Provider<NameAdditionsRepository> nameAdditionsRepositoryProvider;

  private final Provider<ScannerCore> scannerCoreProvider;

  private final Provider<DispatcherProvider> coroutineDispatcherProvider;

  /**
   * Accepts null providers without checks; a null one fails only when get() dereferences it.
   */
  public SubmitChangePersonalDetailsPresenterFactory(
      Provider<ChangeNameRepository> changeNameRepositoryProvider,
      Provider<CountryRepository> countryRepositoryProvider,
      Provider<NameAdditionsRepository> nameAdditionsRepositoryProvider,
      Provider<ScannerCore> scannerCoreProvider,
      Provider<DispatcherProvider> coroutineDispatcherProvider) {
    this.changeNameRepositoryProvider = changeNameRepositoryProvider;
    this.countryRepositoryProvider = countryRepositoryProvider;
    this.nameAdditionsRepositoryProvider = nameAdditionsRepositoryProvider;
    this.scannerCoreProvider = scannerCoreProvider;
    this.coroutineDispatcherProvider = coroutineDispatcherProvider;
  }

  @Override
  public SubmitChangePersonalDetailsPresenter get() {
    // Every provider is resolved before construction, so an exception from any get() leaves no
    // presenter built.
    return newInstance(changeNameRepositoryProvider.get(), countryRepositoryProvider.get(), nameAdditionsRepositoryProvider.get(), scannerCoreProvider.get(), coroutineDispatcherProvider.get());
  }

  public static SubmitChangePersonalDetailsPresenterFactory create(
      Provider<ChangeNameRepository> changeNameRepositoryProvider,
      Provider<CountryRepository> countryRepositoryProvider,
      Provider<NameAdditionsRepository> nameAdditionsRepositoryProvider,
      Provider<ScannerCore> scannerCoreProvider, Provider<DispatcherProvider> coroutineDispatcherProvider) {
    // Static alias for the constructor with no extra checks or caching.
    return new SubmitChangePersonalDetailsPresenterFactory(changeNameRepositoryProvider, countryRepositoryProvider, nameAdditionsRepositoryProvider, scannerCoreProvider, coroutineDispatcherProvider);
  }

  public static SubmitChangePersonalDetailsPresenter newInstance(
      ChangeNameRepository changeNameRepository, CountryRepository countryRepository,
      NameAdditionsRepository nameAdditionsRepository, ScannerCore scannerCore,
      DispatcherProvider coroutineDispatcher) {
    // Callers that already hold all five values can build the presenter here without going through
    // the providers.
    return new SubmitChangePersonalDetailsPresenter(changeNameRepository, countryRepository, nameAdditionsRepository, scannerCore, coroutineDispatcher);
  }
}
