/*
 * toScalingMode maps each constant to the PreviewFitMode constant of the same name.
 */
package io.gallero.sdk.ui.configuration.json

enum class ScalingMode { FIT_IN, FILL_IN }
