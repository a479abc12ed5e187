/*
 * Holds three composable lambdas, created once when the object is first used and shared
 * afterwards. One draws a right-arrow icon tinted with the theme's icon colour. The other two
 * render CertificatesOverviewScreen.ContentLayout with fixed states and
 * SnackbarEvent.LoadingEvent: one with six sample certificates and progress hidden, the other with
 * progress shown. Each body runs only when recomposition is needed, otherwise it skips its group.
 * It is wrapped in trace start and end events that fire only while tracing is active.
 */
package de.torvonia.amg.certificates.overview

import androidx.compose.material.Icon
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import de.torvonia.amg.odatamodel.model.ActiveCertificate
import de.torvonia.common.ui.compose.components.snackbar.SnackbarEvent
import de.torvonia.common.ui.compose.icons.AppIcons
import de.torvonia.common.ui.compose.icons.outlined.ArrowRight
import de.torvonia.common.ui.compose.theme.AppTheme

internal object CertificatesOverviewLambdas {
    /**
     * A fixed id and no tracked parameters let the composer find this lambda again on each
     * recomposition.
     */
    val iconContent: (Composer, Int) -> Unit =
        composableLambdaInstance(
            780499718,
            false,
            { composer: Composer, changed: Int ->
                // Skipped when the arguments are unchanged and the composer allows skipping
                if ((changed and 0xb) != 2 || !composer.skipping) {
                    // Start and end events are both guarded by the same check, so with tracing off
                    // the only cost is that check.
                    if (isTraceInProgress()) {
                        traceEventStart(
                            780499718,
                            changed,
                            -1,
                            "de.torvonia.amg.certificates.overview.ComposableSingletons\$CertificatesOverviewScreenKt.lambda-1.<anonymous> (CertificatesOverviewScreen.kt:133)",
                        )
                    }
                    // The null content description marks the icon as decorative, so accessibility
                    // services skip it.
                    Icon(
                        AppIcons.OutlinedStyle.ArrowRight,
                        null,
                        null,
                        AppTheme.themeTokens.colors.iconTint,
                        composer,
                        48,
                        4,
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    // Skipping to the group end keeps the output of the previous composition for
                    // this group.
                    composer.skipToGroupEnd()
                }
            },
        ) as (Composer, Int) -> Unit

    val snackbarContent: (Composer, Int) -> Unit =
        composableLambdaInstance(
            553185071,
            false,
            { composer: Composer, changed: Int ->
                if ((changed and 0xb) != 2 || !composer.skipping) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            553185071,
                            changed,
                            -1,
                            "de.torvonia.amg.certificates.overview.ComposableSingletons\$CertificatesOverviewScreenKt.lambda-2.<anonymous> (CertificatesOverviewScreen.kt:170)",
                        )
                    }
                    // A new screen object is built on each run of this body; the two empty lambdas
                    // fill the screen's callback slots, so its actions do nothing here.
                    CertificatesOverviewScreen().ContentLayout(
                        CertificatesOverviewState(
                            showProgress = false,
                            certificates =
                                List(5) { index -> "Bescheinigung $index" }
                                    .map { name -> ActiveCertificate("", name) }
                                    .plus(
                                        ActiveCertificate(
                                            "",
                                            "Bescheingung with very very very long title",
                                        ),
                                    ),
                        ),
                        SnackbarEvent.LoadingEvent,
                        {},
                        {},
                        composer,
                        3512,
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            },
        ) as (Composer, Int) -> Unit

    val emptySnackbarContent: (Composer, Int) -> Unit =
        composableLambdaInstance(
            -968364681,
            false,
            { composer: Composer, changed: Int ->
                if ((changed and 0xb) != 2 || !composer.skipping) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -968364681,
                            changed,
                            -1,
                            "de.torvonia.amg.certificates.overview.ComposableSingletons\$CertificatesOverviewScreenKt.lambda-3.<anonymous> (CertificatesOverviewScreen.kt:188)",
                        )
                    }
                    // Unlike the sample list, this state sets only showProgress, so it shows the
                    // screen in its progress state.
                    CertificatesOverviewScreen().ContentLayout(
                        CertificatesOverviewState(showProgress = true),
                        SnackbarEvent.LoadingEvent,
                        {},
                        {},
                        composer,
                        3512,
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    // As in the other lambdas, this skips the whole call when the composer reports
                    // nothing changed.
                    composer.skipToGroupEnd()
                }
            },
        ) as (Composer, Int) -> Unit
}
