package de.torvonia.amg.base.core.widget

import android.app.Application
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
class ProgressButtonTest {
    private val context = ContextThemeWrapper(
        ApplicationProvider.getApplicationContext<Application>(),
        androidx.appcompat.R.style.Theme_AppCompat_Light
    )

    @Test
    fun loadingShowsTheTypesTextAndTakesNoClicksThenBringsBackTheButtonsText() {
        val button = ProgressButton(context).apply { text = "Senden" }

        button.setLoading(true, ProgressButton.ButtonType.SENDING)
        assertEquals(context.getString(R.string.progress_button_sending), button.text.toString())
        assertFalse(button.isClickable)

        button.setLoading(false, ProgressButton.ButtonType.SENDING)
        assertEquals("Senden", button.text.toString())
        assertTrue(button.isClickable)
    }

    @Test
    fun repeatedLoadingCallsStillBringBackTheOriginalText() {
        val button = ProgressButton(context).apply { text = "Weiter" }

        button.setLoading(true, ProgressButton.ButtonType.LOADING)
        button.setLoading(true, ProgressButton.ButtonType.LOADING)
        button.setLoading(false, ProgressButton.ButtonType.LOADING)

        assertEquals("Weiter", button.text.toString())
    }
}
