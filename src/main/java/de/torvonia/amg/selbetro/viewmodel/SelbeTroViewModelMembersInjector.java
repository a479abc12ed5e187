/*
 * Runs member injection on an existing SelbeTroViewModel by delegating to
 * MvvmBaseMembersInjector.injectInitialize, the same step SelbeTroViewModelFactory.get() runs
 * after construction; create() returns a new injector each call.
 */
package de.torvonia.amg.selbetro.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import de.torvonia.amg.base.mvvm.base.MvvmBaseMembersInjector;

@QualifierMetadata
@DaggerGenerated
public final class SelbeTroViewModelMembersInjector implements dagger.MembersInjector<SelbeTroViewModel> {
  @Override
  public void injectMembers(SelbeTroViewModel instance) {
    MvvmBaseMembersInjector.injectInitialize(instance);
  }

  public static dagger.MembersInjector<SelbeTroViewModel> create() {
    return new SelbeTroViewModelMembersInjector();
  }
}
