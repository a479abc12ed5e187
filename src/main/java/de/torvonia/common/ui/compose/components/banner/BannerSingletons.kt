/*
 * Holds ready-made composable lambdas that render Banner.Short and Banner.Long with placeholder
 * text, for previews. Each lambda calls Info or Error inside a with block on the variant and
 * varies the icon, text length and buttons. listBannerLambda and rowBannerLambda gather the other
 * lambdas into one spaced layout each through PreviewUtils.SpacedBy.
 */
package de.torvonia.common.ui.compose.components.banner

import androidx.compose.runtime.Composable
import de.torvonia.common.ui.compose.components.tooling.PreviewUtils
import de.torvonia.common.ui.compose.icons.AppIcons
import de.torvonia.common.ui.compose.icons.illustrative.Pregnancy
// Preview content for the short and long banner variants.
object BannerSingletons {
    /**
     * The simplest Short case: an icon and text with no button.
     */
    val iconBannerLambda: @Composable () -> Unit = {
        with(Banner.Short) {
            Info(
                PreviewUtils.loremShort,
                icon = AppIcons.IllustrativeStyle.Pregnancy,
            )
        }
    }

    /**
     * The button-only counterpart of iconBannerLambda, with no icon; the empty onClick means a tap
     * does nothing in the preview.
     */
    val clickBannerLambda: @Composable () -> Unit = {
        with(Banner.Short) {
            Info(
                PreviewUtils.loremShort,
                buttonText = "Click",
                onClick = {},
            )
        }
    }

    /**
     * Combines the icon and the button that the two lambdas above show separately.
     */
    val iconClickBannerLambda: @Composable () -> Unit = {
        with(Banner.Short) {
            Info(
                PreviewUtils.loremShort,
                icon = AppIcons.IllustrativeStyle.Pregnancy,
                buttonText = "Click",
                onClick = {},
            )
        }
    }

    val textClickBannerLambda: @Composable () -> Unit = {
        with(Banner.Short) {
            // Same arguments as iconClickBannerLambda but through Error instead of Info, so the
            // two can be compared.
            Error(
                PreviewUtils.loremShort,
                icon = AppIcons.IllustrativeStyle.Pregnancy,
                buttonText = "Click",
                onClick = {},
            )
        }
    }

    /**
     * The only preview here that uses loremLong, so it shows a Short Error banner with icon and
     * button holding longer text.
     */
    val defaultIconBannerLambda: @Composable () -> Unit = {
        with(Banner.Short) {
            Error(
                PreviewUtils.loremLong,
                icon = AppIcons.IllustrativeStyle.Pregnancy,
                buttonText = "Click",
                onClick = {},
            )
        }
    }

    /**
     * Stacks the five Short previews in declaration order; the properties are read inside the
     * lambda body, so they are fetched only when this composable runs.
     */
    val listBannerLambda: @Composable () -> Unit = {
        PreviewUtils.SpacedBy(
            iconBannerLambda,
            clickBannerLambda,
            iconClickBannerLambda,
            textClickBannerLambda,
            defaultIconBannerLambda,
        )
    }

    /**
     * A Long Info banner with the first button and an icon but no second button.
     */
    val textSecondBannerLambda: @Composable () -> Unit = {
        with(Banner.Long) {
            Info(
                PreviewUtils.loremShort,
                buttonText1 = "Click",
                onClick1 = {},
                icon = AppIcons.IllustrativeStyle.Pregnancy,
            )
        }
    }

    /**
     * The same as textSecondBannerLambda minus the icon, leaving the bare single-button Long
     * layout.
     */
    val singleClickBannerLambda: @Composable () -> Unit = {
        with(Banner.Long) {
            Info(
                PreviewUtils.loremShort,
                buttonText1 = "Click",
                onClick1 = {},
            )
        }
    }

    /**
     * Also passes buttonText2 and onClick2; among the Long previews only this one and
     * twoButtonsBannerLambda set a second button.
     */
    val twoClickBannerLambda: @Composable () -> Unit = {
        with(Banner.Long) {
            Info(
                PreviewUtils.loremShort,
                buttonText1 = "Click1",
                onClick1 = {},
                icon = AppIcons.IllustrativeStyle.Pregnancy,
                buttonText2 = "Click2",
                onClick2 = {},
            )
        }
    }

    val twoButtonsBannerLambda: @Composable () -> Unit = {
        with(Banner.Long) {
            // The same arguments as twoClickBannerLambda, sent through Error so the two styles can
            // be compared.
            Error(
                PreviewUtils.loremShort,
                buttonText1 = "Click1",
                onClick1 = {},
                icon = AppIcons.IllustrativeStyle.Pregnancy,
                buttonText2 = "Click2",
                onClick2 = {},
            )
        }
    }

    /**
     * Gathers the four Long previews the way listBannerLambda gathers the Short ones.
     */
    val rowBannerLambda: @Composable () -> Unit = { PreviewUtils.SpacedBy(
        textSecondBannerLambda,
        singleClickBannerLambda,
        twoClickBannerLambda,
        twoButtonsBannerLambda,
    ) }
}
