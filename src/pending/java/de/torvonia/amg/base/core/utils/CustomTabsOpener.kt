package de.torvonia.amg.base.core.utils

import android.content.ActivityNotFoundException
import android.content.Context
import android.net.Uri
import androidx.annotation.DrawableRes
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import compat.DrawableLoader
import resources.AppResources
import timber.log.Timber

object CustomTabsOpener {

    private fun applyBackArrow(
        builder: CustomTabsIntent.Builder,
        context: Context,
        @DrawableRes resId: Int,
    ): CustomTabsIntent.Builder {

        // If the drawable cannot be loaded, no icon is set and the default close button remains.
        val arrow =
            DrawableLoader.getDrawable(context, resId)
                ?.apply {
                    setTint(
                        ContextCompat.getColor(
                            context,
                            AppResources.ColorResources.element_color_interactive_elements,
                        ),
                    )
                }

        arrow?.apply {
            builder.setCloseButtonIcon(arrow.toBitmap())
        }

        return builder
    }

    fun openUrl(context: Context, url: String) {
        val uri = Uri.parse(url)
        // Relative URLs without a scheme are ignored and nothing opens.
        if (!uri.isAbsolute) {
            return
        }

        val colorParams =
            CustomTabColorSchemeParams.Builder()
                .setToolbarColor(
                    ContextCompat.getColor(
                        context,
                        AppResources.ColorResources.background_color_green_background,
                    ),
                ).build()

        val builder =
            CustomTabsIntent.Builder()
                .setDefaultColorSchemeParams(colorParams)

        // Entry slides in from the right. Exit reverses it, sliding in from the left and out to
        // the right.
        val intent =
            applyBackArrow(
                builder,
                context,
                AppResources.DrawableResources.ic_outlined_arrow_rounded_left,
            ).setStartAnimations(
                context,
                AppResources.AnimResources.slide_in_right,
                AppResources.AnimResources.slide_out_left,
            )
                .setExitAnimations(
                    context,
                    AppResources.AnimResources.slide_in_left,
                    AppResources.AnimResources.slide_out_right,
                )
                .build()

        // With no activity able to handle the intent, the failure is only logged and the call
        // returns normally.
        try {
            intent.launchUrl(context, uri)
        } catch (e: ActivityNotFoundException) {
            Timber.i(e, e.message ?: "")
        }
    }
}
