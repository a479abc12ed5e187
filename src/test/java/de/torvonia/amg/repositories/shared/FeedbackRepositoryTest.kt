package de.torvonia.amg.repositories.shared

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import de.torvonia.amg.odatamodel.model.StatusMessage
import de.torvonia.amg.odatamodel.model.Welrenia
import de.torvonia.amg.repositories.RepositoryException
import de.torvonia.common.core.android.rx.SchedulerProvider
import io.reactivex.Single
import org.junit.After
import org.junit.Assert.assertEquals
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
import java.util.concurrent.TimeUnit

/**
 * Feedback (A19): anonymous feedback carries the region and goes to the management service;
 * feedback of a signed-in user carries the user, version label and platform and goes to the
 * self-service API. A blank mail address is sent as none, and an answer without status fails.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FeedbackRepositoryTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val apis = FeedbackApis()
    private val anonymousSent get() = apis.anonymousSent
    private val signedInSent get() = apis.signedInSent

    @Before
    fun startDi() {
        startKoin { modules(apis.module(), module { single { SchedulerProvider.create() } }) }
    }

    @After
    fun stopDi() = stopKoin()

    private fun repository(buildType: String, signedInAs: String?) =
        apis.repository(app, buildType, signedInAs?.let { welrenia(it) })

    /** A signed-in user: every nullable field empty, the required ones set, the user name given. */
    private fun welrenia(username: String): Welrenia {
        val constructor = Welrenia::class.java.constructors.single { it.parameterCount > 10 }
        val args = constructor.parameterTypes.map { type ->
            when (type) {
                java.lang.Boolean.TYPE -> false
                String::class.java -> ""
                List::class.java -> emptyList<Any>()
                else -> null
            }
        }.toMutableList()
        // The user name stands 27th in Welrenia's constructor.
        args[26] = username
        return (constructor.newInstance(*args.toTypedArray()) as Welrenia).also { assertEquals(username, it.username) }
    }

    private fun Single<StatusMessage>.await() = test().awaitDone(5, TimeUnit.SECONDS)

    @Test
    fun anonymousFeedbackCarriesTheRegionAndGoesToTheManagementService() {
        repository("smpExternalRelease", signedInAs = null)
            .sendFeedback("Gut", mailAddress = "  ", regionId = "NW", category = "Lob").await()
            .assertValue { it.message == "Danke" && it.resultType == StatusMessage.ResultType.SUCCESS }

        assertTrue(signedInSent.isEmpty())
        val sent = anonymousSent.single()
        assertEquals("NW", sent.regionId)
        assertNull(sent.welreniaId)
        assertNull(sent.mailAddress)
        assertNull(sent.operatingSystem)
        assertEquals("Gut", sent.feedbackText)
        assertEquals("Lob", sent.category)
        // A production build reports the full version name.
        assertEquals("4.29.0_final", sent.appVersion)
    }

    @Test
    fun signedInFeedbackCarriesUserVersionAndPlatformAndGoesToTheSelfServiceApi() {
        repository("smpInternalDebug", signedInAs = "max.muster")
            .sendUserDeletionFeedback("Tschüss", "max@example.org").await().assertComplete()

        assertTrue(anonymousSent.isEmpty())
        val sent = signedInSent.single()
        assertNull(sent.regionId)
        assertEquals("max.muster", sent.welreniaId)
        assertEquals("max@example.org", sent.mailAddress)
        assertEquals("Android: smpInternalDebug", sent.operatingSystem)
        assertEquals("4.29.0_final - 4290019", sent.deviceModel)
        assertEquals("UserLoeschung", sent.category)
        // Any other build reports the version code part only.
        assertEquals("4.29.0", sent.appVersion)
    }

    @Test
    fun anAnswerWithoutStatusFails() {
        apis.answerStatus = null
        val error = repository("smpExternalRelease", signedInAs = null).sendFeedback("Gut", regionId = "NW").await()
            .errors().single()
        assertTrue("$error", error is RepositoryException)
    }
}
