package de.torvonia.amg.mydata.profilesettingsv27.screen

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import de.torvonia.amg.mydata.profilesettingsv27.viewmodel.ProfileSettingsState
import de.torvonia.amg.mydata.profilesettingsv27.viewmodel.ProfileSettingsViewModel
import de.torvonia.amg.odatamodel.model.communication.CommunicationType
import de.torvonia.common.ui.compose.components.snackbar.SnackbarEvent

/**
 * Compose-Rendering für v27 Profil & Einstellungen.
 */
object ProfileSettingsScreenV27 {

    /**
     * Bindet den Screen an das ViewModel; fehlende Zustände werden durch Standardwerte ersetzt.
     */
    @Composable
    fun Content(
        viewModel: ProfileSettingsViewModel,
        profileState: State<ProfileSettingsState?>,
        snackbarState: State<SnackbarEvent?>,
    ) {
        // Before the first emission the state is null, so a default ProfileSettingsState is
        // rendered instead of nothing.
        val state = profileState.value ?: ProfileSettingsState()
        // A missing snackbar event counts as DismissEvent, so this overload always passes a
        // non-null event.
        val event = snackbarState.value ?: SnackbarEvent.DismissEvent

        Content(
            state = state,
            snackbar = event,
            onBackClick = viewModel::onBackClick,
            onEmailHintClick = viewModel::onEmailHintClick,
            onMobileHintClick = viewModel::onMobileHintClick,
            onShippingTypeChanged = viewModel::onShippingTypeChanged,
            onNotificationTypeChanged = viewModel::onNotificationTypeChanged,
            onInfoCardClick = viewModel::onInfoCardClick,
            onSubmit = viewModel::onSubmit
        )
    }

    /**
     * Stateless overload: any callback a caller leaves out falls back to a no-op object and the
     * event is ignored.
     */
    @Composable
    fun Content(
        state: ProfileSettingsState,
        snackbar: SnackbarEvent,
        onBackClick: () -> Unit = NoOpAction,
        onEmailHintClick: () -> Unit = NoOpSecondAction,
        onMobileHintClick: () -> Unit = NoOpThirdAction,
        onShippingTypeChanged: (Int) -> Unit = NoOpIntHandler,
        onNotificationTypeChanged: (CommunicationType, Boolean) -> Unit = NoOpNotificationHandler,
        onInfoCardClick: () -> Unit = NoOpFourthAction,
        onSubmit: () -> Unit = NoOpFifthAction,
    ) {
        Scaffold { paddingValues ->
            // Blendet zwischen Ladeanzeige und Formular über.
            Crossfade(targetState = state.isLoading) { isLoading ->
                when (isLoading) {
                    // Crossfade animates only when isLoading flips; state changes while loading
                    // stays the same do not restart the transition.
                    true -> Loading()
                    false -> SettingsForm(
                        state = state,
                        modifier = Modifier.padding(paddingValues),
                        onEmailHintClick = onEmailHintClick,
                        onMobileHintClick = onMobileHintClick,
                        onShippingTypeChanged = onShippingTypeChanged,
                        onNotificationTypeChanged = onNotificationTypeChanged,
                        onInfoCardClick = onInfoCardClick,
                        onSubmit = onSubmit
                    )
                }
            }
        }
    }

    // Leitet die Schalter der Benachrichtigungsarten an den gemeinsamen Handler weiter.
    internal class EmailToggleHandler(
        private val onCommunicationToggle: (CommunicationType, Boolean) -> Unit,
    ) : (Boolean) -> Unit {
        /**
         * Each handler fixes one CommunicationType and passes the toggle value through unchanged.
         */
        override fun invoke(newState: Boolean) = onCommunicationToggle(CommunicationType.Email, newState)
    }

    internal class PushToggleHandler(
        private val onCommunicationToggle: (CommunicationType, Boolean) -> Unit,
    ) : (Boolean) -> Unit {
        override fun invoke(newState: Boolean) = onCommunicationToggle(CommunicationType.Push, newState)
    }

    internal class MobileToggleHandler(
        private val onCommunicationToggle: (CommunicationType, Boolean) -> Unit,
    ) : (Boolean) -> Unit {
        override fun invoke(newState: Boolean) = onCommunicationToggle(CommunicationType.Mobile, newState)
    }

    /**
     * Each default is a singleton object, so the same instance is passed on every recomposition.
     */
    private object NoOpAction : () -> Unit { override fun invoke() {} }
    private object NoOpSecondAction : () -> Unit { override fun invoke() {} }
    private object NoOpThirdAction : () -> Unit { override fun invoke() {} }
    private object NoOpFourthAction : () -> Unit { override fun invoke() {} }
    private object NoOpFifthAction : () -> Unit { override fun invoke() {} }
    /**
     * The Int argument is discarded; no range is checked here.
     */
    private object NoOpIntHandler : (Int) -> Unit { override fun invoke(p1: Int) {} }
    private object NoOpNotificationHandler : (CommunicationType, Boolean) -> Unit {
        override fun invoke(p1: CommunicationType, p2: Boolean) {}
    }
}
