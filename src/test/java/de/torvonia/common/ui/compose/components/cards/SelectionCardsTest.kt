/*
 * Renders PastelGreen selection cards inside AppTheme. It checks the selected semantics they
 * report and how often onSelected runs when they are clicked, with the card enabled and with it
 * disabled.
 */
package de.torvonia.common.ui.compose.components.cards

import androidx.compose.ui.test.assertIsNotSelected
import androidx.compose.ui.test.assertIsSelected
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
 * A selection card (`SelectionCards.Custom`) reports its selected state and takes the selection
 * click only while it is enabled.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SelectionCardsTest {
    @get:Rule
    val compose = createComposeRule()

    @Test
    fun anEnabledCardReportsItsStateAndSelects() {
        var selections = 0
        compose.setContent {
            AppTheme {
                // Both cards share one counter, so the final count shows which of them reacted.
                SelectionCards.PastelGreen("Yes", selected = true, onSelected = { selections++ })
                SelectionCards.PastelGreen("No", selected = false, onSelected = { selections++ })
            }
        }

        // The card passed selected = true reports itself as selected, and the other does not.
        compose.onNodeWithText("Yes").assertIsSelected()
        // Clicking the unselected, enabled card calls onSelected once.
        compose.onNodeWithText("No").assertIsNotSelected().performClick()

        assertEquals(1, selections)
    }

    @Test
    fun aDisabledCardTakesNoSelection() {
        var selections = 0
        compose.setContent {
            // With enabled = false, the card is still found by its text, but clicking it calls
            // onSelected zero times.
            AppTheme { SelectionCards.PastelGreen("No", selected = false, onSelected = { selections++ }, enabled = false) }
        }

        compose.onNodeWithText("No").performClick()

        assertEquals(0, selections)
    }
}
