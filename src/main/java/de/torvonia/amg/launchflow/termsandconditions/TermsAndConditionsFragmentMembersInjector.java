/*
 * Fills TermsAndConditionsFragment's daggerFactory field. injectMembers asks the provider for a
 * factory, and injectFactory writes it directly into the field.
 */
package de.torvonia.amg.launchflow.termsandconditions;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class TermsAndConditionsFragmentMembersInjector implements dagger.MembersInjector<TermsAndConditionsFragment>
{
    /**
     * Read on every injectMembers() call, so each injection stores whatever factory the provider returns then.
     */
    private final javax.inject.Provider<TermsAndConditionsViewModel.TermsAndConditionsViewModelFactory> fragmentFactoryProvider;

    public TermsAndConditionsFragmentMembersInjector(final javax.inject.Provider<TermsAndConditionsViewModel.TermsAndConditionsViewModelFactory> fragmentFactoryProvider) {
        this.fragmentFactoryProvider = fragmentFactoryProvider;
    }

    public static dagger.MembersInjector<TermsAndConditionsFragment> create(final javax.inject.Provider<TermsAndConditionsViewModel.TermsAndConditionsViewModelFactory> provider) {
        return new TermsAndConditionsFragmentMembersInjector(provider);
    }

    /**
     * The annotation names the field this method writes. The field is assigned directly, so it
     * must stay accessible from this package.
     */
    @InjectedFieldSignature("de.torvonia.amg.launchflow.termsandconditions.TermsAndConditionsFragment.daggerFactory")
    public static void injectFactory(final TermsAndConditionsFragment termsAndConditionsFragment, final TermsAndConditionsViewModel.TermsAndConditionsViewModelFactory daggerFactory) {
        // No null check here, so a null factory would be stored as is.
        termsAndConditionsFragment.daggerFactory = daggerFactory;
    }

    @Override
    public void injectMembers(final TermsAndConditionsFragment termsAndConditionsFragment) {
        // The factory is stored as soon as the provider returns it.
        injectFactory(termsAndConditionsFragment, this.fragmentFactoryProvider.get());
    }
}
