package de.torvonia.amg.login.authenticationerror

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Observer
import de.torvonia.amg.login.R

/**
 * The screen shown after a failed log-in or unlock: the error text, the primary action of the mode
 * (search after a log-in, the forgotten-password dialog after an unlock), help, and while log-in
 * items are shown the website of the selected insurer.
 */
object AuthenticationErrorScreen {

    /**
     * Without a view model (the preview) the screen shows the default state and its buttons do
     * nothing.
     */
    @Composable
    operator fun invoke(viewModel: AuthenticationErrorViewModel? = null) {
        var state by remember { mutableStateOf(viewModel?.uiState?.value ?: AuthenticationErrorState()) }
        if (viewModel != null) {
            DisposableEffect(viewModel) {
                val observer = Observer<AuthenticationErrorState> { state = it }
                viewModel.uiState.observeForever(observer)
                onDispose { viewModel.uiState.removeObserver(observer) }
            }
        }
        ContentState(
            state = state,
            onPrimaryAction = { viewModel?.onPrimaryAction() },
            onHelp = { viewModel?.onOpenHelp() },
            onWebsite = { viewModel?.openInsuranceCompanyWebsite() },
        )
    }

    @Composable
    fun ContentState(
        state: AuthenticationErrorState,
        onPrimaryAction: () -> Unit = {},
        onHelp: () -> Unit = {},
        onWebsite: () -> Unit = {},
    ) {
        Column(
            modifier = Modifier.fillMaxSize().padding(24.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            Text(text = stringResource(R.string.login_error_credentials_wrong))
            Button(onClick = onPrimaryAction) {
                Text(text = stringResource(R.string.password_forgotten))
            }
            TextButton(onClick = onHelp) {
                Text(text = stringResource(R.string.authentication_error_help))
            }
            if (state.isShowingLoginItems() && state.getSelectedInsurance().isNotEmpty()) {
                TextButton(onClick = onWebsite) {
                    Text(text = state.getSelectedInsurance())
                }
            }
        }
    }
}
