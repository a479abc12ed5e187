package io.gallero.sdk

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import androidx.activity.result.contract.ActivityResultContract
import androidx.test.core.app.ApplicationProvider
import hosting.CameraStandIn
import io.gallero.sdk.ui.ActivityResult
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The SDK's scanner screens as a caller opens them, with the camera permission granted and the camera stand-in. */
internal object ScannerScreens {

    class Finished(val resultCode: Int, val data: Intent?)

    /**
     * Starts the SDK, opens the screen that [intent] (a result contract's) names, does [then] on it and runs it until
     * it finishes on its own, for at most 10 s.
     */
    fun open(intent: Intent, then: (Activity) -> Unit = {}): Finished? {
        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        GalleroSDKInitializer().initialize(app)
        CameraStandIn.install()
        @Suppress("UNCHECKED_CAST")
        val screen = Class.forName(intent.component!!.className) as Class<Activity>
        val activity = Robolectric.buildActivity(screen, intent).setup().get()
        then(activity)
        val end = System.currentTimeMillis() + 10_000
        while (!activity.isFinishing && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
        return if (activity.isFinishing) Finished(shadowOf(activity).resultCode, shadowOf(activity).resultIntent) else null
    }

    /**
     * Opens the screen that [contract] starts for [input], as its callers open it, does [then] on it, and checks that
     * it ended on its own with the licence refusal (501) that the caller reads, and no result.
     */
    fun <I> assertEndsWithTheLicenceRefusal(
        contract: ActivityResultContract<I, out ActivityResult<*>>,
        input: I,
        then: (Activity) -> Unit = {},
    ) {
        val finished = open(contract.createIntent(ApplicationProvider.getApplicationContext(), input), then)!!
        val result = contract.parseResult(finished.resultCode, finished.data)
        assertEquals(501, result.resultCode)
        assertTrue(result.isLicenseInvalid)
        assertNull(result.result)
    }
}
