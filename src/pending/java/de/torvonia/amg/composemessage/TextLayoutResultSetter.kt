package de.torvonia.amg.composemessage

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextLayoutResult

/**
 * Stores the latest text-layout result in [state].
 *
 * @property state The persistent [MutableState]<[TextLayoutResult]?>.
 */
internal class TextLayoutResultSetter internal constructor(
    private val state: MutableState<TextLayoutResult?>,
) {
    fun onTextLayout(layout: TextLayoutResult) {
        // Keeps only the latest layout; each result replaces the previous one.
        ComposeMessageScreen.writeTextLayout(state, layout)
    }
}
