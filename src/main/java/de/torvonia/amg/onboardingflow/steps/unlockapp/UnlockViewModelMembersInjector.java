/*
 * Applies member injection to an UnlockViewModel by running
 * MvvmBaseMembersInjector.injectInitialize on it. The class holds no state, so each instance that
 * create() returns behaves the same.
 */
package de.torvonia.amg.onboardingflow.steps.unlockapp;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import dagger.MembersInjector;

import de.torvonia.amg.base.mvvm.base.MvvmBaseMembersInjector;

@DaggerGenerated
@QualifierMetadata
public final class UnlockViewModelMembersInjector implements MembersInjector<UnlockViewModel> {
  @Override
  public void injectMembers(UnlockViewModel instance) {
    MvvmBaseMembersInjector.injectInitialize(instance);
  }

  public static MembersInjector<UnlockViewModel> create() {
    return new UnlockViewModelMembersInjector();
  }
}
