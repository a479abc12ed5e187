/*
 * Renders TutorialSlider with pages built by page(id), whose callbacks append labels to a shared
 * clicks list. It then checks which controls each page offers, through click results and semantics
 * queries. useUnmergedTree reaches the texts inside buttons whose semantics are merged. The arrow
 * and the checkbox are found by the texts held in the companion, so these tests hold only while
 * the resources resolve to those texts.
 */
package de.torvonia.common.ui.compose.components

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assert
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeRight
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.graphics.Color
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * What the tutorial slider (the scanner tutorial's pages) offers on a page: skip before the last
 * page, and on the last page the primary action and the "do not show again" checkbox instead.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TutorialSliderTest {
    @get:Rule
    val compose = createComposeRule()

    /**
     * Every callback appends its own label, so the list shows which controls reacted and in what
     * order; the checkbox records the value it was set to.
     */
    private val clicks = mutableListOf<String>()

    /**
     * The pages differ only in title and subtitle, and the empty animation keeps them free of any
     * animation file.
     */
    private fun page(id: String) = TutorialSliderState(
        id = id,
        animation = "",
        title = AnnotatedString("Title $id"),
        subTitle = AnnotatedString("Subtitle $id"),
        primaryButtonText = "Start",
        onPrimaryButtonClick = { clicks += "primary" },
        skipButtonText = "Skip",
        onSkipButtonClick = { clicks += "skip" },
        onCheckboxClick = { clicks += "checkbox $it" },
    )

    @Test
    fun beforeTheLastPageOnlySkipIsOffered() {
        compose.setContent { TutorialSlider(listOf(page("1"), page("2")), Color.White) }

        // On page 1 of 2, Skip is shown and its click is recorded.
        compose.onNodeWithText("Skip", useUnmergedTree = true).performClick()

        assertEquals(listOf("skip"), clicks)
        // Neither the primary button text nor the checkbox exists on the first of two pages.
        assertEquals(0, compose.onAllNodes(hasText("Start"), useUnmergedTree = true).fetchSemanticsNodes().size)
        assertEquals(0, compose.onAllNodes(hasContentDescription(DO_NOT_SHOW_AGAIN)).fetchSemanticsNodes().size)
    }

    @Test
    fun theLastPageOffersTheActionAndTheCheckboxButNoSkip() {
        // A single page is also the last page.
        compose.setContent { TutorialSlider(listOf(page("1")), Color.White) }

        // The Skip text is still found on the last page, but clicking it adds nothing to clicks.
        compose.onNodeWithText("Skip", useUnmergedTree = true).performClick()
        compose.onNodeWithText("Start", useUnmergedTree = true).performClick()
        compose.onNodeWithContentDescription(DO_NOT_SHOW_AGAIN).performClick()

        // Only the primary action and then the checkbox, ticked to true, were recorded.
        assertEquals(listOf("primary", "checkbox true"), clicks)
    }

    @Test
    fun theTickedCheckboxStaysTickedAfterSwipingBackAndForth() {
        compose.setContent { TutorialSlider(listOf(page("1"), page("2")), Color.White) }

        // The arrow moves to page 2, the last page, where the checkbox is ticked.
        compose.onNodeWithContentDescription(NEXT).performClick()
        compose.onNodeWithContentDescription(DO_NOT_SHOW_AGAIN).performClick()
        // The pager is the node with a horizontal scroll range, and swiping right goes back to
        // page 1 before the arrow returns to page 2.
        compose.onNode(SemanticsMatcher.keyIsDefined(SemanticsProperties.HorizontalScrollAxisRange)).performTouchInput { swipeRight() }
        compose.onNodeWithContentDescription(NEXT).performClick()

        assertEquals(listOf("checkbox true"), clicks)
        // The checkbox was clicked only once and still reports the ticked state description after
        // the round trip.
        compose.onNodeWithContentDescription(DO_NOT_SHOW_AGAIN)
            .assert(SemanticsMatcher.expectValue(SemanticsProperties.StateDescription, "An"))
    }

    private companion object {
        /** The arrow to the next page, `R.string.scanner_tutorial_ax_next_icon`. */
        const val NEXT = "Weiter"

        /** The checkbox's label, `R.string.scanner_tutorial_do_not_show_again`. */
        const val DO_NOT_SHOW_AGAIN = "Nicht mehr anzeigen"
    }
}
