package de.torvonia.amg.mydata.membership;

import androidx.lifecycle.j1_2;

import dagger.hilt.e_2;

import r6.f_2;

@a7.a_2(
        topLevelClass = MembershipViewModel.class
)
public final class MembershipViewModelModule {
  /**
   * Holds only the nested modules. The private constructor prevents instances.
   */
  private MembershipViewModelModule() {
  }

  @p6.h_2
  @e_2(r6.b_2.class)
  public static final class MembershipViewModelKeyModule {
    private MembershipViewModelKeyModule() {
    }

    @p6.i_2
    @p7.e_2
    @dagger.hilt.android.internal.lifecycle.d_2.a_2
    public static String viewModelKey() {
      // Must equal the string on bindFactory, which is MembershipViewModel's fully qualified name.
      return "de.torvonia.amg.mydata.membership.MembershipViewModel";
    }
  }

  @p6.h_2
  @e_2(f_2.class)
  public abstract static class MembershipViewModelBinding {
    private MembershipViewModelBinding() {
    }

    @p6.a_2
    @p7.d_2
    @p7.h_2("de.torvonia.amg.mydata.membership.MembershipViewModel")
    @dagger.hilt.android.internal.lifecycle.d_2
    public abstract j1_2 bindFactory(MembershipViewModel factory);
  }
}
