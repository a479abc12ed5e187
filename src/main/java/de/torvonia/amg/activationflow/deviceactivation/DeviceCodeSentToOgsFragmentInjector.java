/*
 * Entry point in the fragment component; the fragment base class casts its generated component to
 * this type to inject a DeviceCodeSentToOgsFragment.
 */
package de.torvonia.amg.activationflow.deviceactivation;

@dagger.hilt.internal.GeneratedEntryPoint
@dagger.hilt.codegen.OriginatingElement(
    topLevelClass = DeviceCodeSentToOgsFragment.class
)
@dagger.hilt.InstallIn(
    dagger.hilt.android.components.FragmentComponent.class
)
public interface DeviceCodeSentToOgsFragmentInjector {
    /**
     * Injects the members of the given {@link DeviceCodeSentToOgsFragment}.
     */
   void inject(DeviceCodeSentToOgsFragment injectedFragment);
}
