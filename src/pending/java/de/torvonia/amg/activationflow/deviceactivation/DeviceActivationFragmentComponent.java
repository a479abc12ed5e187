package de.torvonia.amg.activationflow.deviceactivation;

/**
 * Installed in the fragment component, so the base fragment's cast in injectIfNeeded succeeds.
 */
@dagger.hilt.InstallIn(hiltcomponents.FragmentComponent.class)
@hiltcodegen.ComponentEntryPoint(topLevelClass = DeviceActivationCodeInputFragment.class)
@hiltinternal.InjectorComponentMarker
public interface DeviceActivationFragmentComponent{
  void injectDeviceActivationFragment(DeviceActivationCodeInputFragment deviceActivationCodeInputFragment);
}
