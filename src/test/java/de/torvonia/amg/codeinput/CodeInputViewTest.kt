/*
 * Exercises the code input view on its own, created in an AppCompat light theme wrapper. A set
 * code must reach both the view's code property and the change listener. Whitespace-only input
 * does not count as filled. The error text view switches between visible with the given text and
 * gone.
 */
package de.torvonia.amg.codeinput

import android.app.Application
import android.view.View
import android.view.ContextThemeWrapper
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CodeInputViewTest {
    /**
     * The wrapper supplies an AppCompat theme for the view to be created against, in place of the
     * application's own theme.
     */
    private val context = ContextThemeWrapper(
        ApplicationProvider.getApplicationContext<Application>(),
        androidx.appcompat.R.style.Theme_AppCompat_Light
    )

    @Test
    fun codeEnteredReachesTheListenerAndCountsAsFilled() {
        val view = CodeInputView(context)
        var reported = ""
        view.setOnCodeChanged { reported = it }

        // One setCode call both updates the code property and fires the listener registered above.
        view.setCode("AB12CD34")

        assertEquals("AB12CD34", view.code)
        assertEquals("AB12CD34", reported)
        assertTrue(view.isCodeFilled())
    }

    @Test
    fun whitespaceIsNotAFilledCode() {
        val view = CodeInputView(context)
        view.setCode("   ")
        // Three spaces make a non-empty string that still does not count as a filled code.
        assertFalse(view.isCodeFilled())
    }

    @Test
    fun anErrorIsShownAndClearingHidesIt() {
        val view = CodeInputView(context)
        val error = view.findViewById<TextView>(R.id.activation_code_error)

        view.setError("Falscher Code")
        assertEquals(View.VISIBLE, error.visibility)
        assertEquals("Falscher Code", error.text.toString())

        view.clearError()
        assertEquals(View.GONE, error.visibility)
    }
}
