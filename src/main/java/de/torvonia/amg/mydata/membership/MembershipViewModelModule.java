/*
 * Registers MembershipViewModel with Hilt's view model lookup through two nested modules. One adds
 * the class name string to the key set in the activity-retained component. The other binds the
 * view model into a string-keyed ViewModel map in the view model component.
 */
package de.torvonia.amg.mydata.membership;

import androidx.lifecycle.ViewModel;

import dagger.hilt.InstallIn;

import dagger.hilt.android.components.ViewModelComponent;

@dagger.hilt.codegen.OriginatingElement(
        topLevelClass = MembershipViewModel.class
)
public final class MembershipViewModelModule {
  private MembershipViewModelModule() {
  }

  @dagger.Module
  @InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
  public static final class MembershipViewModelKeyModule {
    private MembershipViewModelKeyModule() {
    }

    @dagger.Provides
    @dagger.multibindings.IntoSet
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet
    public static String viewModelKey() {
      // Same text as the StringKey on bindFactory below; both use the view model's fully qualified
      // class name, so the key set entry and the map entry refer to one view model.
      return "de.torvonia.amg.mydata.membership.MembershipViewModel";
    }
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class MembershipViewModelBinding {
    private MembershipViewModelBinding() {
    }

    @dagger.Binds
    @dagger.multibindings.IntoMap
    @dagger.multibindings.StringKey("de.torvonia.amg.mydata.membership.MembershipViewModel")
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap
    public abstract ViewModel bindFactory(MembershipViewModel factory);
  }
}
