package de.torvonia.amg.activationflow.deviceactivation;

/**
 * Entry point that the fragment component exposes so the base class can inject a
 * DeviceActivationCodeInputErrorFragment.
 */
@dagger.hilt.internal.GeneratedEntryPoint
@dagger.hilt.codegen.OriginatingElement(
    topLevelClass = DeviceActivationCodeInputErrorFragment.class
)
@dagger.hilt.InstallIn(
    dagger.hilt.android.components.FragmentComponent.class
)
public interface DeviceActivationErrorFragmentInjector {
    /**
     * Injects the members of the given {@link DeviceActivationCodeInputErrorFragment}.
     */
   void inject(DeviceActivationCodeInputErrorFragment injectedFragment);
}
