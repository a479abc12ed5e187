/*
 * Opens web addresses in a Custom Tab that has the app's green toolbar, a tinted back arrow as
 * close button and slide animations. openUrl builds the color scheme, passes the builder through
 * applyBackArrow, adds the animations and launches the tab. Addresses without a scheme are skipped
 * silently, and a missing browser only produces a log entry.
 */
package de.torvonia.amg.base.core.utils

import android.content.ActivityNotFoundException
import android.content.Context
import android.net.Uri
import androidx.annotation.DrawableRes
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.appcompat.content.res.AppCompatResources
import de.torvonia.amg.R
import timber.log.Timber

object CustomTabsOpener {

    private fun applyBackArrow(
        builder: CustomTabsIntent.Builder,
        context: Context,
        @DrawableRes resId: Int,
    ): CustomTabsIntent.Builder {

        // The arrow drawable is tinted with the interactive-element color; if the resource cannot
        // be loaded, the builder keeps its default close icon.
        val arrow =
            AppCompatResources.getDrawable(context, resId)
                ?.apply {
                    setTint(
                        ContextCompat.getColor(
                            context,
                            R.color.element_color_interactive_elements,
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
        // A string without a scheme parses as a relative Uri, and nothing is opened.
        if (!uri.isAbsolute) {
            return
        }

        val colorParams =
            CustomTabColorSchemeParams.Builder()
                .setToolbarColor(
                    ContextCompat.getColor(
                        context,
                        R.color.background_color_green_background,
                    ),
                ).build()

        val builder =
            CustomTabsIntent.Builder()
                .setDefaultColorSchemeParams(colorParams)

        val intent =
            applyBackArrow(
                builder,
                context,
                R.drawable.ic_outlined_arrow_rounded_left,
            ).setStartAnimations(
                context,
                R.anim.slide_in_right,
                R.anim.slide_out_left,
            )
                .setExitAnimations(
                    context,
                    R.anim.slide_in_left,
                    R.anim.slide_out_right,
                )
                .build()

        try {
            intent.launchUrl(context, uri)
        } catch (e: ActivityNotFoundException) {
            // Thrown when no installed app can handle the intent; it is logged at info level and
            // the call returns normally.
            Timber.i(e, e.message ?: "")
        }
    }
}
