/*
 * Members injector for MembershipViewModel whose only work is passing the instance to
 * MvvmBaseMembersInjector.injectInitialize; create returns a new stateless injector on each call.
 */
package de.torvonia.amg.mydata.membership;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import de.torvonia.amg.base.mvvm.base.MvvmBaseMembersInjector;

@DaggerGenerated
@QualifierMetadata
public final class MembershipViewModelInjector implements dagger.MembersInjector<MembershipViewModel> {
  @Override
  public void injectMembers(MembershipViewModel instance) {
    MvvmBaseMembersInjector.injectInitialize(instance);
  }

  public static dagger.MembersInjector<MembershipViewModel> create() {
    return new MembershipViewModelInjector();
  }
}
