/*
 * Declares the entry point that the activity component exposes;
 * HiltActivationFlowActivity.inject() casts its generated component to this type to fill an
 * ActivationFlowActivity's injected fields.
 */
package de.torvonia.amg.activationflow;

import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@dagger.hilt.codegen.OriginatingElement(
    topLevelClass = ActivationFlowActivity.class
)
@dagger.hilt.InstallIn(
    dagger.hilt.android.components.ActivityComponent.class
)
public interface ActivationFlowActivityInjector {
    /**
     * Injects the members of the given {@link ActivationFlowActivity}.
     */
   void inject(ActivationFlowActivity injectedActivity);
}
