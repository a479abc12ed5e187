package phonepermission

import android.app.Application
import androidx.test.ext.junit.runners.AndroidJUnit4
import de.torvonia.amg.activationflow.ActivationFlowActivity
import de.torvonia.amg.activationflow.ActivationFlowManager
import de.torvonia.amg.activationflow.ActivationFlowManager.ActivationFlowStep
import de.torvonia.amg.base.core.domain.CompletableProvider
import de.torvonia.amg.base.core.domain.ErrorHandler
import de.torvonia.amg.featuresa.bare
import de.torvonia.amg.featuresa.unused
import de.torvonia.common.core.android.rx.SchedulerProvider
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/**
 * Job A5, the phone permission step of the activation flow: the handler that Hilt gives the
 * permission screen inside ActivationFlowActivity moves the flow on to the status check once the
 * permission is settled, and hands a failure to the error handler without moving on.
 */
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class PhonePermissionStepTest {

    @Test
    fun grantMovesTheFlowOnAndAFailureGoesToTheErrorHandler() {
        val errors = mutableListOf<Throwable>()
        val errorHandler = Proxy.newProxyInstance(ErrorHandler::class.java.classLoader, arrayOf(ErrorHandler::class.java)) { _, method, args ->
            if (method.name == "handleThrowable") errors += args[0] as Throwable
            null
        } as ErrorHandler
        val initialData = object : CompletableProvider {
            override val completable: Completable = Completable.never()
        }
        val schedulers = Proxy.newProxyInstance(SchedulerProvider::class.java.classLoader, arrayOf(SchedulerProvider::class.java)) { _, _, _ ->
            Schedulers.trampoline()
        } as SchedulerProvider
        val flow = ActivationFlowManager(
            initialData, bare(), bare(), errorHandler, unused(), schedulers, unused(), bare(), bare(), bare(), unused(), unused(),
        )
        flow.setActivationFlowStep(ActivationFlowStep.CHECK_PERMISSION)
        val handler = PhonePermissionActivityScopeFactory.provideInstance(PhonePermissionModule(), bare<ActivationFlowActivity>(), flow)

        val failure = SecurityException("READ_PHONE_STATE")
        handler.onError(failure)
        assertEquals(listOf<Throwable>(failure), errors)
        assertEquals(ActivationFlowStep.CHECK_PERMISSION, flow.activationFlowStep)

        // The status check that the next step starts needs the app's graph (DeviceActivationFlowTest runs it).
        runCatching { handler.onDone() }
        assertEquals(ActivationFlowStep.CHECK_STATUS, flow.activationFlowStep)
    }
}
