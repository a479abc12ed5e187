/*
 * Entry point in the fragment component; the fragment base class casts its generated component to
 * this type to inject a DeviceCodeSentViaMailFragment.
 */
package de.torvonia.amg.activationflow.deviceactivation;

@dagger.hilt.internal.GeneratedEntryPoint
@dagger.hilt.codegen.OriginatingElement(
    topLevelClass = DeviceCodeSentViaMailFragment.class
)
@dagger.hilt.InstallIn(
    dagger.hilt.android.components.FragmentComponent.class
)
public interface DeviceCodeSentViaMailFragmentInjector {
    /**
     * Injects the members of the given {@link DeviceCodeSentViaMailFragment}.
     */
   void inject(DeviceCodeSentViaMailFragment injectedFragment);
}
