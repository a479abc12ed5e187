/*
 * Declares three preview entry points and a placeholder. Each preview renders AppTheme around one
 * of the ScannerPreviewContents document previews. The placeholder draws the ic_placeholder_large
 * drawable in a layout sized by v1_2.l. All four follow one pattern: take a restart composer from
 * p with a fixed key, run the body unless changed is 0 and r() allows skipping, then register a
 * lambda that calls the function again with changed or 1.
 */
package de.torvonia.common.features.scannercore.screens

import androidx.compose.foundation.h0_2
import androidx.compose.foundation.layout.v1_2
import androidx.compose.runtime.n_2
import androidx.compose.runtime.q2_2
import androidx.compose.runtime.q3_2
import androidx.compose.runtime.t_2
import androidx.compose.runtime.v_2
import androidx.compose.ui.layout.z_2
import androidx.compose.ui.o_2
import androidx.compose.ui.platform.m0_2
import de.torvonia.common.features.scannercore.R
import de.torvonia.common.ui.compose.components.tooling.DevicePreviews
import de.torvonia.common.ui.compose.components.tooling.FontScalePreviews
import de.torvonia.common.ui.compose.components.tooling.ThemePreviews
import de.torvonia.common.ui.compose.theme.AppTheme
import preview.ScreenPreview

@ThemePreviews
@FontScalePreviews
@DevicePreviews
@androidx.compose.runtime.i_2
@n_2(applier = "androidx.compose.ui.UiComposable")
fun DefaultPreview(
    composer: t_2?,
    changed: Int,
) {
    // The same number, -661293940, is passed to both p and v_2.w0.
    val restartComposer = composer!!.p(-661293940)
    // Only a call with changed 0 can take the skip branch. The re-invocation registered below
    // passes changed or 1, so a changed of 0 becomes 1 and the body always runs.
    if (changed == 0 && restartComposer.r()) {
        restartComposer.Y()
    } else {
        if (v_2.g0()) {
            v_2.w0(-661293940, changed, -1, "de.torvonia.common.features.scannercore.screens.DefaultPreview (ScannerDocumentScreen.kt:609)")
        }
        AppTheme(ScannerPreviewContents.getDocumentPreview3(), restartComposer, 6)
        if (v_2.g0()) {
            v_2.v0()
        }
    }
    // When u() returns null, nothing is registered. Otherwise the lambda ignores its second
    // argument and reuses the captured changed.
    restartComposer.u()?.a { nextComposer, _ -> DefaultPreview(nextComposer, changed or 1) }
}

/**
 * Follows the same pattern as DefaultPreview with key 149019316, and renders getDocumentPreview1.
 */
@androidx.compose.runtime.i_2
@n_2(applier = "androidx.compose.ui.UiComposable")
@ScreenPreview
fun EmptyScreenPreview(
    composer: t_2?,
    changed: Int,
) {
    val restartComposer = composer!!.p(149019316)
    if (changed == 0 && restartComposer.r()) {
        restartComposer.Y()
    } else {
        if (v_2.g0()) {
            v_2.w0(149019316, changed, -1, "de.torvonia.common.features.scannercore.screens.EmptyScreenPreview (ScannerDocumentScreen.kt:575)")
        }
        AppTheme(ScannerPreviewContents.getDocumentPreview1(), restartComposer, 6)
        if (v_2.g0()) {
            v_2.v0()
        }
    }
    restartComposer.u()?.a { nextComposer, _ -> EmptyScreenPreview(nextComposer, changed or 1) }
}

/**
 * Follows the same pattern with key -109827555, and renders getDocumentPreview2.
 */
