package de.torvonia.amg.maintenance;

import codegen.ComponentEntryPoint;

import components.FragmentComponent;

import dagger.hilt.InstallIn;

import hiltinternal.InjectorComponentMarker;

@ComponentEntryPoint(topLevelClass = MaintenanceInfoFragment.class)
@InjectorComponentMarker
@InstallIn(FragmentComponent.class)
public interface MaintenanceDialogComponent {
  /**
   * Takes MaintenanceInfoFragment. MaintenanceDialogBase casts itself to that type before calling
   * this.
   */
  void injectMaintenanceDialog(MaintenanceInfoFragment maintenanceInfoFragment);
}
