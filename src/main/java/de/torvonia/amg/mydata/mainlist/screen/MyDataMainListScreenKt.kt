/*
 * Shows the main list screen in Compose previews at three font scales, all sharing one composable
 * that supplies a default state and empty click handlers.
 */
package de.torvonia.amg.mydata.mainlist.screen

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

import de.torvonia.amg.mydata.mainlist.viewmodel.ConnectivityState
import de.torvonia.amg.mydata.mainlist.viewmodel.MyDataMainListState
import de.torvonia.common.ui.compose.theme.AppTheme

@Composable
fun PreviewMainList() {
    // Default constructor values decide what the preview lists.
    val sampleState =
        MyDataMainListState()
    val connectivityState = ConnectivityState.None
    // AppTheme and Surface give the screen themed colors, typography and background.
    AppTheme {
        Surface {
            // Callbacks are empty lambdas, so taps do nothing here.
            MyDataMainListScreen().MainListScreen(
                state = sampleState,
                snackbarState = connectivityState,
                onPersonalDataClick = {},
                onBankConnectionClick = {},
                onMembershipClick = {},
                onCopaymentExemptionClick = {},
                onHealthCardClick = {},
                onBrimeToClick = {},
                onChildBrimeToClick = {},
                onPregnancyCompanionClick = {},
            )
        }
    }
}

/**
 * Font scale 0.5 halves text size, the smallest of the three checks.
 */
@Preview(showSystemUi = true, fontScale = 0.5f)
@androidx.compose.runtime.Composable
@Suppress("ktlint:standard:function-naming")
fun MainListPreviewScaleSmall() {
    PreviewMainList()
}

@Preview(showSystemUi = true, fontScale = 1.0f)
@androidx.compose.runtime.Composable
@Suppress("ktlint:standard:function-naming")
fun MainListPreviewScaleNormal() {
    PreviewMainList()
}

/**
 * Doubled text shows whether rows still fit at large system fonts.
 */
@Preview(showSystemUi = true, fontScale = 2.0f)
@androidx.compose.runtime.Composable
@Suppress("ktlint:standard:function-naming")
fun MainListPreviewScaleBig() {
    PreviewMainList()
}
