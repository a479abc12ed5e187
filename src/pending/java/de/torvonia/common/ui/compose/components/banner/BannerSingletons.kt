package de.torvonia.common.ui.compose.components.banner

import androidx.compose.runtime.Composable
import de.torvonia.common.ui.compose.components.tooling.PreviewUtils
import de.torvonia.common.ui.compose.icons.AppIcons
import de.torvonia.common.ui.compose.icons.illustrative.Pregnancy
// Preview content for the short and long banner variants.
object BannerSingletons {
    val iconBannerLambda: @Composable () -> Unit = {
        with(Banner.Short) {
            info(
                PreviewUtils.loremShort,
                icon = AppIcons.IllustrativeStyle.Pregnancy,
            )
        }
    }

    val clickBannerLambda: @Composable () -> Unit = {
        with(Banner.Short) {
            // All button handlers in these previews are empty lambdas, so pressing a button does
            // nothing.
            info(
                PreviewUtils.loremShort,
                buttonText = "Click",
                buttonClick = {},
            )
        }
    }

    val iconClickBannerLambda: @Composable () -> Unit = {
        with(Banner.Short) {
            info(
                PreviewUtils.loremShort,
                icon = AppIcons.IllustrativeStyle.Pregnancy,
                buttonText = "Click",
                buttonClick = {},
            )
        }
    }

    val textClickBannerLambda: @Composable () -> Unit = {
        with(Banner.Short) {
            // Same arguments as iconClickBannerLambda but through error instead of info, so the
            // two can be compared.
            error(
                PreviewUtils.loremShort,
                icon = AppIcons.IllustrativeStyle.Pregnancy,
                buttonText = "Click",
                buttonClick = {},
            )
        }
    }

    val defaultIconBannerLambda: @Composable () -> Unit = {
        with(Banner.Short) {
            // The only preview that uses loremLong, combined here with an icon and a button in the
            // error style.
            error(
                PreviewUtils.loremLong,
                icon = AppIcons.IllustrativeStyle.Pregnancy,
                buttonText = "Click",
                buttonClick = {},
            )
        }
    }

    /**
     * Shows the five Short previews together, in the order listed.
     */
    val listBannerLambda: @Composable () -> Unit = {
        PreviewUtils.spacedBy(
            iconBannerLambda,
            clickBannerLambda,
            iconClickBannerLambda,
            textClickBannerLambda,
            defaultIconBannerLambda,
        )
    }

    val textSecondBannerLambda: @Composable () -> Unit = {
        with(Banner.Long) {
            info(
                PreviewUtils.loremShort,
                buttonText = "Click",
                buttonClick = {},
                icon = AppIcons.IllustrativeStyle.Pregnancy,
            )
        }
    }

    val singleClickBannerLambda: @Composable () -> Unit = {
        with(Banner.Long) {
            info(
                PreviewUtils.loremShort,
                buttonText = "Click",
                buttonClick = {},
            )
        }
    }

    /**
     * Also passes buttonText2 and button2Click; among the Long previews only this one and
     * twoButtonsBannerLambda set a second button.
     */
    val twoClickBannerLambda: @Composable () -> Unit = {
        with(Banner.Long) {
            info(
                PreviewUtils.loremShort,
                buttonText = "Click1",
                buttonClick = {},
                icon = AppIcons.IllustrativeStyle.Pregnancy,
                buttonText2 = "Click2",
                button2Click = {},
            )
        }
    }

    val twoButtonsBannerLambda: @Composable () -> Unit = {
        with(Banner.Long) {
            error(
                PreviewUtils.loremShort,
                buttonText = "Click1",
                buttonClick = {},
                icon = AppIcons.IllustrativeStyle.Pregnancy,
                buttonText2 = "Click2",
                button2Click = {},
            )
        }
    }

    /**
     * Shows the four Long previews together, in the order listed.
     */
    val rowBannerLambda: @Composable () -> Unit = { PreviewUtils.spacedBy(
        textSecondBannerLambda,
        singleClickBannerLambda,
        twoClickBannerLambda,
        twoButtonsBannerLambda,
    ) }
}
