/*
 * Performs member injection on an existing TermsAndConditionsViewModel. This consists only of
 * MvvmBaseMembersInjector.injectInitialize, the same step
 * TermsAndConditionsFragmentCreator.createFragment runs after constructing one.
 */
package de.torvonia.amg.launchflow.termsandconditions;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import de.torvonia.amg.base.mvvm.base.MvvmBaseMembersInjector;

@DaggerGenerated
@QualifierMetadata
public final class TermsAndConditionsViewModelMembersInjector implements dagger.MembersInjector<TermsAndConditionsViewModel>
{
    /**
     * The injector keeps no state, so every call returns an equivalent object.
     */
    public static dagger.MembersInjector<TermsAndConditionsViewModel> create() {
        return new TermsAndConditionsViewModelMembersInjector();
    }

    @Override
    public void injectMembers(final TermsAndConditionsViewModel termsAndConditionsViewModel) {
        MvvmBaseMembersInjector.injectInitialize(termsAndConditionsViewModel);
    }
}
