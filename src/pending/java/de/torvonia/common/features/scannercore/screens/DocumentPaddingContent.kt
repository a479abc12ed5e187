/*
 * Receives padding and renders the document screen body through o_2.a. Its content is a
 * DocumentBoxContent that carries that padding and every constructor value unchanged.
 */
package de.torvonia.common.features.scannercore.screens

import androidx.compose.foundation.layout.e1_2
import androidx.compose.foundation.layout.o_2
import androidx.compose.foundation.layout.p_2
import androidx.compose.material.v2_2
import androidx.compose.runtime.n_2
import androidx.compose.runtime.t_2
import androidx.compose.runtime.v_2
import de.torvonia.common.features.scannercore.viewmodel.DocumentInfoState
import de.torvonia.common.features.scannercore.viewmodel.DocumentScreenState
import kotlinx.coroutines.u0_2

/**
 * Holds the same values as DocumentBoxContent except padding, which arrives on each call as the
 * first argument of invoke.
 */
class DocumentPaddingContent(
    private val fixedWidth: Boolean,
    private val screen: ScannerDocumentScreen,
    private val state: DocumentScreenState,
    private val index: Int,
    private val onAdd: () -> Unit,
    private val onCrop: () -> Unit,
    private val onDelete: () -> Unit,
    private val scrollIndex: Int,
    private val onPageSelected: (Int) -> Unit,
    private val infoState: DocumentInfoState,
    private val onShare: () -> Unit,
    private val scope: u0_2,
    private val listState: v2_2,
) : kotlin.jvm.functions.Function3<e1_2, t_2?, Int, Unit> {
    @n_2(applier = "androidx.compose.ui.UiComposable")
    @androidx.compose.runtime.i_2
    override fun invoke(
        padding: e1_2,
        composer: t_2?,
        changed: Int,
    ) {
        // Skip when the padding is unchanged and the composer allows skipping.
        val dirty = if ((changed and 0xe) == 0) (if (composer!!.k0(padding)) 4 else 2) or changed else changed
        if ((dirty and 0x5b) == 18 && composer!!.r()) {
            composer.Y()
            return
        }
        if (v_2.g0()) {
            v_2.w0(-1023346473, changed, -1, "de.torvonia.common.features.scannercore.screens.ScannerDocumentScreen.DocumentScreen.<anonymous>.<anonymous> (ScannerDocumentScreen.kt:190)")
        }
        // The wrapper is keyed with 150230957, the same number DocumentBoxContent uses, and a new
        // DocumentBoxContent is built on every pass that is not skipped.
        o_2.a(null, null, false, androidx.compose.runtime.internal.c_2.b(composer!!, 150230957, true,
            DocumentBoxContent(
                padding,
                fixedWidth,
                screen,
                state,
                index,
                onAdd,
                onCrop,
                onDelete,
                scrollIndex,
                onPageSelected,
                infoState,
                onShare,
                scope,
                listState,
            )) as kotlin.jvm.functions.Function3<p_2, t_2, Int, Unit>, composer, 3072, 7)
        if (v_2.g0()) {
            v_2.v0()
        }
    }
}
