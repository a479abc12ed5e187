/*
 * Wraps an InteractionSource and moves every press it reports by subtracting delta from its
 * position; for example, a press at (30, 40) with delta (10, 5) comes out at (20, 35). Collecting
 * interactions collects the upstream flow through a collector that rewrites each value before
 * passing it on. The press-to-copy map belongs to the source, so all collectors share it. A
 * release or cancel swaps its press for the stored copy, so what is emitted downstream refers to
 * the shifted press.
 */
package de.torvonia.common.ui.compose.components

import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.ui.geometry.Offset
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class MappedInteractionSource(
    underlyingInteractionSource: InteractionSource,
    private val delta: Offset,
) : InteractionSource {

    /**
     * Passes this source so the flow's collectors can read and update mappedPresses.
     */
    override val interactions: Flow<Interaction> = MappedInteractionFlow(
        underlyingInteractionSource.interactions,
        mapping = this,
    )

    /**
     * Keyed by the upstream press, with the shifted copy as the value. An entry lasts from that
     * press until its release or cancel removes it.
     */
    private val mappedPresses = mutableMapOf<PressInteraction.Press, PressInteraction.Press>()

    private fun remapPress(press: PressInteraction.Press): PressInteraction.Press {
        return PressInteraction.Press(press.pressPosition - delta)
    }

    private class MappedInteractionFlow(
        private val upstream: Flow<Interaction>,
        private val mapping: MappedInteractionSource,
    ) : Flow<Interaction> {

        override suspend fun collect(collector: FlowCollector<Interaction>) =
            upstream.collect(
                collector = MappedInteractionCollector(
                    downstream = collector,
                    mapping = mapping,
                )
            )

        // Replaces each press with its shifted copy and points releases and cancels at that copy.
        private class MappedInteractionCollector(
            private val downstream: FlowCollector<Interaction>,
            private val mapping: MappedInteractionSource
        ) : FlowCollector<Interaction> {
            // If a release or cancel has a press with no entry in the map, it is passed on
            // unchanged. This happens when the press came before collection began or its entry was
            // already removed.
            override suspend fun emit(value: Interaction) = downstream.emit(
                when (value) {
                    is PressInteraction.Press -> {
                        value.remapPress().also { mapped ->
                            mapping.mappedPresses[value] = mapped
                        }
                    }

                    is PressInteraction.Release -> mapping.mappedPresses.remove(value.press)
                        ?.let(PressInteraction::Release)
                        ?: value

                    is PressInteraction.Cancel -> mapping.mappedPresses.remove(value.press)
                        ?.let(PressInteraction::Cancel)
                        ?: value

                    else -> value
                }
            )

            private fun PressInteraction.Press.remapPress(): PressInteraction.Press =
                mapping.remapPress(press = this)
        }

    }

}
