/*
 * Adds a conditional composable modifier and an Enter-key hook that runs in the preview pass,
 * before focused children handle the key.
 */
package de.torvonia.common.ui.compose.modifiers

import android.annotation.SuppressLint
import android.view.KeyEvent
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.nativeKeyCode
import androidx.compose.ui.input.key.onPreviewKeyEvent

@SuppressLint("UnnecessaryComposedModifier")
fun Modifier.addIf(
    condition: Boolean,
    action: @Composable Modifier.() -> Modifier
): Modifier = composed {
    // Inside composed the receiver is an empty Modifier, so a false condition adds nothing to the
    // chain.
    if (condition) action() else this
}

/** Invokes [block] on the Enter key; only Enter key events are reported as handled. */
fun Modifier.onEnterKey(block: () -> Unit): Modifier = onPreviewKeyEvent { event ->
    if (event.key.nativeKeyCode == KeyEvent.KEYCODE_ENTER) block()
    event.key.nativeKeyCode == KeyEvent.KEYCODE_ENTER
}