@androidx.compose.runtime.i_2
@n_2(applier = "androidx.compose.ui.UiComposable")
@ScreenPreview
fun SizeExceededPreview(
    composer: t_2?,
    changed: Int,
) {
    val restartComposer = composer!!.p(-109827555)
    if (changed == 0 && restartComposer.r()) {
        restartComposer.Y()
    } else {
        if (v_2.g0()) {
            v_2.w0(-109827555, changed, -1, "de.torvonia.common.features.scannercore.screens.SizeExceededPreview (ScannerDocumentScreen.kt:589)")
        }
        AppTheme(ScannerPreviewContents.getDocumentPreview2(), restartComposer, 6)
        if (v_2.g0()) {
            v_2.v0()
        }
    }
    restartComposer.u()?.a { nextComposer, _ -> SizeExceededPreview(nextComposer, changed or 1) }
}

/**
 * Private body behind showEmptyPlaceholder, which builds a single layout node and draws the
 * drawable into it.
 */
@androidx.compose.runtime.i_2
@n_2(applier = "androidx.compose.ui.UiComposable")
private fun EmptyPlaceholder(
    composer: t_2?,
    changed: Int,
) {
    val restartComposer = composer!!.p(421997547)
    if (changed == 0 && restartComposer.r()) {
        restartComposer.Y()
    } else {
        if (v_2.g0()) {
            v_2.w0(421997547, changed, -1, "de.torvonia.common.features.scannercore.screens.EmptyPlaceholder (ScannerDocumentScreen.kt:559)")
        }
        // The modifier from v1_2.l and the alignment from c_2.a.i() are both handed to l_2.k to
        // obtain the measure policy.
        val modifier = v1_2.l(o_2.i, 0.0f, 1, null)
        val alignment = androidx.compose.ui.c_2.a.i()
        restartComposer.M(733328855)
        val measurePolicy = androidx.compose.foundation.layout.l_2.k(alignment, false, restartComposer, 6)
        restartComposer.M(-1323940314)
        val density = restartComposer.x(m0_2.i())
        val layoutDirection = restartComposer.x(m0_2.p())
        val viewConfiguration = restartComposer.x(m0_2.u())
        val uiNode = androidx.compose.ui.node.f_2.l
        val nodeFactory = uiNode.a()
        val content = z_2.f(modifier)
        if (restartComposer.t() !is androidx.compose.runtime.e_2) {
            androidx.compose.runtime.p_2.n()
        }
        restartComposer.S()
        if (restartComposer.m()) {
            restartComposer.H(nodeFactory)
        } else {
            restartComposer.A()
        }
        restartComposer.T()
        val updater = q3_2.b(restartComposer)
        q3_2.j(updater, measurePolicy, uiNode.d())
        q3_2.j(updater, density, uiNode.b())
        q3_2.j(updater, layoutDirection, uiNode.c())
        q3_2.j(updater, viewConfiguration, uiNode.f())
        restartComposer.f()
        content.z3(q2_2.a(q2_2.b(restartComposer)), restartComposer, 0)
        restartComposer.M(2058660585)
        restartComposer.M(-2137368960)
        // The drawable is loaded through j_2.c with flag 8. It is passed to h0_2.c with every
        // other argument left null or 0.0f, and with flags 48 and 124.
        h0_2.c(
            androidx.compose.ui.res.j_2.c(androidx.compose.ui.graphics.vector.c_2.j, R.drawable.ic_placeholder_large, restartComposer, 8),
            null,
            null,
            null,
            null,
            0.0f,
            null,
            restartComposer,
            48,
            124,
        )
        // These four j0 calls and one D call close, innermost first, the four M calls and the S
        // call opened above.
        restartComposer.j0()
        restartComposer.j0()
        restartComposer.D()
        restartComposer.j0()
        restartComposer.j0()
        if (v_2.g0()) {
            v_2.v0()
        }
    }
    // The restart lambda calls showEmptyPlaceholder, which forwards straight back here with the
    // same arguments.
    restartComposer.u()?.a { nextComposer, _ -> showEmptyPlaceholder(nextComposer, changed or 1) }
}

/**
 * Unlike EmptyPlaceholder this function is public, and it only forwards composer and changed to
 * it.
 */
fun showEmptyPlaceholder(
    composer: t_2?,
    changed: Int,
) {
    EmptyPlaceholder(composer, changed)
}
