package de.torvonia.amg.launchflow.insuranceselection;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import de.torvonia.amg.base.mvvm.base.MvvmBaseMembersInjector;

@DaggerGenerated
@QualifierMetadata
public final class InsuranceSelectionViewModelMembersInjector implements p6.g_2<InsuranceSelectionViewModel> {
    public static p6.g_2<InsuranceSelectionViewModel> create() {
        return new InsuranceSelectionViewModelMembersInjector();
    }

    @Override
    public void a(InsuranceSelectionViewModel instance) {
        MvvmBaseMembersInjector.inject(instance);
    }
}
