package infra

import de.torvonia.amg.userinteraction.event.TouchEventDispatcher
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin

/**
 * Before each test, the app's touch dispatcher (an object, one for the whole process) forgets the listeners of the
 * tests before: each test's application registers its own, and an earlier one's activity tracker, whose activities
 * are gone, refused the next test's touches (IllegalArgumentException). In the app one application registers once.
 */
class TouchDispatchRestart : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() {
        (TouchEventDispatcher::class.java.getDeclaredField("listeners").apply { isAccessible = true }.get(TouchEventDispatcher) as MutableList<*>).clear()
    }
}
