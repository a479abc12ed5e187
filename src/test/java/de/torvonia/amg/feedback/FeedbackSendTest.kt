/*
 * Runs FeedbackViewModel over the repository that FeedbackApis builds, with the FeedbackApis Koin
 * module started alongside immediate schedulers, a resource provider, real AppPreferences and
 * proxy collaborators. The apis object records each anonymous send and answers with answerStatus,
 * so tests read what reached the backend and choose its reply. Each event the view model emits
 * through its callbacks is flattened into a "name:firstArgument" string, so tests can search by
 * prefix or text. startDi sets the rating counter to 1 and enables feedback, so each test can show
 * whether a send changed them.
 */
package de.torvonia.amg.feedback

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.preferences.AppPreferences
import com.squareup.moshi.Moshi
import de.torvonia.amg.base.core.domain.ErrorHandler
import de.torvonia.amg.base.core.domain.LoadingNavigator
import de.torvonia.amg.base.core.domain.Navigator
import de.torvonia.amg.featuresb.proxy
import de.torvonia.amg.repositories.shared.FeedbackApis
import de.torvonia.common.core.ModuleDescriptor
import de.torvonia.common.core.android.ResourceProvider
import de.torvonia.common.core.android.rx.SchedulerProvider
import de.torvonia.common.network.odata.model.StatusEntity
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Sending feedback (A19) through the view model and the repository: the insurer's region and the
 * feedback type go with it, an empty mail address goes as none; a sent default feedback turns the
 * rating prompt off, a sent accessibility feedback leaves it; an answer that is not a success
 * shows the server's text and counts as not sent.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FeedbackSendTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Provides both the Koin module and the repository; anonymousSent and answerStatus are what
     * the tests inspect and set.
     */
    private val apis = FeedbackApis()
    /**
     * Backed by real SharedPreferences, so the counters the view model writes can be read back
     * directly.
     */
    private val preferences = AppPreferences(app.getSharedPreferences("p5-rating", Context.MODE_PRIVATE), Moshi.Builder().build(), false)
    private val callbacks = mutableListOf<String>()

    @Before
    fun startDi() {
        // Every scheduler is trampoline, so sendFeedback finishes on the test thread before it
        // returns and the assertions need no waiting.
        val immediate = proxy<SchedulerProvider> { _, _ -> Schedulers.trampoline() }
        startKoin {
            modules(apis.module(), module {
                single { immediate }
                single { proxy<ErrorHandler>() }
                single { ResourceProvider(app.resources) }
                single { preferences }
                single { proxy<Navigator>() }
            })
        }
        // Both values are set after Koin starts and before any view model exists, so they are the
        // starting point every send is measured against.
        preferences.feedbackLaterCounter = 1
        preferences.isFeedbackEnabled = true
    }

    @After
    fun stopDi() = stopKoin()

    private fun viewModel(): FeedbackViewModel {
        // The insurer descriptor answers getIdentifier with "NW", and the first test expects that
        // value as the sent regionId, so the region comes from the descriptor's identifier.
        val insurer = proxy<ModuleDescriptor> { name, _ -> if (name == "getIdentifier") "NW" else null }
        return FeedbackViewModel(apis.repository(app, "smpExternalRelease"), proxy<LoadingNavigator>(), false, insurer).apply {
            // The callbacks proxy turns onSent() into "onSent" and a call such as
            // showSuccessMessage("Zu lang") into "showSuccessMessage:Zu lang", using the first
            // argument's toString.
            events.observeForever(proxy<FeedbackCallbacks> { name, args -> callbacks += listOfNotNull(name, args?.firstOrNull()?.toString()).joinToString(":") })
        }
    }

    @Test
    fun sentDefaultFeedbackCarriesRegionAndTypeAndTurnsTheRatingPromptOff() {
        // The empty mail address is expected to arrive as null, not as an empty string.
        viewModel().sendFeedback("", "Gut", isAxFeedback = false)

        val sent = apis.anonymousSent.single()
        assertEquals("NW", sent.regionId)
        assertEquals(FeedbackViewModel.FEEDBACK_TYPE_DEFAULT, sent.category)
        assertNull(sent.mailAddress)
        assertTrue(callbacks.toString(), "onSent" in callbacks)
        // The default send raises the counter from 1 to 4 and disables the prompt.
        assertEquals(4, preferences.feedbackLaterCounter)
        assertFalse(preferences.isFeedbackEnabled)
    }

    @Test
    fun sentAccessibilityFeedbackLeavesTheRatingPrompt() {
        // A non-empty address is sent unchanged.
        viewModel().sendFeedback("max@example.org", "Kontrast", isAxFeedback = true)

        val sent = apis.anonymousSent.single()
        assertEquals(FeedbackViewModel.FEEDBACK_TYPE_ACCESSIBILITY, sent.category)
        assertEquals("max@example.org", sent.mailAddress)
        assertTrue(callbacks.toString(), "onSent" in callbacks)
        // The accessibility send leaves the counter at 1 and the prompt enabled.
        assertEquals(1, preferences.feedbackLaterCounter)
        assertTrue(preferences.isFeedbackEnabled)
    }

    @Test
    fun anAnswerThatIsNoSuccessShowsTheServersTextAndIsNotSent() {
        // An ERROR status makes the backend reply a failure whose text, "Zu lang", is expected in
        // the shown message.
        apis.answerStatus = StatusEntity("9", "Zu lang", "042", StatusEntity.StatusType.ERROR)

        viewModel().sendFeedback("", "Gut", isAxFeedback = false)

        // A failed answer produces no onSent, and the rating prompt stays enabled.
        assertFalse(callbacks.toString(), "onSent" in callbacks)
        assertTrue(callbacks.toString(), callbacks.any { it.startsWith("showSuccessMessage") && "Zu lang" in it })
        assertTrue(preferences.isFeedbackEnabled)
    }
}
