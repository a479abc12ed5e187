/*
 * Builds a full-width modal dialog that lists values in a vertically scrolling column. Each row is
 * drawn by a caller-supplied composable slot, which by default shows the value's toString text.
 * Tapping a row calls the pick callback with that value and then the dismiss callback, so the
 * caller hides the dialog in its dismiss handler. A preview shows three strings inside the app
 * theme in light and dark mode.
 */
package de.torvonia.common.ui.compose.components.dialogs

import android.content.res.Configuration.UI_MODE_NIGHT_YES
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import de.torvonia.common.ui.compose.components.dialogs.utils.AokDialogDefaults
import de.torvonia.common.ui.compose.components.tooling.ScalingPreviews
import de.torvonia.common.ui.compose.theme.AppTheme

/**
 * Shows a scrollable list of [values]; picking one reports it via [onValuePicked] and dismisses the dialog.
 */
@Composable
fun <T> ValuePickerDialog(
    values: List<T>,
    onValuePicked: (T) -> Unit,
    onDismissRequest: () -> Unit,
    content: @Composable (T) -> Unit = { value -> Text(text = value.toString()) }
) {
    // Turning off the platform default width lets the dialog span the window, so the surrounding
    // Box padding alone sets the side margins.
    val dialogProperties = DialogProperties(usePlatformDefaultWidth = false)

    Dialog(onDismissRequest = onDismissRequest, dialogProperties) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = AppTheme.dimensions.dialogHorizontalPadding)
        ) {
            Surface(
                modifier = Modifier
                    .fillMaxWidth(),
                shape = AokDialogDefaults.shape
            ) {
                // The scroll state lets a list taller than the window scroll inside the dialog.
                Column(
                    modifier = Modifier.verticalScroll(rememberScrollState()),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Rows are built in a plain Column, so every value is composed at once, and an
                    // empty list shows an empty surface.
                    values.forEach { value ->
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .heightIn(min = AppTheme.dimensions.itemHeight)
                                .clickable {
                                    // The value is reported before dismissal is requested, and
                                    // both run on every tap.
                                    onValuePicked(value)
                                    onDismissRequest()
                                }
                                .padding(horizontal = AppTheme.dimensions.itemHorizontalPadding),
                            contentAlignment = Alignment.CenterStart,
                        ) {
                            content.invoke(value)
                        }
                    }
                }
            }
        }
    }
}

@Composable
@ScalingPreviews
@Preview(group = "Light Mode", widthDp = 400, heightDp = 400)
@Preview(group = "Dark Mode", widthDp = 400, heightDp = 400, uiMode = UI_MODE_NIGHT_YES)
fun PreviewValuePickerDialog() {
    AppTheme {
        // The preview leaves content at its default, so each row shows its string as text.
        ValuePickerDialog(
            values = listOf("Value 1", "Value 2", "Value 3"),
            onValuePicked = {},
            onDismissRequest = {}
        )
    }
}
