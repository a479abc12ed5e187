/*
 * Member injection for CopaymentExemptionViewModel consists of one call,
 * MvvmBaseMembersInjector.injectInitialize on the instance; the injector holds no state, and
 * create() returns a new one on each call.
 */
package de.torvonia.amg.mydata.copaymentexemption;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import de.torvonia.amg.base.mvvm.base.MvvmBaseMembersInjector;

import dagger.MembersInjector;

@DaggerGenerated
@QualifierMetadata
public final class CopaymentExemptionViewModel_MembersInjector implements MembersInjector<CopaymentExemptionViewModel> {
  public static MembersInjector<CopaymentExemptionViewModel> create() {
    return new CopaymentExemptionViewModel_MembersInjector();
  }

  @Override
  public void injectMembers(CopaymentExemptionViewModel instance) {
    MvvmBaseMembersInjector.injectInitialize(instance);
  }
}
