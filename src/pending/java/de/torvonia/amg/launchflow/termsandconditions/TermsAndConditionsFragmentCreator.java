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
    private final aj.c_2<LaunchFlowManager> navigatorProvider;
    private final aj.c_2<LaunchFlowManager> routerProvider;
    private final aj.c_2<InsuranceBundleManager> bundleCustomizerProvider;
    private final aj.c_2<y8.a_2> analyticsProvider;
    private final aj.c_2<Navigator> domainContextProvider;

    public TermsAndConditionsFragmentCreator(final aj.c_2<LaunchFlowManager> navigatorProvider, final aj.c_2<LaunchFlowManager> routerProvider, final aj.c_2<InsuranceBundleManager> bundleCustomizerProvider, final aj.c_2<y8.a_2> analyticsProvider, final aj.c_2<Navigator> domainContextProvider) {
        this.navigatorProvider = navigatorProvider;
        this.routerProvider = routerProvider;
        this.bundleCustomizerProvider = bundleCustomizerProvider;
        this.analyticsProvider = analyticsProvider;
        this.domainContextProvider = domainContextProvider;
    }

    public static TermsAndConditionsFragmentCreator create(final aj.c_2<LaunchFlowManager> provider, final aj.c_2<LaunchFlowManager> provider2, final aj.c_2<InsuranceBundleManager> provider3, final aj.c_2<y8.a_2> provider4, final aj.c_2<Navigator> provider5) {
        return new TermsAndConditionsFragmentCreator(provider, provider2, provider3, provider4, provider5);
    }

    // The string is the only argument not taken from a provider and is always passed last.
    public static TermsAndConditionsViewModel newInstance(final LaunchFlowManager launchFlowPresenter, final LaunchFlowManager launchFlowPresenter2, final InsuranceBundleManager insuranceBundleManager, final y8.a_2 consentPreferences, final Navigator navigator, final String s) {
        return new TermsAndConditionsViewModel(launchFlowPresenter, launchFlowPresenter2, insuranceBundleManager, consentPreferences, navigator, s);
    }

    public TermsAndConditionsViewModel createFragment(final String s) {
        // Every call reads all providers and builds a new view model, and nothing is reused
        // between calls.
        final TermsAndConditionsViewModel instance = newInstance(this.navigatorProvider.get(), this.routerProvider.get(), this.bundleCustomizerProvider.get(), this.analyticsProvider.get(), this.domainContextProvider.get(), s);
        // Base members are injected after the constructor returns, so they are unset while it
        // runs.
        MvvmBaseMembersInjector.inject(instance);
        return instance;
    }
}
