/*
 * Shows terms and conditions in an onboarding layout, with an accept button that is enabled only
 * after the user scrolls to the bottom. The scroll state is shared with OnboardingLayout. A flag
 * derived from it enables the button through a one-way latch and also controls a spacer above the
 * button. The text argument is loaded into a WebView as a URL.
 */
package de.torvonia.amg.onboardingflow.steps.common

import android.webkit.WebView
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.viewinterop.AndroidView
import de.torvonia.amg.base.core.extensions.disableWebViewScripts
import de.torvonia.amg.onboardingflow.R
import de.torvonia.common.ui.compose.components.OnboardingLayout
import de.torvonia.common.ui.compose.components.Spacers
import de.torvonia.common.ui.compose.components.buttons.Buttons
import de.torvonia.common.ui.compose.theme.AppTheme
import de.torvonia.common.ui.compose.util.ScaffoldInsets

@Composable
fun OnboardingTermsAndConditions(
    text: String? = null,
    scaffoldInsets: ScaffoldInsets = ScaffoldInsets(false),
    onAccept: () -> Unit = {},
) {
    // Works as a latch: it is set true once the end is reached and nothing resets it, so scrolling
    // back up keeps the button enabled.
    var accepted by remember {
        mutableStateOf(false)
    }
    val scroll = rememberScrollState()
    val scrolledToEnd by remember {
        derivedStateOf {
            // A nonzero max is required, so content that needs no scrolling never counts as read;
            // for example, value 0 and max 0 gives false.
            scroll.value == scroll.maxValue && scroll.maxValue != 0
        }
    }
    // Keyed on the flag so the effect reruns each time the flag flips.
    LaunchedEffect(scrolledToEnd) {
        // Zustimmung wird erst nach dem Scrollen bis zum Ende freigegeben
        if (scrolledToEnd) accepted = true
    }
    AppTheme {
        Column {
            // Weight 1 gives the content all the height left after the button.
            Box(modifier = Modifier.weight(1f)) {
                OnboardingLayout(
                    title = stringResource(R.string.terms_and_conditions_title),
                    scrollState = scroll,
                    scaffoldInsets = scaffoldInsets
                ) {
                    TermsAndConditions(text)
                }
            }
            AcceptButton(
                textRes = R.string.accept,
                enabled = accepted,
                showSpacer = !scrolledToEnd,
                onClick = onAccept
            )
        }
    }
}

@Composable
private fun TermsAndConditions(text: String?) {
    Spacers.horizontalSpacer8dp()
    // A null text renders only the spacer.
    text?.let {
        WebViewComp(it)
    }
}

@Composable
private fun WebViewComp(text: String) {
    // update reruns on recomposition, and each run disables scripts and then loads the text as a
    // URL.
    AndroidView(
        factory = { context -> WebView(context) },
        update = { webView ->
            webView.disableWebViewScripts()
            webView.loadUrl(text)
        }
    )
}

/**
 * Zeigt den Button zum Akzeptieren.
 */
@Composable
private fun AcceptButton(
    textRes: Int,
    enabled: Boolean,
    showSpacer: Boolean,
    onClick: () -> Unit= {}
) {
    // The extra spacer is dropped once the end is reached.
    if (showSpacer) Spacers.horizontalSpacer8dp()
    Buttons.primary.Button(
        text = stringResource(textRes),
        modifier = Modifier
            .padding(horizontal = AppTheme.dimensions.horizontalPadding),
        enabled = enabled,
        onClick = onClick
    )
    Spacers.verticalSpacer8dp()

}
