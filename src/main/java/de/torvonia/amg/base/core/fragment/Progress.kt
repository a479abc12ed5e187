/*
 * Holds one whole-number progress value; the class is open so subclasses can compute it.
 */
package de.torvonia.amg.base.core.fragment

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
open class Progress(val value: Int)
