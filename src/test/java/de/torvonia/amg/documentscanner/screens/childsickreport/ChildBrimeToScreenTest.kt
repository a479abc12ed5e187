/*
 * Renders ChildBrimeToScreen inside AppTheme and checks the previous-year button and the offline
 * error. setScreen calls state() during composition, so when the lambda reads a Compose mutable
 * state, writing that state recomposes the screen. The error test passes a lambda that always
 * returns the same state. Every callback a test does not count is an empty lambda; onReload and
 * onPreviousYear are counted by the tests that need them.
 */
package de.torvonia.amg.documentscanner.screens.childsickreport

import android.content.Context
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import de.torvonia.amg.documentscanner.DocumentScannerState
import de.torvonia.amg.documentscanner.R
import de.torvonia.common.ui.compose.theme.AppTheme
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The child sick report timeline: the previous-year button asks for the previous year and gives way
 * to that year's header once it is shown; an error offline shows the offline text, and its reload
 * button takes no clicks.
 */
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.LEGACY)
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ChildBrimeToScreenTest {
    @get:Rule
    val compose = createComposeRule()

    private val context: Context = ApplicationProvider.getApplicationContext()

    private fun setScreen(state: () -> ChildBrimeToState, onReload: () -> Unit = {}, onPreviousYear: () -> Unit = {}) {
        compose.setContent {
            AppTheme {
                ChildBrimeToScreen().Screen(
                    state = state(),
                    activityState = DocumentScannerState(),
                    onBackClick = {},
                    onCloseClick = {},
                    onSubmitClick = {},
                    onReloadClick = onReload,
                    onLearnMoreClick = {},
                    onChipClick = {},
                    onPreviousYearClick = onPreviousYear,
                )
            }
        }
    }

    @Test
    fun thePreviousYearButtonGivesWayToThePreviousYear() {
        var requests = 0
        // actualYear 2024 is the current year, so the previous year expected later is 2023.
        val state = mutableStateOf(ChildBrimeToState(isOnline = true, actualYear = 2024))
        setScreen({ state.value }, onPreviousYear = { requests++ })

        // The click only reports the request through the callback; the state itself stays
        // unchanged until the test writes it.
        compose.onNodeWithText(context.getString(R.string.child_sick_report_show_previous_year)).performClick()
        assertEquals(1, requests)

        // Writing the mutable state triggers a recomposition, and the compose rule waits for the
        // UI to be idle before the next lookups.
        state.value = state.value.copy(showPreviousYear = true)
        compose.onNodeWithText("2023").assertExists()
        // Once the previous year is shown, the button is gone from the tree, not just disabled.
        compose.onNodeWithText(context.getString(R.string.child_sick_report_show_previous_year)).assertDoesNotExist()
    }

    @Test
    fun anErrorOfflineShowsTheOfflineTextAndNoReload() {
        var reloads = 0
        setScreen({ ChildBrimeToState(hasError = true, isOnline = false) }, onReload = { reloads++ })

        compose.onNodeWithText(context.getString(R.string.error_text_offline)).assertExists()
        // The reload button is still in the tree, or performClick would fail; offline, its click
        // must not reach the handler.
        compose.onNodeWithText(context.getString(R.string.reload_data)).performClick()

        assertEquals(0, reloads)
    }
}
