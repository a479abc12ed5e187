/*
 * Declares a color palette contract in which colors are grouped by role into nested immutable data
 * classes. An implementing theme exposes one instance of each group through the seven read-only
 * properties at the end, so callers reach a color as, for example, textColors.errorText.
 */
package de.torvonia.common.ui.compose.theme

import androidx.compose.ui.graphics.Color

interface ThemeColors {
    /**
     * Being a data class, each group gets value equality and copy(), so a variant palette can
     * start from an existing instance and override single colors.
     */
    data class Primary(
        val deepGreen: Color,
        val green: Color,
        val lightGreenContrast: Color,
        val lightGreen: Color,
        val interactiveGreen: Color,
        val darkGray: Color,
        val white: Color
    )

    data class TransparentColor(
        val black: Color,
        val black2: Color,
        val transparent: Color,
    )

    data class TextColor(
        val grayText: Color,
        val greenText: Color,
        val lightGreenText: Color,
        val errorText: Color,
        val whiteToGreen: Color,
        val whiteToGray: Color,
        val grayToBlue: Color,
    )

    data class AccentColor(
        val yellow: Color,
        val blue: Color,
        val orange: Color,
    )

    data class BackgroundColor(
        val greenBackground: Color,
        val deepGreenBackground: Color,
        val grayBackground: Color,
        val pastelBlueBackground: Color,
        val pastelGreenBackground: Color,
        val sandBackground: Color,
        val whiteBackground: Color,
        val lightBlueToDarkBlueBackground: Color,
    )

    data class ElementColor(
        val androidTabbar: Color,
        val androidHighlight: Color,
        val interactiveElements: Color,
        val interactiveElementsOnGreen: Color,
        val designElements: Color,
        val listCellIcons: Color,
        val inputFields: Color,
        val divider: Color,
        val pastelBlueCards: Color,
        val pastelGreenCards: Color,
        val pastelSandCards: Color,
        val cards: Color,
    )

    /**
     * Holds disabled-state counterparts for some of the roles in Primary and ElementColor.
     */
    data class DisabledColor(
        val green: Color,
        val inputfields: Color,
        val interactiveGreen: Color,
        val interactiveElements: Color,
    )

    /**
     * These properties have no defaults, so every implementation must supply all seven groups, and
     * each group's constructor needs every color argument.
     */
    val disabledColors: DisabledColor
    val textColors: TextColor
    val accentColors: AccentColor
    val primaryColors: Primary
    val elementColors: ElementColor
    val transparentColors: TransparentColor
    val backgroundColors: BackgroundColor
}
