/*
 * Renders two color variants of the illustrative icon card inside AppTheme and counts calls to
 * onClick after clicking on their text nodes. Without a secondary text, a click on the main text
 * counts. With one, only the button labelled with the secondary text counts.
 */
package de.torvonia.common.ui.compose.components.cards

import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import de.torvonia.common.ui.compose.theme.AppTheme
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Where an illustrative icon card takes its click (`IllustrativeIconCards.Custom`): the whole card
 * without a secondary text, only the bottom button with one.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class IllustrativeIconCardsTest {
    @get:Rule
    val compose = createComposeRule()

    @Test
    fun withoutSecondaryTextTheWholeCardClicks() {
        var clicks = 0
        // PastelBlue without a secondaryText makes the whole card the click target.
        compose.setContent { AppTheme { IllustrativeIconCards.PastelBlue(text = "Dentist", onClick = { clicks++ }) } }

        // useUnmergedTree finds the text inside the card's merged semantics, and the click lands
        // within the card's bounds.
        compose.onNodeWithText("Dentist", useUnmergedTree = true).performClick()

        assertEquals(1, clicks)
    }

    @Test
    fun withSecondaryTextOnlyTheButtonClicks() {
        var clicks = 0
        compose.setContent {
            AppTheme {
                IllustrativeIconCards.Sand(text = "Dentist", secondaryText = "Book", onClick = { clicks++ })
            }
        }

        // With a secondary text, a click on the main text does not reach onClick.
        compose.onNodeWithText("Dentist", useUnmergedTree = true).performClick()
        assertEquals(0, clicks)
        // The button labelled with the secondary text is what calls onClick.
        compose.onNodeWithText("Book", useUnmergedTree = true).performClick()
        assertEquals(1, clicks)
    }
}
