/*
 * Exposes the view-model key from KeyModule as a Factory: get() and provideKey() both return
 * KeyModule.provideKey() after a not-null check, and create() hands out a single shared instance.
 */
package de.torvonia.amg.mydata.copaymentexemption;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
public final class CopaymentExemptionViewModelKey_Factory implements Factory<String> {
  @Override
  public String get() {
    return provideKey();
  }

  public static CopaymentExemptionViewModelKey_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static String provideKey() {
    return Preconditions.checkNotNullFromProvides(CopaymentExemptionViewModelHiltModules.KeyModule.provideKey());
  }

  /**
   * Loaded on the first getInstance() call, so JVM class initialization creates INSTANCE lazily
   * and only once.
   */
  private static final class InstanceHolder {
    private static final CopaymentExemptionViewModelKey_Factory INSTANCE = new CopaymentExemptionViewModelKey_Factory();

    static CopaymentExemptionViewModelKey_Factory getInstance() {
      return INSTANCE;
    }
  }
}
