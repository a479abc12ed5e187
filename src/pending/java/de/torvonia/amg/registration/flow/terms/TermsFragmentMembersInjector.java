package de.torvonia.amg.registration.flow.terms;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class TermsFragmentMembersInjector implements p6.g_2<TermsAndConditionsFragment> {
    /**
     * Asked again per injection, so each fragment receives whatever get() returns then.
     */
    private final aj.c_2<TermsAndConditionsPresenter> presenterProvider;

    public TermsFragmentMembersInjector(aj.c_2<TermsAndConditionsPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static p6.g_2<TermsAndConditionsFragment> create(
            aj.c_2<TermsAndConditionsPresenter> presenterProvider) {
        return new TermsFragmentMembersInjector(presenterProvider);
    }

    @InjectedFieldSignature("de.torvonia.amg.registration.flow.terms.RegistrationTermsAndConditionsFragment.presenter")
    public static void injectPresenter(TermsAndConditionsFragment instance,
            TermsAndConditionsPresenter presenter) {
        // Direct field write: presenter must stay non-private and visible to this package.
        instance.presenter = presenter;
    }

    @Override
    public void a(TermsAndConditionsFragment instance) {
        injectPresenter(instance, presenterProvider.get());
    }
}
