package de.torvonia.amg.launchflow.insuranceselection;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import de.torvonia.amg.base.mvvm.base.MvvmBaseMembersInjector;
import de.torvonia.amg.launchflow.LaunchFlowManager;
import de.torvonia.amg.libraries.jalsaria.BundleCustomizer;
import de.torvonia.amg.libraries.jalsaria.InsuranceBundleManager;

/**
 * Each get() call reads all four providers and builds a new view model, so nothing is cached here.
 */
@DaggerGenerated
@QualifierMetadata({"javax.inject.Named"})
@ScopeMetadata
public final class InsuranceSelectionViewModelFactory implements Factory<InsuranceSelectionViewModel>
{
    private final javax.inject.Provider<BundleCustomizer> jalsaRiaProvider;
    private final javax.inject.Provider<app.consent.ConsentPreferences> trackerProvider;
    private final javax.inject.Provider<InsuranceBundleManager> bundleCustomizerProvider;
    private final javax.inject.Provider<LaunchFlowManager> navigatorProvider;

    public InsuranceSelectionViewModelFactory(final javax.inject.Provider<BundleCustomizer> jalsaRiaProvider, final javax.inject.Provider<app.consent.ConsentPreferences> trackerProvider, final javax.inject.Provider<InsuranceBundleManager> bundleCustomizerProvider, final javax.inject.Provider<LaunchFlowManager> navigatorProvider) {
        this.jalsaRiaProvider = jalsaRiaProvider;
        this.trackerProvider = trackerProvider;
        this.bundleCustomizerProvider = bundleCustomizerProvider;
        this.navigatorProvider = navigatorProvider;
    }

    public static InsuranceSelectionViewModelFactory create(final javax.inject.Provider<BundleCustomizer> provider, final javax.inject.Provider<app.consent.ConsentPreferences> provider2, final javax.inject.Provider<InsuranceBundleManager> provider3, final javax.inject.Provider<LaunchFlowManager> provider4) {
        return new InsuranceSelectionViewModelFactory(provider, provider2, provider3, provider4);
    }

    // Arguments go in constructor order: customizer, app.consent.ConsentPreferences value, bundle manager, presenter.
    // Reordering the same-looking providers would silently swap dependencies.
    public static InsuranceSelectionViewModel newInstance(final BundleCustomizer bundleCustomizer, final app.consent.ConsentPreferences consentPreferences, final InsuranceBundleManager insuranceBundleManager, final LaunchFlowManager launchFlowPresenter) {
        return new InsuranceSelectionViewModel(bundleCustomizer, consentPreferences, insuranceBundleManager, launchFlowPresenter);
    }

    @Override
    public InsuranceSelectionViewModel get() {
        final InsuranceSelectionViewModel instance = newInstance(this.jalsaRiaProvider.get(), this.trackerProvider.get(), this.bundleCustomizerProvider.get(), this.navigatorProvider.get());
        // Base members are set only after the constructor returns, so the constructor cannot use
        // them.
        MvvmBaseMembersInjector.injectInitialize(instance);
        return instance;
    }
}
