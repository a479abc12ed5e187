/*
 * Plays a short bleep sound and/or a vibration on demand, with each output switched on and off
 * separately. The enable setters create or drop the MediaPlayer and Vibrator when a flag changes.
 * As a lifecycle observer it releases both on ON_STOP and rebuilds whatever is still enabled on
 * ON_START, because the flags survive the stop. playBleep only uses the outputs that are enabled
 * and present, and then always runs the completion callback.
 */
package io.gallero.sdk.util.snap

import android.Manifest
import android.content.Context
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import androidx.annotation.RequiresPermission
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import resources.R

class SoundController(
    val context: Context,
    val bleepResId: Int = R.raw.bleep
) : LifecycleObserver {

    companion object {
        const val VIBRATION_DURATION_DEFAULT = 100L
    }

    /**
     * Runs after every playBleep call, even when sound and vibration are both off, and without
     * waiting for playback to end.
     */
    var onBleepComplete: (() -> Unit)? = null

    private var soundEnabled: Boolean = false

    var bleepUri: Uri? = null

    var mediaPlayer: MediaPlayer? = null
        private set

    var vibrator: Vibrator? = null
        private set

    private var vibrationEnabled: Boolean = false

    /**
     * Keeps the default resource id, but preparePlayer uses the URI whenever it is set.
     */
    constructor(context: Context, bleepUri: Uri) : this(context) {
        this.bleepUri = bleepUri
    }

    fun releasePlayer() {
        mediaPlayer?.release()
        mediaPlayer = null
    }

    fun preparePlayer() {
        // bleepUri takes precedence over bleepResId; MediaPlayer.create returns null on failure,
        // which leaves mediaPlayer null so playBleep plays nothing.
        mediaPlayer = bleepUri?.let { MediaPlayer.create(context, it) } ?: MediaPlayer.create(context, bleepResId)
    }

    fun initVibrator() {
        // On API 31 and later the vibrator comes from VibratorManager; older releases use the
        // deprecated VIBRATOR_SERVICE lookup.
        vibrator = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val vibratorManager = context.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager
            vibratorManager.defaultVibrator
        } else {
            @Suppress("DEPRECATION")
            context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        }
    }

    fun clearVibrator() {
        vibrator = null
    }

    fun playBleep() {
        if (soundEnabled) {
            mediaPlayer?.start()
        }
        if (vibrationEnabled) {
            vibrator?.vibrate(VibrationEffect.createOneShot(VIBRATION_DURATION_DEFAULT, VibrationEffect.DEFAULT_AMPLITUDE))
        }
        // Read into a local so the null check and the call use the same value of the mutable
        // property.
        val onBleepCompleteActionLocal = onBleepComplete
        if (onBleepCompleteActionLocal != null) {
            onBleepCompleteActionLocal()
        }
    }

    fun setSoundEnabled(enabled: Boolean) {
        // Only a false-to-true change prepares the player. Any disable releases it, which is
        // harmless if it is already null.
        if (soundEnabled && enabled) {
            // nothing changed
        } else if (!soundEnabled && enabled) {
            preparePlayer()
        } else if (!enabled) {
            releasePlayer()
        }
        soundEnabled = enabled
    }

    fun setOnBleepCompleteAction(onBleepCompleteAction: () -> Unit) {
        onBleepComplete = onBleepCompleteAction
    }

    @RequiresPermission(Manifest.permission.VIBRATE)
    fun setVibrationEnabled(enabled: Boolean) {
        if (vibrationEnabled && enabled) {
            // nothing changed
        } else if (!vibrationEnabled && enabled) {
            initVibrator()
        } else if (!enabled) {
            clearVibrator()
        }
        vibrationEnabled = enabled
    }

    /**
     * Lifecycle events
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun release() {
        releasePlayer()
        clearVibrator()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun setUp() {
        // Prepares the player only when it is missing, so a start without a preceding stop does
        // not replace a live player.
        if (soundEnabled && mediaPlayer == null) {
            preparePlayer()
        }

        if (vibrationEnabled) {
            initVibrator()
        }
    }

}
