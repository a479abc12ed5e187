/*
 * Previews the error screen on a white surface with full system UI. It passes no arguments, so it
 * relies on the screen's parameter defaults.
 */
package de.torvonia.amg.login.authenticationerror

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview

    @Preview(showSystemUi = true)
    @Composable
    private fun LoginErrorScreenPreview() {
        Surface(color = Color.White) {
            AuthenticationErrorScreen()
        }
    }
