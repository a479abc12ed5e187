package de.torvonia.amg.pregnancycompanion

import android.content.Intent
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import de.torvonia.amg.AmgApplication
import de.torvonia.amg.signedin.SignedInApp
import de.torvonia.amg.signedin.SignedInApp.idleUntil
import de.torvonia.amg.signedin.SignedInTest
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer

/**
 * The pregnancy companion's due date (A17): the setup's date field opens the Material date picker in the app's
 * theme, and the date confirmed there becomes the expected date of birth.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DueDatePickerTest : SignedInTest() {
    private val app = ApplicationProvider.getApplicationContext<AmgApplication>()

    @After
    fun stop() {
        ShadowChoreographer.setPaused(false)
    }

    @Test
    fun dateConfirmedInThePickerIsTheExpectedDate() {
        SignedInApp.logIn()
        // The screen's illustration loops (Lottie, kept in its cache by an earlier screen): frames run only as the clock moves on.
        ShadowChoreographer.setPaused(true)
        val activity = Robolectric.buildActivity(PregnancyCompanionActivity::class.java, Intent(app, PregnancyCompanionActivity::class.java)).setup().get()
        val viewModel = ViewModelProvider(activity)[PregnancyCompanionViewModel::class.java]

        viewModel.showDatePicker()
        val picker = { activity.supportFragmentManager.findFragmentByTag("TAG_DIALOG_FRAGMENT_PREGNANCY_DATE_OF_BIRTH_PICKER")?.view }
        assertTrue(idleUntil { picker() != null })
        picker()!!.findViewById<View>(com.google.android.material.R.id.confirm_button).performClick()

        assertTrue(idleUntil { viewModel.uiState.state().expectedDateOfBirth != null })
    }
}
