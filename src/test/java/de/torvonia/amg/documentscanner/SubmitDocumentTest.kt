/*
 * Sends one scanned document through SendDocument and ScannerRepository to a recording
 * MemberDataApi, then checks the ScanEntity that arrived. Before each test, Koin starts with a
 * scheduler provider, a network status API and the self-service API provider under the qualifier
 * selfService. After each test Koin is stopped, so the next startKoin does not fail because Koin
 * is already running. The API proxy appends every submitScan argument to submitted, and the test
 * expects exactly one entry there.
 */
package de.torvonia.amg.documentscanner

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.odata.api.MemberDataApi
import de.torvonia.amg.base.core.domain.networkstatus.NetworkStatusApi
import de.torvonia.amg.documentscanner.usecases.SendDocument
import de.torvonia.amg.featuresb.proxy
import de.torvonia.amg.odata.model.scanner.ScanEntity
import de.torvonia.amg.repositories.selfservice.ScannerRepository
import de.torvonia.common.core.android.coroutines.DispatcherProvider
import de.torvonia.common.core.android.rx.SchedulerProvider
import de.torvonia.common.features.scannercore.ScannerCore
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import javax.inject.Provider

/**
 * Submitting a scanned document (A12): the use case the scanner screen sends with, through the
 * scanner repository to the self-service endpoint. The document goes under its category and the
 * family member's number, named after the writer's welrenia number and category; the scanner's
 * PDF export stays behind the SDK licence, which the stand-in refuses, so no content goes along.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SubmitDocumentTest {

    private val application: Application = ApplicationProvider.getApplicationContext()
    private val submitted = mutableListOf<ScanEntity>()

    @Before
    fun startDi() {
        // Answers submitScan with a completed Completable and throws on any other method, so an
        // unexpected API call surfaces as an error.
        val api = proxy<MemberDataApi> { name, args ->
            if (name == "submitScan") { submitted += args!![0] as ScanEntity; Completable.complete() } else error("unexpected $name")
        }
        // Only setSubject is accepted; any other network status call throws.
        val network = proxy<NetworkStatusApi> { name, _ -> if (name == "setSubject") Unit else error("unexpected $name") }
        startKoin {
            modules(module {
                // Every scheduler handed out is the trampoline, which runs Rx work on the calling
                // thread instead of on background threads.
                single<SchedulerProvider> { proxy { _, _ -> Schedulers.trampoline() } }
                single { network }
                single<Provider<MemberDataApi>>(named("selfService")) { Provider { api } }
            })
        }
    }

    @After
    fun stopDi() = stopKoin()

    @Test
    fun documentIsSubmittedUnderItsCategoryAndFamilyMember() = runBlocking {
        val dispatchers = object : DispatcherProvider {
            override val mainImmediate = Dispatchers.Unconfined
            override val io = Dispatchers.Unconfined
            override val default = Dispatchers.Unconfined
        }
        // The scanner is started before the send with a key it does not accept, which is why the
        // last check expects no content.
        val core = ScannerCore(application, dispatchers).also { it.start("any-license-key") }

        SendDocument(ScannerRepository(), core, dispatchers).send(
            category = "AU", welreniaNumber = "A123456789", familyWelreniaNumber = "F987654321",
        )

        val sent = submitted.single()
        assertEquals("AU", sent.context)
        assertEquals("F987654321", sent.familyWelreniaId)
        // The name must be the writer's number, the category, a date of four, two and two digits
        // and a time of three two-digit pairs, joined by underscores and hyphens and ending in
        // .pdf. The name is also passed as the message, so a mismatch shows it.
        assertTrue(sent.name, Regex("A123456789_AU_\\d{4}-\\d\\d-\\d\\d_\\d\\d-\\d\\d-\\d\\d\\.pdf").matches(sent.name!!))
        assertNull(sent.content)
    }
}
