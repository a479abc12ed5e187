/*
 * Merges bursts of user touches into at most one notification per second for two handlers, and
 * forwards every touch and key event to the debug interceptor. Touch events are offered to a
 * channel. A coroutine on the main-immediate dispatcher waits for one, notifies both handlers,
 * waits one second, then waits again. Construction registers both listeners, so the loop starts as
 * soon as an instance exists. Key events never wake the loop.
 */
package de.torvonia.amg.userinteraction

import android.view.KeyEvent
import android.view.MotionEvent
import de.torvonia.amg.base.core.activity.ActivityTracker
import de.torvonia.amg.base.core.domain.LoadingNavigator
import de.torvonia.amg.base.core.domain.TouchInterceptor
import de.torvonia.amg.base.core.domain.UserInteractionListener
import de.torvonia.amg.userinteraction.event.KeyEventDispatcher
import de.torvonia.amg.userinteraction.event.KeyEventListener
import de.torvonia.amg.userinteraction.event.TouchEventDispatcher
import de.torvonia.amg.userinteraction.event.TouchEventListener
import de.torvonia.common.core.android.coroutines.DispatcherProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel

data class UserInteraction(
    private val securityHandler: LoadingNavigator,
    private val maintenanceTimerHandler: UserInteractionListener,
    private val dispatchers: DispatcherProvider,
    private val debug: TouchInterceptor,
    private val currentActivityManager: ActivityTracker
) {
    private val channel: Channel<Unit> = Channel()
    private val scope: CoroutineScope = CoroutineScope(dispatchers.mainImmediate)

    private val touchListener = object : TouchEventListener() {
        override fun onTouch(event: MotionEvent?) {
            // The default channel has no buffer, so trySend only succeeds while the loop is
            // suspended in receive; touches during the delay are dropped rather than queued.
            channel.trySend(Unit)
            debug.onTouchEvent(currentActivityManager.requireActivity(), event)
        }
    }

    private val keyListener = object : KeyEventListener() {
        override fun onKey(event: KeyEvent?) {
            debug.onKeyEvent(currentActivityManager.requireActivity(), event)
        }
    }

    init {
        scope.launch(dispatchers.mainImmediate) {
            channel.receive()
            while (true) {
                securityHandler.onUserInteraction()
                maintenanceTimerHandler.onUserInteraction()
                // For example, touches at 0, 300 and 900 ms produce one notification; a touch at
                // 1200 ms produces the next.
                delay(idleTimeoutMillis)
                channel.receive()
            }
        }
        TouchEventDispatcher.register(touchListener)
        KeyEventDispatcher.register(keyListener)
    }

    companion object {
        /**
         * An interval during which multiple user interactions should be treated as a single one.
         */
        private const val idleTimeoutMillis = 1000L
    }
}
