package de.torvonia.amg.base.core.extensions

import androidx.annotation.StringRes
import de.torvonia.amg.base.core.fragment.FragmentEvent
import de.torvonia.amg.base.core.fragment.FragmentEventListener
import de.torvonia.common.core.android.Message

/**
 * Passes the resource id, not resolved text, in a NewTitle event.
 */
fun FragmentEventListener.showMessageRes(@StringRes messageRes: Int) {
    onEvent(FragmentEvent.NewTitle(Message.Id(messageRes)))
}

fun FragmentEventListener.showMessageText(title: String) {
    onEvent(FragmentEvent.NewTitle(Message.Text(title)))
}
