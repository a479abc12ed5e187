/*
 * A two-level quality setting with only the constants LOW and HIGH.
 */
package io.gallero.sdk.ui.configuration.json

enum class QualityLevel { LOW, HIGH }
