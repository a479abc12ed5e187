/*
 * Invoking runs onNavigateToContact on the receiver passed at construction and drops the Job it
 * returns; a receiver that is not a PregnancyCompanionViewModel fails the cast with
 * ClassCastException.
 */
package de.torvonia.amg.pregnancycompanion.ui

import de.torvonia.amg.pregnancycompanion.PregnancyCompanionViewModel
import kotlin.jvm.internal.AdaptedFunctionReference

// Adapts the Job-returning view model call to a Unit callback
class OnNavigateToContactReference(receiver: Any) : AdaptedFunctionReference(0, receiver, PregnancyCompanionViewModel::class.java, "onNavigateToContact", "onNavigateToContact()Lkotlinx/coroutines/Job;", 8), (() -> Any?)
{
    fun invokeOnNavigateToContact()
    {
        (this.receiver as PregnancyCompanionViewModel).onNavigateToContact()
    }

    public override fun invoke() { this.invokeOnNavigateToContact() }
}
