/*
 * Renders PregnancyCompanionContactScreen's Content straight from a hand-made state, with no view
 * model. It records the back, close and compose-message callbacks in a list and counts nodes by
 * text in the unmerged tree. One test covers the loaded state and one the loading state.
 */
package de.torvonia.amg.pregnancycompanion.ui

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import de.torvonia.amg.pregnancycompanion.PregnancyCompanionContactState
import de.torvonia.amg.pregnancycompanion.R
import de.torvonia.common.ui.compose.components.snackbar.SnackbarEvent
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The pregnancy companion's contact screen (A17): the insurer's number and the compose-message
 * button appear once the contact data has loaded; while it loads a skeleton stands in for both.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PregnancyCompanionContactScreenTest {
    @get:Rule
    val compose = createComposeRule()

    /**
     * Only back, close and compose append here; the other callbacks do nothing.
     */
    private val clicks = mutableListOf<String>()

    /**
     * Read from the app's resources so it matches the button's shown label.
     */
    private val composeMessage =
        ApplicationProvider.getApplicationContext<android.app.Application>()
            .getString(R.string.pregnancy_companion_contact_compose_message)

    private fun show(state: PregnancyCompanionContactState) = compose.setContent {
        PregnancyCompanionContactScreen().Content(
            state = state,
            snackbarState = SnackbarEvent.DismissEvent,
            onBackClick = { clicks += "back" },
            onCloseClick = { clicks += "close" },
            onComposeMessageClick = { clicks += "compose" },
            onFurtherInfoClick = { },
            onMidwifeSearchClick = { },
            onParentalLeaveClick = { },
            onRiskPregnancyClick = { },
            onAokPregnantAppClick = { },
        )
    }

    /**
     * Counts text nodes in the unmerged tree, which finds the labels inside merged buttons and
     * gives 0 rather than failing when none exist.
     */
    private fun count(text: String) =
        compose.onAllNodes(hasText(text), useUnmergedTree = true).fetchSemanticsNodes().size

    @Test
    fun loadedContactOffersTheNumberAndComposeMessage() {
        show(PregnancyCompanionContactState(isLoading = false, contactNumber = "0800 111 222"))

        assertEquals(1, count("0800 111 222"))
        // Exactly one "compose" entry shows the tap reached onComposeMessageClick and no other
        // callback.
        compose.onNodeWithText(composeMessage, useUnmergedTree = true).performClick()

        assertEquals(listOf("compose"), clicks)
    }

    @Test
    fun whileLoadingNeitherTheNumberNorComposeMessageIsShown() {
        // The skeleton shimmers without end; the clock is stepped by hand.
        compose.mainClock.autoAdvance = false
        // isLoading is true although a number is set, so the screen must hide the number anyway.
        show(PregnancyCompanionContactState(isLoading = true, contactNumber = "0800 111 222"))
        // One second of frames lets the skeleton compose before the counts.
        compose.mainClock.advanceTimeBy(1_000)

        assertEquals(0, count("0800 111 222"))
        assertEquals(0, count(composeMessage))
    }
}
