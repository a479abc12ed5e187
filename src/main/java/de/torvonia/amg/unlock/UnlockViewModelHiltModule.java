/*
 * Registers UnlockViewModel with Hilt's view model lookup under one string key.
 * UnlockViewModelKeyHolder adds the key to the key set in the activity-retained component.
 * UnlockViewModelBinding maps the same key to the view model in the view model component. Both use
 * the same string, the class's qualified name, so a change to one has to be made in the other as
 * well.
 */
package de.torvonia.amg.unlock;

import androidx.lifecycle.ViewModel;

import dagger.hilt.codegen.OriginatingElement;
import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;
import dagger.hilt.android.components.ViewModelComponent;

@OriginatingElement(topLevelClass = UnlockViewModel.class)
public final class UnlockViewModelHiltModule {
  private UnlockViewModelHiltModule() {
  }

  @Module
  @dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
  public static final class UnlockViewModelKeyHolder {
    private UnlockViewModelKeyHolder() {
    }

    @Provides
    @IntoSet
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet
    public static String viewModelKey() {
      return "de.torvonia.amg.unlock.UnlockViewModel";
    }
  }

  @Module
  @dagger.hilt.InstallIn(ViewModelComponent.class)
  public abstract static class UnlockViewModelBinding {
    private UnlockViewModelBinding() {
    }

    @Binds
    @IntoMap
    @StringKey("de.torvonia.amg.unlock.UnlockViewModel")
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap
    public abstract ViewModel bindViewModel(UnlockViewModel vm);
  }
}
