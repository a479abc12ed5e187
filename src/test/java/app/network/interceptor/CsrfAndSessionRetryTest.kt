/*
 * Runs the real GatewayRetryInterceptor and CsrfTokenInterceptor through OkHttp against an
 * in-process HttpServer. The server records each request as one line and picks its answer from the
 * headers. The tests compare those lines and the status codes. State is shared between the server
 * thread and the test: the request log, the latches, the valid token and the session store.
 */
package app.network.interceptor

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.csrf.CsrfTokenFetcher
import auth.AuthStrategy
import auth.SessionStrategy
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import csrf.token.CsrfTokenStoreFactory
import de.torvonia.common.data.storage.StorageProvider
import de.torvonia.common.network.base.TokenStore
import de.torvonia.common.network.client.metadata.MetadataFetcher
import java.net.InetSocketAddress
import java.util.Collections
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

/**
 * The CSRF and session interceptors against a gateway on 127.0.0.1 that hands out a CSRF token on
 * a $metadata fetch, refuses writes without it, and refuses a stale session with an OG20 code.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CsrfAndSessionRetryTest {
    private val context: Application = ApplicationProvider.getApplicationContext()
    /**
     * Synchronized because the server handles requests on its own pool threads while the test
     * reads the list.
     */
    private val requests: MutableList<String> = Collections.synchronizedList(mutableListOf())
    /**
     * This is null except in the concurrent test, so in the other tests the metadata answer goes
     * out at once.
     */
    private var metadataWaitsForRead: CountDownLatch? = null
    /**
     * Lets the concurrent test wait until the write's token fetch has reached the server.
     */
    private val metadataAsked = CountDownLatch(1)
    private var validCsrfToken = "T1"

    /**
     * Port 0 lets the system choose a free port. The cached pool lets a read be served while the
     * metadata handler is blocked on its latch.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/svc/") { exchange -> handle(exchange) }
        executor = Executors.newCachedThreadPool()
        start()
    }
    private val baseUrl = "http://127.0.0.1:${server.address.port}/svc/"

    private fun handle(exchange: HttpExchange) {
        val csrf = exchange.requestHeaders.getFirst("x-csrf-token")
        val path = exchange.requestURI.path
        // Each request is logged as method, path, CSRF header and session header, with "-" for a
        // missing header, for example "POST /svc/MessageSet T1 S2".
        requests += "${exchange.requestMethod} $path ${csrf ?: "-"} ${exchange.requestHeaders.getFirst("sessionid") ?: "-"}"
        // The branches are checked in order, so a metadata fetch is answered before any session
        // check.
        val (code, body) = when {
            path.endsWith("\$metadata") && csrf == "Fetch" -> {
                metadataAsked.countDown()
                metadataWaitsForRead?.await(5, TimeUnit.SECONDS)
                exchange.responseHeaders.add("x-csrf-token", validCsrfToken)
                200 to "<edmx/>"
            }
            // A POST with a wrong or missing token gets 403 and a "Required" header, which the
            // CSRF interceptor reacts to.
            exchange.requestMethod == "POST" && csrf != validCsrfToken -> {
                exchange.responseHeaders.add("x-csrf-token", "Required")
                403 to "CSRF token validation failed"
            }
            exchange.requestMethod == "POST" -> 201 to "{}"
            // A read with session S2 returns its own path as the body. It also releases a waiting
            // metadata answer.
            exchange.requestHeaders.getFirst("sessionid") == "S2" -> 200 to path.also { metadataWaitsForRead?.countDown() }
            // A stale session on a path ending in Plain gets OG20-999, and any other path gets
            // OG20-041.
            path.endsWith("Plain") -> 400 to """{"error":{"code":"/GKV/OG20-999"}}"""
            else -> 400 to """{"error":{"code":"/GKV/OG20-041"}}"""
        }
        val bytes = body.toByteArray()
        exchange.sendResponseHeaders(code, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    @After
    fun tearDown() = server.stop(0)

    private val csrfStore = CsrfTokenStoreFactory(StorageProvider(context)).createStore()

    /**
     * The token fetcher has its own Retrofit client, which has no retry interceptor, so metadata
     * requests carry no session header. The lazy block builds that client only on the first fetch.
     */
    private val csrfHandling = AuthStrategy.TokenConsumerAndProvider(
        csrfStore,
        CsrfTokenFetcher(MetadataFetcher("svc", lazy {
            Retrofit.Builder().baseUrl(baseUrl)
                .client(OkHttpClient.Builder().addInterceptor(CsrfTokenInterceptor(AuthStrategy.TokenProviderOnly(csrfStore))).build())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
        })),
    )

    /**
     * clearToken switches the session to S2 instead of emptying it, so a retried request carries a
     * session the server accepts.
     */
    private class SessionStore : TokenStore {
        var sessionId = "S1"
        override fun getToken(): String = sessionId
        override fun clearToken() {
            sessionId = "S2"
        }
    }

    private val sessions = SessionStore()

    /**
     * OkHttp runs interceptors in the order they were added, so each retry passes through CSRF
     * handling again.
     */
    private val client = OkHttpClient.Builder()
        .addInterceptor(GatewayRetryInterceptor(SessionStrategy.SessionRequired(sessions)))
        .addInterceptor(CsrfTokenInterceptor(csrfHandling))
        .build()

    private fun post() = client.newCall(
        Request.Builder().url(baseUrl + "MessageSet").post("{}".toRequestBody("application/json".toMediaType())).build()
    ).execute().use { it.code }

    private fun get(path: String) = client.newCall(Request.Builder().url(baseUrl + path).build()).execute().use { it.code }

    @Test
    fun writeWithoutTokenFetchesOneFromMetadataFirst() {
        // POSTs are answered before the session check, so S2 here only shows up in the logged
        // line.
        sessions.sessionId = "S2"

        assertEquals(201, post())

        // The write first triggers a metadata GET with "Fetch", and only then is the POST sent
        // with T1.
        assertEquals(listOf("GET /svc/\$metadata Fetch -", "POST /svc/MessageSet T1 S2"), requests)
        assertEquals("T1", csrfStore.getToken())
    }

    @Test
    fun refusedTokenIsRenewedAndTheWriteSentOnceMore() {
        sessions.sessionId = "S2"
        // The server expects T1, so the stored T0 is refused once, a new token is fetched and the
        // write is sent again.
        csrfStore.setToken("T0")

        assertEquals(201, post())

        assertEquals(
            listOf("POST /svc/MessageSet T0 S2", "GET /svc/\$metadata Fetch -", "POST /svc/MessageSet T1 S2"),
            requests,
        )
    }

    @Test
    fun staleSessionIsClearedAndTheRequestRetriedOnceOnlyForTheOg20Codes() {
        // MemberSet with S1 gets OG20-041. The session is cleared to S2 and the same GET is sent
        // once more, which returns 200.
        assertEquals(200, get("MemberSet"))
        assertEquals(listOf("GET /svc/MemberSet Fetch S1", "GET /svc/MemberSet Fetch S2"), requests)

        requests.clear()
        sessions.sessionId = "S1"
        // OG20-999 is not retried, so the 400 comes back after a single request.
        assertEquals(400, get("Plain"))
        assertEquals(listOf("GET /svc/Plain Fetch S1"), requests)
    }

    @Test
    fun callsAtTheSameTimeThroughOneClientEachGetTheirOwnAnswer() {
        sessions.sessionId = "S2"
        // Holds the metadata answer until the read has been handled, so the two calls overlap.
        metadataWaitsForRead = CountDownLatch(1)

        val write = Executors.newSingleThreadExecutor().submit<Int> { post() }
        // Waits until the write's token fetch has reached the server and is being held there.
        metadataAsked.await(5, TimeUnit.SECONDS)
        // The read goes out while the write waits for its CSRF token.
        val read = client.newCall(Request.Builder().url(baseUrl + "InboxSet").build()).execute().use { it.body!!.string() }

        // The read gets back its own path and not the metadata body, so the two answers were not
        // mixed up.
        assertEquals("/svc/InboxSet", read)
        assertEquals(201, write.get(10, TimeUnit.SECONDS))
    }
}
