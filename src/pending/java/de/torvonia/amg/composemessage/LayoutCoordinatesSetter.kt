package de.torvonia.amg.composemessage

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates

/**
 * Stores the reported [LayoutCoordinates] in [state].
 *
 * @property state The persistent [MutableState]<[LayoutCoordinates]?>.
 */
internal class LayoutCoordinatesSetter internal constructor(
    private val state: MutableState<LayoutCoordinates?>,
) {
    fun onLayoutCoordinates(coordinates: LayoutCoordinates) {
        // Each report replaces the previous coordinates; nothing here resets the state to null.
        ComposeMessageScreen.writeLayoutCoordinates(state, coordinates)
    }
}
