/*
 * Builds one preview lambda, held in a field of an internal object, that shows CloseButton,
 * BackButton, LinkLikeButton and two HintAndLinkLikeButton entries, each with an empty onClick.
 * Its opening, node setup, updater writes and closing steps follow the same order as the
 * compound-button preview. There are no remembered holders here, so every value shown is fixed.
 */
package de.torvonia.common.ui.compose.components.buttons

import androidx.compose.foundation.layout.c1_2
import androidx.compose.foundation.layout.r_2
import androidx.compose.material.n2_2
import androidx.compose.runtime.q2_2
import androidx.compose.runtime.q3_2
import androidx.compose.runtime.t_2
import androidx.compose.runtime.v_2
import androidx.compose.ui.layout.z_2
import androidx.compose.ui.o_2
import de.torvonia.common.ui.compose.components.Spacers

// Preview column showing the default button variants.
internal object DefaultButtonsPreviews {
    /**
     * Holds the lambda that c_2.c returns for key -301365881 and false. The same key is passed to
     * w0, so the two should change together.
     */
    val defaultButtonsContent: (t_2, Int) -> Unit = androidx.compose.runtime.internal.c_2.c(
        -301365881,
        false,
        ComposableLambda@{ composer: t_2, changed: Int ->
            if ((changed and 0xb) == 2 && composer.r()) {
                // As in the compound preview, the skip happens only when (changed and 0xb) equals
                // 2 and r() is true. changed = 2 qualifies, while changed = 6 gives 2 as well,
                // since bit 2 is outside the mask.
                composer.Y()
                return@ComposableLambda
            }
            if (v_2.g0()) {
                v_2.w0(
                    -301365881,
                    changed,
                    -1,
                    "de.torvonia.common.ui.compose.components.buttons.ComposableSingletons\$DefaultButtonsKt.lambda-1.<anonymous> (DefaultButtons.kt:136)"
                )
            }
            // The modifier is built the same way as in the compound preview, with g_2.m(16) as the
            // outer argument to c1_2.k.
            val modifier = c1_2.k(
                androidx.compose.foundation.h_2.d(
                    o_2.i,
                    n2_2.a.a(composer, 8).n(),
                    null, 2, null
                ), androidx.compose.ui.unit.g_2.m(16)
            )
            // Only the four setup M calls open groups here, and they are matched by the four j0
            // calls at the end.
            composer.M(-483455358)
            val measurePolicy = r_2.b(
                androidx.compose.foundation.layout.h_2.a.r(),
                androidx.compose.ui.c_2.a.u(), composer, 0
            )
            composer.M(-1323940314)
            val density = composer.x(androidx.compose.ui.platform.m0_2.i())
            val currentLayoutDirection =
                composer.x(androidx.compose.ui.platform.m0_2.p())
            val currentViewConfiguration =
                composer.x(androidx.compose.ui.platform.m0_2.u())
            val factory = androidx.compose.ui.node.f_2.l.a()
            val skippableUpdate = z_2.f(modifier)
            if (composer.t() !is androidx.compose.runtime.e_2<*>) {
                androidx.compose.runtime.p_2.n()
            }
            composer.S()
            // H with factory runs when m() is true, and A runs otherwise. The updater starts only
            // after T.
            if (composer.m()) {
                composer.H(factory)
            } else {
                composer.A()
            }
            composer.T()
            val updater = q3_2.b(composer)
            // Each value is written under its own f_2.l accessor: d, b, c and f, in that order.
            q3_2.j(updater, measurePolicy, androidx.compose.ui.node.f_2.l.d())
            q3_2.j(updater, density, androidx.compose.ui.node.f_2.l.b())
            q3_2.j(updater, currentLayoutDirection, androidx.compose.ui.node.f_2.l.c())
            q3_2.j(updater, currentViewConfiguration, androidx.compose.ui.node.f_2.l.f())
            composer.f()
            skippableUpdate.z3(q2_2.a(q2_2.b(composer)), composer, 0)
            composer.M(2058660585)
            composer.M(-1163856341)
            val columnScope = androidx.compose.foundation.layout.t_2.a
            // CloseButton and BackButton get empty onClick lambdas, so pressing either does
            // nothing in the preview.
            CloseButton(null, onClick = {

            }, composer, 48, 1)
            Spacers.verticalSpacer16dp(composer, 6)
            BackButton(onClick = {

            }, 0L, composer, 6, 2)
            Spacers.verticalSpacer16dp(composer, 6)
            HintAndLinkLikeButton(
                hintText = "hintText",
                linkLikeButtonText = "HintAndLinkLikeButton",
                enabled = false,
                onClick = {

                },
                composer, 3126, 4
            )
            // No spacer separates this LinkLikeButton from the HintAndLinkLikeButton above it,
            // unlike the other neighbouring entries.
            LinkLikeButton(
                null,
                text = "linkText",
                null,
                null,
                onClick = {

                },
                composer, 24624, 13
            )
            Spacers.verticalSpacer16dp(composer, 6)
            HintAndLinkLikeButton(
                hintText = "hintText",
                linkLikeButtonText = "HintAndLinkLikeButton disabled",
                enabled = false,
                onClick = {

                },
                composer, 3510, 0
            )
            // Two j0, then D, then two j0 close the groups opened before the content, in reverse
            // order.
            composer.j0()
            composer.j0()
            composer.D()
            composer.j0()
            composer.j0()
            // v0 runs only if g0 is true again, matching the guarded w0 near the top.
            if (!v_2.g0()) {
                return@ComposableLambda
            }
            v_2.v0()
        }
    ) as (t_2, Int) -> Unit
}
