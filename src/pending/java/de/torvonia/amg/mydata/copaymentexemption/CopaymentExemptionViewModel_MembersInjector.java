package de.torvonia.amg.mydata.copaymentexemption;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import de.torvonia.amg.base.mvvm.base.MvvmBaseMembersInjector;

import p6.g_2;

@DaggerGenerated
@QualifierMetadata
public final class CopaymentExemptionViewModel_MembersInjector implements g_2<CopaymentExemptionViewModel> {
  public static g_2<CopaymentExemptionViewModel> create() {
    return new CopaymentExemptionViewModel_MembersInjector();
  }

  @Override
  public void a(CopaymentExemptionViewModel instance) {
    // No fields of its own are set; only MvvmBaseMembersInjector.inject runs, the same step the
    // view model factory performs after construction.
    MvvmBaseMembersInjector.inject(instance);
  }
}
