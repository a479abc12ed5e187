package de.torvonia.amg.selbetro.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import de.torvonia.amg.base.mvvm.base.MvvmBaseMembersInjector;

@QualifierMetadata
@DaggerGenerated
public final class SelbeTroViewModelMembersInjector implements p6.g_2<SelbeTroViewModel> {
  @Override
  public void injectMembers(SelbeTroViewModel instance) {
    MvvmBaseMembersInjector.<SelbeTroViewModel>inject(instance);
  }

  public static p6.g_2<SelbeTroViewModel> create() {
    return new SelbeTroViewModelMembersInjector();
  }
}
