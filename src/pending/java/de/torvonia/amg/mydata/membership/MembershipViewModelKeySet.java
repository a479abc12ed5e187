package de.torvonia.amg.mydata.membership;

import dagger.internal.e_2;
import dagger.internal.p_2;
import dagger.internal.r_2;
import dagger.internal.s_2;

@e_2
@r_2("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@s_2
public final class MembershipViewModelKeySet implements dagger.internal.h_2<String> {
  @Override
  public String get() {
    return keySet();
  }

  public static MembershipViewModelKeySet create() {
    return MembershipViewModelKeySetHolder.instance();
  }

  public static String keySet() {
    // The key comes from MembershipViewModelKeyModule, so changing it there changes this set too.
    return p_2.f(MembershipViewModelModule.MembershipViewModelKeyModule.viewModelKey());
  }

  private static final class MembershipViewModelKeySetHolder {
    private static final MembershipViewModelKeySet INSTANCE = new MembershipViewModelKeySet();

    static MembershipViewModelKeySet instance() {
      return INSTANCE;
    }
  }
}
