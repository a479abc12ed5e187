/*
 * Member injection for an already constructed MaintenanceDialogViewModel, which only runs
 * MvvmBaseMembersInjector.injectInitialize. create returns a new injector on each call.
 */
package de.torvonia.amg.maintenance;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import dagger.MembersInjector;

import de.torvonia.amg.base.mvvm.base.MvvmBaseMembersInjector;

@DaggerGenerated
@QualifierMetadata
public final class MaintenanceDialogViewModelMembersInjector implements MembersInjector<MaintenanceDialogViewModel> {
  @Override
  public void injectMembers(MaintenanceDialogViewModel instance) {
    MvvmBaseMembersInjector.injectInitialize(instance);
  }

  public static MembersInjector<MaintenanceDialogViewModel> create() {
    return new MaintenanceDialogViewModelMembersInjector();
  }
}
