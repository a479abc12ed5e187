/*
 * Performs member injection on an existing InsuranceSelectionViewModel. That consists only of
 * MvvmBaseMembersInjector.injectInitialize, the same step InsuranceSelectionViewModelFactory.get()
 * runs after construction.
 */
package de.torvonia.amg.launchflow.insuranceselection;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import de.torvonia.amg.base.mvvm.base.MvvmBaseMembersInjector;

@DaggerGenerated
@QualifierMetadata
public final class InsuranceSelectionViewModelMembersInjector implements dagger.MembersInjector<InsuranceSelectionViewModel> {
    /**
     * The injector holds no state, so every call returns an equivalent object.
     */
    public static dagger.MembersInjector<InsuranceSelectionViewModel> create() {
        return new InsuranceSelectionViewModelMembersInjector();
    }

    @Override
    public void injectMembers(InsuranceSelectionViewModel instance) {
        MvvmBaseMembersInjector.injectInitialize(instance);
    }
}
