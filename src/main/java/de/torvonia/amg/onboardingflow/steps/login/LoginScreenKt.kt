/*
 * Design-time preview of the login screen, built from a default LoginViewState on a white surface
 * with input enabled and no view model.
 */
package de.torvonia.amg.onboardingflow.steps.login

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview

@Preview(showSystemUi = true)
@Composable
private fun LoginScreenPreview() {
    Surface(color = Color.White) {
        LoginScreen.Content(
            state = LoginViewState(),
            enabled = true,
        )
    }
}
