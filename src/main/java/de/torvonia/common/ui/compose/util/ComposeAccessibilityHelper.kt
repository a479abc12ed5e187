package de.torvonia.common.ui.compose.util

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.view.accessibility.AccessibilityManager
import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView

/**
 * A utility class for handling accessibility announcements and checks in Jetpack Compose.
 *
 * @param localView The root view, used for posting announcements.
 */
class ComposeAccessibilityHelper
    private constructor(private val localView: View) {
        /**
         * Posts an announcement for accessibility. An announcement will only be performed if the condition
         * changes from `false` to `true`.
         *
         * @param condition The condition that enables the announcement.
         * @param text The text to announce.
         */
        @Composable
        fun AnnounceIf(condition: Boolean, text: String) {
            // Starts with the first value, so a condition that is already true on first
            // composition is not announced.
            val firstComposition = remember { mutableStateOf(condition) }
            // Using 'condition' as the key is important. This ensures the effect is re-launched when
            // the condition's value changes.
            LaunchedEffect(condition) {
                // Announces only on a false-to-true change. A true-to-true change does not
                // relaunch the effect.
                if (condition && !firstComposition.value) {
                    announce(text)
                }
                // Recording false here makes a later switch back to true announce again.
                firstComposition.value = condition
            }
        }

        /**
         * Posts an accessibility announcement when [text] has changed. To prevent the announcement, the text must be
         * `null`.
         *
         * @param text The text to announce. `null` to disable the announcement.
         */
        @Composable
        fun AnnounceOnChange(text: String?) {
            // Seeded with the first text, so the initial text is never announced, only later
            // changes.
            val firstComposition = remember { mutableStateOf(text) }
            // Using 'text' as the key is important. This ensures the effect is re-launched when
            // the text's value changes.
            LaunchedEffect(text) {
                // A null text is never announced. Going to null and back to the same text
                // announces it again.
                if (text != null && firstComposition.value != text) {
                    announce(text)
                }
                firstComposition.value = text
            }
        }

        /**
         * Posts an announcement for accessibility from a string resource.
         *
         * @param text The resource ID of the string to announce.
         * @param delayMillis A delay in milliseconds before the announcement should occur. Defaults to 0.
         */
        fun announceResource(
            @StringRes text: Int,
            delayMillis: Long = 0L,
        ) {
            announce(localView.context.getString(text), delayMillis)
        }

        /**
         * Posts an announcement for accessibility.
         *
         * @param text The text to announce.
         * @param delayMillis A delay in milliseconds before the announcement should occur. Defaults to 0.
         */
        fun announce(
            text: String,
            delayMillis: Long = 0L,
        ) {
            if (delayMillis == 0L) {
                // With no delay the announcement runs at once on the calling thread.
                localView.announceForAccessibility(text)
            } else {
                // A delayed announcement runs on the view's message queue after the delay.
                localView.postDelayed({ localView.announceForAccessibility(text) }, delayMillis)
            }
        }

        companion object {
            /**
             * Creates a [ComposeAccessibilityHelper] instance for the current view.
             */
            @SuppressLint("ComposableNaming")
            @Composable
            operator fun invoke(): ComposeAccessibilityHelper {
                val view = LocalView.current
                // A new helper is built on every call and bound to the current view.
                return ComposeAccessibilityHelper(view)
            }

            /**
             * Checks if accessibility feature is enabled.
             */
            @SuppressLint("ComposableNaming")
            @Composable
            fun isAccessibilityEnabled(): Boolean {
                val context = LocalContext.current
                val accessibilityManager =
                    context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
                // Reads the enabled flag once per manager. The listener below keeps it current.
                val isAccessibilityEnabled = remember(accessibilityManager) {
                    mutableStateOf(accessibilityManager.isEnabled)
                }
                // Updating the state from the listener recomposes the caller when accessibility is
                // switched on or off.
                DisposableEffect(accessibilityManager) {
                    val listener =
                        AccessibilityManager.AccessibilityStateChangeListener { enabled ->
                            isAccessibilityEnabled.value = enabled
                        }
                    accessibilityManager.addAccessibilityStateChangeListener(listener)
                    onDispose {
                        // Removing the listener on dispose stops the manager from keeping this
                        // state alive.
                        accessibilityManager.removeAccessibilityStateChangeListener(listener)
                    }
                }
                return isAccessibilityEnabled.value
            }
        }
    }
