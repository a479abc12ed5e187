package de.torvonia.amg.mydata.copaymentexemption;

import androidx.lifecycle.ViewModel;

import dagger.hilt.InstallIn;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

@a7.a_2(
        topLevelClass = CopaymentExemptionViewModel.class
)
public final class CopaymentExemptionViewModelHiltModules {
    /**
     * This class only holds the nested modules and is never instantiated.
     */
    private CopaymentExemptionViewModelHiltModules() {
    }

    @p6.h_2
    @InstallIn(r6.b_2.class)
    public static final class KeyModule {
        private KeyModule() {
        }

        @p6.i_2
        @p7.e_2
        @HiltViewModelMap.KeySet
        public static String provideKey() {
            // This must equal the string in BindsModule's map key annotation; both are the view
            // model's fully qualified name, so a class rename means updating both.
            return "de.torvonia.amg.mydata.copaymentexemption.CopaymentExemptionViewModel";
        }
    }

    @p6.h_2
    @InstallIn(r6.f_2.class)
    public abstract static class BindsModule {
        private BindsModule() {
        }

        @p6.a_2
        @p7.d_2
        @p7.h_2("de.torvonia.amg.mydata.copaymentexemption.CopaymentExemptionViewModel")
        @HiltViewModelMap
        public abstract ViewModel bind(CopaymentExemptionViewModel vm);
    }
}
