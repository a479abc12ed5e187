package de.torvonia.amg.activationflow.deviceactivation;

/**
 * Installed in the fragment component, so the dialog base's cast in injectIfNeeded succeeds.
 */
@dagger.hilt.InstallIn(hiltcomponents.FragmentComponent.class)
@hiltcodegen.ComponentEntryPoint(topLevelClass = TooManyTriesDialog.class)
@hiltinternal.InjectorComponentMarker
public interface DeviceActivationTooManyRetryDialogComponent{
  void injectDeviceActivationTooManyRetryDialogFragment(TooManyTriesDialog tooManyTriesDialog);
}
