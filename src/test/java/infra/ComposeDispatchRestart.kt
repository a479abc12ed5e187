package infra

import androidx.compose.ui.platform.AndroidUiDispatcher
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin

/**
 * Before each test, Compose's main-thread dispatcher (one for the whole process) learns that its posted runs are gone.
 * A state write after the last test's end (a screen's refresh answering on another thread) posts the dispatcher's run
 * to the main looper, and Robolectric empties that looper between tests; the dispatcher, which still counts its run
 * as posted, would never post again, and every later Compose screen of the process would stay busy. Its next dispatch
 * posts anew and runs what waits.
 */
class ComposeDispatchRestart : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() {
        val main = field("Main\$delegate").get(null) as Lazy<*>
        if (!main.isInitialized()) return
        val dispatcher = (main.value as CoroutineContext)[ContinuationInterceptor] as AndroidUiDispatcher
        field("scheduledTrampolineDispatch").setBoolean(dispatcher, false)
        field("scheduledFrameDispatch").setBoolean(dispatcher, false)
    }

    private fun field(name: String) = AndroidUiDispatcher::class.java.getDeclaredField(name).apply { isAccessible = true }
}
