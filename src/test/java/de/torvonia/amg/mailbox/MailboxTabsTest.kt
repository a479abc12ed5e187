/*
 * Runs MailboxService end to end against a backend server started once for the class, with the
 * repositories writing into an in-memory database. startDi() has to run first in the test: it
 * registers the app's modules plus local bindings, selects the local endpoint and saves basic-auth
 * credentials in the selfService store. The test then refreshes and reads the inbox, outbox and
 * archive LiveData lists through shown(). It acts through the service and refreshes again to see
 * what the backend kept. After each test DI is stopped and the database closed.
 */
package de.torvonia.amg.mailbox

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.auth2.AuthHeader
import app.auth2.AuthStore
import app.bundle.BuildConstants
import app.credentials.Username
import app.network3.NetworkConnectivityMonitor
import app.network3.NetworkStatus
import app.preferences.AppPreferences
import app.selrira.error.SelriraService
import com.squareup.moshi.Moshi
import de.torvonia.amg.base.core.domain.ServerClock
import de.torvonia.amg.base.core.domain.SystemTimeProvider
import de.torvonia.amg.base.core.domain.UserSession
import de.torvonia.amg.base.core.domain.networkstatus.NetworkStatusApi
import de.torvonia.amg.feature.environment.EndpointProvider
import de.torvonia.amg.feature.environment.selection.EndpointSelection
import de.torvonia.amg.featuresb.bare
import de.torvonia.amg.featuresb.immediate
import de.torvonia.amg.featuresb.proxy
import de.torvonia.amg.odata.di.getModules
import de.torvonia.amg.odatamodel.model.MailboxMessage
import de.torvonia.amg.persistence.AppDatabase
import de.torvonia.amg.persistence.DatabaseManager
import de.torvonia.amg.persistence.DatabaseProvider
import de.torvonia.amg.repositories.selfservice.PostboxRepository
import de.torvonia.amg.repositories.selfservice.messages.MessageRepository
import de.torvonia.common.core.ModuleDescriptor
import de.torvonia.common.core.android.model.Password
import de.torvonia.common.data.storage.StorageProvider
import de.torvonia.common.domain.environment.Endpoint
import de.torvonia.common.network.kobilsession.SelriraPinRepository
import de.torvonia.common.network.kobilsession.SelriraPinRepositoryProvider
import hosting.AndroidKeyStoreStandIn
import io.reactivex.Single
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.koin.java.KoinJavaComponent.getKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.backend.BackendStandIn

