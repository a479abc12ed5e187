/*
 * Turns lifecycle callbacks into Compose state: an observer on the current lifecycle owner writes
 * each event into a remembered state, which recomposes readers.
 */
package de.torvonia.common.ui.compose.util

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner

/**
 * The last lifecycle event of the composition's lifecycle owner, as state; ON_ANY until the first event.
 */
@Composable
fun rememberLifecycleEvent(): State<Lifecycle.Event> {
    val lifecycleOwner = LocalLifecycleOwner.current
    val event = remember { mutableStateOf(Lifecycle.Event.ON_ANY) }
    // Keyed on the owner, so a new owner gets a fresh observer and the old one is removed on
    // dispose.
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, newEvent -> event.value = newEvent }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }
    return event
}
