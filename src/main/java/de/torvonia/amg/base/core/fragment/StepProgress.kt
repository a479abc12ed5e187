/*
 * Turns a step count into a Progress percentage.
 */
package de.torvonia.amg.base.core.fragment

import androidx.compose.runtime.internal.StabilityInferred

/**
 * For step 3 of 4, 3f / 4 * 100 = 75. For 1 of 3, 33.33 is truncated to 33.
 */
@StabilityInferred(parameters = 0)
class StepProgress(val step: Int, val maxStep: Int) : Progress((step.toFloat() / maxStep * 100).toInt())
