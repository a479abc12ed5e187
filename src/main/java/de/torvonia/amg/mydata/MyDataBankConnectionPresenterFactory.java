/*
 * Dagger factory for BankConnectionsPresenter. It stores providers for a BankConnectionRepository
 * and an InsuranceBundleManager. get() pulls one of each and passes them to newInstance, which
 * calls the two-argument constructor. create() only wraps the two providers in a new factory and
 * does not resolve them.
 */
package de.torvonia.amg.mydata;

import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.torvonia.amg.libraries.jalsaria.InsuranceBundleManager;
import de.torvonia.amg.repositories.selfservice.mydata.BankConnectionRepository;

@dagger.internal.DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class MyDataBankConnectionPresenterFactory implements dagger.internal.Factory<BankConnectionsPresenter> {
    private final javax.inject.Provider<BankConnectionRepository> bankConnectionRepositoryProvider;

    private final javax.inject.Provider<InsuranceBundleManager> bundleCustomizerProvider;

    public MyDataBankConnectionPresenterFactory(javax.inject.Provider<BankConnectionRepository> bankConnectionRepositoryProvider,
                                                javax.inject.Provider<InsuranceBundleManager> bundleCustomizerProvider) {
        this.bankConnectionRepositoryProvider = bankConnectionRepositoryProvider;
        this.bundleCustomizerProvider = bundleCustomizerProvider;
    }

    @Override
    public BankConnectionsPresenter get() {
        // Both providers are asked on every call, and newInstance always uses new, so each get()
        // returns a different presenter.
        return newInstance(bankConnectionRepositoryProvider.get(), bundleCustomizerProvider.get());
    }

    public static MyDataBankConnectionPresenterFactory create(
            javax.inject.Provider<BankConnectionRepository> bankConnectionRepositoryProvider,
            javax.inject.Provider<InsuranceBundleManager> bundleCustomizerProvider) {
        return new MyDataBankConnectionPresenterFactory(bankConnectionRepositoryProvider, bundleCustomizerProvider);
    }

    public static BankConnectionsPresenter newInstance(BankConnectionRepository bankConnectionRepository,
                                                       InsuranceBundleManager bundleCustomizer) {
        // The repository comes first and the bundle manager second, matching the constructor's
        // parameter order; swapping them would not compile because the types differ.
        return new BankConnectionsPresenter(bankConnectionRepository, bundleCustomizer);
    }
}
