/*
 * Holds a width and height pair as doubles, with no unit or validation.
 */
package io.gallero.sdk.ui.configuration.json

data class JsonSize (
    var width: Double,
    var height: Double
)
