/*
 * Holds the two HapticFeedbackType values, each wrapping the matching HapticFeedbackConstants int.
 */
package app.haptics

import android.view.HapticFeedbackConstants

object HapticTypeConstants {
    val longPressValue: HapticFeedbackType = HapticFeedbackType(HapticFeedbackConstants.LONG_PRESS)
    val textHandleMoveValue: HapticFeedbackType =
        HapticFeedbackType(HapticFeedbackConstants.TEXT_HANDLE_MOVE)
}
