/*
 * Declares the single entry point Hilt installs in the fragment component, so that a
 * DeviceActivationCodeRequestFragment can have its fields injected.
 */
package de.torvonia.amg.activationflow.deviceactivation;

@dagger.hilt.InstallIn(dagger.hilt.android.components.FragmentComponent.class)
@dagger.hilt.codegen.OriginatingElement(topLevelClass = DeviceActivationCodeRequestFragment.class)
@dagger.hilt.internal.GeneratedEntryPoint
public interface DeviceActivationRequestFragmentComponent{
  void injectDeviceActivationRequestFragment(DeviceActivationCodeRequestFragment deviceActivationCodeRequestFragment);
}
