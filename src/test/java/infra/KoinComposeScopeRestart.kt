package infra

import androidx.compose.runtime.CompositionLocal
import org.koin.compose.LocalKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext
import org.koin.core.scope.Scope
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin

/**
 * Before each test, koin-compose's default scope (`LocalKoinScope`, which `koinViewModel()` reads) is the root scope
 * of the Koin that runs now. Compose keeps a composition local's default value for the whole process: a later test's
 * screen that made its view model through `koinViewModel()` got the first test's root scope, which that test's
 * `stopKoin()` closed (ClosedScopeException). In the app one Koin lives as long as the process.
 */
class KoinComposeScopeRestart : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() {
        val holder = CompositionLocal::class.java.getDeclaredField("defaultValueHolder").apply { isAccessible = true }.get(LocalKoinScope)!!
        holder.javaClass.getDeclaredField("current\$delegate").apply { isAccessible = true }.set(holder, RunningRootScope)
    }

    @OptIn(KoinInternalApi::class)
    private object RunningRootScope : Lazy<Scope> {
        override val value: Scope get() = GlobalContext.get().scopeRegistry.rootScope
        override fun isInitialized() = true
    }
}
