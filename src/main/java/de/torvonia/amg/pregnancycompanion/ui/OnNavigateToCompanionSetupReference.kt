package de.torvonia.amg.pregnancycompanion.ui

import de.torvonia.amg.pregnancycompanion.PregnancyCompanionViewModel
import kotlin.jvm.internal.AdaptedFunctionReference

// Adapts the Job-returning view model call to a Unit callback
class OnNavigateToCompanionSetupReference(receiver: Any) : AdaptedFunctionReference(0, receiver, PregnancyCompanionViewModel::class.java, "onNavigateToCompanionSetup", "onNavigateToCompanionSetup()Lkotlinx/coroutines/Job;", 8), (() -> Any?)
{
    /**
     * The returned Job is discarded, so the caller can neither await nor cancel this navigation.
     */
    fun invokeOnNavigateToCompanionSetup()
    {
        (this.receiver as PregnancyCompanionViewModel).onNavigateToCompanionSetup()
    }

    /**
     * Satisfies the () -> Any? contract.
     */
    public override fun invoke() { this.invokeOnNavigateToCompanionSetup() }
}
