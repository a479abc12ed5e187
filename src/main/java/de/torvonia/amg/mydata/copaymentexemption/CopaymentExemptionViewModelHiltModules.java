/*
 * Registers CopaymentExemptionViewModel for Hilt's view-model lookup in two parts. KeyModule adds
 * the class-name string to the key set in the activity-retained component. BindsModule maps the
 * same string to the view model in the view-model component. The two strings are identical, and
 * the pairing of key set and map relies on that.
 */
package de.torvonia.amg.mydata.copaymentexemption;

import androidx.lifecycle.ViewModel;

import dagger.hilt.InstallIn;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

@dagger.hilt.codegen.OriginatingElement(
        topLevelClass = CopaymentExemptionViewModel.class
)
public final class CopaymentExemptionViewModelHiltModules {
    /**
     * Private so the holder class cannot be instantiated from outside.
     */
    private CopaymentExemptionViewModelHiltModules() {
    }

    @dagger.Module
    @InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
    public static final class KeyModule {
        private KeyModule() {
        }

        @dagger.Provides
        @dagger.multibindings.IntoSet
        @HiltViewModelMap.KeySet
        public static String provideKey() {
            return "de.torvonia.amg.mydata.copaymentexemption.CopaymentExemptionViewModel";
        }
    }

    @dagger.Module
    @InstallIn(dagger.hilt.android.components.ViewModelComponent.class)
    public abstract static class BindsModule {
        private BindsModule() {
        }

        @dagger.Binds
        @dagger.multibindings.IntoMap
        @dagger.multibindings.StringKey("de.torvonia.amg.mydata.copaymentexemption.CopaymentExemptionViewModel")
        @HiltViewModelMap
        public abstract ViewModel bind(CopaymentExemptionViewModel vm);
    }
}
