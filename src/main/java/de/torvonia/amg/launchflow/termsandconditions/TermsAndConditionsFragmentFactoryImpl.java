/*
 * Adapts TermsAndConditionsFragmentCreator to
 * TermsAndConditionsViewModel.TermsAndConditionsViewModelFactory. create(termsType) passes
 * straight through to createFragment.
 */
package de.torvonia.amg.launchflow.termsandconditions;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;

@DaggerGenerated
public final class TermsAndConditionsFragmentFactoryImpl implements TermsAndConditionsViewModel.TermsAndConditionsViewModelFactory
{
    private final TermsAndConditionsFragmentCreator creator;

    TermsAndConditionsFragmentFactoryImpl(final TermsAndConditionsFragmentCreator creator) {
        this.creator = creator;
    }

    public static javax.inject.Provider<TermsAndConditionsViewModel.TermsAndConditionsViewModelFactory> create(final TermsAndConditionsFragmentCreator termsAndConditionsFragmentCreator) {
        // The InstanceFactory hands out this one object on every get(), so every injection
        // receives the same factory backed by the same creator.
        return InstanceFactory.create(new TermsAndConditionsFragmentFactoryImpl(termsAndConditionsFragmentCreator));
    }

    @Override
    public TermsAndConditionsViewModel create(final String termsType) {
        return this.creator.createFragment(termsType);
    }
}
