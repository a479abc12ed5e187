/*
 * Fills the presenter field of a TermsAndConditionsFragment. injectMembers fetches a
 * TermsAndConditionsPresenter from the stored provider and passes it to the static
 * injectPresenter, which writes the field directly.
 */
package de.torvonia.amg.registration.flow.terms;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class TermsFragmentMembersInjector implements dagger.MembersInjector<TermsAndConditionsFragment> {
    private final javax.inject.Provider<TermsAndConditionsPresenter> presenterProvider;

    public TermsFragmentMembersInjector(javax.inject.Provider<TermsAndConditionsPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static dagger.MembersInjector<TermsAndConditionsFragment> create(
            javax.inject.Provider<TermsAndConditionsPresenter> presenterProvider) {
        return new TermsFragmentMembersInjector(presenterProvider);
    }

    @InjectedFieldSignature("de.torvonia.amg.registration.flow.terms.RegistrationTermsAndConditionsFragment.presenter")
    public static void injectPresenter(TermsAndConditionsFragment instance,
            TermsAndConditionsPresenter presenter) {
        // Direct field write with no null check, which needs the fragment's presenter field to be
        // non-private.
        instance.presenter = presenter;
    }

    @Override
    public void injectMembers(TermsAndConditionsFragment instance) {
        // Each injection calls get once, so sharing presenters between fragments depends on the
        // provider supplied.
        injectPresenter(instance, presenterProvider.get());
    }
}
