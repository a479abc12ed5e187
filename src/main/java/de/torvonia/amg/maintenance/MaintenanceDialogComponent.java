/*
 * Entry point in Hilt's FragmentComponent; MaintenanceDialogBase.injectIfNeeded casts its
 * component to this type and injects MaintenanceInfoFragment through it.
 */
package de.torvonia.amg.maintenance;

import dagger.hilt.codegen.OriginatingElement;

import dagger.hilt.android.components.FragmentComponent;

import dagger.hilt.InstallIn;

import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = MaintenanceInfoFragment.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface MaintenanceDialogComponent {
  void injectMaintenanceDialog(MaintenanceInfoFragment maintenanceInfoFragment);
}
