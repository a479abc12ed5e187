package de.torvonia.amg.splash

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import de.torvonia.amg.AmgApplication
import de.torvonia.amg.launchflow.LaunchFlowActivity
import de.torvonia.amg.signedin.SignedInTest
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * Job S1, and the README's start command: AmgApplication starts (Koin, Hilt), SplashActivity runs its steps against
 * the backend stand-in and, on a first start, hands over to the launch flow.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartTest : SignedInTest() {
    @Test
    fun splashHandsOverToTheLaunchFlow() {
        val app = ApplicationProvider.getApplicationContext<AmgApplication>()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // The splash animation (Lottie, loaded off the main thread) ends the steps; on a busy machine the load takes seconds.
        for (i in 0 until 300) {
            if (shadowOf(app).peekNextStartedActivity() != null) break
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }

        assertEquals(LaunchFlowActivity::class.java.name, shadowOf(app).nextStartedActivity?.component?.className)
        assertTrue(splash.isFinishing)
    }
}
