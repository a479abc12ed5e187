package de.torvonia.amg.unlock;

import androidx.lifecycle.j1_2;

import a7.a_2;
import p6.Binds;
import p6.Module;
import p6.Provides;
import p7.IntoMap;
import p7.IntoSet;
import p7.StringKey;
import r6.ViewModelComponent;

@a_2(topLevelClass = UnlockViewModel.class)
public final class UnlockViewModelHiltModule {
  private UnlockViewModelHiltModule() {
  }

  @Module
  @dagger.hilt.e_2(r6.b_2.class)
  public static final class UnlockViewModelKeyHolder {
    private UnlockViewModelKeyHolder() {
    }

    @Provides
    @IntoSet
    @dagger.hilt.android.internal.lifecycle.d_2.a_2
    public static String viewModelKey() {
      // Must stay identical to the StringKey on bindViewModel. Both are the fully qualified name
      // of UnlockViewModel.
      return "de.torvonia.amg.unlock.UnlockViewModel";
    }
  }

  @Module
  @dagger.hilt.e_2(ViewModelComponent.class)
  public abstract static class UnlockViewModelBinding {
    private UnlockViewModelBinding() {
    }

    @Binds
    @IntoMap
    @StringKey("de.torvonia.amg.unlock.UnlockViewModel")
    @dagger.hilt.android.internal.lifecycle.d_2
    public abstract j1_2 bindViewModel(UnlockViewModel vm);
  }
}
