/*
 * Declares two top-level integer padding constants for the activatedevice package.
 */
package de.torvonia.amg.onboardingflow.steps.activatedevice

const val paddingSmall = 8
const val paddingTiny = 3
