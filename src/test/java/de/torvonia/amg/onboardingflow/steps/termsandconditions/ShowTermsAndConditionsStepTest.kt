/*
 * Tests ShowTermsAndConditionsStep built from stub lambdas for the current terms, the already
 * accepted terms and an accept callback that records into a list, run on a bare
 * RunnerTestActivity. Every OnboardingViewModelState here wraps the one views holder, so its
 * dialog field shows whether the step put up a screen. The first test expects the input state back
 * untouched with no dialog. The second starts the step in a coroutine, waits for its dialog,
 * answers it with each button in turn and checks the state that comes back.
 */
package de.torvonia.amg.onboardingflow.steps.termsandconditions

import de.torvonia.amg.libraries.jalsaria.BundleConfig
import de.torvonia.amg.onboardingflow.OnboardingFlowState
import de.torvonia.amg.onboardingflow.OnboardingViewModelState
import de.torvonia.amg.onboardingflow.RunnerTestActivity
import de.torvonia.amg.onboardingflow.common.ComposeViews
import de.torvonia.common.ui.compose.components.dialogs.CustomDialog
import de.torvonia.common.ui.compose.util.AtomicStateHolder
import java.io.File
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The terms steps of the onboarding: accepted or hidden terms let the flow pass, and terms whose
 * file the bundle update did not deliver ask to repeat the update or stop the flow.
 */
@RunWith(RobolectricTestRunner::class)
@org.robolectric.annotation.Config(application = android.app.Application::class)
class ShowTermsAndConditionsStepTest {

    /**
     * Only built, not taken through its lifecycle; the tests just pass it to the step.
     */
    private val activity = Robolectric.buildActivity(RunnerTestActivity::class.java).get()
    /**
     * Shared by every view-model state in a test, so the test reads the step's dialog from here.
     */
    private val views = AtomicStateHolder(ComposeViews())
    /**
     * Gathers whatever the step passes to acceptTermsAndConditions; both tests expect it to stay
     * empty.
     */
    private val accepted = mutableListOf<BundleConfig.TermsAndConditions>()

    /**
     * The file's URI string is the terms' location, so a path that does not exist gives terms
     * without a file; the last argument is the hidden flag, 0 unless given.
     */
    private fun terms(name: String, file: File, hidden: Int = 0) =
        BundleConfig.TermsAndConditions(name, file.toURI().toString(), 1, hidden)

    private fun step(actual: List<BundleConfig.TermsAndConditions>, alreadyAccepted: List<BundleConfig.TermsAndConditions>) =
        ShowTermsAndConditionsStep(
            debugName = "test",
            getActualTermsAndConditions = { actual },
            getAcceptedTermsAndConditions = { alreadyAccepted },
            acceptTermsAndConditions = { accepted += it },
        )

    @Test
    fun acceptedAndHiddenTermsLetTheFlowPassWithoutAScreen() = runBlocking {
        // createTempFile creates the file, so these terms have a file on disk.
        val file = File.createTempFile("terms", ".html")
        val seen = terms("root", file)
        val hidden = terms("hidden", file, hidden = 1)
        val state = OnboardingFlowState(bundlesUpdateRequired = false)

        // seen is in both lists and hidden carries the flag, so neither should need a screen.
        val result = step(listOf(seen, hidden), listOf(seen)).invoke(activity, OnboardingViewModelState(views), state)

        assertEquals(state, result)
        assertTrue(accepted.isEmpty())
        assertNull(views.stateFlow.value.dialog)
    }

    @Test
    fun aMissingTermsFileAsksToRepeatTheBundleUpdateOrStopsTheFlow() = runBlocking {
        // A path that does not exist: the step finds no terms file.
        val missing = terms("insurance", File("/nonexistent/terms.html"))
        val state = OnboardingFlowState(bundlesUpdateRequired = false)

        // PrimaryButton should ask for the bundle update again (true); CloseButton should stop the
        // flow (false).
        for ((action, repeat) in listOf(CustomDialog.DialogAction.PrimaryButton to true, CustomDialog.DialogAction.CloseButton to false)) {
            val running = async { step(listOf(missing), emptyList()).invoke(activity, OnboardingViewModelState(views), state) }
            // The step and the test share runBlocking's one thread; yielding lets the step run
            // until its dialog is posted.
            while (views.stateFlow.value.dialog == null) yield()
            (views.stateFlow.value.dialog as CustomDialog).onClose(action)

            val result = running.await()
            assertEquals(repeat, result.bundlesUpdateRequired)
            assertEquals(repeat, result.continueFlow)
            // The step clears its dialog on an answer, so the next pass's wait starts from null.
            assertNull(views.stateFlow.value.dialog)
        }
        assertTrue(accepted.isEmpty())
    }
}
