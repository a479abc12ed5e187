/*
 * Provides ready-made composable lambdas for the list item buttons and their previews. Most are
 * small slot contents: nothing at all, any value shown as text, a fixed body text and a themed
 * arrow icon. previewContent stacks one or more instances of each ListItemButton variant in a
 * Column on the theme background, reusing customBodyContent and iconContent as slot content.
 * spacerContent shows the skeleton placeholder list on the same background.
 */
package de.torvonia.common.ui.compose.components.buttons

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import de.torvonia.common.core.DateFormats
import de.torvonia.common.ui.compose.components.Texts
import de.torvonia.common.ui.compose.icons.AppIcons
import de.torvonia.common.ui.compose.icons.illustrative.Application
import de.torvonia.common.ui.compose.icons.illustrative.CalenderWithDate
import de.torvonia.common.ui.compose.icons.illustrative.DataExchange
import de.torvonia.common.ui.compose.icons.illustrative.InternetConnection
import de.torvonia.common.ui.compose.icons.illustrative.OnlineCourse
import de.torvonia.common.ui.compose.icons.illustrative.PreviewIcon
import de.torvonia.common.ui.compose.icons.illustrative.Signpost
import de.torvonia.common.ui.compose.icons.illustrative.TreatmentApplyTooth
import de.torvonia.common.ui.compose.icons.outlined.ArrowRight
import de.torvonia.common.ui.compose.theme.AppTheme
import java.time.ZonedDateTime

/**
 * Composable lambdas used by the list item buttons and their previews.
 */
object ListItemButtonLambdas {
    /**
     * Draws nothing, so it can fill a required composable slot that should stay empty.
     */
    val emptyContent: (@Composable () -> Unit) = {
    }

    /**
     * The string template turns any value into text through toString, so a null argument is
     * displayed as the word "null" rather than failing.
     */
    val textValueContent: (@Composable (Any?) -> Unit) = { value ->
        Text(text = "$value")
    }

    /**
     * Same conversion as textValueContent, but rendered through the shared Texts helper instead of
     * the plain Material Text.
     */
    val textStyledContent: (@Composable (Any?) -> Unit) = { value ->
        Texts.instance.TextString("$value")
    }

    val customBodyContent: (@Composable () -> Unit) = {
        Texts.instance.TextString("CustomBody")
    }

    /**
     * The tint comes from the app theme's primary color, not from MaterialTheme, so it follows
     * AppTheme.
     */
    val iconContent: (@Composable () -> Unit) = {
        Icon(
            imageVector = AppIcons.OutlinedStyle.ArrowRight,
            contentDescription = null, // decorative
            tint = AppTheme.current.colors.primary,
        )
    }

    /**
     * Each stateful control gets its own remember block, so checkbox, switch and enum choices
     * survive recomposition and every instance toggles on its own.
     */
    val previewContent: (@Composable () -> Unit) = {
        Column(
            modifier = Modifier
                .background(MaterialTheme.colors.background)
        ) {
            ListItemButtonCustom(
                itemId = "ListItemButtonCustom",
                onClicked = {},
                bodyContent = customBodyContent,
            )
            ListItemButtonAnnotated(
                text = buildAnnotatedString {
                    append("Mitgliedschaftsbescheinigung")
                    append("\n")
                    // Each field of the body typography is copied into a SpanStyle, so the date
                    // line keeps the body text metrics while its color is forced to black.
                    val textStyle = AppTheme.typography.body
                    withStyle(
                        SpanStyle(
                            color = Color.Black,
                            fontSize = textStyle.fontSize,
                            fontWeight = textStyle.fontWeight,
                            fontStyle = textStyle.fontStyle,
                            fontFamily = textStyle.fontFamily,
                            letterSpacing = textStyle.letterSpacing,
                            baselineShift = textStyle.baselineShift,
                            textDecoration = textStyle.textDecoration,
                        )
                    ) {
                        // The current time is read again on every recomposition and formatted by
                        // DateFormats in the system default zone.
                        append(DateFormats.format(ZonedDateTime.now()))
                    }
                },
                onClicked = {},
            )
            // Reuses iconContent as the body, so this variant shows the arrow icon where a custom
            // body would normally go.
            ListItemButtonCustom(
                itemId = "ListItemButtonCustom with long text and icon",
                onClicked = {},
                bodyContent = iconContent,
            )
            ListItemButtonIcon(
                itemId = "ListItemButtonIcon",
                onClicked = {},
                iconPainter = AppIcons.IllustrativeStyle.PreviewIcon,
            )
            ListItemButtonText(
                itemId = "ListItemText",
                trailingIcon = AppIcons.IllustrativeStyle.OnlineCourse,
            )
            // Two checkbox instances, one seeded true and one false, so both visual states appear
            // side by side; the two switches below follow the same pattern.
            ListItemButtonCheckBox(
                itemId = "ListItemButtonCheckBox",
                trailingIcon = AppIcons.IllustrativeStyle.InternetConnection,
                checked = remember { mutableStateOf(true) },
            )
            ListItemButtonCheckBox(
                itemId = "ListItemButtonCheckBox",
                trailingIcon = AppIcons.IllustrativeStyle.Application,
                checked = remember { mutableStateOf(false) },
            )
            ListItemButtonSwitch(
                itemId = "ListItemButtonSwitch",
                trailingIcon = AppIcons.IllustrativeStyle.DataExchange,
                checked = remember { mutableStateOf(true) },
            )
            ListItemButtonSwitch(
                itemId = "ListItemButtonSwitch",
                trailingIcon = AppIcons.IllustrativeStyle.CalenderWithDate,
                checked = remember { mutableStateOf(false) },
            )
            // The state starts at "ONE", which is the first entry of descrValues, so the initial
            // selection matches a listed value.
            ListItemButtonEnumState(
                itemId = "ListItemButtonEnum",
                trailingIcon = AppIcons.IllustrativeStyle.Signpost,
                currentStateIndex = remember { mutableStateOf("ONE") },
                descrValues = listOf("ONE", "TWO", "THREE"),
            )
            ListItemButtonWeblink(
                headline = "ListItemButtonWeblink",
                trailingIcon = AppIcons.IllustrativeStyle.TreatmentApplyTooth
            )
        }
    }

    val spacerContent: (@Composable () -> Unit) = {
        Column(
            modifier = Modifier
                .background(MaterialTheme.colors.background)
        ) {
            // Renders eight skeleton rows, enough to preview the placeholder list shown before
            // real items are available.
            ListItemButtonSkeletonList(itemCount = 8)
        }
    }
}
