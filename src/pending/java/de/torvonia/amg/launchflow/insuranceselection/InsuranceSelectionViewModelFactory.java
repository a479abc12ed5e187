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
    private final aj.c_2<BundleCustomizer> jalsaRiaProvider;
    private final aj.c_2<y8.a_2> trackerProvider;
    private final aj.c_2<InsuranceBundleManager> bundleCustomizerProvider;
    private final aj.c_2<LaunchFlowManager> navigatorProvider;

    public InsuranceSelectionViewModelFactory(final aj.c_2<BundleCustomizer> jalsaRiaProvider, final aj.c_2<y8.a_2> trackerProvider, final aj.c_2<InsuranceBundleManager> bundleCustomizerProvider, final aj.c_2<LaunchFlowManager> navigatorProvider) {
        this.jalsaRiaProvider = jalsaRiaProvider;
        this.trackerProvider = trackerProvider;
        this.bundleCustomizerProvider = bundleCustomizerProvider;
        this.navigatorProvider = navigatorProvider;
    }

    public static InsuranceSelectionViewModelFactory create(final aj.c_2<BundleCustomizer> provider, final aj.c_2<y8.a_2> provider2, final aj.c_2<InsuranceBundleManager> provider3, final aj.c_2<LaunchFlowManager> provider4) {
        return new InsuranceSelectionViewModelFactory(provider, provider2, provider3, provider4);
    }

    // Arguments go in constructor order: customizer, y8.a_2 value, bundle manager, presenter.
    // Reordering the same-looking providers would silently swap dependencies.
    public static InsuranceSelectionViewModel newInstance(final BundleCustomizer bundleCustomizer, final y8.a_2 consentPreferences, final InsuranceBundleManager insuranceBundleManager, final LaunchFlowManager launchFlowPresenter) {
        return new InsuranceSelectionViewModel(bundleCustomizer, consentPreferences, insuranceBundleManager, launchFlowPresenter);
    }

    @Override
    public InsuranceSelectionViewModel get() {
        final InsuranceSelectionViewModel instance = newInstance(this.jalsaRiaProvider.get(), this.trackerProvider.get(), this.bundleCustomizerProvider.get(), this.navigatorProvider.get());
        // Base members are set only after the constructor returns, so the constructor cannot use
        // them.
        MvvmBaseMembersInjector.inject(instance);
        return instance;
    }
}
