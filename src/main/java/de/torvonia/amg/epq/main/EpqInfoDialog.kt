/*
 * Shows a modal dialog with an animated illustration, a header, body text and a close button in
 * the top-right corner. The caller supplies onClose, which receives DialogAction.DismissRequest
 * when the dialog is dismissed from outside and DialogAction.CloseButton when the button is
 * tapped. The dialog holds no open or closed state of its own, so it stays visible for as long as
 * the caller keeps calling render.
 */
package de.torvonia.amg.epq.main

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import de.torvonia.amg.epq.R
import de.torvonia.common.ui.compose.components.Spacers
import de.torvonia.common.ui.compose.components.Texts
import de.torvonia.common.ui.compose.components.buttons.CloseButton
import de.torvonia.common.ui.compose.components.dialogs.CustomDialog.DialogAction
import de.torvonia.common.ui.compose.theme.AppTheme
import de.torvonia.common.ui.compose.util.ComposableContent
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition

class EpqInfoDialog(val onClose: (DialogAction) -> Unit) : ComposableContent {
    @Composable
    override fun render() {
        // The composition is loaded from the app's assets folder and is null until the file has
        // been parsed, so the animation area stays empty at first.
        val composition by rememberLottieComposition(
            spec = LottieCompositionSpec.Asset("icons/ic_epq_lens.json")
        )
        // With the default settings the animation plays once, so progress runs from 0 to 1 and
        // then stays on the last frame.
        val progress by animateLottieCompositionAsState(composition)

        Dialog(
            onDismissRequest = { onClose(DialogAction.DismissRequest) },
            properties = DialogProperties(usePlatformDefaultWidth = false)
        ) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = AppTheme.dimensions.contentPadding)
            ) {
                // The close button is a child of this scrolling Box, so it scrolls away together
                // with the text instead of staying fixed.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .verticalScroll(rememberScrollState())
                        .background(AppTheme.colors.base.surface, MaterialTheme.shapes.medium)
                ) {
                    Column(
                        modifier = Modifier.padding(AppTheme.dimensions.contentPadding),
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        LottieAnimation(
                            composition = composition,
                            progress = progress,
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(180.dp)
                        )
                        Spacers.verticalSpacer16dp()
                        Texts.h2.TextResource(R.string.epg_info_dialog_header)
                        Spacers.verticalSpacer16dp()
                        Texts.body2.TextResource(R.string.epg_info_dialog_text)
                    }
                    // Declared after the Column so it is drawn on top of it, aligned to the
                    // top-end corner of the surface and inset by the button padding.
                    CloseButton(
                        modifier = Modifier
                            .align(Alignment.TopEnd)
                            .padding(
                                top = AppTheme.dimensions.buttonPadding,
                                end = AppTheme.dimensions.buttonPadding
                            ),
                        onClick = { onClose(DialogAction.CloseButton) },
                    )
                }
            }
        }
    }
}
