/*
 * Drives BundleManager against an in-process BundleServer that answers every OkHttp call, so the
 * config request, the archive download, the unpacking under filesDir and the error paths all run
 * without a network. The manager gets a real BundleConfigStore over the "bundleTest" preferences
 * and a Retrofit repository whose client holds the server as an interceptor. The trampoline
 * scheduler runs the work on the calling thread, so blockingAwait in update returns only after the
 * files are written. Each test then checks the unpacked files and the server's recorded requests.
 */
package de.torvonia.common.bundle

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import config.BundleConfigJson
import de.torvonia.common.bundle.download.BundleDownloadConfig
import de.torvonia.common.bundle.download.RetrofitBundleRepository
import de.torvonia.common.bundle.persistence.BundleConfigStore
import io.reactivex.schedulers.Schedulers
import java.io.ByteArrayOutputStream
import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BundleManagerTest {
    data class RootBundleConfig(override val dataVersion: Int) : BundleConfigJson

    private val context: Application = ApplicationProvider.getApplicationContext()
    private val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()

    /** The bundle server's side: config and archive per bundle name, every request recorded. */
    private class BundleServer : Interceptor {
        // Written into every config response; raising it makes the next update see a newer bundle.
        var dataVersion = 3
        // Entry paths are relative to the bundle folder: "terms/terms.html" is unpacked to
        // bundles/root/terms/terms.html.
        var archive: Map<String, String> = mapOf("terms/terms.html" to "<p>v3</p>")
        // Any value other than 200 turns the config answer into that status, with configError as a
        // plain-text body.
        var configStatus = 200
        var configError = ""
        val requests = mutableListOf<String>()

        override fun intercept(chain: Interceptor.Chain): Response {
            val url = chain.request().url
            // Path and query as the repository sent them; a request with no query would be
            // recorded with "null" after the question mark.
            requests += url.encodedPath + "?" + url.query
            // The error branch must come before the plain config branch, since both match the same
            // path.
            val (code, body, type) = when {
                url.encodedPath.endsWith("/configs") && configStatus != 200 -> Triple(configStatus, configError, "text/plain")
                url.encodedPath.endsWith("/configs") -> Triple(200, """{"dataVersion":$dataVersion}""", "application/json")
                else -> Triple(200, "", "application/zip")
            }
            // For archive requests the body chosen above is ignored and a freshly zipped archive
            // is sent.
            val bytes = if (url.encodedPath.endsWith("/datas")) zip(archive) else body.toByteArray()
            return Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(code).message("m")
                .body(bytes.toResponseBody(type.toMediaType())).build()
        }

        // use closes the ZipOutputStream before toByteArray reads the buffer, and closing writes
        // the central directory; reading the buffer earlier would give an unreadable archive.
        private fun zip(files: Map<String, String>): ByteArray = ByteArrayOutputStream().also { out ->
            ZipOutputStream(out).use { zip ->
                files.forEach { (name, content) ->
                    zip.putNextEntry(ZipEntry(name))
                    zip.write(content.toByteArray())
                    zip.closeEntry()
                }
            }
        }.toByteArray()
    }

    private val server = BundleServer()

    private val downloadConfig = object : BundleDownloadConfig {
        override val host = "bundles.torvonia.example"
        override val port = 443
        override val appPackageName = "de.torvonia.amg"
        override val applicationId = "healthapp"
        override val apiKey = "key"
        override val userAgent = "amg"
    }

    private val manager = BundleManager(
        context,
        BundleConfigStore.newInstance(moshi, context.getSharedPreferences("bundleTest", Context.MODE_PRIVATE)),
        RetrofitBundleRepository(
            Retrofit.Builder()
                .baseUrl(downloadConfig.baseUrl)
                .client(OkHttpClient.Builder().addInterceptor(server).build())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build(),
            moshi,
            downloadConfig,
        ),
        Schedulers.trampoline(),
    )

    private val terms = File(context.filesDir, "bundles/root/terms/terms.html")

    private fun update() = manager.updateBundle("root", 3, RootBundleConfig::class.java, insurance = false).blockingAwait()

    @Test
    fun firstStartDownloadsAndUnpacksTheRootBundle() {
        update()

        assertEquals("<p>v3</p>", terms.readText())
        assertEquals(
            listOf(
                "/bundles/de.torvonia.amg/v1/configs?a=healthapp&r=root&v=3.0&d=0",
                "/bundles/de.torvonia.amg/v1/datas?a=healthapp&r=root&v=3.0&d=0",
            ),
            server.requests,
        )
    }

    @Test
    fun sameDataVersionKeepsTheFilesAndANewerOneReplacesThem() {
        update()
        server.requests.clear()

        // With the same dataVersion 3 again, only the config request is made and the archive is
        // not fetched.
        update()
        assertEquals(1, server.requests.size)

        server.dataVersion = 4
        server.archive = mapOf("terms/new.html" to "<p>v4</p>")
        // Version 4 replaces the folder's content rather than adding to it, so the old terms.html
        // is gone.
        update()

        assertFalse(terms.exists())
        assertEquals("<p>v4</p>", File(context.filesDir, "bundles/root/terms/new.html").readText())
    }

    @Test
    fun missingBundleIsRetriedOnceWhileNoActiveBundleFailsAtOnce() {
        // A 404 with the default error text: the config request is retried once, giving two
        // requests, and NoActiveBundleException surfaces.
        server.configStatus = 404
        val retried = runCatching { update() }.exceptionOrNull()
        assertTrue(retried is RetrofitBundleRepository.NoActiveBundleException)
        assertEquals(2, server.requests.size)

        server.requests.clear()
        // With this body text the same 404 fails at once, after a single request, as
        // BundleNotAvailableException.
        server.configError = "No active bundle found"
        val unavailable = runCatching { update() }.exceptionOrNull()
        // Compared with assertEquals against the name itself, as BundleNotAvailableException is an
        // object with one instance.
        assertEquals(RetrofitBundleRepository.BundleNotAvailableException, unavailable)
        assertEquals(1, server.requests.size)
    }
}
