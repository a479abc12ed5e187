package de.torvonia.amg.splash

import de.torvonia.amg.AmgApplication
import de.torvonia.amg.launchflow.LaunchFlowActivity
import de.torvonia.amg.onboardingflow.OnboardingFlowActivity
import java.time.Duration
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** Job S1: the app starts from AmgApplication and SplashActivity and leaves the splash for a flow. */
@RunWith(RobolectricTestRunner::class)
@Config(application = AmgApplication::class)
class StartTest {
    @Test
    fun splashRoutesToTheNextFlow() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper(Duration.ofSeconds(10))
        val next = shadowOf(splash).nextStartedActivity
        val target = next?.component?.className
        assertTrue(
            "splash started $target",
            target == LaunchFlowActivity::class.java.name || target == OnboardingFlowActivity::class.java.name
        )
        assertTrue(splash.isFinishing)
    }
}
