/*
 * Builds one preview lambda, held in a field of an internal object, that shows labelled checkbox,
 * switch, radio and MaxWidthLabelSwitch entries, with a Spacers.verticalSpacer16dp call between
 * each pair of entries. On each run the lambda may return at once. Otherwise it opens groups on
 * the t_2 it is given, creates or reuses a node, and writes four values into that node through the
 * updater. It then emits the entries and closes the groups in reverse order. Six boolean holders
 * made by z2_2.k back the stateful entries: for each stateful kind, the first holder is seeded
 * true and the second false. Radio and disabled entries get fixed values and empty onClick
 * lambdas.
 */
package de.torvonia.common.ui.compose.components.buttons

import androidx.compose.foundation.layout.c1_2
import androidx.compose.foundation.layout.r_2
import androidx.compose.material.n2_2
import androidx.compose.runtime.o1_2
import androidx.compose.runtime.q2_2
import androidx.compose.runtime.q3_2
import androidx.compose.runtime.t_2
import androidx.compose.runtime.v_2
import androidx.compose.runtime.z2_2
import androidx.compose.ui.layout.z_2
import androidx.compose.ui.o_2
import de.torvonia.common.ui.compose.components.Spacers

// Preview column showing the checkbox, switch and radio variants with their states.
internal object CompoundButtonsPreviews {
    /**
     * Holds the lambda that c_2.c returns for key 1242727937 and false, cast to (t_2, Int) ->
     * Unit. The same key is passed to w0 below, so a change to one should be matched in the other.
     */
    val compoundButtonsContent: (t_2, Int) -> Unit = androidx.compose.runtime.internal.c_2.c(
        1242727937,
        false,
        ComposableLambda@{ composer: t_2, changed: Int ->
            if ((changed and 0xb) == 2 && composer.r()) {
                // (changed and 0xb) == 2 holds only when bit 1 is set and bits 0 and 3 are clear.
                // For example, changed = 2 gives 2 and allows the skip, while changed = 3 gives 3
                // and always runs the body. When the skip happens, Y is the only call made, and
                // neither w0 nor v0 runs.
                composer.Y()
                return@ComposableLambda
            }
            // w0 here and v0 at the end are each guarded by their own g0() check. They stay paired
            // only while g0 returns the same answer at both points.
            if (v_2.g0()) {
                v_2.w0(
                    1242727937,
                    changed,
                    -1,
                    "de.torvonia.common.ui.compose.components.buttons.ComposableSingletons\$CompoundButtonsKt.lambda-1.<anonymous> (CompoundButtons.kt:404)"
                )
            }
            // The modifier nests h_2.d over o_2.i with the value n2_2.a.a(composer, 8).n(), then
            // wraps that in c1_2.k with g_2.m(16). It reaches the layout only through z_2.f on the
            // skippableUpdate line.
            val modifier = c1_2.k(
                androidx.compose.foundation.h_2.d(
                    o_2.i,
                    n2_2.a.a(composer, 8).n(),
                    null, 2, null
                ), androidx.compose.ui.unit.g_2.m(16)
            )
            // Count balance: this lambda makes ten M calls, four here and six for the remembered
            // holders, and exactly ten j0 calls. Adding or removing an M without its j0, or the
            // reverse, breaks that balance.
            composer.M(-483455358)
            val measurePolicy = r_2.b(
                androidx.compose.foundation.layout.h_2.a.r(),
                androidx.compose.ui.c_2.a.u(), composer, 0
            )
            composer.M(-1323940314)
            // These three values are read through composer.x from the m0_2 accessors i, p and u,
            // before any node work starts. They are written into the node by the updater below.
            val density = composer.x(androidx.compose.ui.platform.m0_2.i())
            val currentLayoutDirection =
                composer.x(androidx.compose.ui.platform.m0_2.p())
            val currentViewConfiguration =
                composer.x(androidx.compose.ui.platform.m0_2.u())
            val factory = androidx.compose.ui.node.f_2.l.a()
            val skippableUpdate = z_2.f(modifier)
            // If t() is not an e_2, p_2.n() is called before S, so that check comes before any
            // node is created or reused.
            if (composer.t() !is androidx.compose.runtime.e_2<*>) {
                androidx.compose.runtime.p_2.n()
            }
            composer.S()
            // H with factory runs only when m() is true, and A runs otherwise. Both are bracketed
            // by S before and T after, and the updater starts only after T.
            if (composer.m()) {
                composer.H(factory)
            } else {
                composer.A()
            }
            composer.T()
            val updater = q3_2.b(composer)
            // Each write pairs one value with its own f_2.l accessor: measurePolicy with d,
            // density with b, layout direction with c and view configuration with f. Swapping
            // accessors would store a value under the wrong slot.
            q3_2.j(updater, measurePolicy, androidx.compose.ui.node.f_2.l.d())
            q3_2.j(updater, density, androidx.compose.ui.node.f_2.l.b())
            q3_2.j(updater, currentLayoutDirection, androidx.compose.ui.node.f_2.l.c())
            q3_2.j(updater, currentViewConfiguration, androidx.compose.ui.node.f_2.l.f())
            composer.f()
            // skippableUpdate is invoked only after f() ends the updater writes. The modifier's
            // work therefore follows the four node values.
            skippableUpdate.z3(q2_2.a(q2_2.b(composer)), composer, 0)
            composer.M(2058660585)
            composer.M(-1163856341)
            val columnScope = androidx.compose.foundation.layout.t_2.a
            composer.M(-492369756)
            var rememberedValue = composer.N()
            // A new holder is built by z2_2.k and passed to C only when N returns the same value
            // as t_2.a.a(). Otherwise the object N returned is used as is. This first holder is
            // seeded true.
            if (rememberedValue == t_2.a.a()) {
                rememberedValue = z2_2.k(true, null, 2, null)
                composer.C(rememberedValue)
            }
            composer.j0()
            // The holder is cast to o1_2 and passed as checked. The entry itself reads and changes
            // it, so the checkbox can be toggled in the preview.
            LabelCheckBoxState(
                null,
                label = "LabelCheckBox",
                null,
                checked = (rememberedValue as o1_2),
                false,
                null,
                composer, 3120, 53
            )
            Spacers.verticalSpacer16dp(composer, 6)
            composer.M(-492369756)
            var rememberedValue2 = composer.N()
            // The second checkbox holder is seeded false, so both checked and unchecked states
            // appear together.
            if (rememberedValue2 == t_2.a.a()) {
                rememberedValue2 = z2_2.k(false, null, 2, null)
                composer.C(rememberedValue2)
            }
            composer.j0()
            LabelCheckBoxState(
                null,
                label = "LabelCheckBox",
                null,
                checked = (rememberedValue2 as o1_2),
                false,
                null,
                composer, 3120, 53
            )
            Spacers.verticalSpacer16dp(composer, 6)
            // The disabled checkbox gets a fixed false and an empty onClick. No holder backs it,
            // so clicking it changes nothing shown.
            LabelCheckBox(
                null,
                label = "LabelCheckBox disabled",
                null,
                false,
                false,
                null,
                onClick = {

                },
                composer, 1600560, 37
            )
            Spacers.verticalSpacer16dp(composer, 6)
            composer.M(-492369756)
            var rememberedValue3 = composer.N()
            if (rememberedValue3 == t_2.a.a()) {
                // The switch pair follows the checkbox pattern, with the first holder seeded true
                // and the second false. LabelSwitchState takes one fewer positional argument than
                // LabelCheckBoxState.
                rememberedValue3 = z2_2.k(true, null, 2, null)
                composer.C(rememberedValue3)
            }
            composer.j0()
            LabelSwitchState(
                null,
                label = "LabelSwitch",
                null,
                checked = (rememberedValue3 as o1_2),
                false,
                composer, 3120, 21
            )
            Spacers.verticalSpacer16dp(composer, 6)
            composer.M(-492369756)
            var rememberedValue4 = composer.N()
            if (rememberedValue4 == t_2.a.a()) {
                rememberedValue4 = z2_2.k(false, null, 2, null)
                composer.C(rememberedValue4)
            }
            composer.j0()
            LabelSwitchState(
                null,
                label = "LabelSwitch",
                null,
                checked = (rememberedValue4 as o1_2),
                false,
                composer, 3120, 21
            )
            Spacers.verticalSpacer16dp(composer, 6)
            // Like the disabled checkbox, this switch uses constants and an empty onClick instead
            // of a holder.
            LabelSwitch(
                null,
                label = "LabelSwitch disabled",
                null,
                false,
                false,
                null,
                onClick = {

                },
                composer, 1600560, 37
            )
            Spacers.verticalSpacer16dp(composer, 6)
            // The radios are not backed by holders: selected is a constant and onClick is empty.
            // The first stays selected and the second stays unselected whatever is clicked.
            LabelRadio(
                null,
                label = "LabelRadio",
                null,
                selected = true,
                false,
                null,
                onClick = {

                },
                composer, 1575984, 53
            )
            Spacers.verticalSpacer16dp(composer, 6)
            LabelRadio(
                null,
                label = "LabelRadio",
                null,
                selected = false,
                false,
                null,
                onClick = {

                },
                composer, 1575984, 53
            )
            Spacers.verticalSpacer16dp(composer, 6)
            LabelRadio(
                null,
                label = "LabelRadio, disabled",
                null,
                selected = false,
                false,
                null,
                onClick = {

                },
                composer, 1600560, 37
            )
            Spacers.verticalSpacer16dp(composer, 6)
            composer.M(-492369756)
            var rememberedValue5 = composer.N()
            if (rememberedValue5 == t_2.a.a()) {
                // The MaxWidthLabelSwitchState pair repeats the same remembered-holder steps,
                // seeded true and then false.
                rememberedValue5 = z2_2.k(true, null, 2, null)
                composer.C(rememberedValue5)
            }
            composer.j0()
            MaxWidthLabelSwitchState(
                null,
                label = "MaxWidthLabelSwitch",
                null,
                checked = (rememberedValue5 as o1_2),
                false,
                null,
                composer, 3120, 53
            )
            Spacers.verticalSpacer16dp(composer, 6)
            composer.M(-492369756)
            var rememberedValue6 = composer.N()
            if (rememberedValue6 == t_2.a.a()) {
                rememberedValue6 = z2_2.k(false, null, 2, null)
                composer.C(rememberedValue6)
            }
            composer.j0()
            MaxWidthLabelSwitchState(
                null,
                label = "MaxWidthLabelSwitch",
                null,
                checked = (rememberedValue6 as o1_2),
                false,
                null,
                composer, 3120, 53
            )
            Spacers.verticalSpacer16dp(composer, 6)
            MaxWidthLabelSwitch(
                null,
                label = "MaxWidthLabelSwitch disabled",
                null,
                false,
                false,
                null,
                onClick = {

                },
                composer, 1600560, 37
            )
            // Closing runs in reverse of the opening: two j0 for the two M calls just before the
            // content, then D, then two j0 for the first two M calls.
            composer.j0()
            composer.j0()
            composer.D()
            composer.j0()
            composer.j0()
            // v0 runs only if g0 is true again here, matching the guarded w0 near the top.
            if (!v_2.g0()) {
                return@ComposableLambda
            }
            v_2.v0()
        }
    ) as (t_2, Int) -> Unit
}
