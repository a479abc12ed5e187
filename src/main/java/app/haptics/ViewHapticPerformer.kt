/*
 * Triggers haptic feedback on the given View by mapping each known HapticFeedbackType back to its
 * HapticFeedbackConstants value.
 */
package app.haptics

import android.view.HapticFeedbackConstants
import android.view.View

class ViewHapticPerformer(private val view: View) : HapticPerformer {

    override fun perform(hapticFeedbackType: HapticFeedbackType) {
        // Types other than the two known ones fall through to Unit, so no feedback is triggered
        // for them.
        when {
            hapticFeedbackType == HapticFeedbackType.longPressType -> {
                view.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
            }

            hapticFeedbackType == HapticFeedbackType.textHandleMoveType -> {
                view.performHapticFeedback(HapticFeedbackConstants.TEXT_HANDLE_MOVE)
            }

            else -> Unit
        }
    }
}
