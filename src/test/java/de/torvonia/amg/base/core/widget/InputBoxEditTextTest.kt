/*
 * Builds each InputBoxEditText fresh on an application context wrapped in a Material Components
 * light theme, so no state carries from one test to the next. The widget's parts are checked
 * separately: inputLayout for the displayed hint and the error state, editText for the input type,
 * and string, getHint and hasText on the widget itself.
 */
package de.torvonia.amg.base.core.widget

import android.app.Application
import android.text.InputType
import android.view.ContextThemeWrapper
import androidx.test.core.app.ApplicationProvider
import de.torvonia.amg.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class InputBoxEditTextTest {
    private val context = ContextThemeWrapper(
        ApplicationProvider.getApplicationContext<Application>(),
        com.google.android.material.R.style.Theme_MaterialComponents_Light
    )

    @Test
    fun textEnteredIsReadBackAndAnExplicitlyRequiredHintCarriesTheSuffix() {
        val input = InputBoxEditText(context)
        input.setHint("Name")
        input.setRequiredLevel(InputBoxEditText.RequiredLevel.EXPLICIT)
        input.setText("Erika")

        assertEquals("Erika", input.string)
        assertTrue(input.hasText())
        // The suffix is added only to the layout's displayed hint, for example "Name" plus
        // required_field_suffix. getHint on the next line still returns plain "Name", so code that
        // reads the hint never sees the suffix.
        assertEquals("Name" + context.getString(R.string.required_field_suffix), input.inputLayout.hint.toString())
        assertEquals("Name", input.getHint().toString())
    }

    @Test
    fun disablingTakesTheKeyboardAwayAndEnablingGivesTheInputTypeBack() {
        val input = InputBoxEditText(context)
        input.setInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS)

        // Disabling switches the editor to TYPE_NULL so no keyboard opens. The widget has to keep
        // the email type so it can put it back when enabled again.
        input.isEnabled = false
        assertFalse(input.isEnabled)
        assertEquals(InputType.TYPE_NULL, input.editText.inputType)

        input.isEnabled = true
        assertEquals(
            InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS,
            input.editText.inputType
        )
    }

    @Test
    fun aDisabledPasswordFieldKeepsMasking() {
        val input = InputBoxEditText(context)
        input.setInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD)

        // Unlike the email case, a password field keeps its input type when disabled, so the
        // masking that comes with the password variation stays.
        input.isEnabled = false

        assertEquals(
            InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD,
            input.editText.inputType
        )
    }

    @Test
    fun aBlankErrorTurnsTheErrorOff() {
        val input = InputBoxEditText(context)

        input.setError("Pflichtfeld")
        assertTrue(input.hasError())

        // An error made only of whitespace counts as blank and turns error display off rather than
        // showing an empty message.
        input.setError(" ")
        assertFalse(input.inputLayout.isErrorEnabled)
    }
}
