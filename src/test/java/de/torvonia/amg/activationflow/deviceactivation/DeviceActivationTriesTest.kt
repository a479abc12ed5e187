/*
 * Drives the device activation code presenter with three failures in a row and reads the tries
 * counter from the preferences that startScreenDependencies returns. Those preferences hold the
 * count between app starts. The other collaborators are only passed in to the constructor, because
 * the test exercises onActivationFailed alone.
 */
package de.torvonia.amg.activationflow.deviceactivation

import android.app.Application
import androidx.test.ext.junit.runners.AndroidJUnit4
import de.torvonia.amg.activationflow.ActivationFlowManager
import de.torvonia.amg.activationflow.ActivationFlowNavigator
import de.torvonia.amg.featuresa.Connection
import de.torvonia.amg.featuresa.bare
import de.torvonia.amg.featuresa.startScreenDependencies
import de.torvonia.amg.featuresa.unused
import de.torvonia.amg.libraries.jalsaria.InsuranceBundleManager
import de.torvonia.amg.repositories.selfservice.DeviceActivationRepository
import de.torvonia.common.core.android.Message
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.annotation.Config

/**
 * Device activation: failed codes are counted across app starts, and the third one opens the
 * too-many-tries dialog and starts the count again.
 */
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class DeviceActivationTriesTest {

    @After
    fun tearDown() {
        // Koin's context is global, and startKoin fails while one is already running, so each test
        // stops it for the next one.
        stopKoin()
    }

    @Test
    fun theThirdFailedCodeStartsTheCountAgain() {
        val preferences = startScreenDependencies(Connection(online = true))
        val presenter = DeviceActivationCodePresenter(
            ActivationFlowNavigator(unused(), unused()),
            bare<ActivationFlowManager>(),
            bare<InsuranceBundleManager>(),
            DeviceActivationRepository()
        )
        val invalid = Message.Text("invalid code")

        presenter.onActivationFailed(invalid)
        presenter.onActivationFailed(invalid)
        // Each failure below the limit adds one: 0 → 1 → 2.
        assertEquals(2, preferences.deviceActivationTries)

        presenter.onActivationFailed(invalid)
        // The third failure resets the counter instead of raising it: 2 → 3 reaches the limit,
        // then the counter goes back to 0.
        assertEquals(0, preferences.deviceActivationTries)
    }
}
