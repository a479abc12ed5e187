/*
 * Applies Modifier.contentDescription to a tagged Box and reads the ContentDescription semantics
 * this produces. A label and an error text are joined as "label. error". When only one of the two
 * is given, that one is read alone.
 */
package de.torvonia.common.ui.compose.modifiers

import androidx.compose.foundation.layout.Box
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithTag
import de.torvonia.common.core.android.Message
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ui.message.ErrorNotice

/**
 * The spoken description that the library's fields and buttons build from their label and the
 * error notice (`Modifier.contentDescription`).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SemanticsTest {
    @get:Rule
    val compose = createComposeRule()

    /**
     * Returns null when the modifier sets no description, so a missing description fails against
     * the expected list.
     */
    private fun descriptionOf(modifier: Modifier): List<String>? {
        compose.setContent { Box(modifier.testTag("node")) }
        return compose.onNodeWithTag("node").fetchSemanticsNode()
            .config.getOrElseNullable(SemanticsProperties.ContentDescription) { null }
    }

    @Test
    fun labelAndErrorAreJoined() {
        // The label "Name" and the error "Required" give the single entry "Name. Required".
        val text = descriptionOf(
            Modifier.contentDescription("Name", reason = ErrorNotice.Custom(Message.Text("Required"))),
        )
        assertEquals(listOf("Name. Required"), text)
    }

    @Test
    fun withoutErrorOnlyTheLabelIsRead() {
        // Without a reason, only the label is read, with no period added.
        assertEquals(listOf("Name"), descriptionOf(Modifier.contentDescription("Name")))
    }

    @Test
    fun errorAloneIsRead() {
        // Without a label, only the error text is read.
        assertEquals(
            listOf("Required"),
            descriptionOf(Modifier.contentDescription(reason = ErrorNotice.Custom(Message.Text("Required")))),
        )
    }
}
