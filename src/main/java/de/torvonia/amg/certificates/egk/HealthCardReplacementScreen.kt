/*
 * Renders a certificate-request screen with a description text, an optional info card and a
 * primary request button. The first Content overload observes the view model's uiState LiveData
 * and passes that state and two view model callbacks to the stateless overload, which it wraps in
 * AppTheme. The stateless overload defaults every parameter, so it can be called without a view
 * model, as the preview does. It draws everything from the fields of the state.
 */
package de.torvonia.amg.certificates.egk

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import de.torvonia.amg.certificates.R
import de.torvonia.common.ui.compose.components.cards.InfoCards
import de.torvonia.common.ui.compose.components.Spacers
import de.torvonia.common.ui.compose.components.Texts
import de.torvonia.common.ui.compose.components.buttons.Buttons
import de.torvonia.common.ui.compose.theme.AppTheme
import ui.message.ErrorNotice

internal object HealthCardReplacementScreen {

    @Composable
    fun Content(
        viewModel: HealthCardReplacementViewModel
    ) {
        // Until uiState emits, the screen renders with a default-constructed state, so that
        // default must make a sensible first frame.
        val viewState: HealthCardReplacementViewState by viewModel.uiState.observeAsState(
            initial = HealthCardReplacementViewState()
        )

        AppTheme {
            // The callbacks are method references, so request taps and info-card clicks go
            // straight to the view model, while the stateless overload never touches the view
            // model itself.
            Content(
                viewState,
                onRequestCert = viewModel::onRequestCert,
                onLearnMore = viewModel::showCertificateInfo
            )
        }
    }

    @Composable
    fun Content(
        viewState: HealthCardReplacementViewState = HealthCardReplacementViewState(),
        onRequestCert: () -> Unit = {},
        onLearnMore: () -> Unit = {}
    ) {
        Column(
            modifier = Modifier
                .background(AppTheme.colors.backgroundColors.background)
                .padding(AppTheme.dimensions.standardPadding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Texts.instance.TextString(
                text = stringResource(R.string.certificates_egk_description),
            )
            InfoCard(state = viewState, onClickLearnMore = onLearnMore)
            Spacers.verticalSpacer32dp()
            // The enabled and isLoading flags are read separately from the state, so whatever
            // builds the state sets them independently.
            Buttons.primary.Button(
                text = stringResource(R.string.certificate_request),
                onClick = onRequestCert,
                enabled = viewState.isButtonEnabled,
                isLoading = viewState.showProgress,
                errorNotice = if (!viewState.isOnline) {
                    ErrorNotice.OfflineError
                } else {
                    ErrorNotice.UnknownError
                }
            )
        }
    }

    @Composable
    fun InfoCard(
        state: HealthCardReplacementViewState,
        onClickLearnMore: () -> Unit = { }
    ) {
        // When showInfoCard is false, neither the card nor its 24dp spacer is emitted, so the
        // description is followed directly by the 32dp spacer.
        if (state.showInfoCard) {
            Spacers.verticalSpacer24dp()
            InfoCards.Custom(
                text = stringResource(R.string.certificates_egk_info_card_text),
                subtitle = stringResource(R.string.learn_more),
                onClick = onClickLearnMore
            )
        }
    }
}
