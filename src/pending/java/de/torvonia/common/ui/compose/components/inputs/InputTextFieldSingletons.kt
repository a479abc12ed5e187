/*
 * Builds one cached composable lambda that stacks InputTextField variants in a padded column on
 * the theme surface color, each separated by a 16 dp spacer. The variants differ in label mode,
 * hint, icons, click handling, error and enabled flags, line limit and clipping. The first eight
 * fields share a list of eight FocusRequesters and are linked in order, each naming its own
 * requester and, where present, the one before and the one after it. As in the other previews, the
 * body may skip, and otherwise runs between a trace start and end.
 */
package de.torvonia.common.ui.compose.components.inputs

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ComposableTarget
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.unit.dp

import de.torvonia.common.ui.compose.components.Spacers
import de.torvonia.common.ui.compose.icons.AppIcons
import de.torvonia.common.ui.compose.icons.outlined.BrandTree
// Holds the composable preview content that shows the InputTextField variants.
internal object InputTextFieldSingletons {
    /**
     * Created once with the object and shared by all callers; the key -129369325 also appears in
     * traceEventStart and must stay equal to it.
     */
    @Suppress("UNCHECKED_CAST")
    val `lambda-1`: Function2<Composer, Int, Unit> =
        composableLambdaInstance(
            -129369325,
            false,
            object : Function2<Composer, Int, kotlin.Unit> {
                @Composable
                @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
                override fun invoke(p1: Composer, p2: Int) {
                    // Skip check on the composer and the masked p2 bits; on skip nothing below
                    // runs, including creation of the FocusRequester list.
                    if ((p2 and 0xb) == 0x2 && p1.skipping) {
                        p1.skipToGroupEnd()
                        return
                    }
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -129369325,
                            p2,
                            -1,
                            "de.torvonia.common.ui.compose.components.inputs.ComposableSingletons\$InputTextFieldKt.lambda-1.<anonymous> (InputTextField.kt:579)"
                        )
                    }
                    Column(
                        modifier = Modifier
                            .background(MaterialTheme.colors.surface)
                            .padding(16.dp),
                        verticalArrangement = Arrangement.Top
                    ) {
                        // Eight requesters, indices 0 to 7, one per focus-linked field; the list
                        // must grow if another field joins the chain, or an index below goes out
                        // of range.
                        val focusRequesterList = (0..7).map { FocusRequester() }
                        // Head of the chain: it owns index 0, names index 1 as next and passes no
                        // clear requester.
                        InputTextField(
                            hint = "InputTextField",
                            inputFocusProperties = InputFocusProperties(
                                focusRequester = focusRequesterList[0],
                                nextFocusRequester = focusRequesterList[1]
                            )
                        )
                        Spacers.verticalSpacer16dp()
                        // Each following field shifts the pattern by one: own index n, clear n -
                        // 1, next n + 1, so here 1, 0 and 2.
                        InputTextField(
                            labelAnimationMode = LabelAnimationMode.EXPLICIT,
                            label = "label explicit",
                            hint = "InputTextField required explicit",
                            inputFocusProperties = InputFocusProperties(
                                focusRequester = focusRequesterList[1],
                                clearFocusRequester = focusRequesterList[0],
                                nextFocusRequester = focusRequesterList[2]
                            )
                        )
                        Spacers.verticalSpacer16dp()
                        // Same explicit label mode with an empty hint, so only the label text is
                        // supplied.
                        InputTextField(
                            labelAnimationMode = LabelAnimationMode.EXPLICIT,
                            label = "label explicit",
                            hint = "",
                            inputFocusProperties = InputFocusProperties(
                                focusRequester = focusRequesterList[2],
                                clearFocusRequester = focusRequesterList[1],
                                nextFocusRequester = focusRequesterList[3]
                            )
                        )
                        Spacers.verticalSpacer16dp()
                        InputTextField(
                            label = "label",
                            hint = "InputTextField with leading icon",
                            leadingIcon = AppIcons.OutlinedStyle.BrandTree,
                            inputFocusProperties = InputFocusProperties(
                                focusRequester = focusRequesterList[3],
                                clearFocusRequester = focusRequesterList[2],
                                nextFocusRequester = focusRequesterList[4]
                            )
                        )
                        Spacers.verticalSpacer16dp()
                        // Trailing icon with an empty hint, so again only the label text is
                        // supplied; focus indices 4, 3 and 5.
                        InputTextField(
                            label = "label with trailing icon",
                            hint = "",
                            trailingIcon = AppIcons.OutlinedStyle.BrandTree,
                            inputFocusProperties = InputFocusProperties(
                                focusRequester = focusRequesterList[4],
                                clearFocusRequester = focusRequesterList[3],
                                nextFocusRequester = focusRequesterList[5]
                            )
                        )
                        Spacers.verticalSpacer16dp()
                        InputTextField(
                            hint = "InputTextField with icons",
                            leadingIcon = AppIcons.OutlinedStyle.BrandTree,
                            trailingIcon = AppIcons.OutlinedStyle.BrandTree,
                            inputFocusProperties = InputFocusProperties(
                                focusRequester = focusRequesterList[5],
                                clearFocusRequester = focusRequesterList[4],
                                nextFocusRequester = focusRequesterList[6]
                            )
                        )
                        Spacers.verticalSpacer16dp()
                        // The no-op onClick makes this the clickable variant while doing nothing
                        // when clicked.
                        InputTextField(
                            hint = "InputTextField clickable with icons",
                            leadingIcon = AppIcons.OutlinedStyle.BrandTree,
                            trailingIcon = AppIcons.OutlinedStyle.BrandTree,
                            onClick = {},
                            inputFocusProperties = InputFocusProperties(
                                focusRequester = focusRequesterList[6],
                                clearFocusRequester = focusRequesterList[5],
                                nextFocusRequester = focusRequesterList[7]
                            )
                        )
                        Spacers.verticalSpacer16dp()
                        // Tail of the chain: it owns index 7 and passes no next requester, so no
                        // field follows it in the chain.
                        InputTextField(
                            hint = "InputTextField with error",
                            isError = true,
                            inputFocusProperties = InputFocusProperties(
                                focusRequester = focusRequesterList[7],
                                clearFocusRequester = focusRequesterList[4]
                            )
                        )
                        Spacers.verticalSpacer16dp()
                        // Disabled and without InputFocusProperties, so this field and the ones
                        // after it stay outside the requester chain.
                        InputTextField(
                            label = "label",
                            hint = "InputTextField disabled",
                            isEnabled = false
                        )
                        Spacers.verticalSpacer16dp()
                        // 0x7fffffff is Int.MAX_VALUE, so maxLines sets no practical cap on the
                        // number of lines for the long hint.
                        InputTextField(
                            hint = "InputTextField with icons and lots of text for at least two lines",
                            maxLines = 0x7fffffff,
                            leadingIcon = AppIcons.OutlinedStyle.BrandTree,
                            trailingIcon = AppIcons.OutlinedStyle.BrandTree
                        )
                        Spacers.verticalSpacer16dp()
                        // clipToBounds on the wrapping Box cuts off anything the field draws
                        // outside the Box's bounds, which this last variant is there to show.
                        Box(
                            modifier = Modifier
                                .clipToBounds()
                        ) {
                            InputTextField(
                                hint = "InputTextField clipped to bounds",
                                label = "label",
                                leadingIcon = AppIcons.OutlinedStyle.BrandTree
                            )
                        }
                    }
                    // Pairs with the traceEventStart above; both calls are guarded by
                    // isTraceInProgress.
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }
        ) as Function2<Composer, Int, Unit>
}
