/*
 * Lays out one document page screen inside a box: an outer column holds the ScannerDocumentScreen
 * preview, and an inner column holds the tools, page list, info text and button helpers. The box
 * scope's width feeds a remembered width state. A second remembered state starts at 0 and is
 * handed to a DocumentSizeTracker attached to the inner column, and the preview width is the first
 * state minus the second. Each constructor value is forwarded unchanged to those helpers, together
 * with flag words cut from index and scrollIndex.
 */
package de.torvonia.common.features.scannercore.screens

import androidx.compose.foundation.f1_2
import androidx.compose.foundation.layout.c1_2
import androidx.compose.foundation.layout.e1_2
import androidx.compose.foundation.layout.h_2
import androidx.compose.foundation.layout.p_2
import androidx.compose.foundation.layout.r_2
import androidx.compose.foundation.layout.v1_2
import androidx.compose.material.v2_2
import androidx.compose.runtime.n_2
import androidx.compose.runtime.o1_2
import androidx.compose.runtime.q2_2
import androidx.compose.runtime.q3_2
import androidx.compose.runtime.t_2
import androidx.compose.runtime.v_2
import androidx.compose.runtime.z2_2
import androidx.compose.ui.layout.z0_2
import androidx.compose.ui.layout.z_2
import androidx.compose.ui.o_2
import androidx.compose.ui.platform.m0_2
import androidx.compose.ui.unit.g_2
import de.torvonia.common.features.scannercore.viewmodel.DocumentInfoState
import de.torvonia.common.features.scannercore.viewmodel.DocumentScreenState
import kotlinx.coroutines.u0_2

/**
 * Holds every value the box content needs, captured at construction, and is invoked with the box
 * scope, the composer and a change-flag word. onAdd, onCrop, onDelete, onShare and onPageSelected
 * are only forwarded and never called here.
 */
