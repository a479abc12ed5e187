/*
 * Declares the one entry point Hilt installs in the fragment component, so that a
 * DeviceActivationCodeInputFragment can have its fields injected.
 */
package de.torvonia.amg.activationflow.deviceactivation;

@dagger.hilt.InstallIn(dagger.hilt.android.components.FragmentComponent.class)
@dagger.hilt.codegen.OriginatingElement(topLevelClass = DeviceActivationCodeInputFragment.class)
@dagger.hilt.internal.GeneratedEntryPoint
public interface DeviceActivationFragmentComponent{
  void injectDeviceActivationFragment(DeviceActivationCodeInputFragment deviceActivationCodeInputFragment);
}
