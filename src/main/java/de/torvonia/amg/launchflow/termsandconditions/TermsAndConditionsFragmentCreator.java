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
    // Both presenter providers have the same type. They fill the first two constructor arguments
    // in exactly this order.
    private final javax.inject.Provider<LaunchFlowManager> navigatorProvider;
    private final javax.inject.Provider<LaunchFlowManager> routerProvider;
    private final javax.inject.Provider<InsuranceBundleManager> bundleCustomizerProvider;
    private final javax.inject.Provider<app.consent.ConsentPreferences> analyticsProvider;
    private final javax.inject.Provider<Navigator> domainContextProvider;

    public TermsAndConditionsFragmentCreator(final javax.inject.Provider<LaunchFlowManager> navigatorProvider, final javax.inject.Provider<LaunchFlowManager> routerProvider, final javax.inject.Provider<InsuranceBundleManager> bundleCustomizerProvider, final javax.inject.Provider<app.consent.ConsentPreferences> analyticsProvider, final javax.inject.Provider<Navigator> domainContextProvider) {
        this.navigatorProvider = navigatorProvider;
        this.routerProvider = routerProvider;
        this.bundleCustomizerProvider = bundleCustomizerProvider;
        this.analyticsProvider = analyticsProvider;
        this.domainContextProvider = domainContextProvider;
    }

    public static TermsAndConditionsFragmentCreator create(final javax.inject.Provider<LaunchFlowManager> provider, final javax.inject.Provider<LaunchFlowManager> provider2, final javax.inject.Provider<InsuranceBundleManager> provider3, final javax.inject.Provider<app.consent.ConsentPreferences> provider4, final javax.inject.Provider<Navigator> provider5) {
        return new TermsAndConditionsFragmentCreator(provider, provider2, provider3, provider4, provider5);
    }

    // The string is the only argument not taken from a provider and is always passed last.
    public static TermsAndConditionsViewModel newInstance(final LaunchFlowManager launchFlowPresenter, final LaunchFlowManager launchFlowPresenter2, final InsuranceBundleManager insuranceBundleManager, final app.consent.ConsentPreferences consentPreferences, final Navigator navigator, final String s) {
        return new TermsAndConditionsViewModel(launchFlowPresenter, launchFlowPresenter2, insuranceBundleManager, consentPreferences, navigator, s);
    }

    public TermsAndConditionsViewModel createFragment(final String s) {
        // Every call reads all providers and builds a new view model, and nothing is reused
        // between calls.
        final TermsAndConditionsViewModel instance = newInstance(this.navigatorProvider.get(), this.routerProvider.get(), this.bundleCustomizerProvider.get(), this.analyticsProvider.get(), this.domainContextProvider.get(), s);
        // Base members are injected after the constructor returns, so they are unset while it
        // runs.
        MvvmBaseMembersInjector.injectInitialize(instance);
        return instance;
    }
}
