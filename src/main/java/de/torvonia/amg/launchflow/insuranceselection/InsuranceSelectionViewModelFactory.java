/*
 * Builds InsuranceSelectionViewModel for Dagger. The four providers are stored at construction.
 * Each get() calls get() on every provider, passes the values to newInstance in constructor order,
 * and then runs MvvmBaseMembersInjector.injectInitialize on the result. create() wraps the
 * constructor. newInstance can be called directly with ready values, but it skips the initialize
 * step.
 */
package de.torvonia.amg.launchflow.insuranceselection;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import de.torvonia.amg.base.mvvm.base.MvvmBaseMembersInjector;
import de.torvonia.amg.launchflow.LaunchFlowManager;
import de.torvonia.amg.libraries.jalsaria.BundleCustomizer;
import de.torvonia.amg.libraries.jalsaria.InsuranceBundleManager;

@DaggerGenerated
@QualifierMetadata({"javax.inject.Named"})
@ScopeMetadata
public final class InsuranceSelectionViewModelFactory implements Factory<InsuranceSelectionViewModel>
{
    // Supplies the BundleCustomizer that is passed first.
    private final javax.inject.Provider<BundleCustomizer> jalsaRiaProvider;
    // Supplies the app.consent.ConsentPreferences value that is passed second.
    private final javax.inject.Provider<app.consent.ConsentPreferences> bundlePreferencesProvider;
    private final javax.inject.Provider<InsuranceBundleManager> bundleManagerProvider;
    private final javax.inject.Provider<LaunchFlowManager> launchFlowManagerProvider;

    public InsuranceSelectionViewModelFactory(final javax.inject.Provider<BundleCustomizer> jalsaRiaProvider, final javax.inject.Provider<app.consent.ConsentPreferences> bundlePreferencesProvider, final javax.inject.Provider<InsuranceBundleManager> bundleManagerProvider, final javax.inject.Provider<LaunchFlowManager> launchFlowManagerProvider) {
        this.jalsaRiaProvider = jalsaRiaProvider;
        this.bundlePreferencesProvider = bundlePreferencesProvider;
        this.bundleManagerProvider = bundleManagerProvider;
        this.launchFlowManagerProvider = launchFlowManagerProvider;
    }

    // Only stores the providers. None of them is called until get().
    public static InsuranceSelectionViewModelFactory create(final javax.inject.Provider<BundleCustomizer> jalsaRiaProvider, final javax.inject.Provider<app.consent.ConsentPreferences> bundlePreferencesProvider, final javax.inject.Provider<InsuranceBundleManager> bundleManagerProvider, final javax.inject.Provider<LaunchFlowManager> launchFlowManagerProvider) {
        return new InsuranceSelectionViewModelFactory(jalsaRiaProvider, bundlePreferencesProvider, bundleManagerProvider, launchFlowManagerProvider);
    }

    // Arguments go in constructor order: customizer, app.consent.ConsentPreferences value, bundle manager, launch flow manager.
    // Reordering the same-looking providers would silently swap dependencies.
    public static InsuranceSelectionViewModel newInstance(final BundleCustomizer bundleCustomizer, final app.consent.ConsentPreferences consentPreferences, final InsuranceBundleManager insuranceBundleManager, final LaunchFlowManager launchFlowManager) {
        return new InsuranceSelectionViewModel(bundleCustomizer, consentPreferences, insuranceBundleManager, launchFlowManager);
    }

    @Override
    public InsuranceSelectionViewModel get() {
        // Each call builds a new view model and asks every provider again, so whether dependencies
        // are shared depends on the providers' scopes, not on this class.
        final InsuranceSelectionViewModel instance = newInstance(this.jalsaRiaProvider.get(), this.bundlePreferencesProvider.get(), this.bundleManagerProvider.get(), this.launchFlowManagerProvider.get());
        // Initialization runs after construction, so the view model is complete only when get()
        // returns. Direct newInstance callers have to run this step themselves.
        MvvmBaseMembersInjector.injectInitialize(instance);
        return instance;
    }
}
