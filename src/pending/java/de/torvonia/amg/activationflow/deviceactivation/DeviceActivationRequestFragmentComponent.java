package de.torvonia.amg.activationflow.deviceactivation;

/**
 * Installed in the fragment component, so the request base fragment's cast in injectIfNeeded
 * succeeds.
 */
@dagger.hilt.InstallIn(hiltcomponents.FragmentComponent.class)
@hiltcodegen.ComponentEntryPoint(topLevelClass = DeviceActivationCodeRequestFragment.class)
@hiltinternal.InjectorComponentMarker
public interface DeviceActivationRequestFragmentComponent{
  void injectDeviceActivationRequestFragment(DeviceActivationCodeRequestFragment deviceActivationCodeRequestFragment);
}
