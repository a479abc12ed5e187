/*
 * Shows caller content in a dialog whose root box is sized to the host screen instead of the
 * platform's default dialog width. FullScreenDialog reads the context and density from the
 * caller's composition. Inside the dialog it asks screenSize for a pixel size, converts that to
 * dp, and gives it to a Box that also turns taps not consumed by the content into onClickOutside.
 * The preview switches a state flag between the open dialog and a button that reopens it.
 */
package de.torvonia.common.ui.compose.components.dialogs

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import de.torvonia.common.ui.compose.components.tooling.ScalingPreviews
import de.torvonia.common.ui.compose.modifiers.clickableWithoutIndication
import de.torvonia.common.ui.compose.theme.AppTheme

@Composable
fun FullScreenDialog(
    modifier: Modifier = Modifier,
    onDismissRequest: () -> Unit,
    onClickOutside: () -> Unit = onDismissRequest,
    content: @Composable BoxScope.() -> Unit
) {
    // Captured outside Dialog so that screenSize receives the caller's context; a context that is
    // not itself an Activity falls to the display-metrics branch.
    val context = LocalContext.current
    // Pixels per dp, used below to turn the pixel size into dp: 1080 px at density 2.625 gives
    // about 411 dp.
    val density = LocalDensity.current.density

    // usePlatformDefaultWidth is off so that the explicit width and height set below are not
    // capped by the platform's default dialog width.
    Dialog(
        onDismissRequest = onDismissRequest,
        properties = DialogProperties(
            usePlatformDefaultWidth = false,
        ),
    ) {
        // Recomputed whenever the dialog content recomposes, so the size reflects the decor view
        // at that moment.
        val size: Size = screenSize(context)

        // The unbounded wrapContentSize lets the fixed size exceed the incoming constraints, and
        // the caller's modifier is applied last. The click lambda is remembered per
        // onClickOutside, so it is rebuilt only when that callback changes; with the default, any
        // tap the content does not consume dismisses the dialog.
        Box(
            modifier = Modifier
                .wrapContentSize(Alignment.TopStart, unbounded = true)
                .width((size.width / density).dp)
                .height((size.height / density).dp)
                .clickableWithoutIndication(
                    onClick = remember(onClickOutside) { { onClickOutside() } }
                )
                .then(modifier),
            content = content
        )
    }
}

@ScalingPreviews
@Composable
@Preview(group = "Light Mode", showSystemUi = true)
@Preview(group = "Dark Mode", showSystemUi = true, uiMode = Configuration.UI_MODE_NIGHT_YES)
fun PreviewFullScreenDialog() {
    AppTheme {
        // Dismissing the dialog clears this flag, which shows a button that sets it again.
        var isShowing by remember { mutableStateOf(true) }

        if (isShowing) {
            FullScreenDialog(
                onDismissRequest = { isShowing = false },
                content = {
                    Text("Fullscreen Dialog")
                }
            )
        } else {
            Button(
                onClick = { isShowing = true },
                content = {
                    Text("Show Fullscreen Dialog")
                }
            )
        }
    }
}

// Size of the activity's decor view without the stable system insets, else the size of the display
private fun screenSize(context: Context): Size {
    // In the Activity branch, the decor view size is reduced by the stable insets on each side: a
    // 1080 by 1920 px view with no side insets, a 63 px top inset and a 126 px bottom inset gives
    // 1080 by 1731.
    return when (context) {
        is Activity -> {
            val decorView = context.window.decorView
            val winMetrics = decorView.rootWindowInsets
            val width =
                decorView.width.toFloat() - winMetrics.stableInsetLeft - winMetrics.stableInsetRight
            val height =
                decorView.height.toFloat() - winMetrics.stableInsetTop - winMetrics.stableInsetBottom
            Size(width, height)
        }
        else -> {
            // Any other context uses the display metrics in pixels, with no insets subtracted.
            Size(
                context.resources.displayMetrics.widthPixels.toFloat(),
                context.resources.displayMetrics.heightPixels.toFloat()
            )
        }
    }
}
