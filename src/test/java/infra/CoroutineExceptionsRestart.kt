package infra

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin

/**
 * Before each test, kotlinx-coroutines-test's collector of uncaught exceptions (one for the whole process, which the
 * Compose test rule's runTest installs) forgets what the tests before left: an earlier test's app, still answering
 * after its end (a request cut off with its backend), failed the next Compose test with UncaughtExceptionsBeforeTest.
 */
class CoroutineExceptionsRestart : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() {
        val collector = Class.forName("kotlinx.coroutines.test.internal.ExceptionCollector")
        val lock = collector.getDeclaredField("lock").apply { isAccessible = true }.get(null)
        synchronized(lock) { (collector.getDeclaredField("unprocessedExceptions").apply { isAccessible = true }.get(null) as MutableList<*>).clear() }
    }
}
