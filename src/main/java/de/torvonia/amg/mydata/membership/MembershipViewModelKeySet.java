/*
 * Supplies the MembershipViewModel key string, taken from
 * MembershipViewModelKeyModule.viewModelKey(), under the Hilt view model key-set qualifier.
 * create() hands out one shared instance kept in a nested holder class, and keySet() rejects a
 * null result through checkNotNullFromProvides.
 */
package de.torvonia.amg.mydata.membership;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
public final class MembershipViewModelKeySet implements dagger.internal.Factory<String> {
  @Override
  public String get() {
    return keySet();
  }

  public static MembershipViewModelKeySet create() {
    return MembershipViewModelKeySetHolder.instance();
  }

  public static String keySet() {
    return Preconditions.checkNotNullFromProvides(MembershipViewModelModule.MembershipViewModelKeyModule.viewModelKey());
  }

  /**
   * Java initializes this nested class only when instance() is first called, so INSTANCE is
   * created lazily and only once.
   */
  private static final class MembershipViewModelKeySetHolder {
    private static final MembershipViewModelKeySet INSTANCE = new MembershipViewModelKeySet();

    static MembershipViewModelKeySet instance() {
      return INSTANCE;
    }
  }
}
