package de.torvonia.amg.launchflow.insuranceselection;

import androidx.lifecycle.ViewModel;

import dagger.hilt.InstallIn;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

@a7.a_2(
        topLevelClass = InsuranceSelectionViewModel.class
)
public final class InsuranceSelectionViewModelModule {
    /**
     * Holds only the nested modules and is never instantiated.
     */
    private InsuranceSelectionViewModelModule() {
    }

    @p6.h_2
    @InstallIn(r6.f_2.class)
    public static abstract class ViewModelBindsModule {
        private ViewModelBindsModule() {
        }

        /**
         * This key string and the one in provideViewModelKey are the class's full name. Keep both
         * identical if the class is renamed or moved.
         */
        @p6.a_2
        @p7.d_2
        @p7.h_2("de.torvonia.amg.launchflow.insuranceselection.InsuranceSelectionViewModel")
        @HiltViewModelMap
        public abstract ViewModel bindViewModelFactory(InsuranceSelectionViewModel viewModel);
    }

    @p6.h_2
    @InstallIn(r6.b_2.class)
    public static final class ViewModelKeyModule {
        private ViewModelKeyModule() {
        }

        @p6.i_2
        @p7.e_2
        @HiltViewModelMap.KeySet
        public static String provideViewModelKey() {
            return "de.torvonia.amg.launchflow.insuranceselection.InsuranceSelectionViewModel";
        }
    }
}
