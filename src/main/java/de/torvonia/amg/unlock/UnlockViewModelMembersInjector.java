/*
 * Performs member injection for UnlockViewModel by calling
 * MvvmBaseMembersInjector.injectInitialize on the instance. The injector holds no state, so each
 * one from create behaves the same.
 */
package de.torvonia.amg.unlock;

import de.torvonia.amg.base.mvvm.base.MvvmBaseMembersInjector;
import dagger.MembersInjector;

@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
public final class UnlockViewModelMembersInjector implements MembersInjector<UnlockViewModel> {
  public UnlockViewModelMembersInjector() {
  }

  public static MembersInjector<UnlockViewModel> create() {
    return new UnlockViewModelMembersInjector();
  }

  @Override
  public void injectMembers(UnlockViewModel instance) {
    MvvmBaseMembersInjector.injectInitialize(instance);
  }
}
