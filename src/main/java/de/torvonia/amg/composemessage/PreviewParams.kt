/*
 * Holds prebuilt composable lambdas for previewing the message-composing UI. Each is wrapped by
 * composableLambdaInstance with a fixed integer key and then cast to a plain composable function
 * type, so it can be handed on wherever a composable function is expected. Apart from the icon,
 * the lambdas come in pairs: one renders PreviewBody, and the next places that lambda inside a
 * Surface.
 */
package de.torvonia.amg.composemessage

import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.res.stringResource
import de.torvonia.amg.composemessage.viewmodel.ComposeMessageState
import de.torvonia.common.ui.compose.icons.AppIcons
import de.torvonia.common.ui.compose.icons.outlined.Attachment
import de.torvonia.common.ui.compose.theme.AppTheme

object PreviewParams {
    /**
     * Draws the outlined attachment icon, tinted with the theme's primary colour, with its content
     * description taken from a string resource.
     */
    val attachmentIconLambda: @Composable () -> Unit = composableLambdaInstance(-2009881260, false, @Composable {
        Icon(
            imageVector = AppIcons.OutlinedStyle.Attachment,
            contentDescription = stringResource(R.string.mailbox_add_attachment),
            tint = AppTheme.ThemeTokens.colors.primary,
        )
    }) as @Composable () -> Unit

    val composeMessageLambda2: @Composable () -> Unit = composableLambdaInstance(1111441749, false, @Composable {
        PreviewBody()
    }) as @Composable () -> Unit

    // The surface lambdas pass the preceding preview lambda on as their content
    val snackbarLambda3: @Composable () -> Unit = composableLambdaInstance(1863111961, false, @Composable {
        // The inner lambda is read only when this block runs, so its value is taken at composition
        // time.
        Surface(content = composeMessageLambda2)
    }) as @Composable () -> Unit

    val snackbarLambda4: @Composable () -> Unit = composableLambdaInstance(1717731464, false, @Composable {
        // This is the only body that passes an explicit ComposeMessageState; the others call
        // PreviewBody with no argument.
        PreviewBody(ComposeMessageState())
    }) as @Composable () -> Unit

    val snackbarLambda5: @Composable () -> Unit = composableLambdaInstance(2001349444, false, @Composable {
        Surface(content = snackbarLambda4)
    }) as @Composable () -> Unit

    val snackbarLambda6: @Composable () -> Unit = composableLambdaInstance(1287313618, false, @Composable {
        PreviewBody()
    }) as @Composable () -> Unit

    val snackbarLambda7: @Composable () -> Unit = composableLambdaInstance(-284850282, false, @Composable {
        Surface(content = snackbarLambda6)
    }) as @Composable () -> Unit

    val snackbarLambda8: @Composable () -> Unit = composableLambdaInstance(-1264684853, false, @Composable {
        PreviewBody()
    }) as @Composable () -> Unit

    val snackbarLambda9: @Composable () -> Unit = composableLambdaInstance(-1802633073, false, @Composable {
        Surface(content = snackbarLambda8)
    }) as @Composable () -> Unit
}
