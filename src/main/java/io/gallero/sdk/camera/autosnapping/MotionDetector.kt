/*
 * Turns accelerometer readings into shake events. Each reading's vector length is compared with
 * the previous one. The change feeds a decaying sum, and the single listener is notified whenever
 * that sum exceeds the listener's threshold. Setting a listener registers with the sensor, and
 * clearing it unregisters.
 */
package io.gallero.sdk.camera.autosnapping

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import kotlin.math.sqrt

class MotionDetector(context: Context) : SensorEventListener {

    private val sensorManager: SensorManager =
        context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
    /**
     * Null on devices without an accelerometer; `register` then does nothing and no events arrive.
     */
    private val accelerometer: Sensor? =
        sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)

    private var listener: MotionCallback? = null

    /**
     * Both magnitudes start at standard gravity, which is close to a resting reading, so the first
     * event does not produce a large spurious change.
     */
    private var previousMagnitude = SensorManager.GRAVITY_EARTH
    private var lastMagnitude = SensorManager.GRAVITY_EARTH
    private var filteredDelta = 0f

    fun register() {
        accelerometer?.let { sensor ->
            sensorManager.registerListener(
                this, sensor, SensorManager.SENSOR_DELAY_UI
            )
        }
    }

    fun unregister() {
        sensorManager.unregisterListener(this)
    }

    fun setListener(listener: MotionCallback?) {
        // A null listener is ignored, and setting the listener already held does not register the
        // sensor a second time.
        listener?.let {
            if (this.listener != it) {
                this.listener = it
                register()
            }
        }
    }

    /**
     * Clears whatever listener is held and stops sensor updates.
     */
    fun clearListener(listener: MotionCallback?) {
        this.listener = null
        unregister()
    }

    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) = Unit

    override fun onSensorChanged(event: SensorEvent) {
        if (event.sensor.type == Sensor.TYPE_ACCELEROMETER) {
            val values = event.values.clone()
            val currentMagnitude = sqrt(
                (values[0] * values[0] +
                        values[1] * values[1]).toDouble() +
                        values[2] * values[2]
            ).toFloat()
            previousMagnitude = lastMagnitude
            lastMagnitude = currentMagnitude
            // The change is signed, so a falling magnitude lowers the filtered sum.
            val delta = lastMagnitude - previousMagnitude
            // Decaying sum of magnitude changes
            filteredDelta = filteredDelta * 0.9f + delta
            listener?.let { listener ->
                if (filteredDelta > listener.threshold) {
                    listener.onShakeDetected()
                }
            }
        }
    }
}
