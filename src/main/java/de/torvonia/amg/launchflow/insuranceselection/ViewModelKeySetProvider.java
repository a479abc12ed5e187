/*
 * Supplies the key from ViewModelKeyModule as a Factory. get() and provideKeySet() both return
 * provideViewModelKey() after a null check, and one shared instance is held in a lazily loaded
 * holder class.
 */
package de.torvonia.amg.launchflow.insuranceselection;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
public final class ViewModelKeySetProvider implements Factory<String> {
    public static ViewModelKeySetProvider getInstance() {
        return InstanceHolder.getInstance();
    }

    public static String provideKeySet() {
        // A null from the module method fails here instead of entering the key set.
        return Preconditions.checkNotNullFromProvides(InsuranceSelectionViewModelModule.ViewModelKeyModule.provideViewModelKey());
    }

    @Override
    public String get() {
        return provideKeySet();
    }

    /**
     * The holder class loads on the first getInstance() call, so the single instance is built
     * lazily without locking.
     */
    private static final class InstanceHolder {
        private static final ViewModelKeySetProvider INSTANCE = new ViewModelKeySetProvider();

        static ViewModelKeySetProvider getInstance() {
            return INSTANCE;
        }
    }
}
