/*
 * Entry point installed in the fragment component;
 * HiltDeviceActivationConfirmationFragment.inject() casts its generated component to this type to
 * inject a DeviceActivationConfirmationFragment.
 */
package de.torvonia.amg.activationflow.deviceactivation;

@dagger.hilt.internal.GeneratedEntryPoint
@dagger.hilt.codegen.OriginatingElement(
    topLevelClass = DeviceActivationConfirmationFragment.class
)
@dagger.hilt.InstallIn(
    dagger.hilt.android.components.FragmentComponent.class
)
public interface DeviceActivationConfirmationFragmentInjector {
    /**
     * Injects the members of the given {@link DeviceActivationConfirmationFragment}.
     */
   void inject(DeviceActivationConfirmationFragment injectedFragment);
}