/**
 * The mailbox (A9) as the service joins it: the mailboxes loaded from the backend stand-in through the
 * message repository into the app's database show in their tabs; reading, opening attachments,
 * archiving, restoring and deleting go to the backend and stand there.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MailboxTabsTest {

    companion object {
        private lateinit var backend: BackendStandIn

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            backend = BackendStandIn.start(0)
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() = backend.stop()
    }

    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Queries and transactions run inline on the calling thread, and main-thread queries are
     * allowed, so a write has finished before the next call in the test.
     */
    private val database = Room.inMemoryDatabaseBuilder(app, AppDatabase::class.java)
        .allowMainThreadQueries().setQueryExecutor { it.run() }.setTransactionExecutor { it.run() }.build()

    private fun startDi() {
        AndroidKeyStoreStandIn.install()
        val preferences = AppPreferences(app.getSharedPreferences("p5-mail", Context.MODE_PRIVATE), Moshi.Builder().build(), false)
        // The backend's port is read back here, and both endpoint lists below hold only this
        // endpoint, so either list leads to 127.0.0.1.
        val local = Endpoint("local-stub", "This machine", "127.0.0.1", backend.port(), "de.torvonia.amg")
        startKoin {
            androidContext(app)
            modules(*getModules(), module {
                single { preferences }
                single<EndpointProvider> {
                    object : EndpointProvider {
                        override val developmentEndpoints = listOf(local)
                        override val productionEndpoints = listOf(local)
                    }
                }
                single {
                    BuildConstants(false, "de.torvonia.amg", "smpInternal", 1, "4.29.0_final", "develop", 35, "15",
                        "robolectric", "robolectric", "", false, null)
                }
                single { StorageProvider(app) }
                single { ServerClock(SystemTimeProvider()) }
                single<NetworkStatus> { NetworkConnectivityMonitor(app) }
                // The handler answers getIdentifier with a fixed identifier and any other call
                // with null.
                single<ModuleDescriptor> { proxy { name, _ -> if (name == "getIdentifier") "NW" else null } }
                single<SelriraService> { proxy() }
                single<SelriraPinRepository> { SelriraPinRepositoryProvider(app).createPinRepository() }
                single { immediate }
                single<NetworkStatusApi> { proxy() }
                // getSession gives the same username that the credentials below are saved for;
                // other calls give null.
                single<UserSession> { proxy { name, _ -> if (name == "getSession") Username("max.muster", false) else null } }
                // isOpen answers true and any other call hands out the test's in-memory database
                // in a Single, so the repositories share the rows the test reads.
                single<DatabaseManager> { proxy { name, _ -> if (name == "isOpen") true else Single.just(database) } }
            })
        }
        // The endpoint is selected and the credentials are saved right after startKoin, before the
        // service below is built.
        getKoin().get<EndpointSelection>().selectEndpoint(local)
        getKoin().get<AuthStore>(named("selfService"))
            .saveCredentials(AuthHeader.BasicAuth(Username("max.muster", false), Password("Test1234!".toCharArray())))
    }

    @After
    fun stop() {
        // Stopped after each test so the next startKoin does not meet a running context; closing
        // the in-memory database drops its rows.
        stopKoin()
        database.close()
    }

    /**
     * Registers an observer that stays for the rest of the test, pumps the main looper ten times
     * with short sleeps, and returns the last value seen; !! throws if the receiver is null or no
     * value arrived.
     */
    private fun LiveData<List<MailboxMessage>>?.shown(): List<MailboxMessage> {
        var value: List<MailboxMessage>? = null
        this!!.observeForever { value = it }
        // Room hands the new rows to the LiveData from its own thread: let it post before reading
        repeat(10) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        return value!!
    }

    private fun LiveData<List<MailboxMessage>>?.subjects() = shown().map { it.subject }

    @Test
    fun listsReadsOpensArchivesRestoresAndDeletesMessagesThroughTheBackend() {
        startDi()
        // The repositories and the service get the same immediate scheduler provider that DI
        // binds.
        val store = MailboxRepository(DatabaseProvider(), immediate)
        val messages = MessageRepository(store, MessageAttachmentRepository(DatabaseProvider(), immediate))
        val postbox = PostboxRepository()
        val service = MailboxService(postbox, messages, store, bare(), bare(), bare(), bare(), immediate)

        // list: the three mailboxes as the backend keeps them, newest first
        service.refreshMessages().blockingAwait()
        // After one refresh the inbox holds two messages, newest first, and the outbox and the
        // archive one each.
        assertEquals(listOf("Ihre Mitgliedsbescheinigung", "Ihr Antrag auf Kostenerstattung"), service.inboxMessages.subjects())
        assertEquals(listOf("Frage zur Familienversicherung"), service.outboxMessages.subjects())
        assertEquals(listOf("Beitragsbescheinigung 2025"), service.archivedMessages.subjects())
        // One of the two inbox messages starts unread.
        assertEquals(1, postbox.fetchPostbox().blockingGet().countUnreadInbox)

        // read: the backend keeps the read flag, and the attachment opens with its content
        val (unread, withAttachment) = service.inboxMessages.shown()
        // The first, newest inbox message is the unread one, and the second carries the
        // attachment.
        assertFalse(unread.read)
        // Called inside runBlocking; afterwards the unread count drops from 1 to 0.
        runBlocking { service.markMessageAsRead(unread) }
        assertEquals(0, postbox.fetchPostbox().blockingGet().countUnreadInbox)
        // single() also asserts that the message has exactly one attachment.
        val attachment = service.getAttachments(withAttachment).blockingGet().single()
        assertEquals("Bescheid.pdf", attachment.fileName)
        // Only the first four bytes are decoded and compared with the PDF header; !! fails the
        // test when binContent is null.
        assertEquals("%PDF", String(service.getAttachment(attachment.attachmentId).blockingGet().binContent!!, 0, 4))
        // The archived message's document is fetched through getMessageAttachment rather than
        // getAttachments.
        val document = service.archivedMessages.shown().single()
        assertEquals("Beitragsbescheinigung_2025.pdf", service.getMessageAttachment(document).blockingGet().fileName)

        // archive, restore and delete: each stands in the backend, so a fresh load shows it
        service.archiveMessages(listOf(unread.copy(read = true))).blockingAwait()
        // Archiving is sent with a copy marked read, matching the earlier read, and a refresh is
        // needed before the lists show what the backend kept.
        service.refreshMessages().blockingAwait()
        assertEquals(listOf("Ihr Antrag auf Kostenerstattung"), service.inboxMessages.subjects())
        // The newly archived message stands ahead of the older document in the archive.
        assertEquals(listOf("Ihre Mitgliedsbescheinigung", "Beitragsbescheinigung 2025"), service.archivedMessages.subjects())

        // Restore is given the message as read and archived, and the document is deleted before
        // the next refresh.
        service.restoreMessages(listOf(unread.copy(read = true, archived = true))).blockingAwait()
        service.deleteMessages(listOf(document)).blockingAwait()
        service.refreshMessages().blockingAwait()
        assertEquals(listOf("Ihre Mitgliedsbescheinigung", "Ihr Antrag auf Kostenerstattung"), service.inboxMessages.subjects())
        // With the document deleted and the message restored to the inbox, the archive is empty.
        assertEquals(emptyList<String?>(), service.archivedMessages.subjects())
    }
}
