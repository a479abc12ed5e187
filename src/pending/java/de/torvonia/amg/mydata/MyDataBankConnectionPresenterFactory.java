package de.torvonia.amg.mydata;

import dagger.internal.r_2;
import dagger.internal.s_2;

import de.torvonia.amg.libraries.jalsaria.InsuranceBundleManager;
import de.torvonia.amg.repositories.selfservice.mydata.BankConnectionRepository;

/**
 * Builds BankConnectionsPresenter from a bank connection repository and an InsuranceBundleManager.
 * The fields and parameters call that manager bundleCustomizer.
 */
@dagger.internal.e_2
@r_2
@s_2
public final class MyDataBankConnectionPresenterFactory implements dagger.internal.h_2<BankConnectionsPresenter> {
    private final aj.c_2<BankConnectionRepository> bankConnectionRepositoryProvider;

    private final aj.c_2<InsuranceBundleManager> bundleCustomizerProvider;

    public MyDataBankConnectionPresenterFactory(aj.c_2<BankConnectionRepository> bankConnectionRepositoryProvider,
                                                aj.c_2<InsuranceBundleManager> bundleCustomizerProvider) {
        this.bankConnectionRepositoryProvider = bankConnectionRepositoryProvider;
        this.bundleCustomizerProvider = bundleCustomizerProvider;
    }

    @Override
    public BankConnectionsPresenter get() {
        // Both providers are queried on every get(), repository first. The argument order must
        // match the presenter constructor, repository then bundle manager.
        return newInstance(bankConnectionRepositoryProvider.get(), bundleCustomizerProvider.get());
    }

    public static MyDataBankConnectionPresenterFactory create(
            aj.c_2<BankConnectionRepository> bankConnectionRepositoryProvider,
            aj.c_2<InsuranceBundleManager> bundleCustomizerProvider) {
        return new MyDataBankConnectionPresenterFactory(bankConnectionRepositoryProvider, bundleCustomizerProvider);
    }

    /**
     * Static, so callers can build the presenter from ready instances without creating a factory.
     */
    public static BankConnectionsPresenter newInstance(BankConnectionRepository bankConnectionRepository,
                                                       InsuranceBundleManager bundleCustomizer) {
        return new BankConnectionsPresenter(bankConnectionRepository, bundleCustomizer);
    }
}
