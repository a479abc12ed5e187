/*
 * Renders InputTextField with an empty value and records every string it passes to onValueChange,
 * then replaces its text several times. The recorded value is never fed back, so each replacement
 * starts from an empty field. The received list therefore shows exactly which inputs got past the
 * field's filters.
 */
package de.torvonia.common.ui.compose.components.inputs

import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.performTextReplacement
import de.torvonia.common.ui.compose.theme.AppTheme
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * What the input field passes on to its caller: a single-line field takes no trailing tab or line
 * break, a multi-line field takes line breaks but no trailing tab, and input longer than
 * `maxChar` is dropped.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class InputTextFieldInputTest {
    @get:Rule
    val compose = createComposeRule()

    /**
     * type returns this same list, so a test sees every value passed on during its one
     * composition.
     */
    private val received = mutableListOf<String>()

    /**
     * texts comes after two parameters with defaults, so the tests pass all arguments by position.
     */
    private fun type(maxLines: Int = 1, maxChar: Int? = null, vararg texts: String): List<String> {
        compose.setContent {
            AppTheme {
                InputTextField(
                    value = "",
                    modifier = Modifier.testTag("field"),
                    maxLines = maxLines,
                    maxChar = maxChar,
                    onValueChange = { received += it },
                )
            }
        }
        // The editable node is found by its set-text action in the unmerged tree, since the lookup
        // does not use the test tag.
        val field = compose.onNode(hasSetTextAction(), useUnmergedTree = true)
        texts.forEach { field.performTextReplacement(it) }
        return received
    }

    @Test
    fun singleLineFieldDropsATrailingTabOrLineBreak() {
        // With one line, "abc" is passed on, while "abc" followed by a tab and "abc" followed by a
        // line break are both dropped, leaving ["abc"].
        assertEquals(listOf("abc"), type(1, null, "abc", "abc\t", "abc\n"))
    }

    @Test
    fun multiLineFieldTakesLineBreaksButNoTrailingTab() {
        // With three lines, "a\nb" is passed on, but the same text with a trailing tab is dropped.
        assertEquals(listOf("a\nb"), type(3, null, "a\nb", "a\nb\t"))
    }

    @Test
    fun inputLongerThanMaxCharIsDropped() {
        // With maxChar 5, the six characters of "123456" are dropped and the five of "12345" are
        // passed on.
        assertEquals(listOf("12345"), type(1, 5, "123456", "12345"))
    }
}
