/*
 * Shows a full-height popup that follows a LiveData result state and renders an animated result
 * screen for it, with a close button on top. The close button goes through handleStatus, which
 * either calls onClose directly or puts a confirmation dialog into a remembered state slot. That
 * slot is rendered inside the same popup and cleared again when the dialog closes. The private
 * AnimatedResultScreen wrapper also announces the description of the matching entry for
 * accessibility.
 */
package de.torvonia.common.ui.compose.components.dialogs

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.Immutable
import androidx.compose.ui.Modifier
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties
import androidx.lifecycle.LiveData

import de.torvonia.common.core.android.Message
import de.torvonia.common.ui.compose.components.AnimatedResultScreen
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.ui.res.stringResource
import de.torvonia.common.ui.compose.icons.AppIcons
import de.torvonia.common.ui.compose.icons.outlined.Close
import de.torvonia.common.ui.compose.components.ResultData
import de.torvonia.common.ui.compose.components.ResultState
import de.torvonia.common.ui.compose.theme.AppTheme
import de.torvonia.common.ui.compose.util.ComposableContent
import de.torvonia.common.ui.compose.util.ComposeAccessibilityHelper
import resources.R

@Immutable
class ResultScreenPopup
constructor(
    val state: LiveData<ResultState?>,
    val resultDataList: @Composable () -> List<ResultData>,
    val cancelable: Boolean = true,
    val onClose: () -> Unit
) : ComposableContent {

    @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
    @Composable
    override fun render() {
        // A null value, including before the LiveData has emitted, falls back to a default
        // ResultState, so there is always a status to render and to pass to handleStatus.
        val status = state.observeAsState().value ?: ResultState()
        // Holds the dialog shown over the result screen. Remember keeps it across recompositions,
        // and null means no dialog is shown.
        val dialogContent: MutableState<ComposableContent?> = remember { mutableStateOf(null) }

        // Back-press dismissal is enabled only when cancelable is true, and the platform default
        // width is turned off so the content sets its own width.
        Popup(
            properties = PopupProperties(
                focusable = true,
                dismissOnBackPress = cancelable,
                usePlatformDefaultWidth = false
            )
        ) {
            Column(modifier =
                Modifier
                    .fillMaxHeight(1f)
                    .background(AppTheme.colors.surfaceColor.main)) {
                // The click reads the status captured in this composition, so it acts on the
                // latest observed state.
                IconButton(onClick = { handleStatus(status, dialogContent) }) {
                    Icon(
                        imageVector = AppIcons.OutlinedStyle.Close,
                        contentDescription = stringResource(R.string.close),
                        tint = AppTheme.colors.surfaceColor.info,
                    )
                }
                AnimatedResultScreen(status, resultDataList)
            }

            // Rendered after the column inside the popup, so a shown confirmation dialog is drawn
            // over the result screen.
            dialogContent.value?.render()
        }
    }

    @Composable
    private fun AnimatedResultScreen(status: ResultState, resultDataList: @Composable () -> List<ResultData>) {
        // A new helper is created on each composition, but announce only runs inside
        // LaunchedEffect, keyed on the description.
        val a11y = ComposeAccessibilityHelper()
        // Announces the description of the first entry whose id matches the status, once when it
        // appears or changes; nothing is announced when no entry matches.
        val description = resultDataList.invoke().find { status.activeState == it.id }?.contentDescription
        LaunchedEffect(description) {
            description?.let { a11y.announce(it) }
        }

        Box {
            // The fully qualified name calls the shared component of the same name, not this
            // private wrapper, which would otherwise call itself.
            de.torvonia.common.ui.compose.components.AnimatedResultScreen(
                resultDataList = resultDataList,
                activeStateId = status.activeState,
                backgroundColor = AppTheme.colors.surfaceColor.main,
                spacing = AppTheme.spacing.large,
            )
        }
    }

    // A finished send closes right away; while loading or after a failure the user has to confirm.
    private fun handleStatus(status: ResultState, dialogContent: MutableState<ComposableContent?>) {
        // Any other activeState matches no branch, so pressing close does nothing.
        when (status.activeState) {
            "send_success" -> {
                onClose()
            }

            "send_loading", "send_failed" -> {
                showConfirmation(dialogContent = dialogContent)
            }
        }

    }

    private fun showConfirmation(dialogContent: MutableState<ComposableContent?>) {
        // Yes calls onClose, while No or closing the dialog clears the slot, so the dialog
        // disappears and the result screen stays.
        dialogContent.value = CustomDialog(
            message = Message.Id(R.string.result_close_confirmation_text),
            primaryButton = Message.Id(R.string.yes),
            onPrimaryButtonClick = onClose,
            secondaryButton = Message.Id(R.string.no),
            onClose = { dialogContent.value = null },
        )
    }
}
