/*
 * Renders InputTextField with the label "Name" in each LabelAnimationMode. It reads the label
 * node's shown text and its content description. The expected spoken word is read from
 * R.string.required_field, so the tests follow whatever that resource holds.
 */
package de.torvonia.common.ui.compose.components.inputs

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.test.core.app.ApplicationProvider
import android.content.Context
import de.torvonia.common.ui.compose.theme.AppTheme
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import resources.R

/**
 * How an empty input field marks its label as required (`labelAnimationMode`): an asterisk only
 * when explicit, the spoken "required" whenever it is required at all.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class InputTextFieldRequiredTest {
    @get:Rule
    val compose = createComposeRule()

    /**
     * Read through a getter, so the string is looked up from the application's resources on every
     * use.
     */
    private val required: String
        get() = ApplicationProvider.getApplicationContext<Context>().getString(R.string.required_field)

    /** The shown text and the spoken description of the field's label. */
    private fun labelOf(mode: LabelAnimationMode): Pair<String, List<String>?> {
        compose.setContent { AppTheme { InputTextField(label = "Name", labelAnimationMode = mode) } }
        // The substring match finds the label both as "Name" and as "Name*".
        val config = compose.onNode(hasText("Name", substring = true), useUnmergedTree = true)
            .fetchSemanticsNode().config
        // The Text property holds a list of AnnotatedString, which are joined into the one string
        // that is shown.
        val text = config[SemanticsProperties.Text].joinToString("") { it.text }
        // The description is null when the node sets none.
        return text to config.getOrElseNullable(SemanticsProperties.ContentDescription) { null }
    }

    @Test
    fun explicitRequiredShowsAnAsteriskAndSaysRequired() {
        // EXPLICIT shows "Name*" and speaks the label, a period and the required word.
        assertEquals("Name*" to listOf("Name. $required"), labelOf(LabelAnimationMode.EXPLICIT))
    }

    @Test
    fun implicitRequiredOnlySaysRequired() {
        // IMPLICIT shows the bare label but still speaks the required word.
        assertEquals("Name" to listOf("Name. $required"), labelOf(LabelAnimationMode.IMPLICIT))
    }

    @Test
    fun notRequiredIsTheBareLabel() {
        // NO shows and speaks only the bare label.
        assertEquals("Name" to listOf("Name"), labelOf(LabelAnimationMode.NO))
    }
}
