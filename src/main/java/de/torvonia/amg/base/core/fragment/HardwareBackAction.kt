/*
 * Wraps the Boolean function run on a hardware back press: fixed true, fixed false or
 * caller-supplied.
 */
package de.torvonia.amg.base.core.fragment

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
sealed class HardwareBackAction(private val defaultAction: () -> Boolean) {
    open val action: () -> Boolean
        get() = defaultAction

    object BackEnabled : HardwareBackAction({ true })
    object BackDisabled : HardwareBackAction({ false })
    /**
     * Either property yields the supplied lambda.
     */
    class CustomBackAction(override val action: () -> Boolean) : HardwareBackAction(action)
}
