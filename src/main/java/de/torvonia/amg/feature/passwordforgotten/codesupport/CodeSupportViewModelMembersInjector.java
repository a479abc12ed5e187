/*
 * Runs only the base class's initialize step on an existing CodeSupportViewModel. It takes no
 * Providers, so create() needs no arguments and returns a new injector on each call.
 */
package de.torvonia.amg.feature.passwordforgotten.codesupport;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import de.torvonia.amg.base.mvvm.base.MvvmBaseMembersInjector;

@DaggerGenerated
@QualifierMetadata
public final class CodeSupportViewModelMembersInjector implements dagger.MembersInjector<CodeSupportViewModel> {
  public static dagger.MembersInjector<CodeSupportViewModel> create() {
    return new CodeSupportViewModelMembersInjector();
  }

  @Override
  public void injectMembers(CodeSupportViewModel instance) {
    MvvmBaseMembersInjector.injectInitialize(instance);
  }
}