class DocumentBoxContent(
    private val padding: e1_2,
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
) : kotlin.jvm.functions.Function3<p_2, t_2?, Int, Unit> {
    @androidx.compose.runtime.i_2
    @n_2(applier = "androidx.compose.ui.UiComposable")
    override fun invoke(
        boxScope: p_2,
        composer: t_2?,
        changed: Int,
    ) {
        // Skip when the box scope is unchanged and the composer allows skipping.
        val dirty = if ((changed and 0xe) == 0) (if (composer!!.k0(boxScope)) 4 else 2) or changed else changed
        if ((dirty and 0x5b) == 18 && composer!!.r()) {
            composer.Y()
            return
        }
        if (v_2.g0()) {
            v_2.w0(150230957, changed, -1, "de.torvonia.common.features.scannercore.screens.ScannerDocumentScreen.DocumentScreen.<anonymous>.<anonymous>.<anonymous> (ScannerDocumentScreen.kt:191)")
        }
        val density = composer!!.x(m0_2.i())
        val maxWidth = g_2.f(boxScope.g())
        composer.M(1157296644)
        val changedWidth = composer.k0(maxWidth)
        val widthState = composer.N()
        // The width state is rebuilt from the box width whenever k0 reports maxWidth or the slot
        // still holds the t_2.a.a() marker, and it is reused otherwise.
        val contentWidth =
            if (changedWidth || widthState == t_2.a.a()) {
                val contentWidth = z2_2.k(g_2.f(boxScope.g()), null, 2, null)
                composer.C(contentWidth)
                contentWidth
            } else {
                widthState
            }
        composer.j0()
        // Despite its name, leadingSpace holds the box width, and leadingSpace2 holds the offset
        // that is subtracted from it.
        val leadingSpace = contentWidth as o1_2<g_2>
        composer.M(-492369756)
        val rememberedOffset = composer.N()
        // This state is created once, at 0, and only when the slot holds the marker. No key is
        // checked, so a width change does not reset it.
        val leadingSpace1 =
            if (rememberedOffset == t_2.a.a()) {
                val leadingSpace: o1_2<g_2> = z2_2.k(g_2.f(g_2.m(0f)), null, 2, null)
                composer.C(leadingSpace)
                leadingSpace
            } else {
                rememberedOffset
            }
        composer.j0()
        val leadingSpace2 = leadingSpace1 as o1_2<g_2>
        val modifier1 = f1_2.f(o_2.i, f1_2.c(0, composer, 0, 1), false, null, false, 14, null)
        // The padding received by DocumentPaddingContent.invoke is applied on top of modifier1 for
        // the outer column.
        val modifier1_1 = c1_2.j(modifier1, padding)
        composer.M(-483455358)
        val measurePolicy = h_2.a.r()
        val arrangement = androidx.compose.ui.c_2.a.u()
        val arrangement1 = r_2.b(measurePolicy, arrangement, composer, 0)
        composer.M(-1323940314)
        val compositionLocalMap = composer.x(m0_2.i())
        val layoutDirection = composer.x(m0_2.p())
        val viewConfiguration = composer.x(m0_2.u())
        val uiNode = androidx.compose.ui.node.f_2.l
        val arrangement2 = uiNode.a()
        val contentWidth1 = z_2.f(modifier1_1)
        if (composer.t() !is androidx.compose.runtime.e_2) {
            androidx.compose.runtime.p_2.n()
        }
        composer.S()
        if (composer.m()) {
            composer.H(arrangement2)
        } else {
            composer.A()
        }
        composer.T()
        val updater = q3_2.b(composer)
        q3_2.j(updater, arrangement1, uiNode.d())
        q3_2.j(updater, compositionLocalMap, uiNode.b())
        q3_2.j(updater, layoutDirection, uiNode.c())
        q3_2.j(updater, viewConfiguration, uiNode.f())
        composer.f()
        contentWidth1.z3(q2_2.a(q2_2.b(composer)), composer, 0)
        composer.M(2058660585)
        composer.M(-1163856341)
        // With fixedWidth the preview is 500 wide. Otherwise the box width minus the offset is
        // paired with 224 through s_2.w, so a 400 box and a 120 offset give 280 against 224. Until
        // the offset state is written it reads 0, and the first pass uses the full box width.
        val docModifier = v1_2.o(o_2.i, if (fixedWidth) g_2.m(500f) else kotlin.ranges.s_2.w(g_2.f(g_2.m(readWidth(leadingSpace) - readOffset(leadingSpace2))), g_2.f(g_2.m(224f))).B())
        // getOrNull hands the preview null when currentIndex falls outside pages. The page number
        // is 1-based, so currentIndex 0 with 3 pages passes 1 and 3. Only bits 0xe000 of index shl
        // 9 survive: index 16 gives 8192, which is 0x2000.
        ScannerDocumentScreen.invokeDocumentPreview(screen, docModifier, state.pages.getOrNull(state.currentIndex), 1 + state.currentIndex, state.pages.size, composer, (index shl 9) and 0xe000)
        composer.M(511388516)
        // The tracker is rebuilt when k0 reports either the offset state or the density, so it
        // holds the current pair. It is then given to z0_2.a as the inner column's callback.
        val changedOffset =
            composer.k0(leadingSpace2) or
                composer.k0(density)
        val offset2 = composer.N()
        val offsetX =
            if (changedOffset || offset2 == t_2.a.a()) {
                val offsetX = DocumentSizeTracker(density, leadingSpace2)
                composer.C(offsetX)
                offsetX
            } else {
                offset2
            }
        composer.j0()
        val modifier1_2 = z0_2.a(o_2.i, offsetX as (Any?) -> Unit)
        composer.M(-483455358)
        val measurePolicy1 = h_2.a.r()
        val arrangement3 = androidx.compose.ui.c_2.a.u()
        val arrangement4 = r_2.b(measurePolicy1, arrangement3, composer, 0)
        composer.M(-1323940314)
        val compositionLocalMap1 = composer.x(m0_2.i())
        val layoutDirection1 = composer.x(m0_2.p())
        val viewConfiguration1 = composer.x(m0_2.u())
        val arrangement6 = uiNode.a()
        val contentWidth2 = z_2.f(modifier1_2)
        if (composer.t() !is androidx.compose.runtime.e_2) {
            androidx.compose.runtime.p_2.n()
        }
        composer.S()
        if (composer.m()) {
            composer.H(arrangement6)
        } else {
            composer.A()
        }
        composer.T()
        val updater1 = q3_2.b(composer)
        q3_2.j(updater1, arrangement4, uiNode.d())
        q3_2.j(updater1, compositionLocalMap1, uiNode.b())
        q3_2.j(updater1, layoutDirection1, uiNode.c())
        q3_2.j(updater1, viewConfiguration1, uiNode.f())
        composer.f()
        contentWidth2.z3(q2_2.a(q2_2.b(composer)), composer, 0)
        composer.M(2058660585)
        composer.M(-1163856341)
        // Change flags of the enclosing composable, shifted to the parameter slots of each child.
        val shiftedScrollIndex = scrollIndex shr 9
        // Example: index 16 shifted by 15 is 0x80000, which lies inside 0x380000 and so reaches
        // both the tools call and the list call.
        val shiftedIndex = (index shl 15) and 0x380000
        // Together the three masks equal shiftedScrollIndex and 0x7fc00, so only those bits of
        // scrollIndex shr 9 reach the tools, plus the index bits.
        ScannerDocumentScreen.invokeDocumentTools(
            screen,
            state.isAddEnabled,
            state.isCropEnabled,
            state.isDeleteEnabled,
            onAdd,
            onCrop,
            onDelete,
            composer,
            (shiftedScrollIndex and 0x70000) or ((shiftedScrollIndex and 0x1c00) or (0xe000 and shiftedScrollIndex)) or shiftedIndex,
        )
        // The click handler comes from launchScrollOnClick with scope and listState, and
        // onPageSelected is passed separately. The flag word always has bit 8 set, beside
        // scrollIndex shr 12 masked to 0x70000.
        ScannerDocumentScreen.invokeDocumentList(
            screen,
            state.pages,
            state.currentIndex,
            state.listOptions,
            state.listStyle,
            launchScrollOnClick(scope, listState),
            onPageSelected,
            composer,
            ((scrollIndex shr 12) and 0x70000) or 8 or shiftedIndex,
        )
        // Example: scrollIndex 0x30 gives (0x30 shr 3) and 0xe = 6, and index 0x25 adds 0x20, so
        // 0x26 is passed.
        ScannerDocumentScreen.invokeDocumentInfoText(screen, infoState, composer, ((scrollIndex shr 3) and 0xe) or (index and 0x70))
        val shiftedButtonIndex = index shl 6
        // The two masks amount to (index shl 6) and 0x1f80, with 0x40 always set. Index 3 gives
        // 192, and 192 and 0x380 is 128, so 0xC0 is passed.
        ScannerDocumentScreen.invokeDocumentButton(screen, infoState.isButtonEnabled, infoState.buttonState, onShare, composer, (shiftedButtonIndex and 0x380) or 0x40 or (shiftedButtonIndex and 0x1c00))
        // These eight j0 calls and two D calls close, innermost first, the eight M calls and two S
        // calls still open above. Dropping or reordering any of them breaks that pairing.
        composer.j0()
        composer.j0()
        composer.D()
        composer.j0()
        composer.j0()
        composer.j0()
        composer.j0()
        composer.D()
        composer.j0()
        composer.j0()
        if (v_2.g0()) {
            v_2.v0()
        }
    }

    companion object {
        /**
         * readWidth and readOffset have identical bodies, and each returns B() of the state's
         * current value.
         */
        private fun readWidth(state: o1_2<g_2>): Float = state.getValue().B()

        private fun readOffset(state: o1_2<g_2>): Float = state.getValue().B()

        /**
         * Forwards to setFloatState, which wraps the Float with g_2.f before storing it in the
         * state.
         */
        fun updateFloatState(
            state: o1_2<g_2>,
            value: Float,
        ) {
            setFloatState(state, value)
        }

        private fun setFloatState(
            state: o1_2<g_2>,
            value: Float,
        ) {
            state.setValue(g_2.f(value))
        }
    }
}
