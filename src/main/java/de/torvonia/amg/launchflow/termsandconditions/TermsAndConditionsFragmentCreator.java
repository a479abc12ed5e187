/*
 * Builds TermsAndConditionsViewModel instances that need a termsType string at run time in
 * addition to injected dependencies. Five providers are captured at construction.
 * createFragment(termsType) calls get() on each, in field order, passes the values and termsType
 * to newInstance, and then runs MvvmBaseMembersInjector.injectInitialize.
 * TermsAndConditionsFragmentFactoryImpl forwards its create(termsType) here.
 */
package de.torvonia.amg.launchflow.termsandconditions;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.torvonia.amg.base.core.domain.Navigator;
import de.torvonia.amg.base.mvvm.base.MvvmBaseMembersInjector;
import de.torvonia.amg.launchflow.LaunchFlowManager;
import de.torvonia.amg.libraries.jalsaria.InsuranceBundleManager;

@DaggerGenerated
@QualifierMetadata({"javax.inject.Named"})
@ScopeMetadata
public final class TermsAndConditionsFragmentCreator
{
    // Both LaunchFlowManager providers have the same type. They fill the first two constructor arguments
    // in exactly this order.
    private final javax.inject.Provider<LaunchFlowManager> launchFlowManagerProvider;
    private final javax.inject.Provider<LaunchFlowManager> activationLaunchFlowManagerProvider;
    // Supplies the InsuranceBundleManager that is passed third.
    private final javax.inject.Provider<InsuranceBundleManager> bundleManagerProvider;
    // Supplies the app.consent.ConsentPreferences value that is passed fourth.
    private final javax.inject.Provider<app.consent.ConsentPreferences> bundlePreferencesProvider;
    // Supplies the Navigator that is passed fifth, just before termsType.
    private final javax.inject.Provider<Navigator> mainNavigatorProvider;

    public TermsAndConditionsFragmentCreator(final javax.inject.Provider<LaunchFlowManager> launchFlowManagerProvider, final javax.inject.Provider<LaunchFlowManager> activationLaunchFlowManagerProvider, final javax.inject.Provider<InsuranceBundleManager> bundleManagerProvider, final javax.inject.Provider<app.consent.ConsentPreferences> bundlePreferencesProvider, final javax.inject.Provider<Navigator> mainNavigatorProvider) {
        this.launchFlowManagerProvider = launchFlowManagerProvider;
        this.activationLaunchFlowManagerProvider = activationLaunchFlowManagerProvider;
        this.bundleManagerProvider = bundleManagerProvider;
        this.bundlePreferencesProvider = bundlePreferencesProvider;
        this.mainNavigatorProvider = mainNavigatorProvider;
    }

    // Only stores the providers. None is called until createFragment.
    public static TermsAndConditionsFragmentCreator create(final javax.inject.Provider<LaunchFlowManager> launchFlowManagerProvider, final javax.inject.Provider<LaunchFlowManager> activationLaunchFlowManagerProvider, final javax.inject.Provider<InsuranceBundleManager> bundleManagerProvider, final javax.inject.Provider<app.consent.ConsentPreferences> bundlePreferencesProvider, final javax.inject.Provider<Navigator> mainNavigatorProvider) {
        return new TermsAndConditionsFragmentCreator(launchFlowManagerProvider, activationLaunchFlowManagerProvider, bundleManagerProvider, bundlePreferencesProvider, mainNavigatorProvider);
    }

    // termsType is forwarded unchanged as the last argument, with no check, so a null reaches the
    // view model constructor as is.
    public static TermsAndConditionsViewModel newInstance(final LaunchFlowManager launchFlowManager, final LaunchFlowManager activationLaunchFlowManager, final InsuranceBundleManager insuranceBundleManager, final app.consent.ConsentPreferences consentPreferences, final Navigator navigator, final String termsType) {
        return new TermsAndConditionsViewModel(launchFlowManager, activationLaunchFlowManager, insuranceBundleManager, consentPreferences, navigator, termsType);
    }

    public TermsAndConditionsViewModel createFragment(final String termsType) {
        // Each call asks all five providers again. For example, two createFragment calls with
        // different terms types get separate view models, whose dependencies are shared only if
        // the providers return shared instances.
        final TermsAndConditionsViewModel instance = newInstance(this.launchFlowManagerProvider.get(), this.activationLaunchFlowManagerProvider.get(), this.bundleManagerProvider.get(), this.bundlePreferencesProvider.get(), this.mainNavigatorProvider.get(), termsType);
        // Runs after construction, so the returned view model is already initialized. Calling
        // newInstance directly skips this step.
        MvvmBaseMembersInjector.injectInitialize(instance);
        return instance;
    }
}
