/*
 * Tests SelbeTroManager with a reflective proxy of MemberDataApi that Koin hands out under the
 * "selfService" qualifier. startDi starts a fresh Koin before each test and stopDi stops it after,
 * so every manager() built inside a test reaches the same proxy. The proxy answers the archive
 * with two entries and the contexts with one. It records each delete request and sends it back
 * with deleteAnswer as its list. One test checks how loadEntries names entries by their context;
 * the other checks that deleteFiles sends the ids and fails once the answer holds a file with
 * Guid.empty().
 */
package de.torvonia.amg.selbetro

import android.app.Application
import app.common.guid.Guid
import app.odata.api.MemberDataApi
import de.torvonia.amg.base.core.domain.networkstatus.NetworkStatusApi
import de.torvonia.amg.odata.model.scanner.ScanContextEntity
import de.torvonia.amg.odata.model.selbetro.DeleteSelbeTroEntity
import de.torvonia.amg.odata.model.selbetro.SelbeTroEntity
import de.torvonia.amg.odata.model.selbetro.SelbeTroFileEntity
import de.torvonia.amg.repositories.DataSource
import de.torvonia.amg.repositories.selfservice.ScannerRepository
import de.torvonia.amg.repositories.selfservice.selbetro.DeleteSelbeTroRepository
import de.torvonia.amg.repositories.selfservice.selbetro.SelbeTroCustomizingRepository
import de.torvonia.amg.repositories.selfservice.selbetro.SelbeTroFileRepository
import de.torvonia.amg.repositories.selfservice.selbetro.SelbeTroRepository
import de.torvonia.common.core.android.rx.SchedulerProvider
import io.reactivex.Single
import java.lang.reflect.Proxy
import java.util.UUID
import java.util.concurrent.TimeUnit
import javax.inject.Provider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Scan archive (job A13): the archive lists its entries under their category's name, and a delete
 * fails when the gateway answers with a file of the empty id.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SelbeTroManagerTest {

    /**
     * Category "AU" of this entry has a scan context, so its name is taken from that context.
     */
    private val receipt = Guid(UUID.randomUUID())
    /**
     * Category "XY" of this entry has no scan context, so the name stays the category itself.
     */
    private val unknown = Guid(UUID.randomUUID())
    /**
     * The list that the delete answer carries. It is empty at first, so the first delete
     * completes; the second test swaps it midway.
     */
    private var deleteAnswer: List<SelbeTroFileEntity> = emptyList()
    /**
     * Every delete request that the proxy received, in order, so a test can check exactly what was
     * sent.
     */
    private val deleteSent = mutableListOf<DeleteSelbeTroEntity>()

    /** The self-service API as the repositories reach it through Koin. */
    private val api = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(MemberDataApi::class.java)) { proxy, method, args ->
        when (method.name) {
            "getScanArchives" -> Single.just(
                listOf(SelbeTroEntity(receipt, "AU", null, "Anna"), SelbeTroEntity(unknown, "XY", null, "Bert"))
            )
            "getScanContexts" -> Single.just(listOf(ScanContextEntity("Arbeitsunfähigkeit", "AU")))
            "deleteSelbeTro" -> (args[0] as DeleteSelbeTroEntity).let { deleteSent += it; Single.just(it.copy(list = deleteAnswer)) }
            "hashCode" -> System.identityHashCode(proxy)
            else -> error("unexpected call ${method.name}")
        }
    } as MemberDataApi

    /**
     * Builds new repositories on each call. The api they use comes from the Koin graph, so a
     * manager is only built inside a test, after startDi.
     */
    private fun manager() = SelbeTroManager(
        SelbeTroRepository(), SelbeTroFileRepository(), DeleteSelbeTroRepository(), SelbeTroCustomizingRepository(), ScannerRepository()
    )

    @Before
    fun startDi() {
        startKoin {
            modules(module {
                single { SchedulerProvider.create() }
                // Answers every call with null.
                single<NetworkStatusApi> { Proxy.newProxyInstance(javaClass.classLoader, arrayOf(NetworkStatusApi::class.java)) { _, _, _ -> null } as NetworkStatusApi }
                // The Provider returns the one proxy on every get, so deleteSent and deleteAnswer
                // are shared by all managers that a test builds.
                single<Provider<MemberDataApi>>(named("selfService")) { Provider { api } }
            })
        }
    }

    /**
     * Koin refuses a second start while one is running, so each test's graph is stopped before the
     * next startDi.
     */
    @After
    fun stopDi() = stopKoin()

    @Test
    fun entriesAreNamedByTheirCategoryAndKeepTheirContextWithoutOne() {
        // values().single() demands exactly one emission within the 5 s wait.
        val entries = manager().loadEntries(DataSource.NetworkOnly).test().awaitDone(5, TimeUnit.SECONDS).values().single()

        // Traced: "AU" matches the context "AU" and becomes "Arbeitsunfähigkeit"; "XY" matches
        // nothing and is kept. The map comparison ignores row order.
        assertEquals(mapOf(unknown to "XY", receipt to "Arbeitsunfähigkeit"), entries.associate { it.docId to it.documentName })
    }

    @Test
    fun deleteSendsTheIdsAndFailsWhenAnEmptyFileComesBack() {
        manager().deleteFiles(listOf(receipt)).test().awaitDone(5, TimeUnit.SECONDS).assertComplete()
        // single() also proves that exactly one request went out so far.
        assertEquals(listOf(receipt), deleteSent.single().list?.map { it.docId })

        // From here the echoed answer holds one file whose id is Guid.empty().
        deleteAnswer = listOf(SelbeTroFileEntity(Guid.empty(), null, null, null))
        manager().deleteFiles(listOf(receipt)).test().awaitDone(5, TimeUnit.SECONDS)
            .assertError(SelbeTroManager.SelbeTroDeleteTask::class.java)
    }
}
