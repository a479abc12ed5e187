/*
 * Registers InsuranceSelectionViewModel with Hilt's ViewModel lookup in two halves.
 * ViewModelBindsModule puts the view model into the ViewModel map under its class-name key, and
 * ViewModelKeyModule adds the same key to the key set.
 */
package de.torvonia.amg.launchflow.insuranceselection;

import androidx.lifecycle.ViewModel;

import dagger.hilt.InstallIn;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

@dagger.hilt.codegen.OriginatingElement(
        topLevelClass = InsuranceSelectionViewModel.class
)
public final class InsuranceSelectionViewModelModule {
    /**
     * Not instantiable; only the nested modules are used.
     */
    private InsuranceSelectionViewModelModule() {
    }

    @dagger.Module
    @InstallIn(dagger.hilt.android.components.ViewModelComponent.class)
    public static abstract class ViewModelBindsModule {
        private ViewModelBindsModule() {
        }

        @dagger.Binds
        @dagger.multibindings.IntoMap
        @dagger.multibindings.StringKey("de.torvonia.amg.launchflow.insuranceselection.InsuranceSelectionViewModel")
        @HiltViewModelMap
        public abstract ViewModel bindViewModelFactory(InsuranceSelectionViewModel viewModel);
    }

    @dagger.Module
    @InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
    public static final class ViewModelKeyModule {
        private ViewModelKeyModule() {
        }

        @dagger.Provides
        @dagger.multibindings.IntoSet
        @HiltViewModelMap.KeySet
        public static String provideViewModelKey() {
            // Must match the StringKey on bindViewModelFactory exactly, or the key set and the map
            // disagree.
            return "de.torvonia.amg.launchflow.insuranceselection.InsuranceSelectionViewModel";
        }
    }
}
