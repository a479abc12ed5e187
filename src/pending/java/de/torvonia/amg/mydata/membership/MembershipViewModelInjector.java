package de.torvonia.amg.mydata.membership;

import dagger.internal.e_2;
import dagger.internal.r_2;

import de.torvonia.amg.base.mvvm.base.MvvmBaseMembersInjector;

@e_2
@r_2
public final class MembershipViewModelInjector implements p6.g_2<MembershipViewModel> {
  @Override
  public void a(MembershipViewModel instance) {
    MvvmBaseMembersInjector.inject(instance);
  }

  public static p6.g_2<MembershipViewModel> create() {
    return new MembershipViewModelInjector();
  }
}
