/*
 * Holds two replaceable composable preview lambdas that draw the app's theme: one lists every text
 * style from Texts, and one shows color swatches as labelled text. Each color is read at the
 * moment the lambda composes, from MaterialTheme.colors and AppTheme.colors, so the output depends
 * on whichever theme wraps the call site. Neither lambda takes parameters or keeps state. The
 * object only stores them for a caller to invoke inside its own composition.
 */
package de.torvonia.common.ui.compose.theme

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import de.torvonia.common.ui.compose.components.Texts

/**
 * Both members are public vars, so any code can swap in its own lambda. A caller that invokes the
 * property gets whatever is assigned at that moment. A caller that copied the lambda earlier keeps
 * the old one.
 */
public object ThemeSingletons {

    // Shows every text style on the theme background
    public var typographyLambda: @Composable () -> Unit = {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(MaterialTheme.colors.background)
        ) {
            // Styles are stacked top to bottom in this fixed order. The Column fills the screen
            // but has no scroll modifier, so entries below the visible height are cut off rather
            // than scrollable.
            Texts.h1.Text("H1 Text Sample")
            Texts.h2.Text("H2 Text Sample")
            Texts.h3.Text("H3 Text Sample")
            Texts.h4.Text("H4 Text Sample")
            Texts.caption1.Text("Caption1 Text Sample")
            Texts.caption2.Text("Caption2 Text Sample")
            Texts.subtitle1.Text("Subtitle1 Text Sample")
            Texts.subtitle2.Text("Subtitle2 Text Sample")
            Texts.body1.Text("Body1 Text Sample")
            Texts.body2.Text("Body2 Text Sample")
            Texts.button.Text("Button Text Sample")
        }
    }

    // Material color slots on the left, the app's own palette on the right
    public var colorLambda: @Composable () -> Unit = {
        Row {
            // The Row gives neither column a weight, so each column takes its content's width and
            // the two sit side by side. The left column draws the standard Material slots, with
            // each label written in the color it names.
            Column(
                modifier = Modifier
                    .background(MaterialTheme.colors.background)
                    .padding(12.dp)
            ) {
                Texts.h3.Text("primary", color = MaterialTheme.colors.primary)
                Texts.h3.Text("primaryVariant", color = MaterialTheme.colors.primaryVariant)
                Texts.h3.Text("secondary", color = MaterialTheme.colors.secondary)
                Texts.h3.Text("secondaryVariant", color = MaterialTheme.colors.secondaryVariant)
                // The background and surface labels sit on their on-colors. Text in the background
                // color on this column's own background color would vanish, and surface text could
                // too if surface matches background.
                Box(modifier = Modifier.background(MaterialTheme.colors.onBackground)) {
                    Texts.h3.Text("background", color = MaterialTheme.colors.background)
                }
                Box(modifier = Modifier.background(MaterialTheme.colors.onSurface)) {
                    Texts.h3.Text("surface", color = MaterialTheme.colors.surface)
                }
                Texts.h3.Text("error", color = MaterialTheme.colors.error)
                // Each on-color is drawn on the base color it is paired with, so onPrimary text
                // appears on a primary box. This shows the pair as it looks in use, including
                // whether the contrast is enough.
                Box(modifier = Modifier.background(MaterialTheme.colors.primary)) {
                    Texts.h3.Text("onPrimary", color = MaterialTheme.colors.onPrimary)
                }
                Box(modifier = Modifier.background(MaterialTheme.colors.secondary)) {
                    Texts.h3.Text("onSecondary", color = MaterialTheme.colors.onSecondary)
                }
                // This box uses the same color the column already paints behind it, so visually it
                // only repeats that background under the onBackground label.
                Box(modifier = Modifier.background(MaterialTheme.colors.background)) {
                    Texts.h3.Text("onBackground", color = MaterialTheme.colors.onBackground)
                }
                Box(modifier = Modifier.background(MaterialTheme.colors.surface)) {
                    Texts.h3.Text("onSurface", color = MaterialTheme.colors.onSurface)
                }
                Box(modifier = Modifier.background(MaterialTheme.colors.error)) {
                    Texts.h3.Text("onError", color = MaterialTheme.colors.onError)
                }
            }
            // The right column shows the app's own palette in groups. Each group starts with an h3
            // heading in text.gray, followed by one h4 line per color, drawn in that color with no
            // contrasting box. A palette color close to the column background will therefore be
            // hard to read here.
            Column(
                modifier = Modifier
                    .background(MaterialTheme.colors.background)
                    .padding(12.dp)
            ) {
                Texts.h3.Text("Primary colors", color = AppTheme.colors.text.gray)
                Texts.h4.Text("DeepGreen", color = AppTheme.colors.primary.deepGreen)
                Texts.h4.Text("Green", color = AppTheme.colors.primary.green)
                Texts.h4.Text("LightGreenContrast", color = AppTheme.colors.primary.lightGreenContrast)
                Texts.h4.Text("InteractiveGreen", color = AppTheme.colors.primary.interactiveGreen)
                Texts.h4.Text("White", color = AppTheme.colors.primary.white)
                Texts.h4.Text("DarkGray", color = AppTheme.colors.primary.darkGray)
                Texts.h4.Text("Text", color = AppTheme.colors.primary.deepGreen)
                // Every group heading reuses text.gray, so changing that one color restyles all
                // the headings at once.
                Texts.h3.Text("Text colors", color = AppTheme.colors.text.gray)
                Texts.h4.Text("GrayText", color = AppTheme.colors.text.gray)
                Texts.h4.Text("GreenText", color = AppTheme.colors.text.green)
                Texts.h4.Text("LightGreenText", color = AppTheme.colors.text.lightGreen)
                Texts.h4.Text("ErrorText", color = AppTheme.colors.text.error)
                Texts.h3.Text("Element colors", color = AppTheme.colors.text.gray)
                Texts.h4.Text("InteractiveElements", color = AppTheme.colors.element.interactiveElements)
                Texts.h4.Text("DesignElements", color = AppTheme.colors.element.designElements)
                Texts.h4.Text("ListCellIcons", color = AppTheme.colors.element.listCellIcons)
                Texts.h4.Text("InputFields", color = AppTheme.colors.element.inputFields)
                Texts.h4.Text("Divider", color = AppTheme.colors.element.divider)
                Texts.h4.Text("PastelBlueCards", color = AppTheme.colors.element.pastelBlueCards)
                Texts.h4.Text("PastelGreenCards", color = AppTheme.colors.element.pastelGreenCards)
                Texts.h4.Text("PastelSandCards", color = AppTheme.colors.element.pastelSandCards)
                Texts.h4.Text("Cards", color = AppTheme.colors.element.cards)
                Texts.h3.Text("Background colors", color = AppTheme.colors.text.gray)
                Texts.h4.Text("DeepGreenBackground", color = AppTheme.colors.background.deepGreen)
                Texts.h4.Text("GreenBackground", color = AppTheme.colors.background.green)
                Texts.h4.Text("GrayBackground", color = AppTheme.colors.background.gray)
                Texts.h4.Text("PastelBlueBackground", color = AppTheme.colors.background.pastelBlue)
                Texts.h4.Text("PastelGreenBackgound", color = AppTheme.colors.background.pastelGreen)
                Texts.h4.Text("WhiteBackground", color = AppTheme.colors.background.white)
                Texts.h4.Text("SandBackground", color = AppTheme.colors.background.sand)
                Texts.h3.Text("Accent colors", color = AppTheme.colors.text.gray)
                Texts.h4.Text("Yellow", color = AppTheme.colors.accent.yellow)
                Texts.h4.Text("Blue", color = AppTheme.colors.accent.blue)
                Texts.h4.Text("Orange", color = AppTheme.colors.accent.orange)
                Texts.h3.Text("Disabled colors", color = AppTheme.colors.text.gray)
                // These read from the separate disabled group, so they can differ from the
                // same-named entries under primary and element above.
                Texts.h4.Text("InteractiveGreen", color = AppTheme.colors.disabled.interactiveGreen)
                Texts.h4.Text("Green", color = AppTheme.colors.disabled.green)
                Texts.h4.Text("InteractiveElements", color = AppTheme.colors.disabled.interactiveElements)
                Texts.h3.Text("Transparent colors", color = AppTheme.colors.text.gray)
                // These sit on the same column background as the other entries, so what appears on
                // screen is each color drawn over that background.
                Texts.h4.Text("Black", color = AppTheme.colors.transparent.black)
                Texts.h4.Text("Black2", color = AppTheme.colors.transparent.black2)
            }
        }
    }
}
