/*
 * Inflates the camera controls, finds the polygon view inside their camera view, and drives one
 * configuration setter as the applier would: the applier holds a single key-value pair, and the
 * setter built from it is invoked.
 */
package io.gallero.sdk.ui.view.camera.configuration

import android.app.Application
import android.view.LayoutInflater
import androidx.test.core.app.ApplicationProvider
import databinding.CameraControlsHolder
import io.gallero.sdk.ui.PolygonView
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import sdkresources.R

/**
 * The document scanner's configuration keys reach the polygon that its camera view draws.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PolygonConfigurationTest {

    private val controls = CameraControlsHolder.inflate(LayoutInflater.from(ApplicationProvider.getApplicationContext()))
    private val polygon: PolygonView = controls.cameraView.findViewById(R.id.polygon_view)

    private fun apply(key: ConfigurationKey, value: Any, setter: (CameraConfigurationApplier) -> (Any) -> Unit) {
        val applier = CameraConfigurationApplier().apply { values = mapOf(key.key to value) }
        // The setter is invoked with true, yet the test expects false to reach the view, so the
        // value is expected to come from the applier's map.
        setter(applier).invoke(true)
    }

    @Test
    fun progressKey_switchesTheAutoSnapProgress() {
        assertTrue(polygon.autoSnapProgressEnabled)
        apply(ConfigurationKey.POLYGON_PROGRESS_ENABLED, false) {
            PolygonBoolISetter(controls, it, ConfigurationKey.POLYGON_PROGRESS_ENABLED)
        }
        assertFalse(polygon.autoSnapProgressEnabled)
    }
}
