/*
 * Exercises BaseRepository.fetchFromSingle through a minimal subclass whose mapResponse passes the
 * value through unchanged, so only the error mapping is under test. Before each test Koin supplies
 * an always-online NetworkStatusApi and a SchedulerProvider, and it is stopped afterwards. errorOf
 * waits up to five seconds for the one error the call ends with.
 */
package de.torvonia.amg.repositories

import de.torvonia.amg.base.core.domain.networkstatus.NetworkStatusApi
import de.torvonia.amg.repositories.shared.FeedbackApis
import de.torvonia.common.core.android.rx.SchedulerProvider
import io.reactivex.Single
import java.net.UnknownHostException
import network.errors.UnauthorizedException
import org.junit.After
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The repositories' error rule: offline becomes NetworkException, auth errors pass, the rest is wrapped. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BaseRepositoryErrorMappingTest {

    private class EchoRepository : BaseRepository<String, String>() {
        override fun mapResponse(response: String): Single<String> = Single.just(response)
    }

    @Before
    fun startDi() {
        startKoin {
            modules(module {
                single<NetworkStatusApi> { FeedbackApis.Online() }
                single { SchedulerProvider.create() }
            })
        }
    }

    @After
    fun stopDi() = stopKoin()

    /**
     * single() throws if the source ends with no error or with more than one, which fails the
     * test.
     */
    private fun errorOf(source: Single<String>): Throwable =
        EchoRepository().fetchFromSingle(source).test().awaitDone(5, java.util.concurrent.TimeUnit.SECONDS)
            .errors().single()

    @Test
    fun successPassesThroughMapResponse() {
        EchoRepository().fetchFromSingle(Single.just("ok")).test()
            .awaitDone(5, java.util.concurrent.TimeUnit.SECONDS).assertValue("ok")
    }

    @Test
    fun unknownHostBecomesNetworkException() {
        // Even though the network is reported online, an UnknownHostException is mapped to the
        // NetworkException object itself.
        assertSame(NetworkStatusApi.NetworkException, errorOf(Single.error(UnknownHostException("gateway"))))
    }

    @Test
    fun unauthorizedPassesUnchanged() {
        // UnauthorizedException is an object, so assertSame proves that the very same instance is
        // passed on.
        assertSame(UnauthorizedException, errorOf(Single.error(UnauthorizedException)))
    }

    @Test
    fun otherErrorsAreWrappedWithTheirCause() {
        val cause = IllegalStateException("boom")
        val error = errorOf(Single.error(cause))
        assertTrue(error is RepositoryException)
        // The wrapper keeps the original throwable as its cause.
        assertSame(cause, error.cause)
    }
}
