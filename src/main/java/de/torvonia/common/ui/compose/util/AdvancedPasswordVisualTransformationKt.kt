/*
 * Builds a password transformation that reveals the character just typed before the cursor, then
 * masks everything once revealDelayMillis has passed without further edits. Each new text resets
 * showPassword to true and restarts the effect, which cancels the pending delay.
 */
@file:JvmName("AdvancedPasswordVisualTransformationKt")

package de.torvonia.common.ui.compose.util

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import kotlinx.coroutines.delay

@Composable
fun rememberAdvancedPasswordVisualTransformation(
    text: TextFieldValue,
): VisualTransformation {
    var showPassword by remember(text.text) { mutableStateOf(true) }

    // Reveals the character before the cursor until the delay has passed after the last change
    LaunchedEffect(text.text) {
        delay(AdvancedPasswordVisualTransformation.revealDelayMillis)
        showPassword = false
    }

    return remember(text.text, showPassword) {
        // With the cursor at 3 in "abc", index 2 ('c') is shown; a cursor at 0 gives -1, which the
        // filter treats as out of range and masks all.
        AdvancedPasswordVisualTransformation(
            visibleChar = if (showPassword)
                text.selection.end - 1
            else
                null,
        )
    }
}
