/*
 * Declares the single entry point Hilt installs in the fragment component, so that a
 * TooManyTriesDialog can have its fields injected.
 */
package de.torvonia.amg.activationflow.deviceactivation;

@dagger.hilt.InstallIn(dagger.hilt.android.components.FragmentComponent.class)
@dagger.hilt.codegen.OriginatingElement(topLevelClass = TooManyTriesDialog.class)
@dagger.hilt.internal.GeneratedEntryPoint
public interface DeviceActivationTooManyRetryDialogComponent{
  void injectDeviceActivationTooManyRetryDialogFragment(TooManyTriesDialog tooManyTriesDialog);
}
