/*
 * Chains nested Compose modifiers into event handlers. Each node provides itself under its key and
 * reads the nearest ancestor under that key as its parent. Pre-events run from the outermost
 * ancestor inward, then events run from this node outward, and the first handler returning true
 * stops the pass.
 */
package app.ui.events

import androidx.compose.ui.modifier.ModifierLocalConsumer
import androidx.compose.ui.modifier.ModifierLocalProvider
import androidx.compose.ui.modifier.ModifierLocalReadScope
import androidx.compose.ui.modifier.ProvidableModifierLocal

open class EventHandlerNode<T : FocusAwareEvent>(
    val onEvent: ((FocusAwareEvent) -> Boolean)?,
    val onPreEvent: ((FocusAwareEvent) -> Boolean)?,
    override val key: ProvidableModifierLocal<EventHandlerNode<T>>
) : ModifierLocalConsumer, ModifierLocalProvider<EventHandlerNode<T>> {
    private var parent: EventHandlerNode<T>? = null
    override val value: EventHandlerNode<T>
        get() = this

    override fun onModifierLocalsUpdated(scope: ModifierLocalReadScope) {
        parent = with(scope) { key.current }
    }

    private fun dispatchEvent(event: T): Boolean {
        return onEvent?.invoke(event) == true || (parent?.dispatchEvent(event) ?: false)
    }

    private fun dispatchPreEvent(event: T): Boolean {
        return parent?.dispatchPreEvent(event) == true || onPreEvent?.invoke(event) == true
    }

    fun handleEvent(event: T): Boolean {
        // For a chain A→B→C, C.handleEvent tries the pre-handlers of A, B and C, then the handlers
        // of C, B and A.
        return dispatchPreEvent(event) || dispatchEvent(event)
    }
}
